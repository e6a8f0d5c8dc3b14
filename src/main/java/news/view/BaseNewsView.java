/*
 * Adds no methods to BaseView; implementing it is the same as implementing BaseView.
 */
package news.view;

import app.base.BaseView;

public interface BaseNewsView extends BaseView {
}
