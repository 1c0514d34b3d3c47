/*
 * Shows a game's full wiring with no assertions, only printed output. GameActivity configures
 * BLExtend, registers all five BLSDK notifiers, initialises BLSDK with BLExtend's keys, starts the
 * share interface, and forwards each lifecycle callback to BLSDK. The test then plays the SDK's
 * side by calling the notifiers held by QuickSDK, runs two shares through BLExtend.callFunction,
 * and ends with logout, exit and teardown. Each step prints what the game's notifiers hear.
 */
package org.telmefen.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;
import org.telmefen.sdk.BLExtend;
import org.telmefen.sdk.BLSDK;
import org.telmefen.sharesdk.ShareInitNotifier;
import org.telmefen.sharesdk.ShareSDKInterface;

/** How a game wires the library; run with: mvn test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Static, so Robolectric can create the activity by reflection without an enclosing
     * GameExample instance.
     */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            BLExtend extend = BLExtend.getInstance();
            // Runs before any getter below, so the printed settings and the keys passed to
            // sdk.init come from the initialised BLExtend.
            extend.init(this);
            System.out.println("settings: channel type " + extend.getChannelType() + ", login type " + extend.getLoginType()
                    + ", sdk login " + extend.getIsUseSDKLogin() + ", splash " + extend.getIsUseSplash()
                    + ", keys " + extend.getKey1() + " " + extend.getKey2() + " " + extend.getKey3());
            BLSDK sdk = BLSDK.getInstance();
            // The notifiers are registered ahead of sdk.init, so a result reported while init is
            // still running already has a listener to print it.
            sdk.setInitNotifier(new BLInitNotifier() {
                public void onSuccess() { System.out.println("init success"); }
                public void onFailed(String code, String msg) { System.out.println("init failed " + code + " " + msg); }
            });
            sdk.setLoginNotifier(new BLLoginNotifier() {
                public void onSuccess(BLUserInfo user) { System.out.println("login " + user.getUserId() + " token " + user.getToken()); }
                public void onCancel() { System.out.println("login cancelled"); }
                public void onFailed(String code, String msg) { System.out.println("login failed " + code + " " + msg); }
            });
            sdk.setPayNotifier(new BLPayNotifier() {
                public void onSuccess(String orderId, String pCode, String pName) { System.out.println("pay success"); }
                public void onFailed(String orderId, String pCode, String pName) { System.out.println("pay failed"); }
                public void onCancel(String orderId) { System.out.println("pay cancelled"); }
            });
            sdk.setLogoutNotifier(new BLLogoutNotifier() {
                public void onSuccess() { System.out.println("logout success"); }
                public void onFailed(String code, String msg) { System.out.println("logout failed " + code + " " + msg); }
            });
            sdk.setExitNotifier(new BLExitNotifier() {
                public void onSuccess() { System.out.println("exit success"); }
                public void onFailed(String code, String msg) { System.out.println("exit failed " + code + " " + msg); }
            });
            // The product code and key come from BLExtend's key1 and key2. BLSDKTest expects init
            // to fail when either key is empty.
            sdk.init(this, extend.getKey1(), extend.getKey2());
            sdk.onCreate(this);
            // Takes key3 and an empty second argument. BLExtendTest shows that this listener, not
            // callFunction's caller, hears whether each later share ran.
            ShareSDKInterface.getInstance().init(this, extend.getKey3(), "", new ShareInitNotifier() {
                public void onSuccess() { System.out.println("share success"); }
                public void onFailed(String code, String msg) { System.out.println("share failed " + code + " " + msg); }
            });
        }

        /**
         * Each override calls super first and then passes the same activity, or only the intent
         * for onNewIntent, to BLSDK.
         */
        @Override
        protected void onStart() { super.onStart(); BLSDK.getInstance().onStart(this); }

        @Override
        protected void onRestart() { super.onRestart(); BLSDK.getInstance().onRestart(this); }

        @Override
        protected void onResume() { super.onResume(); BLSDK.getInstance().onResume(this); }

        @Override
        protected void onPause() { super.onPause(); BLSDK.getInstance().onPause(this); }

        @Override
        protected void onStop() { super.onStop(); BLSDK.getInstance().onStop(this); }

        @Override
        protected void onDestroy() { super.onDestroy(); BLSDK.getInstance().onDestroy(this); }

        @Override
        protected void onNewIntent(Intent intent) { super.onNewIntent(intent); BLSDK.getInstance().onNewIntent(intent); }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            BLSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Test
    public void play() {
        // setup() drives the activity through create, start and resume, so all of the wiring in
        // onCreate is in place before the SDK's side is played.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();

        // The SDK's side: a user signs in, switches account and pays.
        UserInfo user = new UserInfo();
        user.setUID("player-1");
        user.setToken("token-1");
        // The same UserInfo is reused: player-1 goes out on login, then it is changed to player-2
        // for the account switch. Both should print through the BLLoginNotifier's onSuccess.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
        user.setUID("player-2");
        user.setToken("token-2");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
        QuickSDK.getInstance().getPayNotifier().onSuccess("order-1", "gems", "100 gems");
        // BLSDKTest expects pay results to reach the game through the main looper, so the pay line
        // prints only once the queued tasks run here.
        shadowOf(Looper.getMainLooper()).idle();

        String share = "{\"func_type\":3,\"title\":\"My score\",\"content\":\"I scored 100\",\"url\":\"http://example.com\","
                + "\"img\":\"/sdcard/score.png\",\"titleUrl\":\"http://example.com/score\",\"myContent\":\"Beat it\"}";
        BLExtend.getInstance().callFunction(game, share);
        // Renaming myContent leaves the JSON without that key. BLExtendTest expects such a call to
        // start no share.
        BLExtend.getInstance().callFunction(game, share.replace("\"myContent\"", "\"comment\""));

        BLSDK.getInstance().logout(game);
        BLSDK.getInstance().exit(game);
        // Teardown runs after logout and exit, so the pause, stop and destroy forwards reach BLSDK
        // last.
        controller.pause().stop().destroy();
    }
}
