/*
 * Sets CollectionListFragment's type field from the argument keyed "TYPE" by running each parser
 * from TheRouter.getParserList in turn. Objects that are not a CollectionListFragment are ignored.
 * A later parser's non-null result replaces an earlier one, and if every parser returns null the
 * field is left as it was.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CollectionListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment){
            com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment consumer = (com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The Integer result is unboxed into the int field.
                Integer typeResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.wanan.news.ui.view.CollectionListFragment", "type", false, "No desc."));
                if (typeResultObj != null) {
                    consumer.type = typeResultObj;
                }
            }
        }
    }

}
