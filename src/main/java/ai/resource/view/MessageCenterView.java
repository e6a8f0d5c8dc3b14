/*
 * Declares one view callback that receives the whole message center result bean.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;

public interface MessageCenterView extends BaseView {
    void showMessageCenter(MessageCenterResultBean bean);
}
