/*
 * Sets a PaperActivity's channelId from the int value the registered TheRouter parsers read under
 * the key ID. The last non-null value in parser order wins.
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
public class PaperActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        // The check limits injection to PaperActivity instances; anything else leaves the method
        // without effect.
        if (target instanceof PaperActivity) {
            PaperActivity component = (PaperActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperActivity", "channelId", false, "No desc."));
                if (componentID != null) {
                    // A null result skips the write, so an activity no parser can supply keeps its
                    // existing channelId.
                    component.channelId = componentID;
                }
            }
        }
    }

}
