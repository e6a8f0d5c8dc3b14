/*
 * Checks a server for a newer app build, then downloads and installs it. checkVersion posts the
 * manifest channel to the upgrade endpoint asynchronously. On a "SUCCESS" reply it stores the
 * version code, package URL, notes and version name in fields. On the UI thread it shows an
 * InfoDialog if the remote code is higher than the installed one. Choosing the first button calls
 * downloadApk, which shows a progress dialog and streams the package on a background thread. An
 * interrupt from the dialog's cancel button stops the stream. A complete file whose package name
 * and signatures match the installed app is handed to the system installer. Every step reads the
 * static MainActivity.mActivity, so that activity must exist.
 */
package com.callatra.qiudashitiyu.HotUpdate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.callatra.qiudashitiyu.MainActivity;

import app.build.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUtil {

    public static final int SHOW_UPDATE_DIALOG = 0;        // 升级对话框
    public static final int SHOW_ERROR = 1;                // 错误提示
    private final String getVersionUrl = AppConfig.baseUrl + "/index.php?p=user&c=user&do=upgrade";
    /**
     * downloadUrl, update_info, lineVersion and version_name are filled by the version response
     * and read later by the dialog and the download, so a download needs a prior successful check
     * on this same instance.
     */
    public String downloadUrl = "";
    /**
     * Request code given to startActivityForResult when launching the installer.
     */
    private int DOWN_CHECK = 11000;
    private String update_info = "";
    public int lineVersion = 0;
    /**
     * Set only after a download finishes. It is the first condition for installing the file.
     */
    private boolean isDownload_SUCC = false;
    private String version_name = "";
    public static final String TAG = "MainActivity";

    public void checkVersion() {
        // 1、获取当前程序版本号
        int localVersion = getLocalVersion();
        Log.e("localversion", String.valueOf(localVersion));
        // 2、从服务器上获取版本信息
        getLineVersion();
    }

    //获取deviceToken信息
    public String getToken() {
        // Mode 0 is private mode. When no token is stored, the method returns the four-letter text
        // "null" rather than a null reference.
        SharedPreferences settings = MainActivity.mActivity.getSharedPreferences("sp_name", 0);
        // get方法中key为存储的字段，第二个参数为默认的值
        String deviceToken = settings.getString("devicetoken", "null");
        Log.e("devicetoken", deviceToken);
        return deviceToken;
    }

    /**
     * 获取本地应用的版本号
     */
    private int getLocalVersion() {
        // Returns 0 if the lookup fails, so then any positive server version counts as newer.
        try {
            PackageManager packageManager = MainActivity.mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MainActivity.mActivity.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 从服务器上获取新的版本信息
     */
    private void getLineVersion() {

        // 1、创建okhttp对象
        OkHttpClient client = new OkHttpClient();
        // 2、创建对应请求对象
        String channelName = getChannelName();
        Log.e("channel", channelName);
        // The channel comes from manifest meta-data, and the server uses it to pick the build to
        // offer.
        FormBody formBody = new FormBody.Builder().add("channel", channelName).build();
        Request request = new Request.Builder().url(getVersionUrl)
                .post(formBody)
                .build();
        // 3、创建call对象，并且调用异步请求
        Call call = client.newCall(request);
        // enqueue runs its callbacks on an OkHttp worker thread, which is why the dialogs are
        // later posted to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    // 取数据
                    String versionMsg = response.body().string();
                    Log.e("callback", versionMsg);

                    // Expects a JSON object whose "message" is exactly "SUCCESS" and whose "data"
                    // object holds the fields. Any other message leaves the fields untouched and
                    // shows nothing, and a JSONException is logged.
                    JSONObject object = new JSONObject(versionMsg);
                    String message = object.getString("message");
                    if (message.equals("SUCCESS")) {
                        JSONObject data = object.getJSONObject("data");
                        // version_code arrives as a string and is parsed to an int for the
                        // comparison below.
                        lineVersion = Integer.parseInt(data.getString("version_code"));  //获取版本号
                        downloadUrl = data.getString("package_url");         // 下载链接
                        update_info = data.getString("update_info");
                        version_name = data.getString("version_name");		// 显示版本名称
                        Log.e("msg0", update_info);
                        // The regex matches a literal backslash followed by n. So notes sent as
                        // the text a\nb become "a", a line break, then "b".
                        update_info = update_info.replaceAll("\\\\n", "\n");
                        Log.e("msg1", update_info);
                        // Dialogs must be created and shown on the main thread.
                        MainActivity.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int local_Version = getLocalVersion();
                                // Example: server version 12 against installed 11 shows the
                                // prompt, while 11 against 11 shows nothing.
                                if (lineVersion > local_Version) {
                                    //进行升级对话框
                                    myProgressDialog = new MyProgressDialog(MainActivity.mActivity);
                                    MainActivity.mActivity.getWindowManager().getDefaultDisplay();
                                    myProgressDialog.getWindow().setGravity(Gravity.CENTER);

                                    InfoDialog dialog = new InfoDialog.Builder(MainActivity.mActivity)
                                            .setMessage(" " + update_info.trim()).setVersion(version_name)
                                            .setButton("立即更新", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The first button starts the download. The second
                                                    // does nothing beyond the dismiss that create() adds
                                                    // to both buttons.
                                                    downloadApk();
                                                }
                                            }).setButton1("下次再说", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public MyProgressDialog myProgressDialog;

    /**
     * Runs on the thread started by downloadApk. It streams downloadUrl into the app's external
     * downloads folder and posts progress to the UI thread. The streams are held in fields so the
     * finally block can close them on every path.
     */
    private class DownloadApk implements Runnable {
        private MyProgressDialog dialog;
        FileOutputStream fos;
        InputStream is;

        public DownloadApk(MyProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // 创建下载的网络对象
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().get().url(downloadUrl).build();
            try {
                // execute同步发送的对象
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {

                    // 写文件
                    Log.d(TAG, "开始下载apk");
                    // 文件大小
                    final int totalLength = (int) response.body().contentLength();
                    dialog.setMax(totalLength);
                    int count = 0;
                    byte[] buffer = new byte[1024];// 缓冲区
                    // 应用的外部存储下载目录
                    String dirName = MainActivity.mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    // A fixed file name means each download overwrites the previous one, since
                    // FileOutputStream truncates.
                    File file = new File(dirName+"/haoliao.apk");
                    fos = new FileOutputStream(file);
                    is = response.body().byteStream();
                    Log.e("malength", String.valueOf(totalLength));
                    int len = count;
                    while ((count = is.read(buffer)) != -1) {
                        try {
                            // Cancelling interrupts this thread, and the interrupt surfaces here
                            // as InterruptedException. The handler restores the flag and leaves
                            // the loop.
                            Thread.sleep(1);
                            fos.write(buffer, 0, count);
                            fos.flush();
                            len += count;
                            // len keeps changing, so the UI runnable gets a final copy of the
                            // current byte count.
                            final int snapshot = len;
                            MainActivity.mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (totalLength > 0) {
                                        dialog.setMax(totalLength);
                                        dialog.setProgress(snapshot);
                                        // Example: with totalLength 10240 and snapshot 5120, 5120
                                        // * 100 / 10240 = 50, shown as "50%".
                                        dialog.setProgressText(String.valueOf(snapshot * 100 / totalLength));
                                    }
                                }
                            });
                            // Success requires the counted bytes to equal the advertised length
                            // exactly.
                            if (len == totalLength) {
                                isDownload_SUCC = true;
                                dialog.dismiss();
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                    // Without an advertised length, reaching the end of the stream counts as
                    // complete unless the download was cancelled.
                    if (totalLength < 0 && !Thread.currentThread().isInterrupted()) {
                        isDownload_SUCC = true;
                        dialog.dismiss();
                    }
                    // Installs only a complete file whose package name and signing certificates
                    // match the running app.
                    if (isDownload_SUCC && isSignedLikeInstalledApp(file)) {
                        // 下载完成，进行自动安装
                        installApk(file);
                    }
                }

            } catch (IOException ex) {
                // Network and file errors are only logged. The finally block below still closes
                // both streams.
                Log.e("maurl", ex.toString());
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is = null;
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
        }
    }

    private void downloadApk() {
        // show() must come first so onCreate builds the views that setVersion and onCancelClick
        // use.
        myProgressDialog.show();
        myProgressDialog.setVersion(version_name);
        final Thread downloadThread = new Thread(new DownloadApk(myProgressDialog));
        myProgressDialog.onCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interrupt ends the download loop, which then skips marking success and
                // installing.
                downloadThread.interrupt();
                myProgressDialog.dismiss();
            }
        });
        downloadThread.start();
    }

    /**
     * Returns true only when the archive parses, declares this app's package name and carries
     * signatures equal to those of the installed app. Otherwise it returns false.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        try {
            PackageManager pm = MainActivity.mActivity.getPackageManager();
            String packageName = MainActivity.mActivity.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the arrays element by element and in order.
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            // Any lookup failure counts as a mismatch, so nothing is installed.
            e.printStackTrace();
        }
        return false;
    }

    private void installApk(File file) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK allows the installer to start in its own task, and the grant lets it read the
        // content URI.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared for this package whose paths cover the
        // downloads folder. Otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(MainActivity.mActivity, MainActivity.mActivity.getPackageName() + ".fileprovider", file);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        // The result comes back to the activity's onActivityResult with request code DOWN_CHECK
        // (11000).
        MainActivity.mActivity.startActivityForResult(i, DOWN_CHECK);
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it reports
     * whether the active network is available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    private String getChannelName() {
        String channelName = "";
        try {
            PackageManager packageManager = MainActivity.mActivity.getPackageManager();
            ApplicationInfo applicationInfo = null;
            applicationInfo = packageManager.getApplicationInfo(MainActivity.mActivity.getPackageName(), PackageManager.GET_META_DATA);
            // Any exception, including a missing meta-data bundle, leaves the channel as the empty
            // string.
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    //常量
    public static final int CONNECT_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 5000;
    public static final int WRITE_TIMEOUT = 5000;
}
