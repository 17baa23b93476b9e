/*
 * Copies routed values into a NewsListActivity's channelId, type, title and modelId fields by
 * asking every parser that TheRouter has registered. The static autowiredInject accepts any object
 * but acts only on a NewsListActivity. For each parser, in list order, it requests the four fields
 * one after another. A null answer leaves that field as it was, so for each field the last parser
 * to return a non-null value decides it.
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
public class NewsListActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        // Any other object, and null, fails this test, so the call then does nothing.
        if (ins instanceof NewsListActivity) {
            NewsListActivity myIns = (NewsListActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // The cast requires the parser to return an Integer or null for an "int" item; any
                // other type throws ClassCastException here, and no later parser is consulted.
                Integer channelId = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListActivity",
                    "channelId", false, "No desc."));
                if (channelId != null) {
                    myIns.channelId = channelId;
                }
                Integer type = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListActivity",
                    "type", false, "No desc."));
                if (type != null) {
                    myIns.type = type;
                }
                String title = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "TITLE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListActivity",
                    "title", false, "No desc."));
                if (title != null) {
                    myIns.title = title;
                }
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsListActivity",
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
