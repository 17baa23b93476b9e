/*
 * Injects channelId and type into a MediaTvActivity, reading them under the keys ID and TYPE
 * through each parser from TheRouter.getParserList(). Parsers run in list order, and each non-null
 * value overwrites the field. With results 3, null and 9 for ID, channelId ends at 9.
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
public class MediaTvActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        // Targets of other classes are ignored, so this only ever writes to a MediaTvActivity.
        if (target instanceof MediaTvActivity) {
            MediaTvActivity component = (MediaTvActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaTvActivity", "channelId", false, "No desc."));
                if (componentID != null) {
                    component.channelId = componentID;
                }
                // TYPE feeds the field type. A parser returning null here keeps the earlier value
                // of type.
                Integer componentTYPE = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.media.ui.MediaTvActivity", "type", false, "No desc."));
                if (componentTYPE != null) {
                    component.type = componentTYPE;
                }
            }
        }
    }

}
