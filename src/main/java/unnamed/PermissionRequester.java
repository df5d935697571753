/*
 * Routes permission requests through a headless fragment that the FragmentManager keeps under TAG.
 * request turns each trigger item into a round of requestEach. Each round answers granted or
 * revoked permissions at once, joins any pending request's subject, and sends only the
 * still-unasked permissions to the system in one call. The answers then come out in the order the
 * permissions were given.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions through a headless RxPermissionsFragment added to the
 * activity, and emits one Permission per answer (the app's copy of RxPermissions).
 */
public class PermissionRequester {
    public static final String TAG = "RxPermissions";
    /** The item a request starts on. */
    public static final Object TRIGGER = new Object();

    /** A value made the first time it is asked for. */
    public interface a<V> {
        V a();
    }

    public final a<RxPermissionsFragment> fragmentLazy;

    public PermissionRequester(FragmentActivity activity) {
        this.fragmentLazy = new RxPermissionsFragmentProvider(this, activity.getSupportFragmentManager());
    }

    /** The activity's permission fragment, added the first time. */
    public static RxPermissionsFragment a(PermissionRequester requester, FragmentManager fragmentManager) {
        // Looking the fragment up by TAG first keeps one fragment per FragmentManager, so repeated
        // calls share its pending subjects.
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // commitNow attaches the fragment synchronously, so it can be used as soon as this
            // method returns.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** On every item of trigger, asks for each permission and emits one Permission per answer. */
    public Observable<Permission> request(Observable<?> trigger, final String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return trigger.flatMap(new Function<Object, ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> apply(Object o) {
                return requestEach(permissions);
            }
        });
    }

    private Observable<Permission> requestEach(String[] permissions) {
        RxPermissionsFragment fragment = fragmentLazy.a();
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (final String permission : permissions) {
            // Settled permissions need no dialog: they are answered straight away with a false
            // third argument.
            if (fragment.isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment.isRevoked(permission)) {
                answers.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            // A subject already set for the permission means a request is in flight; reusing it
            // keeps the same permission from being asked twice.
            PublishSubject<Boolean[]> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                toAsk.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            answers.add(subject.map(new Function<Boolean[], Permission>() {
                @Override
                public Permission apply(Boolean[] answer) {
                    return new Permission(permission, answer[0], answer[1]);
                }
            }));
        }
        // Example: with CAMERA granted and STORAGE unasked, CAMERA gets a ready answer, STORAGE
        // gets a new subject, and only STORAGE is requested.
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[0]));
        }
        // concat subscribes to the answers one after another, so permission order holds even when
        // the system replies later.
        return Observable.concat(Observable.fromIterable(answers));
    }
}
