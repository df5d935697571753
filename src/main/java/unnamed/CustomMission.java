package unnamed;

/**
 * A download mission with an extra text (the app stores its encoded DownloadInfo there).
 */
public class CustomMission extends DownloadMission {
    public final String ext;

    public CustomMission(String ext, DownloadMission mission) {
        super(mission.getUrl(), mission.getSaveName(), mission.getSavePath(), mission.getExists(), mission.getTag(),
                mission.getOverwrite(), mission.getResumable());
        this.ext = ext;
    }
}
