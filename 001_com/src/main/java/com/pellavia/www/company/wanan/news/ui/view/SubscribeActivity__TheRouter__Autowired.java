/*
 * Sets a SubscribeActivity's modelId field from every parser TheRouter has registered, requesting
 * a String under the lowercase key "modelid" while the field itself is named modelId. Non-null
 * answers overwrite the field in list order, and null answers are skipped.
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
public class SubscribeActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        if (ins instanceof SubscribeActivity) {
            SubscribeActivity myIns = (SubscribeActivity) ins;
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // The key and the field name differ only in case, so a change to one does not
                // carry over to the other.
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SubscribeActivity",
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
