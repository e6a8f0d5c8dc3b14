/*
 * Sends list, follow and auto-reply requests for the full expert list through matchApi and reports
 * results to AllExpertView. Replies are parsed as JSON and acted on only when code is 200; JSON
 * errors are printed and otherwise dropped. Every request here passes true as the observer's
 * second argument except loadAllExperts, which passes false.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.recommend.view.AllExpertView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpertPresenter extends BasePresenter<AllExpertView> {
    public ExpertPresenter(AllExpertView view) {
        super(view);
    }

    /**
     * The caller builds the whole request bean; the full reply, wrapper included, is converted to
     * AllExpertResultBean and its data shown.
     */
    public void loadAllExperts(ExpertListRequestBean expertListRequestBean) {
        subscribe(matchApi.allExpert(expertListRequestBean),
                new BaseObserver<String>(view,false) {

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            // childData and message are unused but required: a missing key throws
                            // JSONException before anything is shown.
                            String childData = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // Logs every reply before the code check through app.chart.Logger2.
                            Logger2.logLongMessage("getAllExpert=" + data);

                            if (code == 200) {
                                AllExpertResultBean recommendExpertResult = GsonUtils.fromJson
                                        (data,
                                                AllExpertResultBean.class);

                                view.showAllExperts(recommendExpertResult.getData());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * Sends from_uid, identity and toUid to followChat; the empty onSuccess means the view is not
     * notified.
     */
    public void enableAutoReply(int from_uid,int identity,int toUid) {
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid( toUid);
        subscribe(matchApi.followChat(followExpertAutoReplayRequestBean),new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String data) {}
        });
    }
    /**
     * Mirrors enableAutoReply against cancelChat, with the reply likewise ignored.
     */
    public void disableAutoReply(int from_uid,int identity,int toUid) {
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid( toUid);
        subscribe(matchApi.cancelChat(followExpertAutoReplayRequestBean  ),new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String data) {}
        });
    }
    /**
     * position is final so the anonymous observer can hand it back to the view when the reply
     * arrives; only code 200 triggers a callback, which is onRequestFail(position).
     */
    public void followExpert(int expertId, final int position) {

        FollowExpertRequestBean followExpertRequestBean = new FollowExpertRequestBean();
        followExpertRequestBean.setExpert_id(expertId);
        subscribe(matchApi.followExpert(followExpertRequestBean)  ,new BaseObserver<String>(view,true) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                    if (code == 200) {
                        view.onRequestFail(position);

                    }
                } catch (JSONException e) {
                    // Malformed replies are only printed; no view method is called.
                    e.printStackTrace();
                }

            }
        });
    }
}
