/*
 * Fills a VideoPageFragment's isCache and entity fields from TheRouter's registered parsers. For
 * each parser in list order, it asks for a "boolean" keyed "BOOLEAN" and then for a NewsEntity
 * keyed "DATA", storing only non-null results. Each field therefore takes the last value any
 * parser supplied.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.NewsEntity;
import com.therouter.TheRouter;

import java.util.List;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * This is generated code. Do not modify!
 */
@Keep
public class VideoPageFragment__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof VideoPageFragment) {
            VideoPageFragment myIns = (VideoPageFragment) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                Boolean isCache = (Boolean) parser.parse(
                    "boolean", myIns, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoPageFragment",
                    "isCache", false, "No desc."));
                if (isCache != null) {
                    myIns.isCache = isCache;
                }
                // The type string is the full NewsEntity class name. A parser that returns any
                // other type for it makes this cast throw, and the loop stops with entity
                // unchanged.
                NewsEntity entity = (NewsEntity) parser.parse(
                    "com.pellavia.comm.entity.NewsEntity", myIns, new AutowiredItem("com.pellavia.comm.entity.NewsEntity", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.VideoPageFragment",
                    "entity", false, "No desc."));
                if (entity != null) {
                    myIns.entity = entity;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
