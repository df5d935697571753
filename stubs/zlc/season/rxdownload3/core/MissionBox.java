// Stand-in for zlc.season.rxdownload3.core.MissionBox (rxdownload3, not served): the box of missions
// DownloadService holds, as the app's callers use it. The app's download engine subclasses it.
package zlc.season.rxdownload3.core;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

public abstract class MissionBox {
    /** The missions the box knows, in the order they were added. */
    public final List c = new ArrayList();

    /** A request over every mission of the box; ends with a value or an error. */
    public abstract Maybe<Object> a();

    /** A second request over every mission of the box; ends with a value or an error. */
    public abstract Maybe<Object> c();

    /** Stores the changed fields of a mission the box knows. */
    public abstract Maybe<Object> f(Object mission);
}
