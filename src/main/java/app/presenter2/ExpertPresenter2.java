/*
 * Groups the server calls behind an ExpertSaleView: following matches and experts, buying access,
 * loading expert resources, ranked expert lists, coupons and resource details, and recording views
 * and attention status. Every method builds a request bean, passes the API call and an anonymous
 * BaseObserver to the inherited subscribe, and, in the handlers that react, parses the raw string
 * reply with org.json, checks that code is 200, then maps the reply with Gson and pushes the
 * result to one view method. Some handlers map the whole reply and call getData, while buyAvatar
 * maps only the data string. No state is kept between calls, so they can be issued in any order.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.BuyAvaterRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.BuyAvaterResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourseResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceAttentRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceViewRecordRequestBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.recommend.view.ExpertSaleView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家售卖相关接口
 */
public class ExpertPresenter2 extends BasePresenter<ExpertSaleView> {
    /**
     * 提交赛事关注信息
     */
    public void submitMatchFollow(int match_type, String match_num, String match_date){
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.setMatch_type(match_type);
        bean.setMatch_num(match_num);
        bean.setMatch_date(match_date);
        // The user id is read from the UserManager singleton when the call is made; if getUserInfo
        // returns null this line throws before any request is sent.
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        subscribe(ApiService.attentMatch(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // A successful follow is reported through showNoData, with no payload from
                        // the reply.
                        ExpertPresenter2.this.view.showNoData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关注专家
     */
    public void followExpert(int expert_id) {
        // This variant takes no position, unlike the other presenters' followExpert. Code 200 ends
        // in onExpertFollowToggled on the view.
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.setExpert_id(expert_id);
        // Apart from the view callback, this mirrors the other presenters' followExpert: same
        // bean, same endpoint, and action only on code 200.
        subscribe(ApiService.followExpert(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        ExpertPresenter2.this.view.onExpertFollowToggled();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param resource_id 资料Id
     */
    public void buyAvatar(int resource_id) {
        BuyAvaterRequestBean bean = new BuyAvaterRequestBean();
        // The id is sent as a string, so 57 becomes "57".
        bean.setResource_id(""+resource_id);
        subscribe(ApiService.getBuyAvatar(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // Unlike most handlers here, Gson parses only the data string, so
                        // BuyAvaterResult describes the inner object and getList supplies the
                        // coupon ids for the view.
                        BuyAvaterResult buyAvaterResult = GsonUtils.fromJson(Data, BuyAvaterResult.class);
                        ExpertPresenter2.this.view.showCouponIds(buyAvaterResult.getList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载专家资料列表
     */
    public void loadExpertResources(int expert_id, int resource_id) {
        ExpertRecommendResourceListRequestBean bean = new ExpertRecommendResourceListRequestBean();
        // Both ids go out as strings, for example expert 12 and resource 300 become "12" and
        // "300"; finished is fixed at 0 and platform at "1" for every call.
        bean.setExpert_id(""+expert_id);
        bean.setFinished(0);
        bean.setPlatform("1");
        bean.setResource_id(""+resource_id);
        subscribe(ApiService.getExpertResourceListV2(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // The reply is logged before the code check, so non-200 replies still appear
                    // in the log.
                    Logger2.logInfo("getExpertNewResourceList="+response);
                    if(code == 200){
                        ExpertRecommendResourseResultBean resultBean = GsonUtils.fromJson(response, ExpertRecommendResourseResultBean.class);
                        ExpertPresenter2.this.view.showResourceList(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载高利润专家信息
     */
    public void loadHighProfitExperts(){
        ExpertListRequestBean bean = new ExpertListRequestBean();
        // The page size is fixed at 5, so the view receives at most what the server returns for
        // one page of that size.
        bean.setPagesize(5);
        subscribe(ApiService.highProfitExperts(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        HighProfitExpertResultBean highProfitExpertResultBean = GsonUtils.fromJson(response, HighProfitExpertResultBean.class);
                        ExpertPresenter2.this.view.showHighProfitDetail(highProfitExpertResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载资料其他售卖专家
     */
    public void loadOtherSaleExperts(int resource_id, List<String> list) {
        OtherSaleExpertRequestBean bean = new OtherSaleExpertRequestBean();
        bean.setResource_id(resource_id);
        // The list of match numbers is attached as-is; an empty list is sent unchanged.
        bean.setMatch_nums(list);
        subscribe(ApiService.otherSale(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // Logged before the code check, like the resource list load.
                    Logger2.logInfo("getOtherSaleExpert="+response);
                    if(code == 200){
                        OtherSaleExpertResultBean otherSaleExpertResultBean = GsonUtils.fromJson(response, OtherSaleExpertResultBean.class);
                        ExpertPresenter2.this.view.showOtherSaleExperts(otherSaleExpertResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 加载近期红单专家
     */
    public void loadRecentRedExperts(){
        ExpertListRequestBean bean = new ExpertListRequestBean();
        // Same request shape as loadHighProfitExperts, five per page, but sent to expertRedRecord
        // and mapped to RecentRedExpertResultBean.
        bean.setPagesize(5);
        subscribe(ApiService.expertRedRecord(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        RecentRedExpertResultBean resultBean = GsonUtils.fromJson(response, RecentRedExpertResultBean.class);
                        ExpertPresenter2.this.view.showRecentRedDetail(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 记录资料浏览
     */
    public void recordResourceView(int resource_id) {
        ResourceViewRecordRequestBean bean = new ResourceViewRecordRequestBean();
        // The device id from AppUtil is sent with the resource id; the empty handler discards the
        // reply, so the view never learns whether the view was recorded.
        bean.setDevice(AppUtil.getDeviceId());
        bean.setResource_id(resource_id);
        subscribe(ApiService.recordResourceView(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }


    /**
     * 设置资料关注状态
     * @param resource_id 资料id
     * @param status 关注状态
     */
    public void setResourceAttentStatus(int resource_id, int status) {
        ResourceAttentRequestBean bean = new ResourceAttentRequestBean();
        bean.setResource_id(resource_id);
        // The status value is forwarded unchanged; this method does not check its range.
        bean.setStatus(status);
        subscribe(ApiService.setResourceAttentStatus(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // The full reply is logged through logLongMessage before the code check; on
                    // code 200 the view gets showSaleEmpty.
                    Logger2.logLongMessage("setAttentStatus result="+response);
                    if(code == 200){
                        ExpertPresenter2.this.view.showSaleEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ExpertPresenter2(ExpertSaleView view) {
        super(view);
    }

    public void loadUserCoupons(UserCouponListRequestBean bean) {
        // The caller supplies the full coupon request bean, which is forwarded unchanged to
        // userCoupons.
        subscribe(ApiService.userCoupons(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // This handler never reads the message key, so a reply without it can still
                    // reach the view, unlike the other handlers here.
                    String Data = jsonObject.getString("data");
                    if(code == 200){
                        CouponBean couponBean = GsonUtils.fromJson(response, CouponBean.class);
                        ExpertPresenter2.this.view.showCoupons(couponBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadResourceDetails(ResourceDetailsRequestBean bean) {
        // The caller-built detail request goes straight to resourceInfo.
        subscribe(ApiService.resourceInfo(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // Gson maps the whole reply and getData supplies the details object handed
                        // to showResourceDetails.
                        ResourceDetailsResultBean resultBean = GsonUtils.fromJson(response, ResourceDetailsResultBean.class);
                        ExpertPresenter2.this.view.showResourceDetails(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
