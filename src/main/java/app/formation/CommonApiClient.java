/*
 * Builds, once per process, a Retrofit-backed ApiService that every caller shares through
 * getInstance. The constructor wires an OkHttp client with a 15-second connect timeout and one
 * interceptor. It then gives Retrofit that client, Gson conversion, RxJava2 call adaptation and
 * AppConfig.baseUrl with a slash appended. Each outgoing request passes through
 * LoggingInterceptor, which adds a token header read from the sp_user_info preferences before
 * sending it on.
 */
package app.formation;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.network2.ApiService;

import app.build.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import okio.Buffer;

public class CommonApiClient {

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed client.
     */
    private static volatile CommonApiClient instance;
    private ApiService apiService;

    /**
     * Double-checked creation: the unlocked test avoids locking after the first call, and the
     * locked re-test stops two racing threads from both constructing.
     */
    public static CommonApiClient getInstance() {

        if (instance == null) {
            synchronized (Object.class){
                if (instance == null){
                    instance = new CommonApiClient();
                }
            }
        }

        return instance;
    }

    private CommonApiClient() {

        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 添加拦截器
        clientBuilder.addInterceptor(new LoggingInterceptor());

        final OkHttpClient client = clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
                .build();

        final Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL that does not end in '/', which is why the slash is appended
        // to AppConfig.baseUrl.
        final Retrofit retrofit = builder.client(client) // 添加okhttp客户端
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl + "/")  // 添加主机地址
                .build();

        apiService = retrofit.create(ApiService.class);

    }

    public ApiService getApiService() {
        return apiService;
    }


    private static class LoggingInterceptor implements Interceptor {
        @Override public Response intercept(Interceptor.Chain chain) throws IOException {
            final Logger logger = Logger.getLogger("LoggingInterceptor");
            // The header value is whatever head_token holds at call time, so a token saved later
            // takes effect on the next request without rebuilding the client.
            Request request = chain.request().newBuilder().addHeader("token", SPUtils.getInstance("sp_user_info").getString("head_token")).build();

            String requestBody = null;
            try {
                final Buffer buffer = new Buffer();
                if (request.body() != null) {
                    request.body().writeTo(buffer);
                }
                requestBody = buffer.readString(Charset.forName("utf-8"));
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            final long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            final long t2 = System.nanoTime();

            // peekBody copies up to 1 MiB of the body and leaves the original response stream
            // unread, so the caller can still consume it.
            final ResponseBody responseBody = response.peekBody(1024 * 1024);

            // body string
            final String bodyString = responseBody.string();
            bodyString.getBytes();
            responseBody.close();


            // The response from chain.proceed is returned as is; bodyString is read and then discarded.
            return response;

        }
    }




}
