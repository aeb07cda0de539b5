// Stand-in for Umeng push's PushAgent: no push service is reached, so no alias is ever set.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }

    public void onAppStart() {
    }

    public boolean addAlias(String alias, String aliasType) {
        return false;
    }
}
