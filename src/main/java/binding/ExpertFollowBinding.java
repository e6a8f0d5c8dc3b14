/*
 * Wraps the follow bar's root and its one required text view; bind throws, naming textView_follow,
 * when that view is missing.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.callatra.qiudashitiyu.R;

/**
 * Holds the follow button bar of the expert page (layout_expert_follow).
 */
public final class ExpertFollowBinding {
    private final View rootView;

    public final TextView tvFollow;

    private ExpertFollowBinding(View rootView, TextView tvFollow) {
        this.rootView = rootView;
        this.tvFollow = tvFollow;
    }

    public View getRoot() {
        return rootView;
    }

    public static ExpertFollowBinding bind(View rootView) {
        int id;
        // Views are looked up in field order; the first one missing is named in the exception.
        missingId: {
            id = R.id.textView_follow;
            // Searched among the children of rootView, so rootView must be a ViewGroup that
            // contains the view.
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            return new ExpertFollowBinding(rootView, tvFollow);
        }
        // Reached only through the break, with id still set to textView_follow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
