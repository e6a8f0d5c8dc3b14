/*
 * Robolectric tests showing that push start-up depends on a stored consent flag. AgreedApp writes
 * "privacy_policy" into the "sp_other_info" preferences in attachBaseContext, which Android runs
 * before the application's onCreate, so the flag is already there when start-up runs. The second
 * test uses the default test application, where nothing is stored, and expects collection switched
 * off and no registration id.
 */
package com.callatra.qiudashitiyu.base;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import support.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** BaseApplication starts the push SDK only after the privacy consent was stored. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A process start after the user agreed: the flag the launcher stores is already there. */
    public static class AgreedApp extends TestApp {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            // Written after super.attachBaseContext has attached the base context, and before the
            // application's onCreate.
            base.getSharedPreferences("sp_other_info", Context.MODE_PRIVATE).edit()
                    .putBoolean("privacy_policy", true).commit();
        }
    }

    @Test
    @Config(application = AgreedApp.class)
    public void withConsentThePushSdkStarts() {
        Context app = RuntimeEnvironment.getApplication();
        // A non-empty registration id is the sign that the SDK started; compare the empty id
        // expected without consent.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }

    @Test
    public void withoutConsentPushCollectionIsOff() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(JCollectionAuth.getAuth(app));
        assertEquals("", JPushInterface.getRegistrationID(app));
    }
}
