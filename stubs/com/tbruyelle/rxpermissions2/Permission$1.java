// Stand-in for RxPermissions' Permission$1 (not served): joins the names of combined permissions,
// separated by ", ".
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.BiConsumer;

import unnamed.Permission;

public final class Permission$1 implements BiConsumer<StringBuilder, String> {
    public final Permission this$0;

    public Permission$1(Permission outer) {
        this.this$0 = outer;
    }

    @Override
    public void accept(StringBuilder names, String name) {
        if (names.length() > 0) names.append(", ");
        names.append(name);
    }
}
