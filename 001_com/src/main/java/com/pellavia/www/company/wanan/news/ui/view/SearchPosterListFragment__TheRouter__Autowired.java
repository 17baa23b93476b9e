/*
 * Sets a SearchPosterListFragment's searchText field by asking every parser TheRouter has
 * registered, in list order, for a String item keyed "DATA", and keeping the last non-null result.
 * For any other object the method returns without doing any work.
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
public class SearchPosterListFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof SearchPosterListFragment) {
            SearchPosterListFragment myIns = (SearchPosterListFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // A non-null result from an earlier parser is already stored in the fragment by
                // the time the next parser receives it here.
                String searchText = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SearchPosterListFragment",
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
