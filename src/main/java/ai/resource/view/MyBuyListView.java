/*
 * Declares one view callback that receives the list of purchased items.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;

import java.util.List;

public interface MyBuyListView extends BaseView {
    void showMyBuyList(List<MyBuyListResultBean.MyBuyList> buyResult);
}
