/*
 * Progress status whose text shows downloaded versus total size, each formatted by
 * DownloadUtils.formatFileSize, as "Downloading: done/total".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadingStatus extends BindArg {
    public DownloadingStatus(BindArg bindArg) {
        super(bindArg);
        // A null status throws through the Kotlin parameter check.
        if (bindArg == null) {
            Intrinsics.checkParameterIsNotNull(null, "status");
            throw null;
        }
    }

    @Override
    public String toString() {
        StringBuilder newStringBuilder = StringUtils.newStringBuilder("Downloading: ");
        newStringBuilder.append(DownloadUtils.formatFileSize(this.downloaded) + "/" + DownloadUtils.formatFileSize(this.total));
        return newStringBuilder.toString();
    }
}
