/*
 * Sets a RecordListFragment's type field from each parser TheRouter has registered, requesting an
 * "int" item keyed "TYPE". Any non-null Integer overwrites the field, so with several parsers the
 * last one to answer wins.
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
public class RecordListFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        // Null, or any object of another class, skips the whole body.
        if (ins instanceof RecordListFragment) {
            RecordListFragment myIns = (RecordListFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // Each call builds a fresh AutowiredItem, so no item object is shared between
                // parsers or between calls.
                Integer type = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.RecordListFragment",
                    "type", false, "No desc."));
                if (type != null) {
                    myIns.type = type;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
