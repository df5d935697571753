package unnamed;

/**
 * Two named file descriptors read back from a Parcel (ParcelCreator): the start chunk and the
 * processing chunk. The holder must close the descriptors.
 */
public class FileDescriptorPair {
    public final String startChunkName;
    public final int startChunkFd;
    public final int processingChunkFd;
    public final String processingChunkName;

    public FileDescriptorPair(String startChunkName, int startChunkFd, int processingChunkFd, String processingChunkName) {
        this.startChunkName = startChunkName;
        this.startChunkFd = startChunkFd;
        this.processingChunkFd = processingChunkFd;
        this.processingChunkName = processingChunkName;
    }
}
