/*
 * Puts a HeaderEntity taken from the argument keyed "DATA" into HeaderQrCodeFragment's info field.
 * Only a HeaderQrCodeFragment is handled. Every parser TheRouter registers is asked in turn, and
 * each non-null result overwrites info, so the last responding parser's value stays. If every
 * parser returns null, info keeps whatever it held before.
 */
package com.pellavia.www.company.wanan.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderQrCodeFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.4-rc4.";

    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object obj) {
        if(obj instanceof com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment){
            com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment consumer = (com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment) obj;

            for(AutowiredParser parseInter : TheRouter.getParserList()){
                // The cast assumes the parser returned a HeaderEntity for the type name passed in;
                // any other type throws ClassCastException.
                com.pellavia.www.company.wanan.news.entity.HeaderEntity infoResultObj = (com.pellavia.www.company.wanan.news.entity.HeaderEntity)parseInter.parse("com.pellavia.www.company.wanan.news.entity.HeaderEntity", consumer, new AutowiredItem("com.pellavia.www.company.wanan.news.entity.HeaderEntity", "DATA", 0, "", "com.pellavia.www.company.wanan.news.ui.view.HeaderQrCodeFragment", "info", false, "No desc."));
                if (infoResultObj != null) {
                    consumer.info = infoResultObj;
                }
            }
        }
    }

}
