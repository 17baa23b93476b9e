/*
 * Fills MediaFmActivity's channelId and type from values that TheRouter's registered parsers read
 * for the keys ID and TYPE. autowiredInject accepts any object but acts only on a MediaFmActivity.
 * It asks each parser in list order for both values before moving on to the next parser.
 */
package com.pellavia.www.company.wanan.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * @note Automatically generated. Do not modify!
 */
@Keep
public class MediaFmActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        // Any other target falls through untouched, so passing an unrelated object is a no-op.
        if (target instanceof MediaFmActivity) {
            MediaFmActivity component = (MediaFmActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The item names the declared type "int", the key ID, the owning class and the
                // field channelId the value is meant for.
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaFmActivity", "channelId", false, "No desc."));
                if (componentID != null) {
                    // A null result leaves the field alone, so later parsers win: results 5 then 7
                    // leave channelId at 7.
                    component.channelId = componentID;
                }
                Integer componentTYPE = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaFmActivity", "type", false, "No desc."));
                if (componentTYPE != null) {
                    component.type = componentTYPE;
                }
            }
        }
    }

}
