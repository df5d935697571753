// Stand-in for rxdownload3's RemoteMissionBox$update$1 (not served): the state of one update request
// made through the bound service, as MissionUpdateFunction reads it.
package zlc.season.rxdownload3.core;

import unnamed.DownloadMission;

public final class RemoteMissionBox$update$1 {
    /** The mission whose changed fields the request stores. */
    public final DownloadMission b;

    public RemoteMissionBox$update$1(DownloadMission mission) {
        this.b = mission;
    }
}
