/*
 * Injects three fields into a PaperMainFragment: the boolean isColumn from the key BOOLEAN,
 * parentId from DATA and channelId from ID. autowiredInject works on fragments as well as
 * activities because it only checks the target's class. Each parser in TheRouter's list is tried
 * for all three keys in that order before the next parser runs.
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
public class PaperMainFragment__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        // A target that is not a PaperMainFragment is ignored.
        if (target instanceof PaperMainFragment) {
            PaperMainFragment component = (PaperMainFragment) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The parser is asked for a boolean, so the result is cast to Boolean rather than
                // Integer.
                Boolean componentBOOLEAN = (Boolean) parser.parse("boolean", component,
                    new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperMainFragment", "isColumn", false, "No desc."));
                if (componentBOOLEAN != null) {
                    // A returned false still overwrites isColumn, because only null skips the
                    // write. A parser answering true and a later one answering false leave
                    // isColumn false.
                    component.isColumn = componentBOOLEAN;
                }
                Integer componentDATA = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperMainFragment", "parentId", false, "No desc."));
                if (componentDATA != null) {
                    // DATA feeds parentId, and the last non-null parser answer is kept.
                    component.parentId = componentDATA;
                }
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperMainFragment", "channelId", false, "No desc."));
                if (componentID != null) {
                    // ID feeds channelId. If every parser returns null, the fragment keeps its
                    // current channelId.
                    component.channelId = componentID;
                }
            }
        }
    }

}
