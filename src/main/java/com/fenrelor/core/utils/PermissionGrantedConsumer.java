/*
 * Passes each Boolean permission outcome from an RxJava stream to the Kotlin callback after
 * Kotlin's null check on it; the callback is a public field that callers assign.
 */
package com.fenrelor.core.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantedConsumer<T> implements Consumer<Boolean> {
    public Function1 callback;

    @Override
    public final void accept(Boolean value) {
        Intrinsics.checkExpressionValueIsNotNull(value, "aBoolean");
        callback.invoke(value);
    }
}
