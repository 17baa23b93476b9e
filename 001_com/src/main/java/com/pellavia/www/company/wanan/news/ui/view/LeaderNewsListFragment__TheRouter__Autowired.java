/*
 * Populates LeaderNewsListFragment's leaderId from the argument keyed "ID". autowiredInject acts
 * only on that fragment type and queries each parser TheRouter registers with an item for the int
 * field. Each non-null answer overwrites leaderId, so the last one wins, and the field is
 * unchanged when no parser returns a value.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderNewsListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment){
            com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment consumer = (com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The key is "ID" while the field is leaderId, so the argument is found by key,
                // not by field name.
                Integer leaderIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.LeaderNewsListFragment", "leaderId", false, "No desc."));
                if (leaderIdResultObj != null) {
                    consumer.leaderId = leaderIdResultObj;
                }
            }
        }
    }

}
