/*
 * Fetches the data for an expert's profile page and hands each result to one ExpertDetailView
 * method. That data covers details, the last ten records, league stats and records, month history,
 * charts, and finished and unfinished resource lists; the class also sends follow and auto-push
 * requests. Every method builds a request bean or parameter map and passes the API call plus a
 * BaseObserver to the inherited subscribe, and all work happens in onSuccess. Most handlers first
 * read code, data and message through org.json, so a reply missing any of those keys ends in a
 * printed JSONException with no view call. Only code 200 reaches the view. The class keeps no
 * state of its own beyond the view and API fields from BasePresenter, so its methods need no
 * particular order among themselves.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ChartBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourseResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.recommend.view.ExpertDetailView;

/**
 * Presenter bound to an ExpertDetailView; it declares no fields, so every load method builds its
 * own request and each one is independent of the others.
 */
public class ExpertDetailPresenter extends BasePresenter<ExpertDetailView> {

    public ExpertDetailPresenter(ExpertDetailView view) {
        super(view);
    }

    /**
     * 专家详情
     *
     */
    public void loadExpertDetails(int expert_id) {
        // This body carries the id as an int, while the near-ten, chart and resource requests
        // below turn it into a String instead.
        ExpertDetailsRequestBean expertDetailsRequestBean = new ExpertDetailsRequestBean();
        expertDetailsRequestBean.setExpert_id(expert_id);
        // The second BaseObserver argument is true here and in most detail calls; the near-ten,
        // unfinished-resource and auto-push calls pass false instead.
        subscribe(apiService.expertInfo(expertDetailsRequestBean), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    // getInt and the two getString calls throw JSONException when their key is
                    // absent. A reply lacking code, data or message therefore only reaches the
                    // catch and shows nothing, even though the message value is never used.
                    int code = data.getInt("code");
                    String dataStr = data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        // Only the text of the data field is parsed, so ExpertDetailsResult maps
                        // the inner object directly. Handlers below instead parse the whole reply
                        // into a wrapper bean and call getData.
                        ExpertDetailsResult expertDetailsResult = GsonUtils.fromJson(dataStr, ExpertDetailsResult.class);
                        view.showExpertDetails(expertDetailsResult);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 专家详情，最近10条战绩
     */
    public void loadExpertNearTenRecords(int expert_id) {
        ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean = new ExpertNearTenRecordRequestBean();
        // "" + expert_id turns 42 into "42", the string form this request bean takes.
        expertNearTenRecordRequestBean.setExpert_id("" + expert_id);
        // The view platform is the fixed string "1", as are the platform fields of the
        // resource-list requests further down.
        expertNearTenRecordRequestBean.setView_platform("1");
        subscribe(apiService.nearTenRecord(expertNearTenRecordRequestBean), new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // The full response, not the data string, goes to Gson here, and the
                        // wrapper's getData supplies the record list.
                        ExpertNearTenRecordResultBean recordResultBean = GsonUtils.fromJson(response, ExpertNearTenRecordResultBean.class);
                        view.showNearTenRecords(recordResultBean.getData());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 专家详情，联赛数据
     */
    public void loadExpertLeague(int expert_id) {
        ExpertDetailsRequestBean expertDetailsRequestBean = new ExpertDetailsRequestBean();
        expertDetailsRequestBean.setExpert_id(expert_id);
        subscribe(apiService.leagueTopThree(expertDetailsRequestBean), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // Parsed as a whole-reply wrapper like the near-ten records; the top-three
                        // league data is shown through showLeagueStats.
                        ExpertLeagueResultBean leagueResultBean = GsonUtils.fromJson(response, ExpertLeagueResultBean.class);
                        view.showLeagueStats(leagueResultBean.getData());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 专家详情，联赛记录
     */
    public void loadExpertLeagueRecords(int expert_id) {
        // This request and the two after it send a map keyed expert_id holding the boxed Integer
        // rather than a request bean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expert_id", expert_id);

        subscribe(apiService.getExpertLeagueRecord(params), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String s) {
                // There is no org.json pre-check here: Gson maps the reply straight into the bean,
                // and the bean's own code field gates the view call. Missing data or message keys
                // therefore do not abort this handler the way they do above.
                ExpertLeagueRecordBean bean = GsonUtils.fromJson(s, ExpertLeagueRecordBean.class);
                if (bean.getCode() == 200) {
                    view.showLeagueRecords(bean.getData());
                }
            }
        });
    }

    /**
     * 专家详情，历史记录
     */
    public void loadExpertLeagueHistory(int expert_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("expert_id", expert_id);

        // History reads the expert's month records. Like the league records it parses into
        // ExpertLeagueRecordBean, but history goes to showMoreLeagueRecords.
        subscribe(apiService.getExpertMonthRecord(params), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String s) {
                // Apart from the endpoint and the view method, this handler matches
                // loadExpertLeagueRecords; a non-200 code is dropped without any view call.
                ExpertLeagueRecordBean bean = GsonUtils.fromJson(s, ExpertLeagueRecordBean.class);
                if (bean.getCode() == 200) {
                    view.showMoreLeagueRecords(bean.getData());
                }
            }
        });
    }


    /**
     * 专家统计表图
     */
    public void loadExpertChart(int expert_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("expert_id", expert_id);

        subscribe(apiService.getExpertRecordByMonth(params), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String s) {
                // ChartBean carries both code and data, so one parse serves the status check and
                // the month-record payload.
                ChartBean chartBean = GsonUtils.fromJson(s, ChartBean.class);
                if (chartBean.getCode() == 200) {
                    view.showChart(chartBean.getData());
                }
            }
        });
    }

    /**
     * 专家详情，已结束的资讯列表
     */
    public void loadFinishedExpertResources(int expert_id, int page, int pagesize, boolean showLoading) {
        ExpertRecommendResourceListRequestBean expertRecommendResourceListRequestBean = new ExpertRecommendResourceListRequestBean();
        expertRecommendResourceListRequestBean.setExpert_id("" + expert_id);
        // finished is 1 here and 0 in loadUnfinishedExpertResources. Both hit the same endpoint,
        // and this flag together with the view method (showMoreResourceList here, showResourceList
        // there) is what separates the two lists.
        expertRecommendResourceListRequestBean.setFinished(1);
        expertRecommendResourceListRequestBean.setPlatform("1");
        // page and pagesize are sent as strings, e.g. page 2 with pagesize 10 becomes "2" and
        // "10".
        expertRecommendResourceListRequestBean.setPage("" + page);
        expertRecommendResourceListRequestBean.setPagesize("" + pagesize);
        // The caller's showLoading flag is handed to BaseObserver, unlike the fixed flags in the
        // other methods.
        subscribe(apiService.getExpertResourceListV2(expertRecommendResourceListRequestBean), new BaseObserver<String>(view,showLoading) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        ExpertRecommendResourseResultBean expertRecommendResourseResultBean = GsonUtils.fromJson(response, ExpertRecommendResourseResultBean.class);
                        view.showMoreResourceList(expertRecommendResourseResultBean.getData());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 专家详情，未结束的资讯列表
     */
    public void loadUnfinishedExpertResources(int expert_id, int page, int pagesize) {
        ExpertRecommendResourceListRequestBean expertRecommendResourceListRequestBean = new ExpertRecommendResourceListRequestBean();
        expertRecommendResourceListRequestBean.setExpert_id("" + expert_id);
        expertRecommendResourceListRequestBean.setFinished(0);
        expertRecommendResourceListRequestBean.setPlatform("1");
        expertRecommendResourceListRequestBean.setPage("" + page);
        expertRecommendResourceListRequestBean.setPagesize("" + pagesize);
        // The unfinished list always passes false to BaseObserver, whatever page is requested.
        subscribe(apiService.getExpertResourceListV2(expertRecommendResourceListRequestBean), new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        ExpertRecommendResourseResultBean expertRecommendResourseResultBean = GsonUtils.fromJson(response, ExpertRecommendResourseResultBean.class);
                        view.showResourceList(expertRecommendResourseResultBean.getData());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 专家投注记录统计图
     */
    public void loadExpertBetRecordChart(int expert_id) {
        ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean = new ExpertNearTenRecordRequestBean();
        expertNearTenRecordRequestBean.setExpert_id("" + expert_id);
        expertNearTenRecordRequestBean.setView_platform("1");
        // The request reuses the near-ten bean type, with the same id string and view platform,
        // against the stat-chart endpoint.
        subscribe(apiService.expertStatChartV2(expertNearTenRecordRequestBean), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    String dataStr = data.getString("data");
                    data.getString("message");
                    // The raw reply is logged before the code check, so it is recorded even when
                    // the code is not 200.
                    Logger2.logInfo("expertBetRecordStatChart=" + response);
                    if (code == 200) {
                        // As in loadExpertDetails, only the data text is parsed. The local
                        // variable's name mentions a resource bean, but it holds the chart result.
                        ExpertBetRecordChartResult expertRecommendResourseResultBean = GsonUtils.fromJson(dataStr, ExpertBetRecordChartResult.class);
                        view.showBetRecordChart(expertRecommendResourseResultBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启自动推送内容
     */
    public void followExpertAutoReplay(int owner_id, int expertId, int userId) {
        // from_uid takes owner_id, identity takes the expert id and to_uid takes the user id.
        // cancelExpertAutoReplay fills the same three fields and differs only in calling
        // cancelChat.
        FollowExpertAutoReplayRequestBean body = new FollowExpertAutoReplayRequestBean();
        body.setFrom_uid(owner_id);
        body.setIdentity(expertId);
        body.setTo_uid(userId);
        subscribe(apiService.followChat(body), new BaseObserver<String>(view, false){
            @Override
            public void onSuccess(String s) {
                // The reply is only logged; nothing tells the view whether the push setting
                // changed.
                Logger2.logInfo("followExpertAutoReplay="+s);

            }
        });
    }
    /**
     * 取消自动推送内容
     */
    public void cancelExpertAutoReplay(int owner_id, int expertId, int userId) {
        FollowExpertAutoReplayRequestBean body = new FollowExpertAutoReplayRequestBean();
        body.setFrom_uid(owner_id);
        body.setIdentity(expertId);
        body.setTo_uid(userId);
        subscribe(apiService.cancelChat(body), new BaseObserver<String>(view, false){
            @Override
            public void onSuccess(String s) {
                Logger2.logInfo("cancelExpertAutoReplay="+s);

            }
        });
    }
    /**
     * 关注专家
     */
    public void followExpert(int expertId) {
        FollowExpertRequestBean request = new FollowExpertRequestBean();
        request.setExpert_id(expertId);
        // This is the same followExpert endpoint that FollowExpertPresenter and RecommendPresenter
        // use, with a body holding only the expert id.
        subscribe(apiService.followExpert(request), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // showEmptyState receives no id, so the view must already know which
                        // expert was followed; it flips the follow state there.
                        view.showEmptyState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
