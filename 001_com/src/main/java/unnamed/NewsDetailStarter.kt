package unnamed

import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.entity.NewsCategoryEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.utils.PushEntity
import com.therouter.TheRouter

/**
 * 按内容的类型打开对应的页面
 */
object NewsDetailStarter {

    /** 有视频的打开视频详情，有图集的打开图集，其他打开新闻详情 */
    fun start(entity: NewsEntity) {
        val id = entity.contentid ?: return
        if ((entity.picNum ?: 0) > 0) TheRouter.build("/news/atlas").withInt("ID", id).navigation()
        else TheRouter.build("/news/newsDetails").withInt("ID", id).withBoolean("BOOLEAN", !entity.videoUrl.isNullOrEmpty()).navigation()
    }

    /** 栏目里的媒体号、子导航：打开它们指向的新闻 */
    fun start(entity: NewsMediaEntity, columnId: Int? = null) = start(NewsEntity(contentid = entity.contentid, channelId = columnId))

    fun start(entity: NewsCategoryEntity) = start(NewsEntity(contentid = entity.contentid))

    /** 融媒菜单：按类型打开电视、广播、数字报、媒体号，其他打开它的网址 */
    fun start(entity: MediaEntity) {
        val path = when (entity.type) {
            1 -> "/media/tv"
            2 -> "/media/fm"
            3 -> "/media/paperAct"
            4 -> "/media/list"
            else -> return TheRouter.build("/comm/simpleWeb").withString("URL", entity.url.orEmpty()).navigation()
        }
        TheRouter.build(path).withInt("ID", entity.channelId ?: 0).withInt("TYPE", entity.type ?: 0).navigation()
    }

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

fun NewsEntity.start() = NewsDetailStarter.start(this)
