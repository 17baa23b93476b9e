/*
 * Sets a SpecialActivity's id field from TheRouter's registered parsers. Each parser, in list
 * order, is asked for an "int" item keyed "ID", and every non-null Integer is stored, so the last
 * parser that answers determines id.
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
public class SpecialActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof SpecialActivity) {
            SpecialActivity myIns = (SpecialActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // Each parser receives the activity after any value a previous parser stored,
                // because the assignment below runs before the loop moves on.
                Integer id = (Integer) parser.parse(
                    "int", myIns, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SpecialActivity",
                    "id", false, "No desc."));
                if (id != null) {
                    myIns.id = id;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
