package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import java.util.List;

import unnamed.e72;
import unnamed.v72;

/**
 * This is generated code. Do not modify!
 */
@Keep
public class SubscribeActivity__TheRouter__Autowired {
    /**
     * Fills the target's routed fields from every registered parser.
     */
    public static void autowiredInject(Object ins){
        // Only SubscribeActivity targets are filled; any other object is left unchanged.
        if (ins instanceof SubscribeActivity) {
            SubscribeActivity myIns = (SubscribeActivity) ins;
            List<v72> parserList = TheRouter.getParserList();
            for (v72 parser : parserList) {
                // The key is lower-case "modelid", so a sender using "modelId" would not be
                // matched.
                String modelId = (String) parser.parse(
                    "java.lang.String", myIns, new e72("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.wanan.news.ui.view.SubscribeActivity",
                    "modelId", false, "No desc."));
                // The last parser with a non-null result decides modelId.
                if (modelId != null) {
                    myIns.modelId = modelId;
                }
            }
        }
    }

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
}
