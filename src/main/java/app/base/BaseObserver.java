/*
 * Shared RxJava observer for API calls. It shows and hides the view's loading indicator, turns
 * every failure into a message with code "-1" for BaseView.showError, and hands each successful
 * result to onSuccess as a JSON string. The result is serialised with Gson, then passed through
 * ResponseParser.parse unless UserManager reports display mode.
 */
package app.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import app.chart.Logger2;
import app.chart.NetworkUtils;
import app.chart.ResponseParser;
import app.exception.NoNetworkException;
import app.observer.ResultObserver;

public abstract class BaseObserver<T> extends ResultObserver<T> {

    private boolean showLoadingEnabled;
    private String message;
    private BaseView view;

    public BaseObserver(BaseView view, boolean showLoadingEnabled) {
        this.view = view;
        this.showLoadingEnabled = showLoadingEnabled;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // With a null view, nothing is reported beyond the printed stack trace.
        if (view == null) return;

        view.onRequestError();

        Logger2.logWarning("error=" + throwable.getMessage());

        // The checks run in order and the first match wins. InterruptedIOException also covers its
        // subclass SocketTimeoutException.
        if (throwable instanceof NoNetworkException) {
            view.showError("网络异常", "-1");
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            view.showError("连接错误", "-1");
        } else if (throwable instanceof InterruptedIOException) {
            view.showError("连接超时", "-1");
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            view.showError("解析错误", "-1");
        } else {
            view.showError("未知错误", "-1");
        }

        if (view != null && showLoadingEnabled) {
            view.hideLoading();
        }
    }

    @Override
    public void onNext(T result) {
        // Loading is hidden before parsing, so it goes away even if serialising or onSuccess
        // throws. Such exceptions are only logged here and are not routed to onError.
        if (view != null && showLoadingEnabled) {
            view.hideLoading();
        }
        try {
            String data = com.blankj.utilcode.util.GsonUtils.toJson(result);
            String parsed = data;
            if (!UserManager.getInstence().isDisplay()) {
                parsed = ResponseParser.parse(data);
            }
            onSuccess(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logWarning(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onStart() {
        if (view != null && showLoadingEnabled) {
            view.showLoading(message);
        }

        // Without a network, only onComplete is called, and it does nothing unless a subclass
        // overrides it.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApplication.getInstance());
        if (!isNetworkAvailable) {
            onComplete();
        }
    }

    public abstract void onSuccess(String data);

}
