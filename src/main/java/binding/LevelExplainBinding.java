/*
 * Binds the single TextView child of an inflated level explanation layout, failing with an
 * exception if it is absent.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of the level explanation content.
 */
public final class LevelExplainBinding {
    private final View rootView;

    public final TextView tvContent;

    private LevelExplainBinding(View rootView,
            TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The root itself is never checked. A layout whose root view carries tv_content but has no
     * such descendant still fails, because findChildViewById searches only the children.
     */
    public static LevelExplainBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new LevelExplainBinding(rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
