package com.quicksdk;

import android.app.Activity;

/**
 * Stand-in for QuickSDK's User (a channel sign-in and billing SDK that no registry serves): logout
 * reports success to the LogoutNotifier registered with QuickSDK.
 */
public class User {
    private static User sInstance = null;

    public static User getInstance() {
        if (sInstance == null) {
            sInstance = new User();
        }

        return sInstance;
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }
}
