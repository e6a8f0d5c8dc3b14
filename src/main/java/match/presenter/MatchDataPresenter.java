/*
 * Sends the match screen's network requests and routes the decoded results to MatchDetailView.
 * Most methods build a request bean or parameter map and hand the API observable to subscribe with
 * a BaseObserver. In onSuccess they read code and data from the body, convert data with Gson, and
 * call one view method only when code is 200. JSON parse errors are printed and swallowed. Some
 * endpoints feed two view methods: matchInfo goes to showMatchInfo or showMatchUpdate, and
 * matchLineup to showAwayLineup or showHomeLineup, depending on the caller.
 */
package match.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingDetailResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.view.callback.MatchDetailView;
import app.chart.Logger2;

public class MatchDataPresenter extends BasePresenter<MatchDetailView> {
    public MatchDataPresenter(MatchDetailView view) {
        super(view);
    }

    /**
     * Requests live basketball data for match_num. On code 200, data is parsed into
     * BasketballLiveInfoResultBean and passed to showBasketballLive.
     */
    public void getBasketballLiveInfo(String match_num) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(match_num);
        subscribe(apiService.basketballLiveInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw JSONException when a key is missing. A body
                    // without code, data or message therefore ends in the catch below, and the
                    // view is not called.
                    int code = jsonObject.getInt("code");
                    // getString also accepts an object or array under data and returns its JSON
                    // text, which Gson then parses into the bean.
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // The whole response is logged before the code check, so failed responses are
                    // logged too.
                    Logger2.logLongMessage("basketballLiveInfo=" + json);
                    // Only code 200 reaches the view. Any other code, and its message, goes no
                    // further than the log.
                    if (code == 200) {
                        // Only JSONException is caught, so a Gson parse failure here propagates
                        // out of onSuccess.
                        BasketballLiveInfoResultBean resultBean = GsonUtils.fromJson(data, BasketballLiveInfoResultBean.class);
                        MatchDataPresenter.this.view.showBasketballLive(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests statistics for both teams of one match and shows them through showBasketballStats
     * on code 200.
     */
    public void getBasketballStat(String host_team_num, String guest_team_num, String match_num) {
        BasketballStatRequestBean requestBean = new BasketballStatRequestBean();
        requestBean.setMatch_num(match_num);
        requestBean.setHost_team_num(host_team_num);
        requestBean.setGuest_team_num(guest_team_num);
        subscribe(apiService.basketballStat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("basketballStat=" + json);
                    if (code == 200) {
                        BasketballStatResultBean resultBean = GsonUtils.fromJson(data, BasketballStatResultBean.class);
                        MatchDataPresenter.this.view.showBasketballStats(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The response is only logged; the view is never called.
     */
    public void cancelExpertAutoReplay(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.cancelChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                Logger2.logInfo("cancelExpertAutoReplay=" + json);
            }
        });
    }

    /**
     * Uses the same request bean as cancelExpertAutoReplay but sends it to followChat. The
     * response is only logged.
     */
    public void followExpertAutoReplay(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.followChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                Logger2.logInfo("followExpertAutoReplay=" + json);
            }
        });
    }

    /**
     * Follows an expert. showDetailError fires only for code 200, and nothing reaches the view
     * otherwise.
     */
    public void followExpert(int expert_id) {
        FollowExpertRequestBean requestBean = new FollowExpertRequestBean();
        requestBean.setExpert_id(expert_id);
        // Passes true as the observer's second argument, where every other request in this class
        // passes false.
        subscribe(apiService.followExpert(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        MatchDataPresenter.this.view.showDetailError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads an expert's details. On code 200, data becomes an ExpertDetailsResult for
     * showExpertDetails. Nothing is logged here, unlike in the match requests.
     */
    public void getExpertDetails(int expert_id) {
        ExpertDetailsRequestBean requestBean = new ExpertDetailsRequestBean();
        requestBean.setExpert_id(expert_id);
        subscribe(apiService.expertInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        ExpertDetailsResult detailsResult = GsonUtils.fromJson(data, ExpertDetailsResult.class);
                        MatchDataPresenter.this.view.showExpertDetails(detailsResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same matchInfo request and parsing as refreshMatchInfo. The two differ only in the view
     * callback: showMatchInfo here and showMatchUpdate there, so the view can treat a first load
     * and a refresh differently.
     */
    public void getMatchInfo(int match_type, String match_num) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        requestBean.setMatch_num(match_num);
        requestBean.setMatch_type(match_type);
        subscribe(apiService.matchInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("matchInfo=" + json);
                    if (code == 200) {
                        NewMatch newMatch = GsonUtils.fromJson(data, NewMatch.class);
                        MatchDataPresenter.this.view.showMatchInfo(newMatch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same matchLineup request and parsing as refreshMatchLineup. This one delivers to
     * showAwayLineup, and the refresh variant delivers to showHomeLineup.
     */
    public void getMatchLineup(String match_num) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(match_num);
        subscribe(apiService.matchLineup(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("matchLineup=" + json);
                    if (code == 200) {
                        MatchLineupResult lineupResult = GsonUtils.fromJson(data, MatchLineupResult.class);
                        MatchDataPresenter.this.view.showAwayLineup(lineupResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The refresh counterpart of getMatchInfo; on code 200 the parsed NewMatch goes to
     * showMatchUpdate.
     */
    public void refreshMatchInfo(int match_type, String match_num) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        requestBean.setMatch_num(match_num);
        requestBean.setMatch_type(match_type);
        subscribe(apiService.matchInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("matchInfo=" + json);
                    if (code == 200) {
                        NewMatch newMatch = GsonUtils.fromJson(data, NewMatch.class);
                        MatchDataPresenter.this.view.showMatchUpdate(newMatch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The counterpart of getMatchLineup; on code 200 the parsed lineup goes to showHomeLineup.
     */
    public void refreshMatchLineup(String match_num) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(match_num);
        subscribe(apiService.matchLineup(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("matchLineup=" + json);
                    if (code == 200) {
                        MatchLineupResult lineupResult = GsonUtils.fromJson(data, MatchLineupResult.class);
                        MatchDataPresenter.this.view.showHomeLineup(lineupResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the injury list for the match type and number. On code 200 it shows the list through
     * showInjuries.
     */
    public void getMatchInjury(int match_type, String match_num) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        requestBean.setMatch_num(match_num);
        requestBean.setMatch_type(match_type);
        subscribe(apiService.matchInjury(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("matchInjury=" + json);
                    if (code == 200) {
                        InjuryResult injuryResult = GsonUtils.fromJson(data, InjuryResult.class);
                        MatchDataPresenter.this.view.showInjuries(injuryResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Success is judged by the inherited isSuccess on the whole body. The whole body, not its data
     * field, is then parsed into VideoLivingDetailResultBean, and the view receives that bean's
     * getData().
     */
    public void getVideoLivingDetail(int room_id) {
        Map<String, String> params = new HashMap<>();
        // room_id is sent as its decimal string; for example, 1024 becomes "1024".
        params.put("room_id", room_id + "");
        subscribe(apiService.getLiveInfo(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                if (MatchDataPresenter.this.isSuccess(json)) {
                    VideoLivingDetailResultBean resultBean = GsonUtils.fromJson(json, VideoLivingDetailResultBean.class);
                    MatchDataPresenter.this.view.showVideoLiving(resultBean.getData());
                }
            }
        });
    }

    /**
     * 加入直播间
     */
    public void joinRoom(int room_id) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", room_id + "");
        // The user's nick name and the WebSocket client id are read when the call is made.
        // WebSocketClientService.chatInit must be non-null at that moment, or the method throws
        // before any request is sent.
        params.put("nick_name", UserManager.getInstence().getUserInfo().getNick_name());
        params.put("client_id", WebSocketClientService.chatInit.getClient_id());
        subscribe(apiService.joinGroupRoom(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                // There is no success check here. The body is always parsed and passed to
                // onJoinRoom, so the view has to inspect the result itself.
                JoinRoomResultBean resultBean = GsonUtils.fromJson(json, JoinRoomResultBean.class);
                MatchDataPresenter.this.view.onJoinRoom(resultBean);
            }
        });
    }

    /**
     * 离开直播间
     */
    public void leaveRoom(int room_id) {
        // Only room_id is sent; the nick name and client id that joinRoom uses are not part of
        // this request.
        Map<String, String> params = new HashMap<>();
        params.put("room_id", room_id + "");
        // This observer is subscribed directly rather than through subscribe, so the threading is
        // set in the chain below.
        BaseObserver<Object> observer = new BaseObserver<Object>(view, false) {
            @Override
            public void onSuccess(String json) {
                if (MatchDataPresenter.this.isSuccess(json)) {
                    MatchDataPresenter.this.view.showMatchEmpty();
                }
            }
        };
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers the
        // result on the main thread, where the view can be updated.
        apiService.leaveGroupRoom(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * 发送直播间类型
     */
    public void sendRoomType(int room_id, int type) {
        // Sends the room type; the empty onSuccess means the response body is ignored.
        Map<String, String> params = new HashMap<>();
        params.put("room_id", room_id + "");
        params.put("type", type + "");
        subscribe(apiService.sendRoomType(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
            }
        });
    }

    /**
     * 足球直播信息
     */
    public void getSoccerLiveInfo(String match_num) {
        // Requests live football data for match_num, with the same code check and logging as
        // getBasketballLiveInfo.
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(match_num);
        subscribe(apiService.soccerLiveInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logLongMessage("soccerLiveInfo=" + json);
                    if (code == 200) {
                        // Unlike the basketball variant, Gson parses the whole response rather
                        // than the data string. The view gets the bean's getData().
                        FootballLiveInfoResultBean liveInfoResultBean = GsonUtils.fromJson(json, FootballLiveInfoResultBean.class);
                        MatchDataPresenter.this.view.showFootballLive(liveInfoResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
