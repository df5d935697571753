/*
 * Receives the OAID from an IdSupplier and logs it with the time elapsed since startTime. It then
 * shuts the supplier down and passes the OAID to the callback.
 */
package unnamed;

import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

public class OaidListener implements IIdentifierListener {

    public long startTime;
    public OaidCallback callback;

    public OaidListener(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier ends the call without logging or notifying the callback.
        if (supplier == null) {
            return;
        }
        long endTime = System.currentTimeMillis();
        Log.d("MiitHelper", StringUtils.builder("callback time ").append(endTime - startTime).toString());
        String oaid = supplier.getOAID();
        Log.d("MiitHelper", "OnIdsAvalid oaid: " + oaid + " isSupport: " + isSupport);
        System.out.println("OnIdsAvalid oaid: " + oaid + " isSupport: " + isSupport);
        supplier.shutDown();
        OaidCallback callback = this.callback;
        // OaidCallback declares nothing, so the callback must be an OaidHandler; any other
        // implementation throws ClassCastException here.
        if (callback != null) {
            ((OaidHandler) callback).onOaidReceived(oaid);
        }

    }

    public interface OaidCallback {

    }

}
