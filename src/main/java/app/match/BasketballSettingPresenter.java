/*
 * Reads and writes one user's match alert config per sport through apiService, keeping
 * UserManager's cached copy in step. getMatchConfig stores a successful reply's config under the
 * requested type and then notifies the view. updateMatchConfig first edits the cached config in
 * place, then sends the request, and on code 200 asks the view to refresh its tips. Every view
 * call is guarded by a null check.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.callatra.qiudashitiyu.match.bean.UpdateMatchConfigRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import view.BasketballSettingView;

/**
 * Match notification settings of one sport (1 football, 2 basketball). The config read from the
 * server replaces the cached one in UserManager, which the setting screens show.
 */
public class BasketballSettingPresenter extends BasePresenter<BasketballSettingView> {
    public BasketballSettingPresenter(BasketballSettingView view) {
        super(view);
    }

    /**
     * 获取赛事提醒配置
     *
     * @param matchType 赛事类型 1足球 2篮球
     */
    public void getMatchConfig(final int matchType) {
        MatchConfigRequestBean requestBean = new MatchConfigRequestBean();
        requestBean.setMatch_type(matchType);
        subscribe(apiService.getMatchConfigInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    // data is read before the code test, so a reply without a data key ends in the
                    // catch block whatever its code.
                    String data = resultObject.getString("data");
                    // The reply is logged only after code and data have been read, so a reply that
                    // fails parsing is not logged.
                    Logger2.logLongMessage("getMatchConfigInfo=" + response);
                    if (code == 200) {
                        MatchTipConfig config = GsonUtils.fromJson(data, MatchTipConfig.class);
                        // A null config leaves the cached one and the view untouched.
                        if (config == null) {
                            return;
                        }
                        // Only 1 selects football; every other value, 2 included, replaces the
                        // basketball entry.
                        if (matchType == 1) {
                            UserManager.getInstence().updateFootballMatchTipConfig(config);
                        } else {
                            UserManager.getInstence().updateBasketballMatchTipConfig(config);
                        }
                        if (view != null) {
                            view.onConfigUpdated();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改赛事提醒配置. The stored config that the request's id names takes the new values at once
     * (the screens post 10015 right after sending); on success the view reloads the config from
     * the server.
     */
    public void updateMatchConfig(UpdateMatchConfigRequestBean requestBean) {
        // The sport is chosen by id. If the cached football config has id 7, a request with id 7
        // edits football and a request with id 9 edits basketball. The football config must
        // already be cached, because its id is read directly.
        boolean football = UserManager.getInstence().getFootballConfigInfo().getId() == requestBean.getId();
        MatchTipConfig config = football ? UserManager.getInstence().getFootballConfigInfo()
                : UserManager.getInstence().getBasketballConfigInfo();
        // The cached object is changed before the request goes out and is not rolled back if the
        // request fails, so the screens show the chosen values at once.
        config.setNotice_type(requestBean.getNotice_type());
        config.setShow_card(requestBean.getShow_card());
        config.setShow_ranking(requestBean.getShow_ranking());
        // Both nested notice objects must be present, since their setters are called on them
        // directly.
        config.getGoal_notice().setGoal_is_shock(requestBean.getGoal_is_shock());
        config.getGoal_notice().setGoal_is_tips(requestBean.getGoal_is_tips());
        config.getGoal_notice().setGoal_is_voice(requestBean.getGoal_is_voice());
        config.getGoal_notice().setGuest_voice(requestBean.getGuest_voice());
        config.getGoal_notice().setHost_voice(requestBean.getHost_voice());
        config.getRed_notice().setRed_is_shock(requestBean.getRed_is_shock());
        config.getRed_notice().setRed_is_tips(requestBean.getRed_is_tips());
        config.getRed_notice().setRed_is_voice(requestBean.getRed_is_voice());
        // The edited object is still handed back through the matching update method, the same path
        // getMatchConfig uses for a fresh server config.
        if (football) {
            UserManager.getInstence().updateFootballMatchTipConfig(config);
        } else {
            UserManager.getInstence().updateBasketballMatchTipConfig(config);
        }
        subscribe(apiService.updateMatchConfig(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    Logger2.logLongMessage("updateMatchConfig=" + response);
                    // Only code 200 triggers onTipsRefresh. Other codes and parse errors change
                    // nothing further and leave the locally applied values in the cache.
                    if (code == 200 && view != null) {
                        view.onTipsRefresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
