// Stand-in for com.bun.miitmdid.supplier.IdSupplier (MSA OAID SDK, not served): the ids the SDK
// found; this stand-in finds none.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    void shutDown();
}
