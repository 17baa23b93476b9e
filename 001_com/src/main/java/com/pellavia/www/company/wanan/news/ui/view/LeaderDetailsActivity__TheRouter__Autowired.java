/*
 * Fills LeaderDetailsActivity's leaderId from the argument keyed "ID". Each parser registered with
 * TheRouter receives the same item describing the int field. A non-null result overwrites the
 * field, so the last parser that answers decides it. Other object types are ignored, and with no
 * answers the field stays as it was.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderDetailsActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity){
            com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The Integer is unboxed on assignment into the int field leaderId.
                Integer leaderIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.LeaderDetailsActivity", "leaderId", false, "No desc."));
                if (leaderIdResultObj != null) {
                    consumer.leaderId = leaderIdResultObj;
                }
            }
        }
    }

}
