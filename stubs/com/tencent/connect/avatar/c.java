// Stand-in for com.tencent.connect.avatar.c (QQ open SDK internals, not served): called with a view
// whose animation was just stopped; the stand-in needs nothing more done to it.
package com.tencent.connect.avatar;

import android.view.View;

public class c {
    public static void a(View view) {
    }
}
