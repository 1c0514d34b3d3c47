package com.quicksdk.notifier;

/** Stand-in for QuickSDK (a channel sign-in and billing SDK that no registry serves): the logout result listener. */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
