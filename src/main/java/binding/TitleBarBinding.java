/*
 * Binds the login button of an inflated bar whose root must be a LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Holds the views of the included "not logged in" bar (layout_no_login): its root and the button
 * that leads to login.
 */
public final class TitleBarBinding {
    private final LinearLayout rootView;

    public final TextView loginButton;

    private TitleBarBinding(LinearLayout rootView, TextView loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, the root is typed LinearLayout. The lookup runs first, so a root
     * that is not a ViewGroup fails with the missing-view exception, while a different ViewGroup
     * holding the button fails later with ClassCastException at the cast.
     */
    public static TitleBarBinding bind(View view) {
        int id = R.id.textView_follow_not_login;
        TextView loginButton = ViewBindings.findChildViewById(view, id);
        if (loginButton == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TitleBarBinding((LinearLayout) view, loginButton);
    }
}
