/*
 * Loads LeaderInfoActivity's leaderId from the argument keyed "ID" by trying every parser from
 * TheRouter.getParserList. Non-LeaderInfoActivity objects are left alone. Each non-null result
 * replaces the field's value, so the final parser that returns something wins, and a null from
 * every parser leaves the field untouched.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderInfoActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity){
            com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The result is cast to Integer and unboxed into the int field.
                Integer leaderIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.LeaderInfoActivity", "leaderId", false, "No desc."));
                if (leaderIdResultObj != null) {
                    consumer.leaderId = leaderIdResultObj;
                }
            }
        }
    }

}
