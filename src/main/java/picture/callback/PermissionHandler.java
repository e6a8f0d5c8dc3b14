/*
 * Two operations on a Fragment. One is a boolean check of permission strings. The other is a
 * request that reports back through an OnRequestPermissionListener.
 */
package picture.callback;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

/**
 * 权限处理接口
 */
public interface PermissionHandler {
    boolean hasPermissions(Fragment fragment, String[] permissions);
    void requestPermissionsWithCallback(Fragment fragment, String[] permissions, OnRequestPermissionListener callback);
}
