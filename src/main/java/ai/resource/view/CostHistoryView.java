/*
 * Declares one view callback that receives the cost history data section.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.CostHistoryResponse;

public interface CostHistoryView extends BaseView {
    void showCostHistory(CostHistoryResponse.DataBean beans);
}
