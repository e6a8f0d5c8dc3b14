/*
 * Declares view callbacks for the gold exchange list: showing results, showing an empty state, and
 * dismissing loading.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;

import java.util.List;

public interface GoldExchangeView extends BaseView {
    void showExchangeEmpty();

    void dismissExchangeLoading();

    void showGoldExchangeList(List<GetGoldExchangeResultBean.GoldExchangeResult> mList);
}
