/*
 * Fills a PaperDetailsActivity's paperId and contentId from values parsed under the keys DATA and
 * ID. The key names differ from the field names: DATA feeds paperId and ID feeds contentId. Each
 * parser from TheRouter is asked for both values in turn, and non-null answers overwrite earlier
 * ones.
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
public class PaperDetailsActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static final String TAG = "Created by exampledev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * @note Automatically generated. Do not modify!
     */
    public static void autowiredInject(Object target) {
        if (target instanceof PaperDetailsActivity) {
            PaperDetailsActivity component = (PaperDetailsActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // DATA maps to paperId, not to any field named after the key.
                Integer componentDATA = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperDetailsActivity", "paperId", false, "No desc."));
                if (componentDATA != null) {
                    // A null result keeps the previous paperId. With answers 4 and then null,
                    // paperId stays 4.
                    component.paperId = componentDATA;
                }
                // ID feeds contentId here, unlike the other activities in this package, where ID
                // feeds channelId.
                Integer componentID = (Integer) parser.parse("int", component,
                    new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.media.ui.PaperDetailsActivity", "contentId", false, "No desc."));
                if (componentID != null) {
                    component.contentId = componentID;
                }
            }
        }
    }

}
