/*
 * Requests Android runtime permissions through RxPermissions and reports a single boolean to an
 * optional callback. Below API 23 it reports true at once. On API 23 and above, each denied
 * permission is either requested or counted as permanently refused. That choice uses the rationale
 * flag plus a per-permission "already asked" mark stored in the sp_other_info SharedPreferences. A
 * TopPermissionDialog with the given content stays up while the system request runs. The callback
 * gets true only when no permission was permanently refused and every requested one was granted.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.TopPermissionDialog;

public class PermissionHelper {

    @SuppressLint("CheckResult")
    public static void requestPermissions(FragmentActivity activity, String[] permissions,
                                          String content, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> requestPermissions = new ArrayList<>();
            boolean requestFail = false;
            for (int i = 0; i < permissions.length; i++) {
                // Permissions that are already granted are skipped, and so are never requested or
                // counted against the result.
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                    // A denied permission is requested when a rationale should be shown. Otherwise only
                    // the first ask is allowed.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        Logger2.logInfo("checkSelfPermission 加进去"+permissions[i]);
                        requestPermissions.add(permissions[i]);
                    } else {
                        // The rationale flag is false both before the first ask and after a
                        // permanent refusal, and the stored mark tells the two apart. No mark
                        // means a first ask, so the permission is marked and requested. A mark
                        // means it is treated as refused, and requestFail is set.
                        if (!SPUtils.getInstance("sp_other_info").getBoolean(permissions[i])) {
                            //首次申请，记录已询问过
                            Logger2.logInfo("checkSelfPermission 加进去"+permissions[i]);
                            SPUtils.getInstance("sp_other_info").put(permissions[i], true);
                            requestPermissions.add(permissions[i]);
                        } else {
                            //不再询问
                            Logger2.logInfo("checkSelfPermission 不再询问");
                            requestFail = true;
                        }
                    }
                }
            }
            if (requestPermissions.size() > 0) {
                Logger2.logInfo("checkSelfPermission 查权限");
                //申请权限
                String[] permissionFinals = new String[requestPermissions.size()];
                requestPermissions.toArray(permissionFinals);
                TopPermissionDialog.getInstance().show(activity, content);
                // The lambda below needs an effectively final copy of requestFail.
                boolean finalRequestFail = requestFail;
                new RxPermissions(activity)
                        .request(permissionFinals)
                        .subscribe(aBoolean -> {
                            TopPermissionDialog.getInstance().dismissDialog();
                            if (callback != null) {
                                if (aBoolean) {
                                    Logger2.logInfo("checkSelfPermission 都给了");
                                    // Even when every requested permission was granted, a
                                    // permanently refused one from the loop still makes the result
                                    // false.
                                    if (finalRequestFail) {
                                        callback.onResult(false);
                                    } else {
                                        callback.onResult(true);
                                    }
                                } else {
                                    Logger2.logInfo("checkSelfPermission 查了，没给");
                                    callback.onResult(false);
                                }
                            }
                        });
            } else {
                Logger2.logInfo("checkSelfPermission 不用查");
                if (callback != null) {
                    if (requestFail) {
                        callback.onResult(false);
                    } else {
                        callback.onResult(true);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    public interface PermissionCallback {
        /**
         * 权限请求结果
         * @param granted
         */
        void onResult(boolean granted);
    }
}
