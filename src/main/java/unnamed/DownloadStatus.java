package unnamed;

/**
 * State of one download as the screens see it: bytes done and total size, with a subclass per
 * stage (pending, downloading, waiting, installing, cancelled with its error, completed,
 * deleted). DownloadStatusTransformer makes them from the engine's statuses.
 * The interfaces Normal, NotDownloaded, Suspend, Downloading, Waiting, Installing, Failed,
 * Cancelled and Succeed are the older names some binders test for; each stage class carries the
 * names that mean the same stage.
 */
public class DownloadStatus {
    public long downloadSize;
    public long totalSize;
    /** True when the server sends the file in chunks (no known total size). */
    public boolean chunkFlag;

    public DownloadStatus(long downloadSize, long totalSize, boolean chunkFlag) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.chunkFlag = chunkFlag;
    }

    /** Copies the sizes of another status. */
    public DownloadStatus(DownloadStatus status) {
        this(status.downloadSize, status.totalSize, status.chunkFlag);
    }

    /** Percent done, 0 to 100; 0 while the total size is unknown. */
    public int getProgress() {
        if (totalSize <= 0L) {
            return 0;
        }
        long percent = downloadSize * 100L / totalSize;
        return (int) Math.max(0L, Math.min(100L, percent));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + downloadSize + "/" + totalSize + ")";
    }

    public interface Normal {
    }

    public interface NotDownloaded {
    }

    public interface Suspend {
    }

    public interface Downloading {
    }

    public interface Waiting {
    }

    public interface Installing {
    }

    public interface Failed {
    }

    public interface Cancelled {
    }

    public interface Succeed {
    }

    /** Known to the engine but not started. */
    public static class PendingStatus extends DownloadStatus implements Normal, NotDownloaded, Suspend {
        public PendingStatus(DownloadStatus status) {
            super(status);
        }
    }

    public static class DownloadingStatus extends DownloadStatus implements Downloading {
        public DownloadingStatus(DownloadStatus status) {
            super(status);
        }
    }

    public static class WaitingStatus extends DownloadStatus implements Waiting {
        public WaitingStatus(DownloadStatus status) {
            super(status);
        }
    }

    public static class InstallingStatus extends DownloadStatus implements Installing {
        public InstallingStatus(DownloadStatus status) {
            super(status);
        }
    }

    /** Stopped by an error; error is why. */
    public static class CancelledStatus extends DownloadStatus implements Cancelled, Failed {
        public final Throwable error;

        public CancelledStatus(DownloadStatus status, Throwable error) {
            super(status);
            this.error = error;
        }
    }

    /** The file is complete on disk. */
    public static class Completed extends DownloadStatus implements Succeed {
        public Completed(DownloadStatus status) {
            super(status);
        }
    }

    /** The download and its file were removed. */
    public static class Deleted extends DownloadStatus {
        public Deleted(DownloadStatus status) {
            super(status);
        }
    }
}
