/*
 * Each method sends one apiService request without a loading dialog and hands the reply to one
 * WorldCupView method. The whole reply string is parsed into its result bean, not just a data
 * field. Config, tasks, team points and cards reach the view only when the inherited isSuccess
 * accepts the reply. Card draws and live lists also report failures.
 */
package app.worldcup;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.LuckCardResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupInfoResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupTaskResultBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.worldcup.view.WorldCupView;

/**
 * Card activity: config, tasks, team value balance, the user's cards, card draws and the live
 * rooms a task leads to.
 */
public class WorldCupPresenter extends BasePresenter<WorldCupView> {

    public WorldCupPresenter(WorldCupView view) {
        super(view);
    }

    /**
     * 活动配置（抽卡消耗、活动日期、兑换规则、规则说明）
     */
    public void getWorldCupInfo() {
        // An empty parameter map is sent; myCardList gets the same.
        subscribe(apiService.getWorldCupConfig(new HashMap<>()), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // A reply that isSuccess rejects calls no view method at all.
                if (WorldCupPresenter.this.isSuccess(result)) {
                    WorldCupPresenter.this.view.showWorldCupInfo(GsonUtils.fromJson(result, WorldCupInfoResultBean.class));
                }
            }
        });
    }

    /**
     * 任务列表
     */
    public void getTaskList() {
        subscribe(apiService.worldCupTaskList(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (WorldCupPresenter.this.isSuccess(result)) {
                    WorldCupPresenter.this.view.showTasks(GsonUtils.fromJson(result, WorldCupTaskResultBean.class));
                }
            }
        });
    }

    /**
     * 当前球队值
     */
    public void getTeamPoints() {
        subscribe(apiService.getCardTeamValues(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (WorldCupPresenter.this.isSuccess(result)) {
                    WorldCupPresenter.this.view.showTeamPoints(GsonUtils.fromJson(result, TeamPointResultBean.class));
                }
            }
        });
    }

    /**
     * 我的球队卡
     */
    public void getMyCardList() {
        subscribe(apiService.myCardList(new HashMap<>()), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (WorldCupPresenter.this.isSuccess(result)) {
                    WorldCupPresenter.this.view.showMyCardList(GsonUtils.fromJson(result, MyCardListResultBean.class));
                }
            }
        });
    }

    /**
     * 抽一张卡。Every reply reaches the view, which shows the message of a failed draw; a failed
     * request reaches it as null.
     */
    public void drawLuckCard() {
        subscribe(apiService.drawCard(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // The reply skips the isSuccess check, so failed draws reach showLuckCard along
                // with successful ones.
                WorldCupPresenter.this.view.showLuckCard(GsonUtils.fromJson(result, LuckCardResultBean.class));
            }

            @Override
            public void onError(Throwable e) {
                // super runs BaseObserver's error handling first; null then marks a request that
                // got no reply.
                super.onError(e);
                if (WorldCupPresenter.this.view != null) {
                    WorldCupPresenter.this.view.showLuckCard(null);
                }
            }
        });
    }

    /**
     * 直播间列表；watchType 1 进第一个直播间，2 进热度最高的直播间
     */
    public void getLivingList(int page, final int watchType) {
        Map<String, String> map = new HashMap<>();
        // page is sent as a decimal string; for example, 1 becomes "1".
        map.put("page", page + "");
        subscribe(apiService.getLiveList(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (WorldCupPresenter.this.isSuccess(result)) {
                    // watchType is captured by this callback and handed back, so the view picks
                    // the room only once the list has arrived.
                    WorldCupPresenter.this.view.showLivingList(GsonUtils.fromJson(result, VideoLivingListResultBean.class), watchType);
                } else {
                    // A rejected reply still calls the view, with null, so every watch request
                    // gets an answer.
                    WorldCupPresenter.this.view.showLivingList(null, watchType);
                }
            }
        });
    }
}
