/*
 * Wraps the ShareSDK one-key share dialog in a process-wide instance. init starts MobSDK and keeps
 * the activity and a result callback. showShare then builds a OnekeyShare from the given strings,
 * shows it over that activity and reports completion or error to the stored callback. init must
 * run first, since showShare shows the dialog on the stored activity.
 */
package org.telmefen.sharesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;

import java.util.HashMap;

public class ShareSDKInterface implements Handler.Callback {
    private static ShareSDKInterface sShareSDKInterface = null;
    /**
     * Separate from m_callback: setInitNotifier fills only this field, while share results go to
     * the callback passed to init.
     */
    private ShareInitNotifier mShareInitNotifier = null;

    private Activity m_activity = null;
    private ShareInitNotifier m_callback = null;

    private ShareSDKInterface() {
    }

    public static ShareSDKInterface getInstance() {
        if (null == sShareSDKInterface) {
            sShareSDKInterface = new ShareSDKInterface();
        }

        return sShareSDKInterface;
    }

    public void init(Activity activity, String key, String soSourceKey, ShareInitNotifier callback) {
        MobSDK.init(activity);

        m_activity = activity;
        m_callback = callback;
    }

    public void showShare(String title, String textStr, String path, String titleUrl, String urlStr, String myContent) {
        OnekeyShare oks = new OnekeyShare();
        // Completion calls onSuccess and an error calls onFailed with a null code and message; a
        // cancelled share is not reported. If init was given no callback, results are dropped.
        PlatformActionListener callback = new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (m_callback != null) {
                    ShareSDKInterface.getInstance().m_callback.onSuccess();
                }
            }

            public void onError(Platform platform, int action, Throwable t) {
                if (m_callback != null) {
                    ShareSDKInterface.getInstance().m_callback.onFailed(null, null);
                }
            }

            public void onCancel(Platform platform, int action) {
            }
        };

        oks.setCallback(callback);

        oks.disableSSOWhenAuthorize();

        // title标题
        if (null == title) {
            // Title and text fall back to fixed words when null, while the link, image, URL and
            // comment are left unset.
            title = "share";
        }

        oks.setTitle(title);

        // titleUrl 标题跳转链接
        if (null != titleUrl) {
            oks.setTitleUrl(titleUrl);
        }

        // text是分享文本
        if (null == textStr) {
            textStr = "text";
        }

        oks.setText(textStr);

        // imagePath 是本地的图片路径
        if (null != path) {
            oks.setImagePath(path);
        }

        if (null != urlStr) {
            oks.setUrl(urlStr);
        }

        // comment是我对这条分享的评论
        if (null != myContent) {
            oks.setComment(myContent);
        }

        // 启动分享GUI
        oks.show(m_activity);
    }

    public void setInitNotifier(ShareInitNotifier initNotifier) {
        mShareInitNotifier = initNotifier;
    }

    public ShareInitNotifier getInitNotifier() {
        return mShareInitNotifier;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, so a Handler using this callback falls through to its
        // own handleMessage.
        return false;
    }
}
