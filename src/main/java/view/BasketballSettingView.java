package view;

import app.base.BaseView;

/**
 * The match push settings screens (football and basketball) as their presenter sees them.
 */
public interface BasketballSettingView extends BaseView {

    /**
     * The match tip settings were loaded from the server into UserManager.
     */
    void onConfigUpdated();

    /**
     * The server took the changed settings; the screen reloads them.
     */
    void onTipsRefresh();
}
