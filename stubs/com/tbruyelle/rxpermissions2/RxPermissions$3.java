// Stand-in for RxPermissions' RxPermissions$3 (not served): the transformer of requestEach, which on
// every item of the upstream asks for each permission and emits one Permission per answer.
package com.tbruyelle.rxpermissions2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import unnamed.Permission;
import unnamed.PermissionRequester;

public final class RxPermissions$3 implements ObservableTransformer<Object, Permission> {
    public final PermissionRequester this$0;
    public final String[] permissions;

    public RxPermissions$3(PermissionRequester requester, String[] permissions) {
        this.this$0 = requester;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Observable<Object> upstream) {
        return this$0.request(upstream, permissions);
    }
}
