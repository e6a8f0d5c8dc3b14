/*
 * Finds the expert page's list, refresh layout, head texts and follow bar under one root and keeps
 * them in final fields. bind checks the views one by one in a labelled block. The follow bar is
 * found as a plain view and then wrapped by ExpertFollowBinding.bind, so a binding exists only
 * when every view is present, the follow text included.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.callatra.qiudashitiyu.R;

/**
 * Holds the views of the expert page content (the first child of the screen container): the refreshable resource list, the expert head and the follow bar.
 */
public final class ExpertDetailsBinding {
    /**
     * The root passed to bind, returned unchanged by getRoot.
     */
    private final View rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public final ImageView ivHead;

    public final TextView tvExpertName;

    public final TextView tvFans;

    public final TextView tvIdentityDesc;

    public final TextView tvRecentRed;

    public final TextView tvRecentRecord;

    public final TextView tvDesc;

    /**
     * A nested binding rather than a view; the follow text is reached through its tvFollow.
     */
    public final ExpertFollowBinding layoutFollow;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ExpertDetailsBinding(View rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, ImageView ivHead, TextView tvExpertName, TextView tvFans, TextView tvIdentityDesc, TextView tvRecentRed, TextView tvRecentRecord, TextView tvDesc, ExpertFollowBinding layoutFollow) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.ivHead = ivHead;
        this.tvExpertName = tvExpertName;
        this.tvFans = tvFans;
        this.tvIdentityDesc = tvIdentityDesc;
        this.tvRecentRed = tvRecentRed;
        this.tvRecentRecord = tvRecentRecord;
        this.tvDesc = tvDesc;
        this.layoutFollow = layoutFollow;
    }

    public View getRoot() {
        return rootView;
    }

    public static ExpertDetailsBinding bind(View rootView) {
        int id;
        // Views are looked up in field order; the first one missing is named in the exception.
        missingId: {
            id = R.id.swipeRefreshLayout;
            // findChildViewById searches only below rootView and returns null for a root that is
            // not a ViewGroup.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_expert_name;
            TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertName == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            TextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tv_identity_desc;
            TextView tvIdentityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityDesc == null) {
                break missingId;
            }

            id = R.id.tv_recent_red;
            TextView tvRecentRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentRed == null) {
                break missingId;
            }

            id = R.id.tv_recent_record;
            TextView tvRecentRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentRecord == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.layout_expert_follow;
            View layoutFollowView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowView == null) {
                break missingId;
            }
            // This throws on its own if textView_follow is absent; that message names
            // textView_follow, not layout_expert_follow.
            ExpertFollowBinding layoutFollow = ExpertFollowBinding.bind(layoutFollowView);

            return new ExpertDetailsBinding(rootView, swipeRefreshLayout, recyclerView, ivHead, tvExpertName, tvFans, tvIdentityDesc, tvRecentRed, tvRecentRecord, tvDesc, layoutFollow);
        }
        // For example, a missing tv_fans yields a message ending in id/tv_fans.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
