/*
 * Assigns HeaderNewsListFragment's headerId from the argument keyed "ID". Each parser from
 * TheRouter.getParserList is tried with the same item, and each non-null result replaces the
 * previous one, so the last such parser wins. Objects of other types are skipped, and the field
 * keeps its value when no parser answers.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderNewsListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment){
            com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment consumer = (com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The key is "ID" while the field is named headerId, so the lookup depends on the
                // key, not the field name.
                Integer headerIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.HeaderNewsListFragment", "headerId", false, "No desc."));
                if (headerIdResultObj != null) {
                    consumer.headerId = headerIdResultObj;
                }
            }
        }
    }

}
