package com.pellavia.www.company.wanan.mine.ui;

import android.os.Bundle;

/** Route parameters of MessageListFragment ("TYPE" → type), in the shape of TheRouter's generated injectors. */
public class MessageListFragment__TheRouter__Autowired {
    public static void autowiredInject(Object obj) {
        if (obj instanceof MessageListFragment) {
            MessageListFragment target = (MessageListFragment) obj;
            Bundle args = target.getArguments();
            // With no arguments or no TYPE key, type keeps its current value.
            if (args != null) target.type = args.getInt("TYPE", target.type);
        }
    }
}
