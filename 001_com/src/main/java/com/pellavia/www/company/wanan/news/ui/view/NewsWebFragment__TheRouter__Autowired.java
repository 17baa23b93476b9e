/*
 * Sets a NewsWebFragment's url field from TheRouter's registered parsers. Each parser, in list
 * order, is asked for a String keyed "URL", and the last non-null answer is kept; objects of other
 * classes pass through untouched.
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
public class NewsWebFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof NewsWebFragment) {
            NewsWebFragment myIns = (NewsWebFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            // With an empty parser list the loop body never runs, and url keeps whatever value it
            // already had.
            for (AutowiredParser parser : parserList) {
                String url = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsWebFragment",
                    "url", false, "No desc."));
                if (url != null) {
                    myIns.url = url;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
