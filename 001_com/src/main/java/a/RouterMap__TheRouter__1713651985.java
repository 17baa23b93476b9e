/*
 * Registers six "/volunteer" routes with the router. addRoute builds one RouteItem per path and
 * passes it to RouteMapKt.addRouteItem, pairing the path with a class name, an empty action and a
 * description. ROUTERMAP holds the same six paths, in the same order, as a JSON array. The class
 * keeps no instance state, and every member is static.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__1713651985 implements IRouterMapAPT {

    /**
     * JSON array with one object per route, and every object carries an empty action and an empty
     * params map. This string is built apart from addRoute, so changing a route here does not
     * change the items addRoute registers.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/volunteer/userList\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerUserListActivity\",\"action\":\"\",\"description\":\"优秀志愿者\",\"params\":{}},{\"path\":\"/volunteer/userInfo\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerUserInfoActivity\",\"action\":\"\",\"description\":\"志愿者信息\",\"params\":{}},{\"path\":\"/volunteer/punch\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerPunchActivity\",\"action\":\"\",\"description\":\"志愿者打卡-签到签退\",\"params\":{}},{\"path\":\"/volunteer/projectDetails\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerProjectDetailsActivity\",\"action\":\"\",\"description\":\"志愿者项目详情\",\"params\":{}},{\"path\":\"/volunteer/project\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerProjectActivity\",\"action\":\"\",\"description\":\"志愿者我的项目\",\"params\":{}},{\"path\":\"/volunteer/main\",\"className\":\"com.jxmfkj.www.company.wanan.volunteer.ui.VolunteerMainActivity\",\"action\":\"\",\"description\":\"志愿者首页\",\"params\":{}}]";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Repeats the text of THEROUTER_APT_VERSION; nothing in this class reads either constant.
     */
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    /**
     * Static, so it needs no instance. Each call builds new RouteItem objects, so calling it twice
     * hands every path to addRouteItem twice.
     */
    public static void addRoute() {
        // routes items
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/userList", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerUserListActivity", "", "优秀志愿者"));
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/userInfo", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerUserInfoActivity", "", "志愿者信息"));
        // The only volunteer route whose description names two actions (sign-in and sign-out); the
        // route passes no params to choose between them.
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/punch", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerPunchActivity", "", "志愿者打卡-签到签退"));
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/projectDetails", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerProjectDetailsActivity", "", "志愿者项目详情"));
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/project", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerProjectActivity", "", "志愿者我的项目"));
        // Last of six items; a new route needs a call here and a matching object in ROUTERMAP.
        RouteMapKt.addRouteItem(new RouteItem("/volunteer/main", "com.pellavia.www.company.wanan.volunteer.ui.VolunteerMainActivity", "", "志愿者首页"));
    }
}
