/*
 * Holds a DownloadObserver so it can be passed where a DownloadService.a is required.
 */
package unnamed;

import zlc.season.rxdownload3.core.DownloadService;

public final class DownloadObserverAdapter implements DownloadService.a {

    public final DownloadObserver observer;


    public DownloadObserverAdapter(DownloadObserver observer) {
        this.observer = observer;
    }
}
