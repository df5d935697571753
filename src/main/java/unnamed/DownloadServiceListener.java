/*
 * Callback for the download service that only holds the MissionInvoker passed to it; it declares
 * no members beyond that reference.
 */
package unnamed;

import zlc.season.rxdownload3.core.DownloadService;

public final class DownloadServiceListener implements DownloadService.e {

    public final MissionInvoker owner;

    public DownloadServiceListener(MissionInvoker owner) {
        this.owner = owner;
    }
}
