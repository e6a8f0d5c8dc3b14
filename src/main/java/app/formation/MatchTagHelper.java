/*
 * Sets a MatchTagTextView's text. When the tab-list show flag is not 1, only the tag is shown.
 * Otherwise a prefix is added: one label for types 1 to 3, a label chosen by whether number is 1
 * for type 4, and empty for any other type.
 */
package app.formation;

import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.weight.MatchTagTextView;

public class MatchTagHelper {

    public static void setMatchTag(MatchTagTextView tagTextView, int number,int type, String tag) {
        if (UserManager.getInstence().getTabListConfig().getShow() != 1) {
            tagTextView.setText(tag);
        }else {
            String tagText = "";
            switch (type) {
                case 1:
                case 2:
                case 3:
                    tagText = "胜负";
                    break;
                case 4:
                    tagText = (number == 1) ? "进球" : "得分";
                    break;
            }
            tagTextView.setContentAndTag(tagText, tag);
        }
    }
}
