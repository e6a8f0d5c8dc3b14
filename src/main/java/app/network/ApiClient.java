/*
 * Builds one shared Retrofit ApiService. Its calls go through an OkHttp client with 30-second
 * connect and read timeouts and an interceptor that adds the stored token header and logs each
 * exchange. getInstance creates the client lazily on first use, and getApi returns the ApiService
 * built then, which uses Gson for bodies and RxJava 2 types for call results.
 */
package app.network;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import app.formation.ResponseFormatter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import retrofit2.Retrofit;

import okio.Buffer;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import app.build.AppConfig;
import app.network2.ApiService;

public class ApiClient {

    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * built.
     */
    private volatile static ApiClient instance;

    private ApiService api;

    private ApiClient() {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Each endpoint path in ApiService is resolved against the base URL plus /api/.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl + "/api/")
                .build();
        api = retrofit.create(ApiService.class);

    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }


    private static class LoggingInterceptor implements Interceptor {
        public LoggingInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Logger logger = Logger.getLogger("LoggingInterceptor");
            Request request = chain.request();
            // The token is read from the sp_user_info preferences on every request, so a token
            // stored later applies to the next call without rebuilding the client.
            Request newRequest = request.newBuilder()
                    .addHeader("token", SPUtils.getInstance("sp_user_info").getString("head_token"))
                    .build();
            String bodyString = null;
            try {
                // The body is copied into a separate buffer only for logging; if the copy fails,
                // the error is printed and the body is logged as null.
                Buffer buffer = new Buffer();
                if (newRequest.body() != null) {
                    newRequest.body().writeTo(buffer);
                }
                Charset utf8 = Charset.forName("utf-8");
                bodyString = buffer.readString(utf8);
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long t1 = System.nanoTime();
            // headers are taken from the request before the token is added, so the token is not logged
            Log.e("sjh", String.format("发送请求 url=%s\nheaders=%s\nbody=%s", newRequest.url().toString(), request.headers(), bodyString));
            Response response = chain.proceed(newRequest);
            long t2 = System.nanoTime();
            // peekBody copies at most 1048576 bytes and leaves the original body unread, so
            // Retrofit can still parse the response returned below.
            ResponseBody responseBody = response.peekBody(1048576);
            String bodyToJson = responseBody.string();
            byte[] bytes = bodyToJson.getBytes();
            responseBody.close();

            // Elapsed time is shown in milliseconds: a t2 - t1 of 250000000 ns prints 250.0.
            Log.e("sjh", String.format("接收响应:  url=%s\n状态码：%s\n返回body:%s\n耗时：%s",
                    response.request().url().toString(),
                    response.code(),
                    ResponseFormatter.format(new String(bytes)),
                    (t2 - t1) / 1e6d));
            return response;
        }
    }

}
