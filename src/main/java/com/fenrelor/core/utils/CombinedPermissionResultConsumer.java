/*
 * Forwards each non-null Permission result from an RxJava stream to a Kotlin callback; a null
 * result fails through Kotlin's parameter null check instead. The callback field is public and
 * assigned from outside, since no constructor takes it.
 */
package com.fenrelor.core.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Permission;

public final class CombinedPermissionResultConsumer<T> implements Consumer<Permission> {
    public Function1 callback;

    @Override
    public final void accept(Permission permission) {
        if (permission != null) {
            callback.invoke(permission);
        } else {
            Intrinsics.checkNotNullParameter(null, "permission");
            throw null;
        }
    }
}
