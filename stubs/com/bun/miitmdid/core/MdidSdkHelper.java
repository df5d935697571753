// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (MSA OAID SDK, not served): reports every device
// as not supported, with a supplier whose ids are empty.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {
    /** The SDK's result code for a device it does not support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Tells the listener at once that no OAID is supported and returns the not-supported code. */
    public static int InitSdk(Context context, boolean isSetDebug, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public void shutDown() {
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
