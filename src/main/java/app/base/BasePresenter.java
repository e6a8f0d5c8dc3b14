/*
 * Base presenter holding the view and the API service handles, which are fetched from the client
 * singletons at construction. subscribe runs each request on the IO scheduler, delivers results on
 * the main scheduler and tracks the request in a lazily created CompositeDisposable. detachView
 * nulls the view and clears that set. isSuccess and getMessage read the code and message fields of
 * a raw JSON response.
 */
package app.base;

import app.formation.CommonApiClient;
import app.io.IoScheduler;
import app.network.ApiClient;
import app.network2.ApiService;
import app.network2.UserApiClient;
import app.rx.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePresenter<V extends BaseView> {
    public V view;
    protected ApiService matchApi;
    protected ApiService userApi;
    protected ApiService commonApi;
    // Names the subclasses use for the same service as matchApi.
    protected ApiService apiService;
    protected ApiService ApiService;
    protected ApiService ExpertQueryApi;

    private CompositeDisposable disposables;

    public BasePresenter(V view) {
        matchApi = ApiClient.getInstance().getApi();
        userApi = UserApiClient.getInstance().getApi();
        commonApi = CommonApiClient.getInstance().getApiService();
        apiService = ApiService = ExpertQueryApi = matchApi;
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        disposeAll();
    }

    private void disposeAll() {
        if (disposables != null) {
            // clear disposes the tracked requests but, unlike dispose, lets the same set accept
            // later subscriptions.
            disposables.clear();
        }
    }


    /**
     * 订阅被观察者
     *
     * @param observable 被观察(被订阅)的事件
     * @param observer   订阅者
     */
    public void subscribe(Observable<?> observable, BaseObserver observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribeWith(observer));
    }

    /**
     * For example, {"code":200} gives true and {"code":500} gives false. Text that is not JSON, or
     * that has no code field, falls into the catch and gives false.
     */
    public boolean isSuccess(String response) {
        int code = 0;
        try {
            JSONObject object = new JSONObject(response);
            code = object.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return code == 200;
    }

    /**
     * Returns an empty string when the JSON or its message field is missing.
     */
    public String getMessage(String response) {
        String message = "";
        try {
            JSONObject object = new JSONObject(response);
            message = object.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

}
