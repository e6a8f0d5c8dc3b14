/*
 * Binds a RelativeLayout-rooted layout to its single RecyclerView, found under the ID
 * my_buy_recycler, and throws with that ID's resource name when no such child exists.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

public final class SimpleListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private SimpleListBinding(@NonNull RelativeLayout rootView,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SimpleListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_buy_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after the lookup, so a view with another root type
            // fails with a ClassCastException only once the RecyclerView has been found.
            return new SimpleListBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
