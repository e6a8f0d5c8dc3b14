/*
 * Loads recommended experts by sending the caller's RedManRequestBean to soccerBasketRecommend; on
 * code 200 the whole reply is converted to RecommendExpertResultBean and its data shown by
 * RecommendExpertView.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.RecommendExpertView;

import org.json.JSONException;
import org.json.JSONObject;

public class RedManPresenter extends BasePresenter<RecommendExpertView> {

    public RedManPresenter(RecommendExpertView view) {
        super(view);
    }

    public void loadRecommendExperts(RedManRequestBean recommendRequestBean) {
        subscribe(matchApi.soccerBasketRecommend( recommendRequestBean),
                new BaseObserver<String>(view,false) {

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            String childData = jsonObject.getString("data");
                            // childData and message are unused, yet a reply lacking either key
                            // throws JSONException, which is only printed.
                            String message = jsonObject.getString("message");

                            if (code == 200) {
                                // The full wrapper is parsed here, not childData, so the bean must
                                // model code, data and message; a Gson failure is not caught.
                                RecommendExpertResultBean recommendExpertResult = GsonUtils.fromJson(data,
                                        RecommendExpertResultBean.class);
                                view.showRecommendExperts(recommendExpertResult.getData());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }
}
