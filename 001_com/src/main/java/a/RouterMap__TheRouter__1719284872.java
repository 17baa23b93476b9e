/*
 * Registers fifteen "/mine" routes. addRoute passes one RouteItem per path to
 * RouteMapKt.addRouteItem, and ROUTERMAP repeats the same fifteen routes as JSON, in the same
 * order and with matching class names. Eight paths end in "/needLogin". That suffix is only part
 * of the path string here, and nothing in this class checks a login, so callers must use the full
 * path. Most targets are activities, but two are fragments.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__1719284872 implements IRouterMapAPT {

    /**
     * Each JSON object mirrors one addRoute call: path, className, an empty action and a
     * description, plus an empty params object. The string is independent of addRoute, so changing
     * one leaves the other unchanged.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/mine/setting\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.SettingActivity\",\"action\":\"\",\"description\":\"App设置页\",\"params\":{}},{\"path\":\"/mine/updateSbm/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.SbmActivity\",\"action\":\"\",\"description\":\"修改识别码 or 填写识别码 or 修改单位\",\"params\":{}},{\"path\":\"/mine/robot/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.RobotActivity\",\"action\":\"\",\"description\":\"AI机器人\",\"params\":{}},{\"path\":\"/mine/publishNews/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.PublishNewsActivity\",\"action\":\"\",\"description\":\"新闻报料\",\"params\":{}},{\"path\":\"/mine/message/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.MineMsgActivity\",\"action\":\"\",\"description\":\"我的消息\",\"params\":{}},{\"path\":\"/mine/mineIndex\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.MineFragment\",\"action\":\"\",\"description\":\" 我的 页面\",\"params\":{}},{\"path\":\"/mine/mineAct\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.MineActivity\",\"action\":\"\",\"description\":\" 我的 页面\",\"params\":{}},{\"path\":\"/mine/messageList\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.MessageListFragment\",\"action\":\"\",\"description\":\"我的-消息模块列表\",\"params\":{}},{\"path\":\"/mine/login\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.LoginActivity\",\"action\":\"\",\"description\":\"用户登录\",\"params\":{}},{\"path\":\"/mine/fontSize\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.FontSizeActivity\",\"action\":\"\",\"description\":\"修改正文字号\",\"params\":{}},{\"path\":\"/mine/feedback/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.FeedbackActivity\",\"action\":\"\",\"description\":\"意见反馈\",\"params\":{}},{\"path\":\"/mine/editUserInfo/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.EditUserActivity\",\"action\":\"\",\"description\":\"编辑用户信息\",\"params\":{}},{\"path\":\"/mine/bindPhone/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.BindPhoneActivity\",\"action\":\"\",\"description\":\"绑定手机号 or 更换手机号\",\"params\":{}},{\"path\":\"/mine/accountSecurity/needLogin\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.AccountSecurityActivity\",\"action\":\"\",\"description\":\"账户与安全\",\"params\":{}},{\"path\":\"/mine/about\",\"className\":\"com.pellavia.www.company.wanan.mine.ui.AboutActivity\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}}]";

    /**
     * Constant marker with no use inside this class.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Duplicates the text of THEROUTER_APT_VERSION; nothing here reads it.
     */
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    /**
     * Static and holds no state. Each call builds fresh RouteItem objects, so running it twice
     * submits all fifteen paths twice.
     */
    public static void addRoute() {
        // routes items
        RouteMapKt.addRouteItem(new RouteItem("/mine/setting", "com.pellavia.www.company.wanan.mine.ui.SettingActivity", "", "App设置页"));
        // One class serves three tasks, per its description: changing an identification code,
        // filling one in, or changing the unit. The route carries no params to select among them.
        RouteMapKt.addRouteItem(new RouteItem("/mine/updateSbm/needLogin", "com.pellavia.www.company.wanan.mine.ui.SbmActivity", "", "修改识别码 or 填写识别码 or 修改单位"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/robot/needLogin", "com.pellavia.www.company.wanan.mine.ui.RobotActivity", "", "AI机器人"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/publishNews/needLogin", "com.pellavia.www.company.wanan.mine.ui.PublishNewsActivity", "", "新闻报料"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/message/needLogin", "com.pellavia.www.company.wanan.mine.ui.MineMsgActivity", "", "我的消息"));
        // MineFragment and MineActivity on the next line share the description " 我的 页面", leading
        // space included. The description cannot tell the two apart; only their path and class
        // differ.
        RouteMapKt.addRouteItem(new RouteItem("/mine/mineIndex", "com.pellavia.www.company.wanan.mine.ui.MineFragment", "", " 我的 页面"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/mineAct", "com.pellavia.www.company.wanan.mine.ui.MineActivity", "", " 我的 页面"));
        // Second fragment target. Its path has no "/needLogin" suffix, although the
        // "/mine/message/needLogin" route above does.
        RouteMapKt.addRouteItem(new RouteItem("/mine/messageList", "com.pellavia.www.company.wanan.mine.ui.MessageListFragment", "", "我的-消息模块列表"));
        // The login route itself has no "/needLogin" suffix, so it can be reached by that plain
        // path.
        RouteMapKt.addRouteItem(new RouteItem("/mine/login", "com.pellavia.www.company.wanan.mine.ui.LoginActivity", "", "用户登录"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/fontSize", "com.pellavia.www.company.wanan.mine.ui.FontSizeActivity", "", "修改正文字号"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/feedback/needLogin", "com.pellavia.www.company.wanan.mine.ui.FeedbackActivity", "", "意见反馈"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/editUserInfo/needLogin", "com.pellavia.www.company.wanan.mine.ui.EditUserActivity", "", "编辑用户信息"));
        // Like the updateSbm route, one class covers two cases (binding or changing a phone
        // number), with no params to tell them apart.
        RouteMapKt.addRouteItem(new RouteItem("/mine/bindPhone/needLogin", "com.pellavia.www.company.wanan.mine.ui.BindPhoneActivity", "", "绑定手机号 or 更换手机号"));
        RouteMapKt.addRouteItem(new RouteItem("/mine/accountSecurity/needLogin", "com.pellavia.www.company.wanan.mine.ui.AccountSecurityActivity", "", "账户与安全"));
        // Last of fifteen items; a new route needs a call here and a matching object in ROUTERMAP.
        RouteMapKt.addRouteItem(new RouteItem("/mine/about", "com.pellavia.www.company.wanan.mine.ui.AboutActivity", "", "关于我们"));
    }
}
