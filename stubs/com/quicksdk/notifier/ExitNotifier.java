package com.quicksdk.notifier;

/** Stand-in for QuickSDK (a channel sign-in and billing SDK that no registry serves): the exit result listener. */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
