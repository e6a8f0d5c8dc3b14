/*
 * Logs a user in without the login screen: the backend's store mints a token, a direct OkHttp call
 * to the userInfo route fetches the profile, and both are written where the app keeps its user.
 */
package support;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import org.json.JSONObject;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A logged-in user, stored the way the app's login presenter stores one. */
public final class Session {
    private Session() {
    }

    /** Logs the seeded user in: the backend's session token and its userInfo reply go where the app keeps them. */
    public static UserInfo login(LocalBackend backend, int userId) {
        String token = backend.store.newToken(userId);
        Request req = new Request.Builder().url(backend.baseUrl() + "/app/user/userInfo").header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // A synchronous call on the test thread, outside the counting io scheduler, so the reply
        // is in before login returns.
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            JSONObject reply = new JSONObject(res.body().string());
            UserInfo info = GsonUtils.fromJson(reply.getString("data"), UserInfo.class);
            // If the reply carries no token, the minted one is kept so the stored UserInfo has
            // one.
            if (info.getToken() == null || info.getToken().isEmpty()) info.setToken(token);
            SPUtils.getInstance("sp_user_info").put("head_token", token);
            UserManager.getInstence().updateUserInfo(info);
            return info;
        } catch (Exception e) {
            // A non-JSON body or a missing data field fails the test setup here.
            throw new IllegalStateException(e);
        }
    }
}
