// Stand-in for RxPermissions' Permission$4 (not served): whether the app should explain a permission
// before asking again.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Predicate;

import unnamed.Permission;

public final class Permission$4 implements Predicate<Permission> {
    public final Permission this$0;

    public Permission$4(Permission outer) {
        this.this$0 = outer;
    }

    @Override
    public boolean test(Permission permission) {
        return permission.shouldShowRationale;
    }
}
