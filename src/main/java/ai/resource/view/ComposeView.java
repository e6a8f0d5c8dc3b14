/*
 * Declares view callbacks that receive compose text and the compose result list.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.ComposeTextResultBean;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import java.util.List;

public interface ComposeView extends BaseView {
    void showComposeText(ComposeTextResultBean bean);

    /**
     * Carries no data, so an empty outcome is reported apart from the list.
     */
    void onComposeEmpty();

    void showComposeList(List<GetComposeListResultBean.ComposeResult> list);
}
