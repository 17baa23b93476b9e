/*
 * Fills a VideoFragment's currentIndex and modelId fields from TheRouter's parser list. For each
 * parser in order, it asks for an "int" keyed "index" and then for a String keyed "ID", writing
 * only non-null results. Each field therefore ends with the last value any parser returned, or
 * keeps its prior value if none did.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import java.util.List;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * This is generated code. Do not modify!
 */
@Keep
public class VideoFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof VideoFragment) {
            VideoFragment myIns = (VideoFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                Integer currentIndex = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "index", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoFragment",
                    "currentIndex", false, "No desc."));
                if (currentIndex != null) {
                    myIns.currentIndex = currentIndex;
                }
                // Here modelId is requested under "ID", not the "modelid" key used for fields of
                // the same name elsewhere in this package.
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoFragment",
                    "modelId", false, "No desc."));
                if (modelId != null) {
                    myIns.modelId = modelId;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
