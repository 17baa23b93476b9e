/*
 * Turns a content entity from a list, a menu or a push into a TheRouter navigation. Each start
 * overload picks a route path and its extras from the entity's fields. The NewsMediaEntity and
 * NewsCategoryEntity overloads copy their content id into a new NewsEntity and reuse the
 * NewsEntity branch. The extension function at the end lets a NewsEntity open itself.
 */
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

    /** 专题打开专题页，直播打开直播页，其他链接交给路由（网址由降级处理打开网页）；有视频的打开视频详情，有图集的打开图集，其他打开新闻详情 */
    fun start(entity: NewsEntity) {
        // A null url becomes an empty string, so the branches below only need to test for
        // emptiness.
        val link = entity.url.orEmpty()
        val id = entity.contentid
        // Branches are tried from top to bottom. A topic id wins over a url, and a url wins over
        // the content id, so an entity with both a url and a content id never reaches the atlas or
        // news detail page.
        when {
            entity.topicId != null -> TheRouter.build("/news/specialPage").withInt("ID", entity.topicId).navigation()
            entity.showType == 9 && link.isNotEmpty() -> TheRouter.build("/news/live").withString("URL", link).navigation()
            link.isNotEmpty() -> TheRouter.build(link).navigation()
            // With no url and no content id there is nothing to open, so the call ends without
            // navigating; a null picNum below counts as zero.
            id == null -> return
            (entity.picNum ?: 0) > 0 -> TheRouter.build("/news/atlas").withInt("ID", id).navigation()
            else -> TheRouter.build("/news/newsDetails").withInt("ID", id).withBoolean("BOOLEAN", !entity.videoUrl.isNullOrEmpty()).navigation()
        }
    }

    /** 融媒菜单：电视、广播、报纸、媒体号列表，其他打开它的网址 */
    fun start(entity: MediaEntity) {
        // Types 1 to 4 map to fixed paths. Any other type, null included, navigates straight to
        // the entity's url and returns, skipping the extras below.
        val path = when (entity.type) {
            1 -> "/media/tv"
            2 -> "/media/fm"
            3 -> "/media/paperAct"
            4 -> "/media/list"
            else -> return TheRouter.build(entity.url.orEmpty()).navigation()
        }
        // A null channel id or type is sent as 0.
        TheRouter.build(path).withInt("ID", entity.channelId ?: 0).withInt("TYPE", entity.type ?: 0).navigation()
    }

    /** 栏目里的媒体号、子导航：打开它们指向的新闻 */
    fun start(entity: NewsMediaEntity, columnId: Int? = null) = start(NewsEntity(contentid = entity.contentid, channelId = columnId))

    /**
     * Like the NewsMediaEntity overload, but no column id is carried.
     */
    fun start(entity: NewsCategoryEntity) = start(NewsEntity(contentid = entity.contentid))

    /**
     * Type 5 opens the plain web page with the push url, type 3 the atlas, and any other type the
     * news detail page, where both flags are true only for type 2. A missing content id ends the
     * call at the elvis return, before any navigation.
     */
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
