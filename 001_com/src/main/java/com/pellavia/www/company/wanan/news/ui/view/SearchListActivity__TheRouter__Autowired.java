/*
 * Populates a SearchActivity's searchText field by looping over TheRouter's registered parsers and
 * requesting a String keyed "DATA" from each. A null response keeps the current value, while a
 * non-null one overwrites it.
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
public class SearchListActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        // The instanceof test also rejects null, so passing null is a no-op rather than an error.
        if (ins instanceof SearchListActivity) {
            SearchListActivity myIns = (SearchListActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                String searchText = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SearchListActivity",
                    "searchText", false, "No desc."));
                // Skipping null here keeps a value already in the field, including one stored by
                // an earlier parser, from being wiped.
                if (searchText != null) {
                    myIns.searchText = searchText;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
