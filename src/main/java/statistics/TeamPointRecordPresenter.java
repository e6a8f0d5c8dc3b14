/*
 * Loads an expert's record statistics and the user's team value history for one screen view. Each
 * method builds its own parameter map, subscribes with a non-loading observer, parses the reply
 * into its bean type, and hands only the data part to a matching view method. Replies failing
 * isSuccess are dropped silently. The methods share no state, so they may be called in any order.
 */
package statistics;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointRecordResultBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.worldcup.view.ExpertTotalView;

/**
 * Loads an expert's record statistics (by month, by league, one month or league in detail) and
 * the user's team value records. Each loader reaches the view only on code 200.
 */
public class TeamPointRecordPresenter extends BasePresenter<ExpertTotalView> {

    public TeamPointRecordPresenter(ExpertTotalView view) {
        super(view);
    }

    /**
     * 专家每月战绩
     */
    public void loadExpertLeagueRecords(int expertId) {
        // The map is typed Object, so expert_id goes in as an int rather than text, unlike the
        // room presenters' string maps.
        Map<String, Object> map = new HashMap<>();
        map.put("expert_id", expertId);
        subscribe(apiService.getExpertMonthRecord(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (TeamPointRecordPresenter.this.isSuccess(result)) {
                    ExpertLeagueRecordBean bean = GsonUtils.fromJson(result, ExpertLeagueRecordBean.class);
                    // Both the monthly loader and the league loader feed showLeagueRecords with
                    // the same bean type, so the view cannot tell from the call which one
                    // answered.
                    TeamPointRecordPresenter.this.view.showLeagueRecords(bean.getData());
                }
            }
        });
    }

    /**
     * 专家联赛战绩
     */
    public void loadLeagueMatchRecords(int expertId) {
        Map<String, Object> map = new HashMap<>();
        map.put("expert_id", expertId);
        // Same body as the monthly loader, but sent to the league record endpoint.
        subscribe(apiService.getExpertLeagueRecord(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (TeamPointRecordPresenter.this.isSuccess(result)) {
                    ExpertLeagueRecordBean bean = GsonUtils.fromJson(result, ExpertLeagueRecordBean.class);
                    TeamPointRecordPresenter.this.view.showLeagueRecords(bean.getData());
                }
            }
        });
    }

    /**
     * 某月（type "my"）或某联赛（type "lszj"，month 为联赛id）的战绩汇总
     */
    public void loadExpertTotal(String type, int expertId, String month) {
        // type picks the grouping: "my" with month as a month value, or "lszj" with month carrying
        // a league id.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("expert_id", expertId);
        map.put("month", month);
        // The summary and the paged list below take the same three keys, so calling both with
        // equal arguments shows one month's or one league's totals together with its entries.
        subscribe(apiService.getExpertRecordTotal(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (TeamPointRecordPresenter.this.isSuccess(result)) {
                    ExpertTotalBean bean = GsonUtils.fromJson(result, ExpertTotalBean.class);
                    TeamPointRecordPresenter.this.view.showExpertTotal(bean.getData());
                }
            }
        });
    }

    /**
     * 同上条件下的方案列表，每页20条
     */
    public void loadExpertTotalList(String type, int expertId, String month, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("expert_id", expertId);
        map.put("month", month);
        // page and pagesize go in as ints; the list is fixed at 20 rows per page.
        map.put("page", page);
        map.put("pagesize", 20);
        subscribe(apiService.getExpertRecordResourceList(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (TeamPointRecordPresenter.this.isSuccess(result)) {
                    ExpertTotalListBean bean = GsonUtils.fromJson(result, ExpertTotalListBean.class);
                    // Only the data part is handed over, so paging beyond the last page depends on
                    // what the server returns there.
                    TeamPointRecordPresenter.this.view.showExpertTotalList(bean.getData());
                }
            }
        });
    }

    /**
     * 球队值记录，每页20条
     */
    public void getTeamPointRecord(int page) {
        // This map holds strings, so page is converted with string concatenation; page 3 is sent
        // as "3".
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        subscribe(apiService.getTeamValuesList(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (TeamPointRecordPresenter.this.isSuccess(result)) {
                    TeamPointRecordResultBean bean = GsonUtils.fromJson(result, TeamPointRecordResultBean.class);
                    // The records sit one level deeper, under data's list, and only that list
                    // reaches the view.
                    TeamPointRecordPresenter.this.view.showTeamPointRecords(bean.getData().getList());
                }
            }
        });
    }
}
