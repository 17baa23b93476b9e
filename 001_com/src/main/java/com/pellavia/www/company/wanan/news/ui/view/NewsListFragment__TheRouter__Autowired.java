/*
 * Fills a NewsListFragment's showHeader, column and modelId fields from the parsers TheRouter
 * holds. For each parser in list order, it requests the three values in that fixed order. Only the
 * values that come back non-null are written, so an earlier parser's value survives unless a later
 * one supplies its own.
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
public class NewsListFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof NewsListFragment) {
            NewsListFragment myIns = (NewsListFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // The item is typed "boolean" under the key "BOOLEAN"; a null result leaves
                // showHeader unchanged.
                Boolean showHeader = (Boolean) parser.parse(
                    "boolean", myIns, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListFragment",
                    "showHeader", false, "No desc."));
                if (showHeader != null) {
                    myIns.showHeader = showHeader;
                }
                // Unlike the other two items, this one uses the full class name of ColumnEntity as
                // its type. The result must be that class or null, or the cast throws
                // ClassCastException.
                ColumnEntity column = (ColumnEntity) parser.parse(
                    "com.pellavia.comm.entity.ColumnEntity", myIns, new AutowiredItem("com.pellavia.comm.entity.ColumnEntity", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListFragment",
                    "column", false, "No desc."));
                if (column != null) {
                    myIns.column = column;
                }
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListFragment",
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
