/*
 * Binds the live-room layout, whose root is a FrameLayout, to nine typed child views: a badge, a
 * text input, an image, the like animation layer, the like view, left and right containers, a
 * header and a RecyclerView. bind walks the nine IDs one after another and stops at the first one
 * that has no matching view, throwing with that ID's resource name. It calls the private
 * constructor only when every lookup succeeds, so a LiveRoomBinding instance never holds a null
 * field.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.live.view.like.view.LikeAnimationLayout;
import com.callatra.qiudashitiyu.live.view.like.view.LikeView;
import com.callatra.qiudashitiyu.weight.badgeview.BadgeViewPro;

public final class LiveRoomBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BadgeViewPro badgeView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LikeAnimationLayout likeAnimationLayout;

    @NonNull
    public final LikeView likeView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LiveRoomBinding(@NonNull FrameLayout rootView,
                            @NonNull BadgeViewPro badgeView,
                            @NonNull EditText inputEdit,
                            @NonNull ImageView imageView,
                            @NonNull LikeAnimationLayout likeAnimationLayout,
                            @NonNull LikeView likeView,
                            @NonNull LinearLayout leftLayout,
                            @NonNull LinearLayout rightLayout,
                            @NonNull RelativeLayout headerLayout,
                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.inputEdit = inputEdit;
        this.imageView = imageView;
        this.likeAnimationLayout = likeAnimationLayout;
        this.likeView = likeView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LiveRoomBinding bind(@NonNull View rootView) {
        int id;
        // The lookups are tried in the order written below, and id is overwritten before each one,
        // so after a break it names the view that failed. A layout lacking both like_view and
        // recycler_view reports like_view.
        missingId: {
            // Field names do not always match the IDs: img_view fills imageView and layout_header
            // fills headerLayout. A rename in the layout must therefore be matched against the ID
            // here, not the field name.
            id = R.id.badge_view;
            BadgeViewPro badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.like_animation_layout;
            // findChildViewById takes its return type from the variable it is assigned to. A view
            // that has this ID but a different class fails with a ClassCastException and never
            // reaches the null check.
            LikeAnimationLayout likeAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimationLayout == null) {
                break missingId;
            }

            id = R.id.like_view;
            LikeView likeView = ViewBindings.findChildViewById(rootView, id);
            if (likeView == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.layout_header;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all nine children are found, so a wrong root
            // type surfaces as a ClassCastException, not as the missing-view message.
            return new LiveRoomBinding((FrameLayout) rootView, badgeView, inputEdit, imageView,
                    likeAnimationLayout, likeView, leftLayout, rightLayout, headerLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
