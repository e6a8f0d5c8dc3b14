/*
 * Purchase callbacks: the list of buy options, a status-and-id result, and four string-only
 * outcomes for message, success, recharge and error.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.List;

import app.base.BaseView;

public interface BuyConfigView extends BaseView {

    void showBuyConfigs(List<BuyConfigResultBean.BuyConfig> result);

    void showBuyMessage(String message);

    void showBuySuccess(String message);

    void showBuyResult(int status, int recommendVipId);

    void showRechargeMessage(String message);

    void showBuyError(String message);
}
