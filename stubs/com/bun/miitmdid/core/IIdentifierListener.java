// Stand-in for com.bun.miitmdid.core.IIdentifierListener (MSA OAID SDK, not served): told whether
// the device gives an OAID, with the supplier of the ids.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
