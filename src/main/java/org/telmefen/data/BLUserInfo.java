package org.telmefen.data;

/**
 * The signed-in user as the game sees it: the UID and token that the channel SDK reported.
 */
public class BLUserInfo {
    private String mUserId = "";
    private String mToken = "";

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
