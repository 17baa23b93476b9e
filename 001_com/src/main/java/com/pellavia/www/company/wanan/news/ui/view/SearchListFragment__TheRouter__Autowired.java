/*
 * Fills a SearchListFragment's type and searchText fields from the parsers TheRouter keeps. Within
 * one loop over the parser list, each parser is asked first for an "int" keyed "TYPE" and then for
 * a String keyed "DATA". Only non-null answers are written, so for each field the last parser to
 * answer decides it.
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
public class SearchListFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof SearchListFragment) {
            SearchListFragment myIns = (SearchListFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // A parser that returns null for type can still supply searchText, because the two
                // requests are checked independently.
                Integer type = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SearchListFragment",
                    "type", false, "No desc."));
                if (type != null) {
                    myIns.type = type;
                }
                String searchText = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SearchListFragment",
                    "searchText", false, "No desc."));
                if (searchText != null) {
                    myIns.searchText = searchText;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
