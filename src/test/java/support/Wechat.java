/*
 * Builds the Intent WeChat would deliver after a granted login: the WeChat SDK sends the reply the
 * way WeChat does, and Robolectric's record of the resulting activity start is returned.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the WeChat app sends back to an auth request, through the WeChat SDK's own message path. */
public final class Wechat {
    private Wechat() {
    }

    /** The Intent that starts wxapi.WXEntryActivity with WeChat's granted auth code. */
    public static Intent authAnswer(String code) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Takes the start recorded by send; if send started nothing this is null and the putExtra
        // below throws.
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        fromWechat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return fromWechat;
    }
}
