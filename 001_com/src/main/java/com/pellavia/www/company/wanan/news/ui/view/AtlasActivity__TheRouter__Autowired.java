/*
 * Fills AtlasActivity's contentId field from routing arguments stored under the key "ID", using
 * every parser TheRouter registers. autowiredInject does nothing for objects of other types. Each
 * non-null parser result overwrites the field, so the last parser that returns a value wins, and
 * the field keeps its prior value when none do.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AtlasActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.AtlasActivity){
            com.pellavia.www.company.wanan.news.ui.view.AtlasActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.AtlasActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The result is cast to Integer and unboxed into the int field.
                Integer contentIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.AtlasActivity", "contentId", false, "No desc."));
                if (contentIdResultObj != null) {
                    consumer.contentId = contentIdResultObj;
                }
            }
        }
    }

}
