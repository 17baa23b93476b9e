/*
 * Fills four NewsDetailsActivity fields from routing arguments: isVideo from "BOOLEAN",
 * isNeedAutoPlay from "TYPE", commentId from "DATA" and contentId from "ID". autowiredInject acts
 * only on a NewsDetailsActivity. Each parser from TheRouter.getParserList is asked for all four
 * fields in that order before the next parser is tried. Each field is set independently: a
 * non-null result overwrites it, a null leaves it alone. So different parsers can supply different
 * fields, and for any one field the last parser that returns a value wins.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsDetailsActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity){
            com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity consumer = (com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // Boolean results are unboxed into the boolean fields isVideo and isNeedAutoPlay.
                Boolean isVideoResultObj = (Boolean)parseInter.parse("boolean", consumer, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", "isVideo", false, "No desc."));
                if (isVideoResultObj != null) {
                    consumer.isVideo = isVideoResultObj;
                }
                // The boolean isNeedAutoPlay is read from the key "TYPE", not from a key named
                // after the field.
                Boolean isNeedAutoPlayResultObj = (Boolean)parseInter.parse("boolean", consumer, new AutowiredItem("boolean", "TYPE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", "isNeedAutoPlay", false, "No desc."));
                if (isNeedAutoPlayResultObj != null) {
                    consumer.isNeedAutoPlay = isNeedAutoPlayResultObj;
                }
                // commentId is an int read from the key "DATA". Its result is unboxed like the
                // other Integer fields.
                Integer commentIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", "commentId", false, "No desc."));
                if (commentIdResultObj != null) {
                    consumer.commentId = commentIdResultObj;
                }
                Integer contentIdResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", "contentId", false, "No desc."));
                if (contentIdResultObj != null) {
                    consumer.contentId = contentIdResultObj;
                }
            }
        }
    }

}
