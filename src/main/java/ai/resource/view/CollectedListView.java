/*
 * Declares a single view callback that receives the collected-list result bean.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.CollectedResultBean;

public interface CollectedListView extends BaseView {
    void showCollectedList(CollectedResultBean bean);
}
