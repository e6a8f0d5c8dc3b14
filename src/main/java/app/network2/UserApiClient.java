/*
 * Builds one Retrofit ApiService on first use and reuses it. It runs on an OkHttp client with a
 * token-adding interceptor and 30-second connect and read timeouts, with Gson body conversion and
 * RxJava2 call adapters. Callers go through getInstance().getApi(). The token header is read from
 * preferences on each request, so login and logout need no new client.
 */
package app.network2;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.build.AppConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created singleton holding the ApiService of the user routes, on the host root
 * (AppConfig.baseUrl + "/"). Every request carries the login token header.
 */
public class UserApiClient {

    /**
     * volatile makes the fully built instance visible to other threads in the double-checked
     * locking of getInstance.
     */
    private static volatile UserApiClient instance;

    private final ApiService api;

    private UserApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', hence the appended slash.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl + "/")
                .build();
        api = retrofit.create(ApiService.class);
    }

    public static UserApiClient getInstance() {
        if (instance == null) {
            synchronized (UserApiClient.class) {
                if (instance == null) {
                    // The second check, made inside the lock, stops two threads that both saw null
                    // from each building a client.
                    instance = new UserApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token of sp_user_info/head_token is read on every call.
            Request request = chain.request().newBuilder()
                    .addHeader("token", SPUtils.getInstance("sp_user_info").getString("head_token"))
                    .build();
            return chain.proceed(request);
        }
    }
}
