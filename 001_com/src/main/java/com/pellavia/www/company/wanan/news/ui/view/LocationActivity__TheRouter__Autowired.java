/*
 * Fills LocationActivity's modelId with the String argument stored under the key "modelid".
 * autowiredInject ignores other types and asks each parser TheRouter registers. Each non-null
 * result replaces the field's value, so the last parser that answers wins, and the field keeps its
 * prior value when none do.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LocationActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.LocationActivity){
            com.pellavia.www.company.wanan.news.ui.view.LocationActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.LocationActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The key is "modelid", which is not spelled like the field name modelId, so the
                // caller must store the argument under exactly "modelid".
                String modelIdResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.LocationActivity", "modelId", false, "No desc."));
                if (modelIdResultObj != null) {
                    consumer.modelId = modelIdResultObj;
                }
            }
        }
    }

}
