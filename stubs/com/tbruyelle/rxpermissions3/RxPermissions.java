// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3.RxPermissions): asks for runtime permissions through
// a headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private final Fragment host;

    public RxPermissions(Fragment fragment) {
        host = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        // With no permissions this gives true at once, where RxPermissions throws
        // IllegalArgumentException.
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(host.requireContext(), p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) return Observable.just(true);
        RequestFragment request = new RequestFragment();
        request.permissions = permissions;
        // The request starts here, as soon as request() is called; RxPermissions itself asks only
        // once the returned Observable is subscribed.
        host.getChildFragmentManager().beginTransaction().add(request, "RxPermissions").commitNow();
        return request.result;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            result.onNext(granted);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
