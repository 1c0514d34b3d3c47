package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (a share SDK that no registry serves): the platform a share went
 * to, as the listener receives it. Here every share goes to Android's own share sheet.
 */
public class Platform {
}
