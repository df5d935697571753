// Stand-in for RxPermissions' Permission$3 (not served): whether a permission was granted.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Predicate;

import unnamed.Permission;

public final class Permission$3 implements Predicate<Permission> {
    public final Permission this$0;

    public Permission$3(Permission outer) {
        this.this$0 = outer;
    }

    @Override
    public boolean test(Permission permission) {
        return permission.granted;
    }
}
