// Stand-in for com.mob.commons.dialog.b.a (MobTech SDK internals, not served): the text of a string
// resource, or a fallback.
package com.mob.commons.dialog.b;

import com.mob.MobSDK;

public class a {
    /** The string of resource resId when it exists (resId > 0 and a context), else fallback. */
    public static String a(int resId, String fallback) {
        if (resId > 0 && MobSDK.getContext() != null) return MobSDK.getContext().getString(resId);
        return fallback;
    }
}
