// Stand-in for the RxPermissions library (not served): asks for runtime permissions through a
// headless fragment and emits true when every one of them is granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when all the permissions are (or become) granted. Call on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean allGranted = true;
                // With an empty argument list this loop never runs and the stub emits true, unlike
                // RxPermissions, which throws IllegalArgumentException when it is given no
                // permission to request.
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    return Observable.just(true);
                }
                return fragment().request(permissions);
            }
        });
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
