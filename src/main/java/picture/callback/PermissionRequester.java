package picture.callback;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {
    /**
     * The result comes back through the callback as a Boolean, alongside this request code.
     */
    void requestPermissions(Fragment fragment, String[] permissions, int requestCode, ResultCallback<Boolean> callback);
}
