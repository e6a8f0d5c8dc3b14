/*
 * Loads the leagues an expert specialises in and passes them to ExpertLeagueView.showLeagues. The
 * single method sends the expert id in an ExpertDetailsRequestBean and checks code, data and
 * message with org.json. It parses the whole reply into ExpertLeagueResultBean only when code is
 * 200; a missing key or any other code leaves the view untouched.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.ExpertLeagueView;

public class ExpertLeaguePresenter extends BasePresenter<ExpertLeagueView> {

    public ExpertLeaguePresenter(ExpertLeagueView view) {
        super(view);
    }
    /**
     * 专家联赛详情
     */
    public void loadExpertLeagueDetails(int expert_id) {
        ExpertDetailsRequestBean expertDetailsRequestBean = new ExpertDetailsRequestBean();
        expertDetailsRequestBean.setExpert_id(expert_id);
        subscribe(apiService.specialtyLeague(expertDetailsRequestBean), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // This is the same wrapper bean as ExpertDetailPresenter.loadExpertLeague,
                        // but it is fed from the specialty-league endpoint.
                        ExpertLeagueResultBean expertLeagueResultBean = GsonUtils.fromJson(response, ExpertLeagueResultBean.class);
                        view.showLeagues(expertLeagueResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
