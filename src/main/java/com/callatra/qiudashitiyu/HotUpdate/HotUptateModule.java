/*
 * Exposes two methods to JavaScript through the React Native bridge under the name
 * hotUpdateAndroid. show starts an update check, and getToken passes the stored device token to a
 * callback. Each call builds a fresh UpdateUtil, so no state carries over between calls.
 */
package com.callatra.qiudashitiyu.HotUpdate;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class HotUptateModule extends ReactContextBaseJavaModule {
        public HotUptateModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }
        @ReactMethod
        public void show(){
            UpdateUtil u=new UpdateUtil();
            u.checkVersion();
            Log.e("mcl","show111");
        }
        @ReactMethod
        public void getToken(Callback callback){
            UpdateUtil u=new UpdateUtil();
            String deviceToken=u.getToken();
            callback.invoke(deviceToken);
        }
        @Override
        public String getName() {
            return "hotUpdateAndroid";
        }


}
