/*
 * Binds a LinearLayout-rooted layout to a tab container, a TabLayout and a ViewPager. bind looks
 * up the three by ID in that order and returns an instance only when all of them exist. The first
 * missing one ends the search, and its resource name goes into the thrown exception. The fields
 * are final and public, so callers wire the tabs and the pager directly through them.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

public final class TabPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding(@NonNull LinearLayout rootView,
                            @NonNull LinearLayout tabContainer,
                            @NonNull TabLayout tabLayout,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned right before each lookup, a layout missing both tabLayout and
        // viewPager reports tabLayout, the earlier of the two.
        missingId: {
            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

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

            return new TabPagerBinding((LinearLayout) rootView, tabContainer, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
