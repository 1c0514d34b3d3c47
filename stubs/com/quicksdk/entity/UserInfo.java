package com.quicksdk.entity;

/** Stand-in for QuickSDK (a channel sign-in and billing SDK that no registry serves): the user that the SDK reports on login. */
public class UserInfo {
    private String mUID = "";
    private String mToken = "";

    public String getUID() {
        return mUID;
    }

    public void setUID(String uid) {
        mUID = uid;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
