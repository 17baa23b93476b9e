/*
 * Copies the values found under the keys ID and TYPE into a MediaListActivity's channelId and type
 * fields. The single static method loops over TheRouter's parser list. Every parser gets a chance
 * at both keys, and the last non-null answer for each key is what the activity keeps.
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
public class MediaListActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        // Anything that is not a MediaListActivity is skipped without error.
        if (target instanceof MediaListActivity) {
            MediaListActivity component = (MediaListActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaListActivity", "channelId", false, "No desc."));
                if (componentID != null) {
                    // The assignment runs only on a non-null result. If every parser returns null,
                    // channelId keeps whatever the activity already held.
                    component.channelId = componentID;
                }
                // TYPE is handled separately from ID. One parser may supply one key and leave the
                // other to a later parser.
                Integer componentTYPE = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaListActivity", "type", false, "No desc."));
                if (componentTYPE != null) {
                    component.type = componentTYPE;
                }
            }
        }
    }

}
