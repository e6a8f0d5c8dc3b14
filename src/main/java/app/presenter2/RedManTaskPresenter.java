/*
 * Serves a RedManView with ranking data, paged resources and a refresh message, plus auto-reply
 * toggles, an expert follow and a task-completion report. Each method builds a bean, often an
 * empty BaseRequest, and passes the API call and an anonymous BaseObserver to the inherited
 * subscribe. The handlers that react parse the reply with org.json and act only on code 200,
 * either mapping the whole reply with Gson or passing the raw data string straight to the view.
 * Nothing is stored between calls, so paging state such as the page number lives with the caller.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.mine.bean.CompleteTaskRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRankResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceResultBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.chart.Logger2;
import app.recommend.view.RedManView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红人风云、任务接口
 */
public class RedManTaskPresenter extends BasePresenter<RedManView> {

    /**
     * Sends the three ids to followChat and discards the reply; the view is never notified.
     */
    public void followAutoReply(int fromUid, int identity, int toUid){
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.setFrom_uid(fromUid);
        bean.setIdentity(identity);
        bean.setTo_uid(toUid);

        subscribe(ApiService.followChat(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    //完成任务
    public void completeTask(){
        CompleteTaskRequestBean bean = new CompleteTaskRequestBean();
        // The task type is fixed at 6 for every call, so callers cannot report any other task
        // through this method.
        bean.setTask_type(6);
        subscribe(ApiService.completeTask(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                // The reply is parsed and its fields read, but no branch calls the view for any
                // code; the only visible effect is a stack trace when the reply is malformed or
                // lacks a key.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Same three fields as followAutoReply, sent to cancelChat, with the reply ignored.
     */
    public void cancelAutoReply(int fromUid, int identity, int toUid) {
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.setFrom_uid(fromUid);
        bean.setIdentity(identity);
        bean.setTo_uid(toUid);
        subscribe(ApiService.cancelChat(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    public void followExpert(int expertId, int position){
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.setExpert_id(expertId);
        // On code 200 the caller's row position is passed to onRequestFail; any other code or a
        // parse error leaves the view untouched.
        subscribe(ApiService.followExpert(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        RedManTaskPresenter.this.view.onRequestFail(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public RedManTaskPresenter(RedManView view) {
        super(view);
    }

    public void loadRedManRank(){
        // A bare BaseRequest is sent; no fields are set on it here.
        BaseRequest bean = new BaseRequest();
        subscribe(ApiService.redMan(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // The whole reply is logged before the code check.
                    Logger2.logLongMessage("redMan="+response);
                    if(code == 200){
                        RedManRankResultBean redManRankResultBean = GsonUtils.fromJson(response, RedManRankResultBean.class);
                        RedManTaskPresenter.this.view.showRedManRank(redManRankResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadRedManResources(int page){
        RedManResourceRequestBean bean = new RedManResourceRequestBean();
        // The page number is forwarded unchanged, for example 1 for the first page; the caller
        // tracks which page comes next.
        bean.setPage(page);
        subscribe(ApiService.redManResource(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("getRadManResource="+response);
                    if(code == 200){
                        // Gson maps the full reply and getData supplies the resource list for the
                        // view.
                        RedManResourceResultBean redManResourceBean = GsonUtils.fromJson(response, RedManResourceResultBean.class);
                        RedManTaskPresenter.this.view.showRedManResource(redManResourceBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadStringData(){
        BaseRequest bean = new BaseRequest();
        // Like loadRedManRank this sends a bare BaseRequest, but to refreshRedMan.
        subscribe(ApiService.refreshRedMan(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // The raw data string is handed to the view without Gson mapping, so the
                        // view receives whatever text the server placed under data.
                        RedManTaskPresenter.this.view.showRedManMessage(Data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
