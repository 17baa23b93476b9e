package unnamed

import com.pellavia.comm.utils.PushEntity
import com.therouter.TheRouter

/**
 * 按内容的类型打开对应的页面
 */
object NewsDetailStarter {

    fun start(entity: PushEntity) {
        when (entity.type) {
            5 -> TheRouter.build("/comm/simpleWeb").withString("URL", entity.url.orEmpty()).navigation()
            3 -> TheRouter.build("/news/atlas").withInt("ID", entity.contentid ?: return).navigation()
            else -> TheRouter.build("/news/newsDetails")
                .withInt("ID", entity.contentid ?: return)
                .withBoolean("BOOLEAN", entity.type == 2)
                .withBoolean("TYPE", entity.type == 2)
                .navigation()
        }
    }
}
