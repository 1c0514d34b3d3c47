package com.quicksdk.notifier;

/** Stand-in for QuickSDK (a channel sign-in and billing SDK that no registry serves): the pay result listener. */
public interface PayNotifier {
    void onSuccess(String orderId, String pCode, String pName);

    void onFailed(String orderId, String pCode, String pName);

    void onCancel(String orderId);
}
