/*
 * Holds a BaseNewsView through BasePresenter and makes no requests of its own.
 */
package news.presenter;

import app.base.BasePresenter;
import news.view.BaseNewsView;

public class NewsEmptyPresenter extends BasePresenter<BaseNewsView> {
    public NewsEmptyPresenter(BaseNewsView view) {
        super(view);
    }
}
