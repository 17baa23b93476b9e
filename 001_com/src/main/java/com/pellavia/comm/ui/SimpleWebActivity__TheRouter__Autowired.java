/*
 * Injects SimpleWebActivity's route arguments into its url, title and isFullScreen fields;
 * autowiredInject in Bindings.kt looks this class up by the page's class name plus
 * __TheRouter__Autowired.
 */
package com.pellavia.comm.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SimpleWebActivity__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        // A subclass such as SimpleWebX5Activity also passes this instanceof check.
        if(obj instanceof com.pellavia.comm.ui.SimpleWebActivity){
            com.pellavia.comm.ui.SimpleWebActivity consumer = (com.pellavia.comm.ui.SimpleWebActivity) obj;

            // The parsers are asked in list order, and the last one returning non-null decides
            // each field.
            for(AutowiredParser parseInter : TheRouter.getParserList()){
                String urlResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.comm.ui.SimpleWebActivity", "url", false, "No desc."));
                if (urlResultObj != null) {
                    consumer.url = urlResultObj;
                }
                String titleResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "TITLE", 0, "", "com.pellavia.comm.ui.SimpleWebActivity", "title", false, "No desc."));
                if (titleResultObj != null) {
                    consumer.title = titleResultObj;
                }
                // A null Boolean means no parser had a value, so the primitive field is not
                // touched.
                Boolean isFullScreenResultObj = (Boolean)parseInter.parse("boolean", consumer, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.comm.ui.SimpleWebActivity", "isFullScreen", false, "No desc."));
                if (isFullScreenResultObj != null) {
                    consumer.isFullScreen = isFullScreenResultObj;
                }
            }
        }
    }

}
