/*
 * Sets LiveActivity's url field from the String argument keyed "URL". Only a LiveActivity is
 * handled, and every parser from TheRouter.getParserList is asked in turn. A non-null result
 * overwrites url, so the last parser that answers decides it, and url keeps its earlier value if
 * all parsers return null.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LiveActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.LiveActivity){
            com.pellavia.www.company.wanan.news.ui.view.LiveActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.LiveActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The type is passed as java.lang.String and the result is cast to String to match
                // the field.
                String urlResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.www.company.wanan.news.ui.view.LiveActivity", "url", false, "No desc."));
                if (urlResultObj != null) {
                    consumer.url = urlResultObj;
                }
            }
        }
    }

}
