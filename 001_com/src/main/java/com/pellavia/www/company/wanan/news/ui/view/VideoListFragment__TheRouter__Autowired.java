/*
 * Fills four fields of a VideoListFragment (isCache, column, initIndex and modelId) from the
 * parsers TheRouter holds. The method ignores any object that is not a VideoListFragment.
 * Otherwise, for each parser in list order, it makes four parse requests in that fixed order and
 * writes each non-null result straight into its field. A field thus ends with the last non-null
 * value any parser gave, or keeps its earlier value when every parser returned null.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.ColumnEntity;
import com.therouter.TheRouter;

import java.util.List;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * This is generated code. Do not modify!
 */
@Keep
public class VideoListFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof VideoListFragment) {
            VideoListFragment myIns = (VideoListFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                Boolean isCache = (Boolean) parser.parse(
                    "boolean", myIns, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListFragment",
                    "isCache", false, "No desc."));
                if (isCache != null) {
                    myIns.isCache = isCache;
                }
                // The result must be a ColumnEntity or null. Anything else makes this cast throw
                // ClassCastException, which ends the loop and skips the remaining fields.
                ColumnEntity column = (ColumnEntity) parser.parse(
                    "com.pellavia.comm.entity.ColumnEntity", myIns, new AutowiredItem("com.pellavia.comm.entity.ColumnEntity", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListFragment",
                    "column", false, "No desc."));
                if (column != null) {
                    myIns.column = column;
                }
                Integer initIndex = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "INDEX", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListFragment",
                    "initIndex", false, "No desc."));
                if (initIndex != null) {
                    myIns.initIndex = initIndex;
                }
                // The "modelid" key matches the one NewsListFragment uses for its own modelId.
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoListFragment",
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
