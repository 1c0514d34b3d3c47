/*
 * Checks BLSDK as a game drives it. setUp registers a notifier of each kind that appends a line to
 * mHeard, sets the product keys on BLExtend and calls init. Each test then plays the SDK's side
 * through the notifiers that QuickSDK holds, or through Sdk and User, and compares mHeard in
 * order. Lifecycle forwarding is checked through the lines Sdk writes to the log under the tag
 * Sdk.
 */
package org.telmefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;

/** BLSDK as a game calls it, with the SDK's side played through the QuickSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BLSDKTest {
    /**
     * Starts empty for each test because JUnit builds a new instance per test. Only setUp's init
     * then adds "init", which every test expects first.
     */
    private final List<String> mHeard = new ArrayList<>();
    private Activity mActivity;

    /**
     * The notifiers have to be in place before init: Sdk.init reports its result synchronously,
     * during the call.
     */
    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        BLSDK sdk = BLSDK.getInstance();
        sdk.setInitNotifier(new BLInitNotifier() {
            public void onSuccess() { mHeard.add("init"); }
            public void onFailed(String code, String msg) { mHeard.add("init failed"); }
        });
        sdk.setLoginNotifier(new BLLoginNotifier() {
            public void onSuccess(BLUserInfo userInfo) { mHeard.add("login " + userInfo.getUserId() + " " + userInfo.getToken()); }
            public void onCancel() { mHeard.add("login cancel"); }
            public void onFailed(String code, String msg) { mHeard.add("login failed " + code + " " + msg); }
        });
        sdk.setLogoutNotifier(new BLLogoutNotifier() {
            public void onSuccess() { mHeard.add("logout"); }
            public void onFailed(String code, String msg) { mHeard.add("logout failed"); }
        });
        sdk.setExitNotifier(new BLExitNotifier() {
            public void onSuccess() { mHeard.add("exit"); }
            public void onFailed(String code, String msg) { mHeard.add("exit failed"); }
        });
        sdk.setPayNotifier(new BLPayNotifier() {
            public void onSuccess(String orderId, String pCode, String pName) { heardPay("pay" + orderId + pCode + pName); }
            public void onFailed(String orderId, String pCode, String pName) { heardPay("pay failed" + orderId + pCode + pName); }
            public void onCancel(String orderId) { heardPay("pay cancel" + orderId); }
        });
        BLExtend.getInstance().setKey1("code");
        BLExtend.getInstance().setKey2("key");
        // Both arguments are empty, and Sdk.init fails on an empty code or key. So "init" being
        // heard shows that BLSDK takes the keys set on BLExtend just above instead of these
        // arguments.
        sdk.init(mActivity, "", "");
    }

    /**
     * Tags each pay callback with the thread it ran on, so the test can require delivery on the
     * main looper.
     */
    private void heardPay(String what) {
        mHeard.add(what + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
    }

    @Test
    public void initReportsSuccessWithKeysAndFailureWithAnEmptyKey() {
        // Trace: key2 is "" when it reaches Sdk.init, productKey.isEmpty() is true, onFailed("-1",
        // ...) runs, and "init failed" follows setUp's "init".
        BLExtend.getInstance().setKey2("");
        BLSDK.getInstance().init(mActivity, "", "");
        assertEquals(Arrays.asList("init", "init failed"), mHeard);
    }

    @Test
    public void loginAndSwitchedAccountReachTheLoginNotifier() {
        UserInfo user = new UserInfo();
        user.setUID("u1");
        user.setToken("t1");
        // The three login outcomes and a later account switch should all reach the one
        // BLLoginNotifier. The switch reports u2 and t2 through onSuccess, just like a login.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        QuickSDK.getInstance().getLoginNotifier().onFailed("7", "denied");
        user.setUID("u2");
        user.setToken("t2");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
        assertEquals(Arrays.asList("init", "login u1 t1", "login cancel", "login failed 7 denied", "login u2 t2"), mHeard);
    }

    @Test
    public void payResultsFromAnotherThreadArriveOnTheMainThreadWithEmptyStrings() throws Exception {
        final PayNotifier pay = QuickSDK.getInstance().getPayNotifier();
        Thread sdkThread = new Thread(new Runnable() {
            public void run() {
                pay.onSuccess("o1", "p1", "n1");
                pay.onFailed("o2", "p2", "n2");
                pay.onCancel("o3");
            }
        });
        sdkThread.start();
        // join makes sure all three results have been handed over before the looper is drained.
        // Until idle() runs, none of the pay lines reach mHeard.
        sdkThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("init", "pay on main", "pay failed on main", "pay cancel on main"), mHeard);
    }

    @Test
    public void logoutAndExitReportSuccess() {
        // Logout goes out through User and exit through Sdk. Both report success at once, so the
        // lines are in mHeard before the assertion.
        BLSDK.getInstance().logout(mActivity);
        BLSDK.getInstance().exit(mActivity);
        assertEquals(Arrays.asList("init", "logout", "exit"), mHeard);
    }

    @Test
    public void lifecycleCallsReachSdk() {
        // Clears earlier log lines so that only the forwards below are counted.
        ShadowLog.clear();
        BLSDK sdk = BLSDK.getInstance();
        sdk.onCreate(mActivity);
        sdk.onStart(mActivity);
        sdk.onRestart(mActivity);
        sdk.onPause(mActivity);
        sdk.onResume(mActivity);
        sdk.onStop(mActivity);
        sdk.onDestroy(mActivity);
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(mActivity, 1, Activity.RESULT_OK, null);
        sdk.onRequestPermissionsResult(1, new String[0], new int[0]);
        List<String> forwarded = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sdk")) {
            forwarded.add(item.msg);
        }
        // The order must match the calls above, one line each, including
        // onRequestPermissionsResult.
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onPause", "onResume", "onStop", "onDestroy",
                "onNewIntent", "onActivityResult", "onRequestPermissionsResult"), forwarded);
    }
}
