/*
 * Checks BLExtend from the outside. init should load the shipped settings and add Extend's channel
 * type, and getJson should give null for an absent file. callFunction with the share JSON should
 * open Android's chooser and report to the share interface's listener. Each test builds a fresh
 * activity and a fresh mHeard list, because JUnit creates a new instance per test. initShare must
 * run before callFunction so that a listener is in place.
 */
package org.telmefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Extend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telmefen.sharesdk.ShareInitNotifier;
import org.telmefen.sharesdk.ShareSDKInterface;

/** The channel settings, and the share that callFunction starts. */
@RunWith(RobolectricTestRunner.class)
public class BLExtendTest {
    /**
     * Each key shows up in the assertions below: title becomes the subject, and content, titleUrl,
     * url and myContent become the text lines in that order. img becomes the stream.
     */
    private static final String SHARE = "{\"func_type\":3,\"title\":\"Title\",\"content\":\"Text\","
            + "\"url\":\"http://example.com/u\",\"img\":\"/sdcard/a.png\",\"titleUrl\":\"http://example.com/t\","
            + "\"myContent\":\"Nice\"}";

    /**
     * Records the listener calls in order, so one list comparison can check both which calls came
     * and how many.
     */
    private final List<String> mHeard = new ArrayList<>();
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The activity given here, not the one given to callFunction, is what the share runs from; see
     * the null case below.
     */
    private void initShare(Activity activity) {
        ShareSDKInterface.getInstance().init(activity, "key", "", new ShareInitNotifier() {
            public void onSuccess() { mHeard.add("shared"); }
            public void onFailed(String code, String msg) { mHeard.add("failed " + code + " " + msg); }
        });
    }

    @Test
    public void initReadsTheShippedSettingsAndAddsExtendsChannelType() {
        Extend.getInstance().setChannelType(2);
        BLExtend extend = BLExtend.getInstance();
        extend.init(mActivity);
        // The expected 3 is the shipped setting plus the 2 set on Extend just above, as the test's
        // name says the two are added.
        assertEquals(3, extend.getChannelType());
        assertEquals(2, extend.getLoginType());
        assertTrue(extend.getIsUseSDKLogin());
        assertFalse(extend.getIsUseSplash());
        assertEquals(Arrays.asList("product_code", "product_key", "share_key"),
                Arrays.asList(extend.getKey1(), extend.getKey2(), extend.getKey3()));
        // Extend keeps its value in a static singleton, so this restores its default of 0 for
        // whatever runs next.
        Extend.getInstance().setChannelType(0);
        assertNull(BLExtend.getJson("missing.json", mActivity));
    }

    @Test
    public void shareGoesToTheShareSheetAndReportsSuccess() {
        initShare(mActivity);
        assertEquals("", BLExtend.getInstance().callFunction(mActivity, SHARE));
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // OnekeyShare.show starts with the text and appends titleUrl, url and comment, one per
        // line, skipping any that are null.
        assertEquals("Text\nhttp://example.com/t\nhttp://example.com/u\nNice", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("file:///sdcard/a.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(Arrays.asList("shared"), mHeard);
    }

    @Test
    public void shareWithNoActivityReportsFailure() {
        initShare(null);
        BLExtend.getInstance().callFunction(mActivity, SHARE);
        // callFunction gets a live activity, but the share uses the null one given to init. show
        // then calls onError, and the listener hears null as both code and message.
        assertEquals(Arrays.asList("failed null null"), mHeard);
    }

    @Test
    public void shareJsonMissingAKeyRunsNothing() {
        initShare(mActivity);
        // With myContent renamed, the call still returns "" but starts no activity and calls no
        // listener.
        assertEquals("", BLExtend.getInstance().callFunction(mActivity, SHARE.replace("\"myContent\"", "\"other\"")));
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals(new ArrayList<String>(), mHeard);
    }
}
