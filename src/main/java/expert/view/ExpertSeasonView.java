/*
 * Single callback handing the explanation text to its screen.
 */
package expert.view;

import app.base.BaseView;

/**
 * Receives the season text for the level explanation screen.
 */
public interface ExpertSeasonView extends BaseView {

    void showExplain(String explainTxt);
}
