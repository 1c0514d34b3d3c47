/*
 * Hears login results, including switched accounts in BLSDKTest: user, cancel or failure.
 */
package org.telmefen.data;

public interface BLLoginNotifier {
    void onSuccess(BLUserInfo userInfo);

    void onCancel();

    void onFailed(String code, String msg);
}
