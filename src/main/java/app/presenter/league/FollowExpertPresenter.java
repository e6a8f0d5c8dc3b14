/*
 * Sends follow-related requests and one league expert-rank request through apiService, each
 * subscribed with a BaseObserver, and reports parsed results to a LeagueExpertView. The two
 * auto-reply calls ignore their responses. followExpert and loadExpertByLeague read the JSON
 * reply's code field and call the view only when it equals 200. The requests do not depend on each
 * other and share only the view and apiService inherited from BasePresenter.
 */
package app.presenter.league;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import leagueview.LeagueExpertView;

public class FollowExpertPresenter extends BasePresenter<LeagueExpertView> {

    public FollowExpertPresenter(LeagueExpertView view) {
        super(view);
    }

    /**
     * Puts the current user in from_uid and followUid in to_uid and posts the bean to followChat;
     * the success callback does nothing, so the view gets no result from this call.
     */
    public void followExpertAutoReply(int userId, int identity, int followUid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(userId);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(followUid);
        subscribe(apiService.followChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String res) {

            }
        });
    }

    /**
     * Builds the same bean as followExpertAutoReply, field for field, but posts it to cancelChat.
     */
    public void unfollowExpertAutoReply(int userId, int identity, int followUid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(userId);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(followUid);
        subscribe(apiService.cancelChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String res) {

            }
        });
    }

    /**
     * position is not sent to the server; the closure only carries it so onFollowSuccess can
     * report which row succeeded.
     */
    public void followExpert(final int id, final int position) {
        FollowExpertRequestBean followExpertRequestBean = new FollowExpertRequestBean();
        followExpertRequestBean.setExpert_id(id);
        subscribe(apiService.followExpert(followExpertRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // getString throws JSONException when data or message is missing, so such a reply
                // ends in the catch and onFollowSuccess is not called even when code is 200.
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    if (code == 200) {
                        // Qualified with FollowExpertPresenter.this to reach the presenter's view
                        // field from inside the anonymous observer.
                        FollowExpertPresenter.this.view.onFollowSuccess(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadExpertByLeague(String leagueId) {
        ExpertByLeagueRequestBean expertByLeagueRequestBean = new ExpertByLeagueRequestBean();
        expertByLeagueRequestBean.setLeague_id(leagueId);
        subscribe(apiService.getEuroByExpertRank(expertByLeagueRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    if (code == 200) {
                        // The whole reply, not the extracted data string, is parsed into
                        // LeagueExpertRankResultBean, and only its data part reaches
                        // showExpertRank.
                        LeagueExpertRankResultBean leagueExpertRankResultBean = GsonUtils.fromJson(result, LeagueExpertRankResultBean.class);
                        FollowExpertPresenter.this.view.showExpertRank(leagueExpertRankResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
