package app.formation;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.network2.ApiService;

import app.http.a0_2;
import app.http.d0_2;
import app.http.g0_2;
import app.http.i0_2;
import app.http.j0_2;

import ve.u_2;
import wd.e_2;

/**
 * Process-wide holder for the single ApiService, built once on one shared HTTP client.
 */
public class CommonApiClient {

    private static volatile CommonApiClient instance;
    private ApiService apiService;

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

        final d0_2.a_2 clientBuilder = new d0_2.a_2();

        // 添加拦截器
        clientBuilder.a(new LoggingInterceptor());

        final d0_2 client = clientBuilder.d(15, TimeUnit.SECONDS)
                .c();

        final u_2.b_2 builder = new u_2.b_2();
        final u_2 retrofit = builder.g(client) // 添加okhttp客户端
                .b(xe.a_2.f())
                .a(we.h_2.d())
                .c("https://api.example/")  // 添加主机地址
                .e();

        apiService = retrofit.b(ApiService.class);

    }

    public ApiService getApiService() {
        return apiService;
    }


    private static class LoggingInterceptor implements a0_2 {
        @Override public i0_2 intercept(a0_2.a_2 chain) throws IOException {
            final Logger logger = Logger.getLogger("LoggingInterceptor");
            // Every request carries a "token" header read from head_token in the sp_user_info
            // preferences at the time of the call.
            g0_2 request = chain.T().h().a("token", SPUtils.getInstance("sp_user_info").k("head_token")).b();

            // The request body is copied into a separate buffer as UTF-8 text. A write failure is
            // only printed and does not stop the call.
            String requestBody = null;
            try {
                final e_2 buffer = new e_2();
                request.a().writeTo(buffer);
                requestBody = buffer.B(Charset.forName("utf-8"));
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            final long t1 = System.nanoTime();
            i0_2 response = chain.b(request);
            final long t2 = System.nanoTime();

            // 1024 * 1024 is 1,048,576 bytes.
            final j0_2 responseBody = response.V(1024 * 1024);

            // body string
            final String bodyString = responseBody.string();
            bodyString.getBytes();
            responseBody.close();


            // The response from chain.b is returned as is; bodyString is read and then discarded.
            return response;

        }
    }




}
