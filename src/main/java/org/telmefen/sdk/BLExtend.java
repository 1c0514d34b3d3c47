/*
 * Holds channel settings for the SDK layer in one process-wide instance. init reads the asset
 * blchannel.json, parses it with org.json and stores the channel type, login type, two flags and
 * three keys, which other code then reads through the getters. init must run before those reads,
 * or the defaults come back: channel 1, login 0, both flags false and empty keys. callFunction
 * parses a JSON request and, for function type 3, hands its fields to the share dialog.
 */
package org.telmefen.sdk;

import android.app.Activity;
import android.content.res.AssetManager;

import com.quicksdk.Extend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.telmefen.sharesdk.ShareSDKInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class BLExtend {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BLExtend sBLExtend = null;

    private int mChannelType = 1;
    private int mLoginType = 0;
    private boolean mIsUseSDKLogin = false;
    private boolean mIsUseSplash = false;
    private String mKey1 = "";
    private String mKey2 = "";
    private String mKey3 = "";

    private BLExtend() {

    }

    public static BLExtend getInstance() {
        if (sBLExtend == null) {
            sBLExtend = new BLExtend();
        }

        return sBLExtend;
    }

    public void init(Activity activity) {
        // A missing or unreadable asset yields null, which leaves every field at its default.
        String jsonString = getJson("blchannel.json", activity);

        if (jsonString == null) {
            return;
        }

        try {
            JSONObject object = new JSONObject(jsonString);

            // Keys are applied in this order. If one is missing or has the wrong type, the getter
            // throws, the fields set before it keep their new values and the rest stay as they
            // were.
            setChannelType(object.getInt("channel_type"));
            setIsUseSDKLogin(object.getBoolean("is_use_sdk_login"));
            setIsUseSplash(object.getBoolean("is_use_splash"));
            setLoginType(object.getInt("login_type"));

            setKey1(object.getString("key1"));
            setKey2(object.getString("key2"));
            setKey3(object.getString("key3"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an asset line by line and joins the lines with no separator, so a JSON file spread
     * over several lines still parses. Returns null on any IOException, including an asset that
     * does not exist.
     */
    public static String getJson(String fileName, Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = activity.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return stringBuilder.toString();
    }

    public void setKey1(String key1) {
        mKey1 = key1;
    }

    public void setKey2(String key2) {
        mKey2 = key2;
    }

    public void setKey3(String key3) {
        mKey3 = key3;
    }

    public String getKey1() {
        return mKey1;
    }

    public String getKey2() {
        return mKey2;
    }

    public String getKey3() { return mKey3; }

    public int getChannelType() {
        // Adds the configured value to the one reported by Extend: a configured 1 plus 2 from
        // Extend gives 3.
        return mChannelType + Extend.getInstance().getChannelType();
    }

    public void setChannelType(int channelType) { mChannelType = channelType; }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    public boolean getIsUseSDKLogin() {
        return mIsUseSDKLogin;
    }

    public void setIsUseSDKLogin(boolean isUseSDKLogin) {
        mIsUseSDKLogin = isUseSDKLogin;
    }

    public boolean getIsUseSplash() { return mIsUseSplash; }

    public void setIsUseSplash(boolean isUseSplash) {
        mIsUseSplash = isUseSplash;
    }

    public String callFunction(Activity activity, String param) {
        if (param != null) {
            try {
                // All seven keys must be present, or the first missing one throws and the request
                // is dropped with no share shown. Type 1 does nothing, 3 opens the share dialog
                // and other values are ignored. The result is the empty string on every path.
                JSONObject object = new JSONObject(param);
                int funcType = object.getInt("func_type");
                String title = object.getString("title");
                String textStr = object.getString("content");
                String urlStr = object.getString("url");
                String pathStr = object.getString("img");
                String titleUrl = object.getString("titleUrl");
                String myContent = object.getString("myContent");

                switch (funcType) {
                    case 1:
                        break;
                    // share
                    case 3:
                        ShareSDKInterface.getInstance().showShare(title, textStr, pathStr, titleUrl, urlStr, myContent);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return "";
    }

    public String getExtrasConfig(String key) {
        return "";
    }

    public boolean isFunctionSupported(int funcType) {
        return false;
    }
}
