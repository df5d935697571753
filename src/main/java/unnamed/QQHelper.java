package unnamed;

/**
 * Whether the QQ client (package com.tencent.mobileqq) is installed, checked before a QQ chat or
 * promotion link is opened.
 */
public final class QQHelper {
    private QQHelper() {
    }

    public static boolean isQQInstalled() {
        return ViewUtils.isAppInstalled("com.tencent.mobileqq");
    }
}
