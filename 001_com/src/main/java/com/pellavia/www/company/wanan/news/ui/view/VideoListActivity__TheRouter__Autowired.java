/*
 * Fills a VideoListActivity's isCache and initIndex fields from the parsers TheRouter has
 * registered. Each parser is asked first for a "boolean" keyed "BOOLEAN" and then for an "int"
 * keyed "INDEX". Non-null results are stored at once, so later parsers override earlier ones field
 * by field.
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
public class VideoListActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof VideoListActivity) {
            VideoListActivity myIns = (VideoListActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                Boolean isCache = (Boolean) parser.parse(
                    "boolean", myIns, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListActivity",
                    "isCache", false, "No desc."));
                if (isCache != null) {
                    myIns.isCache = isCache;
                }
                // This key is the uppercase "INDEX", a different string from the "index" used for
                // VideoFragment's currentIndex.
                Integer initIndex = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "INDEX", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListActivity",
                    "initIndex", false, "No desc."));
                if (initIndex != null) {
                    myIns.initIndex = initIndex;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
