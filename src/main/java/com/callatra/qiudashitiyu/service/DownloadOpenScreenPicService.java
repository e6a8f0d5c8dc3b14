/*
 * Downloads the open-screen picture whose address arrives in the starting intent and stores it as
 * screen.jpg in the app's external files directory. onStartCommand parses the JSON extra
 * "screenInfo" into an OpenScreenBean and passes both to downloadOpenScreenPic, which runs the
 * blocking OkHttp call on a new thread. saveResponseBody streams the body to the file in 4096-byte
 * chunks, then records the raw JSON and the file path in the "sp_other_info" preferences. The
 * service stops itself only after a save that returns true.
 */
package com.callatra.qiudashitiyu.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.OpenScreenBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import app.chart.Logger2;

/**
 * <p>下载启动页图片的服务</p>
 */
public class DownloadOpenScreenPicService extends Service {

    /**
     * 下载启动页图片
     */
    @SuppressLint("CheckResult")
    private void downloadOpenScreenPic(final OpenScreenBean openScreenBean, final String screen_info) {
        // A new thread is used because execute() blocks; stopSelf is called from that thread once
        // the save succeeds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // The download address is the bean's android value.
                Request request = new Request.Builder().url(openScreenBean.getAndroid()).build();
                ResponseBody responseBody = null;
                try {
                    // On an IOException the body stays null, so saveResponseBody returns false and
                    // the service is not stopped.
                    responseBody = client.newCall(request).execute().body();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseBody != null) {
                    Logger2.logInfo("收到的responseBody不为空！");
                }
                // The name is fixed, so each new download overwrites the previous picture.
                if (saveResponseBody(responseBody, "screen.jpg", screen_info)) {
                    Logger2.logInfo("DownloadOpenScreenPicService stopSelf");
                    stopSelf();
                }
            }
        }).start();
    }

    /**
     * 保存图片到本地SD卡
     *
     * @return 是否保存成功
     */
    private boolean saveResponseBody(ResponseBody responseBody, String imgName, String screen_info) {
        // 请求失败时没有可保存的内容
        if (responseBody == null) {
            return false;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            File futureStudioIconFile = new File(getExternalFilesDir(null) + File.separator + imgName);
            Logger2.logInfo("文件的保存地址为：" + getExternalFilesDir(null) + File.separator + imgName);
            byte[] fileReader = new byte[4096];
            // Used only for the progress log lines.
            long fileSize = responseBody.contentLength();
            long fileSizeDownloaded = 0;
            is = responseBody.byteStream();
            os = new FileOutputStream(futureStudioIconFile);
            // Copies up to 4096 bytes per read until read() returns -1 at end of stream, e.g. a
            // 10000-byte body takes reads of 4096, 4096 and 1808 bytes.
            while (true) {
                int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                Logger2.logInfo("file download: " + fileSizeDownloaded / fileSize * 100);
                Logger2.logInfo("file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            os.flush();
            // 保存启动页信息到SharedPreferences
            SPUtils.getInstance("sp_other_info").put("open_screen_info", screen_info);
            // Both preference entries are written only after the whole body has been copied and
            // flushed.
            SPUtils.getInstance("sp_other_info").put("open_screen_url_path", getExternalFilesDir(null) + File.separator + imgName);
            return true;
        } catch (IOException e) {
            // A read or write failure happens before the preference writes, so those entries keep
            // their previous values.
            return false;
        } finally {
            // A return from this block replaces the true returned by the try, so a close failure
            // reports false although both preference entries were already written.
            try {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // 关闭流失败时视为保存失败
                return false;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logInfo("DownloadOpenScreenPicService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logInfo("DownloadOpenScreenPicService onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra holds the open-screen JSON; it is parsed into a bean here and also stored
        // unchanged after a successful download.
        String screenInfo = intent.getStringExtra("screenInfo");
        Logger2.logInfo("DownloadOpenScreenPicService onStartCommand=" + screenInfo);
        OpenScreenBean openScreenBean = GsonUtils.fromJson(screenInfo, OpenScreenBean.class);
        downloadOpenScreenPic(openScreenBean, screenInfo);
        // If the process is killed, the service is not recreated to repeat the download.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so clients can only start the service.
        return null;
    }

}
