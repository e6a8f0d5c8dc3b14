/*
 * Declares the callbacks a view implements to receive buy configuration results, loading state,
 * and tip, warning or error text.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.List;

public interface BuyConfigView extends BaseView {
    void showBuyTip(String tip);

    void showBuyError(String error);

    void hideBuyLoading();

    void showBuyWarning(String warning);

    void showBuyConfigList(List<BuyConfigResultBean.BuyConfig> buyConfig);
}
