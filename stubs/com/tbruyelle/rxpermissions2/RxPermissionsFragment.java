// Stand-in for com.tbruyelle.rxpermissions2.RxPermissionsFragment (RxPermissions, not served): a
// headless fragment that asks Android for permissions through its activity and emits each answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's fragment, whose subjects emit Permission objects, this stub's subjects
 * carry {granted, showRationale} Boolean pairs.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    /** One subject per permission still waiting for the user's answer. */
    private final Map<String, PublishSubject<Boolean[]>> subjects = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /** Asks for the permissions; each answer is emitted once as {granted, showRationale}. */
    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    public PublishSubject<Boolean[]> getSubjectByPermission(String permission) {
        return subjects.get(permission);
    }

    public boolean containsByPermission(String permission) {
        return subjects.containsKey(permission);
    }

    public PublishSubject<Boolean[]> setSubjectForPermission(String permission, PublishSubject<Boolean[]> subject) {
        return subjects.put(permission, subject);
    }

    public boolean isGranted(String permission) {
        return requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return requireActivity().getPackageManager().isPermissionRevokedByPolicy(permission, requireActivity().getPackageName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Boolean[]> subject = subjects.remove(permissions[i]);
            // An answer with no waiting subject is skipped and the loop goes on, whereas the
            // library logs an error and stops there.
            if (subject == null) continue;
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            boolean rationale = shouldShowRequestPermissionRationale(permissions[i]);
            subject.onNext(new Boolean[]{granted, rationale});
            subject.onComplete();
        }
    }
}
