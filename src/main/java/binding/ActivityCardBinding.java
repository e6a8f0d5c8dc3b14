/*
 * Binds the two required views of activity_card under an inflated root and fails fast when either
 * is absent.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of activity_card: the card grid and the collected count.
 */
public final class ActivityCardBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    public final TextView cardCountText;

    private ActivityCardBinding(View rootView,
            RecyclerView recyclerView,
            TextView cardCountText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cardCountText = cardCountText;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityCardBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        // break missingId leaves the block with id still holding the view just searched for, so
        // the code after it can name the one that failed.
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null when rootView is not a ViewGroup.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_card_count;
            TextView cardCountText = ViewBindings.findChildViewById(rootView, id);
            if (cardCountText == null) {
                break missingId;
            }

            return new ActivityCardBinding(rootView, recyclerView, cardCountText);
        }
        // getResourceName gives the full package:type/entry form; for example, a missing count
        // text yields a name ending in id/tv_card_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
