/*
 * Binds the tab strip and the pager of an already inflated layout by looking up each child by id.
 * bind fails at once if either view is absent, and the message carries the resource name of the
 * first view it could not find, so a layout lacking an id breaks at bind time.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.callatra.qiudashitiyu.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_purchased: the tab strip (tabLayout) above the pages (viewPager).
 */
public final class PurchasedBinding implements ViewBinding {
    private final View rootView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private PurchasedBinding(View rootView, TabLayout tabLayout,
                             ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PurchasedBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // id, so the single throw below names it; tabLayout is checked before viewPager.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new PurchasedBinding(rootView, tabLayout, viewPager);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
