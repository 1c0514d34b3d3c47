package com.quicksdk;

/**
 * Stand-in for QuickSDK's Extend (a channel sign-in and billing SDK that no registry serves): the
 * channel's type, 0 unless a channel build sets it.
 */
public class Extend {
    private static Extend sInstance = null;

    private int mChannelType = 0;

    public static Extend getInstance() {
        if (sInstance == null) {
            sInstance = new Extend();
        }

        return sInstance;
    }

    public int getChannelType() {
        return mChannelType;
    }

    public void setChannelType(int channelType) {
        mChannelType = channelType;
    }
}
