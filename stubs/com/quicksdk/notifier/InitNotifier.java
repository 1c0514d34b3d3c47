package com.quicksdk.notifier;

/** Stand-in for QuickSDK (a channel sign-in and billing SDK that no registry serves): the init result listener. */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
