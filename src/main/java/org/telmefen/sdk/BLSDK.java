/*
 * Bridges the game to QuickSDK. One process-wide instance forwards init, lifecycle events, exit
 * and logout to the QuickSDK classes, and turns QuickSDK callbacks into calls on the game's own
 * notifiers. The game sets its BL notifiers through the setters. The adapters built in
 * initQkNotifiers look them up through getInstance each time a callback fires, so a notifier may
 * be set or replaced at any point before its event arrives but must not be null then. The channel
 * keys come from BLExtend, so BLExtend.init must run before init.
 */
package org.telmefen.sdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;

public class BLSDK {
    private static BLSDK sBlSDK = null;
    /**
     * Set by init and used to post pay results to the UI thread; it stays null until init runs.
     */
    private Activity mActivity = null;

    private BLInitNotifier mBLInitNotifier = null;
    private BLLoginNotifier mBLLoginNotifier = null;
    private BLLogoutNotifier mBLLogoutNotifier = null;
    private BLPayNotifier mBLPayNotifier = null;
    private BLExitNotifier mBLExitNotifier = null;

    private BLSDK() {

    }

    public static BLSDK getInstance() {
        if (sBlSDK == null) {
            sBlSDK = new BLSDK();
        }

        return sBlSDK;
    }

    /**
     * The QuickSDK notifiers are registered before Sdk init starts, so the result of
     * initialization has a listener to reach. QuickSDK receives key1 and key2 from BLExtend, which
     * are empty strings if its configuration was never loaded.
     */
    public void init(Activity activity, String key, String securityKey) {
        mActivity = activity;
        initQkNotifiers(activity);

        Sdk.getInstance().init(activity, BLExtend.getInstance().getKey1(), BLExtend.getInstance().getKey2());
    }

    private void initQkNotifiers(final Activity activity) {
        InitNotifier initNotifier = new InitNotifier() {

            @Override
            public void onSuccess() {
                BLSDK.getInstance().getInitNotifier().onSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                BLSDK.getInstance().getInitNotifier().onFailed(code, msg);
            }
        };

        LoginNotifier loginNotifier = new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Only the UID and the token are copied into the game's user object.
                BLUserInfo blUserInfo = new BLUserInfo();
                blUserInfo.setUserId(userInfo.getUID());
                blUserInfo.setToken(userInfo.getToken());
                BLSDK.getInstance().getLoginNotifier().onSuccess(blUserInfo);
            }

            @Override
            public void onCancel() {
                BLSDK.getInstance().getLoginNotifier().onCancel();
            }

            @Override
            public void onFailed(String code, String msg) {
                BLSDK.getInstance().getLoginNotifier().onFailed(code, msg);
            }
        };

        LogoutNotifier logoutNotifier = new LogoutNotifier() {

            @Override
            public void onSuccess() {
                BLSDK.getInstance().getLogoutNotifier().onSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                BLSDK.getInstance().getLogoutNotifier().onFailed(code, msg);
            }
        };

        SwitchAccountNotifier switchNotifier = new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A successful account switch is reported to the game as a fresh login on the
                // login notifier; cancel and failure of a switch are not forwarded.
                BLUserInfo blUserInfo = new BLUserInfo();
                blUserInfo.setUserId(userInfo.getUID());
                blUserInfo.setToken(userInfo.getToken());
                BLSDK.getInstance().getLoginNotifier().onSuccess(blUserInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        };

        PayNotifier payNotifier = new PayNotifier() {

            @Override
            public void onSuccess(String orderId, String pCode, String pName) {
                // Pay results are posted to the UI thread of the activity given to init. The game
                // receives empty strings in place of the order id, product code and product name.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BLSDK.getInstance().getPayNotifier().onSuccess("", "", "");
                    }
                });
            }

            @Override
            public void onFailed(String orderId, String pCode, String pName) {
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BLSDK.getInstance().getPayNotifier().onFailed("", "", "");
                    }
                });
            }

            @Override
            public void onCancel(String orderId) {

                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BLSDK.getInstance().getPayNotifier().onCancel("");
                    }
                });
            }

        };

        // Exit success and failure are forwarded directly on QuickSDK's calling thread, unlike pay
        // results.
        ExitNotifier exitNotifier = new ExitNotifier() {

            @Override
            public void onSuccess() {
                BLSDK.getInstance().getExitNotifier().onSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                BLSDK.getInstance().getExitNotifier().onFailed(code, msg);
            }
        };


        // Each setter returns an object that accepts the next one, so all six adapters are
        // registered in a single chain.
        QuickSDK.getInstance().setInitNotifier(initNotifier).setLoginNotifier(loginNotifier).setLogoutNotifier(logoutNotifier).setSwitchAccountNotifier(switchNotifier).setPayNotifier(payNotifier).setExitNotifier(exitNotifier);
    }

    public void exit(Activity activity) {
        Sdk.getInstance().exit(activity);
    }

    /**
     * Lifecycle, intent, activity-result and permission callbacks are passed to Sdk unchanged, so
     * the host activity must forward each one from its matching method.
     */
    public void onCreate(Activity activity) {
        Sdk.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Stores the game's init notifier; QuickSDK's init callbacks are relayed to whatever is stored
     * here at the moment they fire.
     */
    public void setInitNotifier(BLInitNotifier initNotifier) {
        mBLInitNotifier = initNotifier;
    }

    public void setLoginNotifier(BLLoginNotifier blLoginNotifier) {
        mBLLoginNotifier = blLoginNotifier;
    }

    public void setLogoutNotifier(BLLogoutNotifier blLogoutNotifier) {
        mBLLogoutNotifier = blLogoutNotifier;
    }

    public void setPayNotifier(BLPayNotifier blPayNotifier) {
        mBLPayNotifier = blPayNotifier;
    }

    public void setExitNotifier(BLExitNotifier exitNotifier) {
        mBLExitNotifier = exitNotifier;
    }

    public BLInitNotifier getInitNotifier() {
        return mBLInitNotifier;
    }

    public BLLoginNotifier getLoginNotifier() {
        return mBLLoginNotifier;
    }

    public BLLogoutNotifier getLogoutNotifier() {
        return mBLLogoutNotifier;
    }

    public BLPayNotifier getPayNotifier() {
        return mBLPayNotifier;
    }

    public BLExitNotifier getExitNotifier() {
         return mBLExitNotifier;
    }

    public boolean isShowExitDialog() {
        // Returns true unconditionally; no configuration value changes it.
        return true;
    }

    public void logout(Activity activity) {
        User.getInstance().logout(activity);
    }
}
