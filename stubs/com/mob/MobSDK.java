package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (the share SDK's core, which no registry serves): init keeps the app's context.
 */
public class MobSDK {
    private static Context sContext = null;

    public static void init(Context context) {
        sContext = context;
    }
}
