package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.io.File;
import java.util.HashMap;

/**
 * Stand-in for ShareSDK's OnekeyShare (a share SDK that no registry serves): show hands the share to
 * Android's own share sheet and reports to the callback whether it went out.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener mCallback = null;
    private String mTitle = null;
    private String mTitleUrl = null;
    private String mText = null;
    private String mImagePath = null;
    private String mUrl = null;
    private String mComment = null;

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /** The share sheet signs in to nothing, so there is no SSO to switch off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    /**
     * Hands the share to Android's chooser, unlike ShareSDK's OnekeyShare, which shows its own
     * panel of share platforms.
     */
    public void show(Context context) {
        Platform platform = new Platform();
        if (context == null) {
            mCallback.onError(platform, ACTION_SHARE, new IllegalStateException("no context to share from"));
            return;
        }

        StringBuilder text = new StringBuilder(mText == null ? "" : mText);
        for (String extra : new String[] {mTitleUrl, mUrl, mComment}) {
            if (extra != null) {
                text.append('\n').append(extra);
            }
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mImagePath != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mImagePath)));
        } else {
            send.setType("text/plain");
        }

        try {
            context.startActivity(Intent.createChooser(send, mTitle));
        } catch (ActivityNotFoundException e) {
            mCallback.onError(platform, ACTION_SHARE, e);
            return;
        }

        // Reports completion as soon as the chooser starts, before any target is picked. ShareSDK
        // reports completion only after the platform has taken the share.
        mCallback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
    }
}
