// Stand-in for com.bun.miitmdid.core.JLibrary (MSA OAID SDK, not served): the SDK's native loader,
// which this stand-in does not need.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
