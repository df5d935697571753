package unnamed;

/**
 * Keeps the OAID the MSA identifier SDK reports in DeviceIdHelper.oaid.
 */
public final class OaidHandler implements OaidListener.OaidCallback {

    public final void onOaidReceived(String oaid) {
        DeviceIdHelper.oaid = oaid == null ? "" : oaid;
    }
}
