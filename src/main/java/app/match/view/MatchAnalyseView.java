/*
 * Callbacks of a match analysis screen: the full analysis result, and a follow change on one row
 * of its two schedule lists.
 */
package app.match.view;

import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import app.base.BaseView;

/**
 * 赛事分析
 */
public interface MatchAnalyseView extends BaseView {

    /**
     * A fixture was followed or unfollowed. list is 1 for the first schedule list and 2 for the
     * second; position is the row in that list.
     */
    void onAttentionChanged(int list, int position);

    void showAnalyse(MatchAnalyzeResult result);
}
