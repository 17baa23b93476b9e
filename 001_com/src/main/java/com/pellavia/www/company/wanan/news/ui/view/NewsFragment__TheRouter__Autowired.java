package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    /**
     * Handles NewsFragment only. For each parser registered with TheRouter, it reads currentIndex
     * first and then modelId. Each field is overwritten by any non-null result, so the last parser
     * that answers for a field sets it. A field that gets only nulls keeps its prior value.
     */
    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.NewsFragment){
            com.pellavia.www.company.wanan.news.ui.view.NewsFragment consumer = (com.pellavia.www.company.wanan.news.ui.view.NewsFragment) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The int field currentIndex comes from the key "index", and its Integer result is
                // unboxed on assignment.
                Integer currentIndexResultObj = (Integer)parseInter.parse("int", consumer, new AutowiredItem("int", "index", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsFragment", "currentIndex", false, "No desc."));
                if (currentIndexResultObj != null) {
                    consumer.currentIndex = currentIndexResultObj;
                }
                // modelId is read as a String from the key "ID". The same key holds an int in
                // several other screens, so this caller must put a String there for this fragment.
                String modelIdResultObj = (String)parseInter.parse("java.lang.String", consumer, new AutowiredItem("java.lang.String", "ID", 0, "", "com.pellavia.www.company.wanan.news.ui.view.NewsFragment", "modelId", false, "No desc."));
                if (modelIdResultObj != null) {
                    consumer.modelId = modelIdResultObj;
                }
            }
        }
    }

}
