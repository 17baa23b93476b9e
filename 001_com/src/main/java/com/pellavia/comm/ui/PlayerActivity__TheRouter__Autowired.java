/*
 * Fills PlayerActivity's url, title and isFullScreen fields from its route arguments by asking
 * each registered AutowiredParser in turn.
 */
package com.pellavia.comm.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PlayerActivity__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        // Objects that are not a PlayerActivity are left untouched.
        if(obj instanceof com.pellavia.comm.ui.PlayerActivity){
            com.pellavia.comm.ui.PlayerActivity consumer = (com.pellavia.comm.ui.PlayerActivity) obj;

            // Every parser is tried for every field; a later parser's non-null answer overwrites
            // an earlier one, and null leaves the field as it was.
            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The AutowiredItem names the key and the target field, here URL into url.
                String urlResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.comm.ui.PlayerActivity", "url", false, "No desc."));
                if (urlResultObj != null) {
                    consumer.url = urlResultObj;
                }
                String titleResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "TITLE", 0, "", "com.pellavia.comm.ui.PlayerActivity", "title", false, "No desc."));
                if (titleResultObj != null) {
                    consumer.title = titleResultObj;
                }
                // isFullScreen is asked for as a primitive boolean and unboxed on assignment; with
                // no answer it keeps its default.
                Boolean isFullScreenResultObj = (Boolean)parseInter.parse("boolean", consumer, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.comm.ui.PlayerActivity", "isFullScreen", false, "No desc."));
                if (isFullScreenResultObj != null) {
                    consumer.isFullScreen = isFullScreenResultObj;
                }
            }
        }
    }

}
