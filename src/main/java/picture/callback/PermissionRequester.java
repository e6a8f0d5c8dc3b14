/*
 * Requests permission strings for a Fragment under a request code and reports a Boolean through
 * OnCallbackListener.
 */
package picture.callback;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnCallbackListener;

public interface PermissionRequester {
    void requestPermissions(Fragment fragment, String[] permissions, int requestCode, OnCallbackListener<Boolean> callback);
}
