/*
 * Registers seven "/media" routes. addRoute hands one RouteItem per path to
 * RouteMapKt.addRouteItem, and ROUTERMAP lists the same seven paths in the same order as JSON. Two
 * targets are fragments (paperMain and mediaIndex) and the rest are activities. None of the paths
 * carries a "/needLogin" suffix.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__484483477 implements IRouterMapAPT {

    /**
     * One JSON object per route, each with an empty action and empty params. This string is built
     * separately from addRoute, so editing one does not update the other.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/media/paperMain\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.PaperMainFragment\",\"action\":\"\",\"description\":\"融媒体读报首页Fragment\",\"params\":{}},{\"path\":\"/media/paperDetails\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.PaperDetailsActivity\",\"action\":\"\",\"description\":\"读报新闻详情\",\"params\":{}},{\"path\":\"/media/paperAct\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.PaperActivity\",\"action\":\"\",\"description\":\"融媒体读报页\",\"params\":{}},{\"path\":\"/media/tv\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.MediaTvActivity\",\"action\":\"\",\"description\":\"融媒体电视页面\",\"params\":{}},{\"path\":\"/media/list\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.MediaListActivity\",\"action\":\"\",\"description\":\"融媒体微信微博列表\",\"params\":{}},{\"path\":\"/media/mediaIndex\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.MediaFragment\",\"action\":\"\",\"description\":\"融媒体首页分类\",\"params\":{}},{\"path\":\"/media/fm\",\"className\":\"com.jxmfkj.www.company.wanan.media.ui.MediaFmActivity\",\"action\":\"\",\"description\":\"融媒体广播页\",\"params\":{}}]";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Repeats the text of THEROUTER_APT_VERSION; neither is read in this class.
     */
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    /**
     * Static; each call creates new RouteItem objects and submits all seven paths again.
     */
    public static void addRoute() {
        // routes items
        RouteMapKt.addRouteItem(new RouteItem("/media/paperMain", "com.pellavia.www.company.wanan.media.ui.PaperMainFragment", "", "融媒体读报首页Fragment"));
        // The paper routes split into a main fragment, this details activity and a standalone page
        // activity, each on its own path.
        RouteMapKt.addRouteItem(new RouteItem("/media/paperDetails", "com.pellavia.www.company.wanan.media.ui.PaperDetailsActivity", "", "读报新闻详情"));
        RouteMapKt.addRouteItem(new RouteItem("/media/paperAct", "com.pellavia.www.company.wanan.media.ui.PaperActivity", "", "融媒体读报页"));
        RouteMapKt.addRouteItem(new RouteItem("/media/tv", "com.pellavia.www.company.wanan.media.ui.MediaTvActivity", "", "融媒体电视页面"));
        // A single list page whose description covers two social-media feeds; the route passes no
        // params saying which one to show.
        RouteMapKt.addRouteItem(new RouteItem("/media/list", "com.pellavia.www.company.wanan.media.ui.MediaListActivity", "", "融媒体微信微博列表"));
        RouteMapKt.addRouteItem(new RouteItem("/media/mediaIndex", "com.pellavia.www.company.wanan.media.ui.MediaFragment", "", "融媒体首页分类"));
        // Last of seven items; a new route needs a call here and a matching object in ROUTERMAP.
        RouteMapKt.addRouteItem(new RouteItem("/media/fm", "com.pellavia.www.company.wanan.media.ui.MediaFmActivity", "", "融媒体广播页"));
    }
}
