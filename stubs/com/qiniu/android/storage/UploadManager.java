// Stand-in for the Qiniu Android SDK (not served): uploads for real, but to the app's own local
// backend instead of the Qiniu hosts: the file bytes are POSTed as the raw body to
// app.build.AppConfig.baseUrl + "/qiniu/upload", with the token and key as query parameters.
// The backend stores the file and answers {"key":..,"hash":..}. The handler is called on the main
// thread with that JSON.
package com.qiniu.android.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.build.AppConfig;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final String UPLOAD_PATH = "/qiniu/upload";

    private final Configuration config;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config == null ? new Configuration.Builder().build() : config;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(this.config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(this.config.responseTimeout, TimeUnit.SECONDS)
                .build();
        // The zone, useHttps and useConcurrentResumeUpload settings are never read in this stub;
        // only the timeouts and the thread count (at least 1) take effect, while the Qiniu SDK
        // uses those settings to pick the host, the scheme and the upload mode.
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.config.concurrentTaskCount));
    }

    /** filePath: a file path, or a file:// / content:// uri string. */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler complete, final UploadOptions options) {
        // The options argument is ignored, so no progress is reported and no cancellation is
        // checked; the Qiniu SDK calls the progress handler and asks the cancellation signal held
        // in UploadOptions.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                try {
                    // The whole file is read into memory and sent in a single request, unlike the
                    // Qiniu SDK, which uploads large files in resumable blocks.
                    data = readAll(filePath);
                } catch (IOException | RuntimeException e) {
                    finish(complete, key, new ResponseInfo(null, ResponseInfo.InvalidFile, null, null,
                            "cannot read file " + filePath + ": " + e, 0), null);
                    return;
                }
                upload(data, key, token, complete);
            }
        });
    }

    private void upload(byte[] data, String key, String token, UpCompletionHandler complete) {
        long start = System.currentTimeMillis();
        if (data == null || token == null || token.isEmpty()) {
            finish(complete, key, new ResponseInfo(null, ResponseInfo.InvalidArgument, null, null,
                    data == null ? "no data" : "no token", 0), null);
            return;
        }
        HttpUrl base = HttpUrl.parse(AppConfig.baseUrl + UPLOAD_PATH);
        if (base == null) {
            finish(complete, key, new ResponseInfo(null, ResponseInfo.InvalidArgument, null, null,
                    "bad base url " + AppConfig.baseUrl, 0), null);
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addQueryParameter("token", token);
        if (key != null) {
            url.addQueryParameter("key", key);
        }
        Request request = new Request.Builder()
                .url(url.build())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        String host = base.host() + ":" + base.port();
        try (Response response = client.newCall(request).execute()) {
            double duration = (System.currentTimeMillis() - start) / 1000.0;
            String body = response.body() == null ? "" : response.body().string();
            String reqId = response.header("X-Reqid");
            JSONObject json = null;
            String error = null;
            try {
                json = new JSONObject(body);
                if (json.has("error")) {
                    error = json.optString("error");
                } else if (!json.has("hash")) {
                    error = "no hash in reply: " + body;
                }
            } catch (JSONException e) {
                error = "bad reply: " + body;
            }
            if (!response.isSuccessful() && error == null) {
                error = "http " + response.code();
            }
            ResponseInfo info = new ResponseInfo(json, response.code(), reqId, host, error, duration);
            String resultKey = json != null && json.has("key") && !json.isNull("key") ? json.optString("key") : key;
            finish(complete, resultKey, info, info.isOK() ? json : null);
        } catch (IOException e) {
            double duration = (System.currentTimeMillis() - start) / 1000.0;
            finish(complete, key, new ResponseInfo(null, ResponseInfo.NetworkError, null, host, e.toString(), duration), null);
        }
    }

    private void finish(final UpCompletionHandler complete, final String key, final ResponseInfo info, final JSONObject json) {
        if (complete == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, info, json);
            }
        });
    }

    private static byte[] readAll(String filePath) throws IOException {
        if (filePath == null) {
            throw new IOException("no path");
        }
        InputStream in;
        if (filePath.startsWith("content://")) {
            Context context = currentApplication();
            if (context == null) {
                throw new IOException("no context to open " + filePath);
            }
            in = context.getContentResolver().openInputStream(Uri.parse(filePath));
            if (in == null) {
                throw new IOException("cannot open " + filePath);
            }
        } else if (filePath.startsWith("file://")) {
            in = new FileInputStream(Uri.parse(filePath).getPath());
        } else {
            in = new FileInputStream(filePath);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
