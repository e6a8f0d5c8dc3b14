/*
 * Sends AI recommendation requests through matchApi and subscribe from BasePresenter and turns the
 * replies into AiCalculateView calls. Each handler parses the raw reply as JSON and reads code,
 * data and message. Only when code is 200 does it convert the reply with GsonUtils and hand the
 * result to the view; other codes produce no view call. Some handlers convert the whole reply into
 * a wrapper bean and unwrap it with getData, others convert only the inner data string, so each
 * bean type must match the part parsed. The two auto-reply calls ignore the reply entirely.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.AIExpertResult;
import com.callatra.qiudashitiyu.recommend.bean.AIExpertStatResult;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryCalculateResultBean;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIResourceRuleResultBean;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.chart.Logger2;
import app.recommend.view.AiCalculateView;

import org.json.JSONException;
import org.json.JSONObject;

public class AiRecommendPresenter extends BasePresenter<AiCalculateView> {
    public AiRecommendPresenter(AiCalculateView view) {
        super(view);
    }

    /**
     * Sends the expert id to getAiResource; on success the list inside the wrapper's data is shown
     * as today's calculation.
     */
    public void fetchTodayResource(int expertId) {
        AIResourceRequestBean aiResourceRequestBean = new AIResourceRequestBean();
        aiResourceRequestBean.setExpert_id(expertId);
        subscribe(matchApi.getAiResource(aiResourceRequestBean),
                new BaseObserver<String>(view,false) {

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            // childData and message are read though unused here; a reply missing
                            // either key throws JSONException, so the view is not updated.
                            String childData = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // Logged through app.chart.Logger2, not the app.logging interface, and
                            // before the code check, so failed replies are logged too.
                            Logger2.logLongMessage("getAIResource=" + data);

                            if (code == 200) {
                                // Parses the whole reply rather than childData, so
                                // AITodayCalculateResultBean must model the code/data/message
                                // wrapper.
                                AITodayCalculateResultBean result = GsonUtils.fromJson
                                        (data,AITodayCalculateResultBean.class);
                                view.showTodayCalculate(result.getData().getList());
                            }
                        } catch (JSONException e) {
                            // Only org.json's JSONException is caught here; an exception raised by
                            // the GsonUtils conversion is not.
                            e.printStackTrace();
                        }

                    }

                });
    }

    public void fetchAiExperts() {
        BaseRequest baseRequest = new BaseRequest();
        // This observer gets true as its second argument, where every other request in this
        // presenter passes false.
        subscribe(matchApi.getAiExpert(baseRequest),new BaseObserver<String>(view, true) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");


                    if (code == 200) {
                        // Unlike fetchTodayResource, only the inner data string is parsed, so
                        // AIExpertResult models the payload itself.
                        AIExpertResult result = GsonUtils.fromJson
                                (childData,AIExpertResult.class);
                        view.showExpertResult(result);
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object, or that lacks code, data or message, ends
                    // here with a printed stack trace and no view call.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * pageNo and pageCount are sent unchanged as page and pagesize; the wrapper's whole data value
     * goes to showHistoryCalculate.
     */
    public void fetchAiHistory(int pageNo, int pageCount) {
        AIHistoryResourceRequestBean aiHistoryResourceRequestBean = new AIHistoryResourceRequestBean();
        aiHistoryResourceRequestBean.setPage(pageNo);
        aiHistoryResourceRequestBean.setPagesize(pageCount);
        subscribe(matchApi.getAiHistoryResource(aiHistoryResourceRequestBean),
                new BaseObserver<String>(view,false) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("getAIHistoryResource=" + data);
                    if (code == 200) {
                        AIHistoryCalculateResultBean result = GsonUtils.fromJson
                                (data,AIHistoryCalculateResultBean.class);
                        view.showHistoryCalculate(result.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Requests the rule text with an empty BaseRequest; the wrapper is parsed whole and its data
     * passed to showCalculateTips.
     */
    public void fetchResourceRule() {
        BaseRequest baseRequest = new BaseRequest();
        subscribe(matchApi.aiResourceRule(baseRequest),
                new BaseObserver<String>(view,false) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                    if (code == 200) {
                        AIResourceRuleResultBean result = GsonUtils.fromJson
                                (data,AIResourceRuleResultBean.class);
                        view.showCalculateTips(result.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the expert id to getAiExpertStat and shows the parsed inner data as an
     * AIExpertStatResult through showExpertStat.
     */
    public  void  fetchAiResource (int experId){
        AIResourceRequestBean aiResourceRequestBean = new AIResourceRequestBean();
        aiResourceRequestBean.setExpert_id( experId);
        subscribe(matchApi.getAiExpertStat(aiResourceRequestBean) ,
                new BaseObserver<String>(view,false) {

           @Override
           public void onSuccess(String data) {
               try {
                   JSONObject jsonObject = new JSONObject(data);
                   int code = jsonObject.getInt("code");
                   String childData = jsonObject.getString("data");
                   String message = jsonObject.getString("message");

                   // getInt must be able to read code as an int; otherwise JSONException is thrown
                   // and handled by the catch below.
                   if (code == 200) {
                       AIExpertStatResult result = GsonUtils.fromJson
                               (childData,AIExpertStatResult.class);
                       view.showExpertStat(result);
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }

           }
       });
    }
    /**
     * Sends from_uid, identity and toUid to followChat; onSuccess is empty, so the view hears
     * nothing back.
     */
    public void enableAutoReply(int from_uid,int identity,int toUid) {
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid( toUid);
        subscribe(matchApi.followChat(followExpertAutoReplayRequestBean),new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String data) {}
        });
    }
    /**
     * Builds the same request body as enableAutoReply, sends it to cancelChat, and ignores the
     * reply.
     */
    public void disableAutoReply(int from_uid,int identity,int toUid) {
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid( toUid);
        subscribe(matchApi.cancelChat(followExpertAutoReplayRequestBean  ),new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String data) {}
        });
    }

    /**
     * Sends only the expert id to followExpert; the reply's data and message are read but never
     * used.
     */
    public void followExpert(int expertId) {
        FollowExpertRequestBean followExpertRequestBean = new FollowExpertRequestBean();
        followExpertRequestBean.setExpert_id(expertId);
        subscribe(matchApi.followExpert(followExpertRequestBean)  ,new BaseObserver<String>(view,false) {


            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                    if (code == 200) {
                        // A successful follow only calls onExpertFollowToggled; other codes call nothing.
                        view.onExpertFollowToggled();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
