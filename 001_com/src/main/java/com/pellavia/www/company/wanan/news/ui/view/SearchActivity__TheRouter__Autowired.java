/*
 * Fills a SearchActivity's searchContent field from TheRouter's parser list. Each parser in turn
 * is asked for a String item keyed "DATA", and every non-null result replaces the field, so the
 * final value comes from the last parser that answered.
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
public class SearchActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof SearchActivity) {
            SearchActivity myIns = (SearchActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // If the parser returns something other than a String or null, this cast throws
                // ClassCastException, and no later parser is consulted.
                String searchContent = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SearchActivity",
                    "searchContent", false, "No desc."));
                if (searchContent != null) {
                    myIns.searchContent = searchContent;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
