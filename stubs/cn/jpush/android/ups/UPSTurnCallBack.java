// Stand-in for the JPush SDK (not served): callback of JPushUPSManager.turnOnPush / turnOffPush.
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult tokenResult);
}
