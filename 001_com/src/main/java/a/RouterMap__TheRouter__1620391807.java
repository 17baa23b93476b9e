/*
 * Registers five shared screen routes under the /comm prefix with TheRouter's global route table,
 * one RouteMapKt.addRouteItem call per route inside the static addRoute method.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__1620391807 implements IRouterMapAPT {
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * JSON array with one object per route, keyed path, className, action, description and params.
     * It names the same five paths in the same order as addRoute, which builds its items from
     * literals instead of parsing this string.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/comm/simpleWebX5\",\"className\":\"com.jxmfkj.comm.ui.SimpleWebX5Activity\",\"action\":\"\",\"description\":\"普适性X5网页\",\"params\":{}},{\"path\":\"/comm/simpleWeb\",\"className\":\"com.jxmfkj.comm.ui.SimpleWebActivity\",\"action\":\"\",\"description\":\"普适性网页\",\"params\":{}},{\"path\":\"/comm/scan\",\"className\":\"com.jxmfkj.comm.ui.ScanActivity\",\"action\":\"\",\"description\":\"扫描二维码\",\"params\":{}},{\"path\":\"/comm/player\",\"className\":\"com.jxmfkj.comm.ui.PlayerActivity\",\"action\":\"\",\"description\":\"视频播放页面\",\"params\":{}},{\"path\":\"/comm/error\",\"className\":\"com.jxmfkj.comm.ui.ErrorActivity\",\"action\":\"\",\"description\":\"屏蔽错误页面\",\"params\":{}}]";
    public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

    /**
     * Each call adds one entry, and every item passes an empty third argument, so none of these
     * routes defines an action. A route changed here is not changed in ROUTERMAP, and the reverse
     * holds too.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/comm/simpleWebX5","com.pellavia.comm.ui.SimpleWebX5Activity","","普适性X5网页"));
        RouteMapKt.addRouteItem(new RouteItem("/comm/simpleWeb","com.pellavia.comm.ui.SimpleWebActivity","","普适性网页"));
        RouteMapKt.addRouteItem(new RouteItem("/comm/scan","com.pellavia.comm.ui.ScanActivity","","扫描二维码"));
        RouteMapKt.addRouteItem(new RouteItem("/comm/player","com.pellavia.comm.ui.PlayerActivity","","视频播放页面"));
        RouteMapKt.addRouteItem(new RouteItem("/comm/error","com.pellavia.comm.ui.ErrorActivity","","屏蔽错误页面"));
    }
}
