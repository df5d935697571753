// Stand-in for RxPermissions' Permission$2 (not served): the name of a permission.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Function;

import unnamed.Permission;

public final class Permission$2 implements Function<Permission, String> {
    public final Permission this$0;

    public Permission$2(Permission outer) {
        this.this$0 = outer;
    }

    @Override
    public String apply(Permission permission) {
        return permission.name;
    }
}
