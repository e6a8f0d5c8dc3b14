/*
 * Declares view callbacks that show the head list or its empty state and hide loading.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import java.util.List;

public interface HeadSettingView extends BaseView {
    void showHeadEmpty();

    void showHeadList(List<HeadSettingListResultBean.HeadListResult> mList);

    void hideHeadLoading();
}
