/*
 * Forwards each non-null Permission emitted by an RxJava stream to a callback fixed at
 * construction. A null emission fails through Kotlin's parameter null check and never reaches the
 * callback. Unlike the other permission consumers here, this one keeps its callback in a final
 * field.
 */
package com.fenrelor.core.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Permission;

public final class PermissionResultConsumer<T> implements Consumer<Permission> {
    public final Function1 callback;

    @Override
    public final void accept(Permission permission) {
        if (permission != null) {
            callback.invoke(permission);
        } else {
            Intrinsics.checkNotNullParameter(null, "permission");
            throw null;
        }
    }

    public PermissionResultConsumer(Function1 function1) {
        callback = function1;
    }
}
