// Stand-in for the RxPermissions library (not served): the headless fragment that makes the
// permission request and passes the result to the waiting subscriber.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private PublishSubject<Boolean> pending;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        // A new request while one is still waiting ends the earlier subscriber with false; the
        // library instead keeps one subject per permission, so overlapping requests share the
        // answer.
        if (pending != null) {
            pending.onNext(false);
            pending.onComplete();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending = subject;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        return subject;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        PublishSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
