/*
 * Registers the thirty-six screen routes of the news module with TheRouter's global route table.
 * The static addRoute method builds one RouteItem from each path, target Activity or Fragment
 * class name, empty action and description. It hands each item to RouteMapKt.addRouteItem in turn.
 * ROUTERMAP restates the same routes as a JSON array, but addRoute works only from its own string
 * literals. A route added to one of the two is therefore not added to the other.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__1707064072 implements IRouterMapAPT {
    /**
     * Version of the annotation processor that produced this map; nothing in this class reads it.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * One JSON object per route with path, className, action, description and an empty params map.
     * Entries run in the same order as the addRoute calls below. Those calls build their items
     * directly and never parse this string.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/news/video/page\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.VideoPageFragment\",\"action\":\"\",\"description\":\"视频列表栏目\",\"params\":{}},{\"path\":\"/news/video/list\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.VideoListFragment\",\"action\":\"\",\"description\":\"视频抖音列表Fragment\",\"params\":{}},{\"path\":\"/news/video/listAct\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.VideoListActivity\",\"action\":\"\",\"description\":\"视频列表Act\",\"params\":{}},{\"path\":\"/news/videoIndex\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.VideoFragment\",\"action\":\"\",\"description\":\"视频fragment\",\"params\":{}},{\"path\":\"/news/subscribe\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SubscribeActivity\",\"action\":\"\",\"description\":\"栏目订阅\",\"params\":{}},{\"path\":\"/news/specialList\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SpecialListActivity\",\"action\":\"\",\"description\":\"专题列表\",\"params\":{}},{\"path\":\"/news/specialPage\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SpecialActivity\",\"action\":\"\",\"description\":\"专题详情\",\"params\":{}},{\"path\":\"/news/searchPosterListSub\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SearchPosterListFragment\",\"action\":\"\",\"description\":\"搜索记者列表Fragment\",\"params\":{}},{\"path\":\"/news/searchListSub\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SearchListFragment\",\"action\":\"\",\"description\":\"搜索新闻列表Fragment\",\"params\":{}},{\"path\":\"/news/searchList\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SearchListActivity\",\"action\":\"\",\"description\":\"搜索新闻出来的列表\",\"params\":{}},{\"path\":\"/news/headerSearch/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SearchHeaderActivity\",\"action\":\"\",\"description\":\"党端号搜索\",\"params\":{}},{\"path\":\"/news/search\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.SearchActivity\",\"action\":\"\",\"description\":\"搜索新闻\",\"params\":{}},{\"path\":\"/news/recordListSub\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.RecordListFragment\",\"action\":\"\",\"description\":\"历史记录列表\",\"params\":{}},{\"path\":\"/news/record/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.RecordActivity\",\"action\":\"\",\"description\":\"新闻阅读历史记录\",\"params\":{}},{\"path\":\"/news/otherHeader/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.OtherHeaderActivity\",\"action\":\"\",\"description\":\"党端号订阅列表\",\"params\":{}},{\"path\":\"/news/web\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.NewsWebFragment\",\"action\":\"\",\"description\":\"新闻网页栏目\",\"params\":{}},{\"path\":\"/news/list\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.NewsListFragment\",\"action\":\"\",\"description\":\"新闻列表Fragment\",\"params\":{}},{\"path\":\"/news/listAct\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.NewsListActivity\",\"action\":\"\",\"description\":\"新闻列表\",\"params\":{}},{\"path\":\"/news/newsIndex\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.NewsFragment\",\"action\":\"\",\"description\":\"新闻fragment\",\"params\":{}},{\"path\":\"/news/newsDetails\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity\",\"action\":\"\",\"description\":\"普通新闻详情 or 视频详情\",\"params\":{}},{\"path\":\"/news/myHeader/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.MyHeaderActivity\",\"action\":\"\",\"description\":\"我的党端号\",\"params\":{}},{\"path\":\"/news/location\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LocationActivity\",\"action\":\"\",\"description\":\"城市栏目切换城市\",\"params\":{}},{\"path\":\"/news/live\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LiveActivity\",\"action\":\"\",\"description\":\"直播\",\"params\":{}},{\"path\":\"/news/leaderResumeList\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LeaderResumeListFragment\",\"action\":\"\",\"description\":\"领导简历列表\",\"params\":{}},{\"path\":\"/news/leaderNewsList\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment\",\"action\":\"\",\"description\":\"领导新闻列表\",\"params\":{}},{\"path\":\"/news/leaderInfo\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity\",\"action\":\"\",\"description\":\"领导信息\",\"params\":{}},{\"path\":\"/news/leaderDetails\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity\",\"action\":\"\",\"description\":\"领导详情\",\"params\":{}},{\"path\":\"/news/leader\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.LeaderActivity\",\"action\":\"\",\"description\":\"领导专栏\",\"params\":{}},{\"path\":\"/news/hours24\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.Hours24Activity\",\"action\":\"\",\"description\":\"24小时热点列表\",\"params\":{}},{\"path\":\"/news/headerQRCode\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment\",\"action\":\"\",\"description\":\"党端号二维码\",\"params\":{}},{\"path\":\"/news/headerNews\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment\",\"action\":\"\",\"description\":\"党端号新闻列表\",\"params\":{}},{\"path\":\"/news/headerDetails/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.HeaderDetailsActivity\",\"action\":\"\",\"description\":\"党端号详情\",\"params\":{}},{\"path\":\"/news/collectionPosterListSub\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.CollectionPosterListFragment\",\"action\":\"\",\"description\":\"收藏记者记录列表\",\"params\":{}},{\"path\":\"/news/collectionListSub\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment\",\"action\":\"\",\"description\":\"收藏记录列表\",\"params\":{}},{\"path\":\"/news/collection/needLogin\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.CollectionActivity\",\"action\":\"\",\"description\":\"收藏记录\",\"params\":{}},{\"path\":\"/news/atlas\",\"className\":\"com.pellavia.www.company.wanan.news.ui.view.AtlasActivity\",\"action\":\"\",\"description\":\"图集\",\"params\":{}}]";
    /**
     * Informational text only; this class neither logs nor otherwise uses it.
     */
    public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

    /**
     * Each call appends one item, so running addRoute twice submits every path again; what happens
     * to repeats is up to RouteMapKt. Every item here passes an empty action and adds no parameter
     * definitions.
     */
    public static void addRoute() {
        // Video routes nest under /news/video/, except /news/videoIndex further down. Fragment and
        // Activity targets go through the same call, so only the class name tells which kind a
        // path opens.
        RouteMapKt.addRouteItem(new RouteItem("/news/video/page","com.pellavia.www.company.wanan.news.ui.view.VideoPageFragment","","视频列表栏目"));
        RouteMapKt.addRouteItem(new RouteItem("/news/video/list","com.pellavia.www.company.wanan.news.ui.view.VideoListFragment","","视频抖音列表Fragment"));
        // listAct targets an Activity, while /news/video/list just above targets a Fragment, so a
        // caller picks the host type by choosing the path.
        RouteMapKt.addRouteItem(new RouteItem("/news/video/listAct","com.pellavia.www.company.wanan.news.ui.view.VideoListActivity","","视频列表Act"));
        RouteMapKt.addRouteItem(new RouteItem("/news/videoIndex","com.pellavia.www.company.wanan.news.ui.view.VideoFragment","","视频fragment"));
        RouteMapKt.addRouteItem(new RouteItem("/news/subscribe","com.pellavia.www.company.wanan.news.ui.view.SubscribeActivity","","栏目订阅"));
        RouteMapKt.addRouteItem(new RouteItem("/news/specialList","com.pellavia.www.company.wanan.news.ui.view.SpecialListActivity","","专题列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/specialPage","com.pellavia.www.company.wanan.news.ui.view.SpecialActivity","","专题详情"));
        // In this file every path ending in Sub targets a Fragment, as here and on the next line.
        // The plain /news/searchList path targets the Activity.
        RouteMapKt.addRouteItem(new RouteItem("/news/searchPosterListSub","com.pellavia.www.company.wanan.news.ui.view.SearchPosterListFragment","","搜索记者列表Fragment"));
        RouteMapKt.addRouteItem(new RouteItem("/news/searchListSub","com.pellavia.www.company.wanan.news.ui.view.SearchListFragment","","搜索新闻列表Fragment"));
        RouteMapKt.addRouteItem(new RouteItem("/news/searchList","com.pellavia.www.company.wanan.news.ui.view.SearchListActivity","","搜索新闻出来的列表"));
        // The /needLogin ending is part of the registered path string itself. Six paths here carry
        // it, and none of those calls passes any separate flag, so the marker lives only in the
        // path text.
        RouteMapKt.addRouteItem(new RouteItem("/news/headerSearch/needLogin","com.pellavia.www.company.wanan.news.ui.view.SearchHeaderActivity","","党端号搜索"));
        RouteMapKt.addRouteItem(new RouteItem("/news/search","com.pellavia.www.company.wanan.news.ui.view.SearchActivity","","搜索新闻"));
        // Reading history pairs a Sub Fragment list with the login-marked RecordActivity on the
        // next line. The collection routes near the end repeat this pattern.
        RouteMapKt.addRouteItem(new RouteItem("/news/recordListSub","com.pellavia.www.company.wanan.news.ui.view.RecordListFragment","","历史记录列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/record/needLogin","com.pellavia.www.company.wanan.news.ui.view.RecordActivity","","新闻阅读历史记录"));
        RouteMapKt.addRouteItem(new RouteItem("/news/otherHeader/needLogin","com.pellavia.www.company.wanan.news.ui.view.OtherHeaderActivity","","党端号订阅列表"));
        // /news/web and /news/list target Fragments even though their paths lack the Sub ending.
        // The Sub rule therefore only works one way: Sub implies a Fragment, not the reverse.
        RouteMapKt.addRouteItem(new RouteItem("/news/web","com.pellavia.www.company.wanan.news.ui.view.NewsWebFragment","","新闻网页栏目"));
        RouteMapKt.addRouteItem(new RouteItem("/news/list","com.pellavia.www.company.wanan.news.ui.view.NewsListFragment","","新闻列表Fragment"));
        RouteMapKt.addRouteItem(new RouteItem("/news/listAct","com.pellavia.www.company.wanan.news.ui.view.NewsListActivity","","新闻列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/newsIndex","com.pellavia.www.company.wanan.news.ui.view.NewsFragment","","新闻fragment"));
        // A single route and Activity serve both cases in its description. Like every entry here,
        // its ROUTERMAP object has an empty params map.
        RouteMapKt.addRouteItem(new RouteItem("/news/newsDetails","com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity","","普通新闻详情 or 视频详情"));
        RouteMapKt.addRouteItem(new RouteItem("/news/myHeader/needLogin","com.pellavia.www.company.wanan.news.ui.view.MyHeaderActivity","","我的党端号"));
        RouteMapKt.addRouteItem(new RouteItem("/news/location","com.pellavia.www.company.wanan.news.ui.view.LocationActivity","","城市栏目切换城市"));
        RouteMapKt.addRouteItem(new RouteItem("/news/live","com.pellavia.www.company.wanan.news.ui.view.LiveActivity","","直播"));
        // Leader routes use flat camel-case segments directly under /news. The two list paths
        // target Fragments, and the info, details and base leader paths target Activities.
        RouteMapKt.addRouteItem(new RouteItem("/news/leaderResumeList","com.pellavia.www.company.wanan.news.ui.view.LeaderResumeListFragment","","领导简历列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/leaderNewsList","com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment","","领导新闻列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/leaderInfo","com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity","","领导信息"));
        RouteMapKt.addRouteItem(new RouteItem("/news/leaderDetails","com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity","","领导详情"));
        RouteMapKt.addRouteItem(new RouteItem("/news/leader","com.pellavia.www.company.wanan.news.ui.view.LeaderActivity","","领导专栏"));
        // A path segment may contain digits, as in hours24; the string is passed to RouteItem
        // unchanged.
        RouteMapKt.addRouteItem(new RouteItem("/news/hours24","com.pellavia.www.company.wanan.news.ui.view.Hours24Activity","","24小时热点列表"));
        // Header routes mix Fragments for the QR code and the news list with the login-marked
        // details Activity on the following line.
        RouteMapKt.addRouteItem(new RouteItem("/news/headerQRCode","com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment","","党端号二维码"));
        RouteMapKt.addRouteItem(new RouteItem("/news/headerNews","com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment","","党端号新闻列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/headerDetails/needLogin","com.pellavia.www.company.wanan.news.ui.view.HeaderDetailsActivity","","党端号详情"));
        // Collection routes mirror the reading-history trio: two Sub Fragments sit beside the
        // login-marked CollectionActivity.
        RouteMapKt.addRouteItem(new RouteItem("/news/collectionPosterListSub","com.pellavia.www.company.wanan.news.ui.view.CollectionPosterListFragment","","收藏记者记录列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/collectionListSub","com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment","","收藏记录列表"));
        RouteMapKt.addRouteItem(new RouteItem("/news/collection/needLogin","com.pellavia.www.company.wanan.news.ui.view.CollectionActivity","","收藏记录"));
        // Final registration. It matches the last object in ROUTERMAP, so the two lists line up
        // entry by entry from first to last.
        RouteMapKt.addRouteItem(new RouteItem("/news/atlas","com.pellavia.www.company.wanan.news.ui.view.AtlasActivity","","图集"));
    }
}
