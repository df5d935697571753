// Stand-in for the Consumer adapter rxdownload3's DownloadService wraps its Kotlin lambdas in (the
// compiler names it DownloadService$sam$io_reactivex_functions_Consumer$0).
package zlc.season.rxdownload3.core;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DownloadService$sam$io_reactivex_functions_Consumer$0 implements Consumer {
    private final Function1 function;

    public DownloadService$sam$io_reactivex_functions_Consumer$0(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }
}
