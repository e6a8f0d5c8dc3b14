/*
 * Binds a layout rooted at a ConsecutiveScrollerLayout, from the consecutivescroller library, to
 * three LinearLayouts, three RecyclerViews and one TextView. bind resolves the seven children by
 * id and casts the root after all are found. It then passes them to the private constructor, whose
 * parameter order differs from the lookup order. A missing child ends the lookups and raises a
 * NullPointerException naming that id's resource.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class ScrollerPageBinding {
    private final ConsecutiveScrollerLayout rootView;

    /**
     * Bound to R.id.ll_new_recommend.
     */
    public final LinearLayout contentPanel;

    /**
     * Bound to R.id.textView_historyRecommend, typed as a LinearLayout.
     */
    public final LinearLayout footerPanel;

    /**
     * Bound to R.id.linearLayout_neatTenBet.
     */
    public final LinearLayout headerPanel;

    /**
     * Bound to R.id.recyclerView_history_recommend.
     */
    public final RecyclerView leftList;

    /**
     * Bound to R.id.nearTenBetRv.
     */
    public final RecyclerView listView;

    /**
     * Bound to R.id.recyclerView_new_recommend.
     */
    public final RecyclerView rightList;

    /**
     * Bound to R.id.newCount.
     */
    public final TextView emptyText;

    private ScrollerPageBinding(ConsecutiveScrollerLayout rootView, LinearLayout contentPanel,
                                LinearLayout footerPanel, LinearLayout headerPanel,
                                RecyclerView leftList, RecyclerView listView, RecyclerView rightList,
                                TextView emptyText) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.leftList = leftList;
        this.listView = listView;
        this.rightList = rightList;
        this.emptyText = emptyText;
    }

    public static ScrollerPageBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.linearLayout_neatTenBet;
            LinearLayout headerPanel = ViewBindings.findChildViewById(view, id);
            if (headerPanel == null) break missingId;

            id = R.id.ll_new_recommend;
            LinearLayout contentPanel = ViewBindings.findChildViewById(view, id);
            if (contentPanel == null) break missingId;

            id = R.id.nearTenBetRv;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) break missingId;

            id = R.id.newCount;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break missingId;

            id = R.id.recyclerView_history_recommend;
            RecyclerView leftList = ViewBindings.findChildViewById(view, id);
            if (leftList == null) break missingId;

            id = R.id.recyclerView_new_recommend;
            RecyclerView rightList = ViewBindings.findChildViewById(view, id);
            if (rightList == null) break missingId;

            id = R.id.textView_historyRecommend;
            // The view with id textView_historyRecommend must be a LinearLayout or a subclass; any
            // other class throws ClassCastException at this assignment.
            LinearLayout footerPanel = ViewBindings.findChildViewById(view, id);
            if (footerPanel == null) break missingId;

            // Arguments are passed in constructor order. A root that is not a
            // ConsecutiveScrollerLayout fails here with ClassCastException, after all seven
            // lookups pass.
            return new ScrollerPageBinding((ConsecutiveScrollerLayout) view,
                    contentPanel,
                    footerPanel,
                    headerPanel,
                    leftList,
                    listView,
                    rightList,
                    emptyText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
