package expert.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.ixlaren.bean.LevelExplainResultBean;

import app.chart.ToastUtil;

import app.base.BaseObserver;
import app.base.BasePresenter;

import expert.view.ExpertSeasonView;

/**
 * This loads the same season config as FollowExpertPresenter.loadSeasonDates but gives the view
 * the level explanation (the config's content entries) instead of the dates.
 */
public class ExpertSeasonPresenter extends BasePresenter<ExpertSeasonView> {

    public ExpertSeasonPresenter(ExpertSeasonView expertSeasonView) {
        super(expertSeasonView);
    }

    public void loadSeasonDates() {
        // This passes true to BaseObserver, where FollowExpertPresenter passes false for the same
        // request.
        subscribe(apiService.ixlaRenConfig(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                if (ExpertSeasonPresenter.this.isSuccess(data)) {
                    // The explanation is the reply's content list: each entry's type, then its text.
                    StringBuilder explain = new StringBuilder();
                    for (LevelExplainResultBean.Data.Content item : GsonUtils.fromJson(data, LevelExplainResultBean.class).getData().getContent()) {
                        explain.append(explain.length() == 0 ? "" : "\n\n").append(item.getType()).append("\n").append(item.getContent());
                    }
                    ExpertSeasonPresenter.this.view.showExplain(explain.toString());
                } else {
                    ToastUtil.showToast(ExpertSeasonPresenter.this.getMessage(data));
                }
            }
        });
    }
}
