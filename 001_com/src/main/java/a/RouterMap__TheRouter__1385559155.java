/*
 * Registers two app-level screen routes with TheRouter's global route table. The static addRoute
 * method wraps each path, target class name, empty action and description in a RouteItem and
 * passes it to RouteMapKt.addRouteItem. ROUTERMAP lists the same paths as a JSON array, but
 * addRoute builds its items from its own literals and never reads it.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__1385559155 implements IRouterMapAPT {
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    public static final String ROUTERMAP = "[{\"path\":\"/app/main\",\"className\":\"com.jxmfkj.www.company.wanan.comm.view.MainActivity\",\"action\":\"\",\"description\":\"首页\",\"params\":{}},{\"path\":\"/app/startUp\",\"className\":\"com.jxmfkj.www.company.wanan.comm.view.LoadingActivity\",\"action\":\"\",\"description\":\"开屏页\",\"params\":{}}]";
    public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/app/main","com.pellavia.www.company.wanan.comm.view.MainActivity","","首页"));
        RouteMapKt.addRouteItem(new RouteItem("/app/startUp","com.pellavia.www.company.wanan.comm.view.LoadingActivity","","开屏页"));
    }
}
