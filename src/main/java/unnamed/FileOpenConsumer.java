/*
 * Opens each received file through FileOpener with the application instance and the file's
 * absolute path; being stateless, one shared INSTANCE serves every caller.
 */
package unnamed;

import com.fenrelor.wzgame.app.App;

import io.reactivex.functions.Consumer;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileOpenConsumer<T> implements Consumer<File> {

    public static final FileOpenConsumer INSTANCE = new FileOpenConsumer<>();

    @Override
    public final void accept(File file) {
        App app = App.Companion.getInstance();
        // A null file or path fails these Kotlin checks before anything is opened.
        Intrinsics.checkNotNullExpressionValue(file, "file");
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");

        FileOpener.open(app, path);
    }
}
