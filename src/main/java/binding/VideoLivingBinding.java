/*
 * Binds the fifteen required child views of an inflated live room layout, from the video player
 * down to the tab strip and pager, through the static bind method. bind resolves the ids one by
 * one and calls the private constructor only when all are present, so a returned instance never
 * has a null field. The class itself wires nothing together: it does not attach tabLayout to
 * viewPager, start the player or set any text.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.yc.video.player.VideoPlayer;

/**
 * Holds the views of the live room screen content (the first child of activity_container): the player, the match and expert bar, the notice and the tabs.
 */
public final class VideoLivingBinding {
    private final View rootView;

    /**
     * Typed as the player library's VideoPlayer. The view at video_player must be that class or a
     * subclass, or bind throws ClassCastException at the assignment.
     */
    public final VideoPlayer videoPlayer;

    public final ImageView hostLogo;

    public final TextView hostName;

    public final TextView score;

    public final ImageView guestLogo;

    public final TextView guestName;

    public final ImageView expertAvatar;

    public final TextView expertName;

    /**
     * heatText and resourceCount are TextViews that are only located here; this class never
     * formats the numbers shown in them.
     */
    public final TextView heatText;

    public final TextView resourceCount;

    public final TextView followButton;

    public final View noticeLayout;

    /**
     * Typed as the app's MarqueeTextView, not TextView, so tv_notice in the layout must use that
     * class; a plain TextView there breaks bind with ClassCastException.
     */
    public final MarqueeTextView noticeText;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * The sixteen parameters are positional, with long runs of ImageView and TextView. The call in
     * bind must match this order, because swapping hostName and guestName, for example, would
     * still compile.
     */
    private VideoLivingBinding(View rootView, VideoPlayer videoPlayer, ImageView hostLogo, TextView hostName, TextView score, ImageView guestLogo, TextView guestName, ImageView expertAvatar, TextView expertName, TextView heatText, TextView resourceCount, TextView followButton, View noticeLayout, MarqueeTextView noticeText, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.hostLogo = hostLogo;
        this.hostName = hostName;
        this.score = score;
        this.guestLogo = guestLogo;
        this.guestName = guestName;
        this.expertAvatar = expertAvatar;
        this.expertName = expertName;
        this.heatText = heatText;
        this.resourceCount = resourceCount;
        this.followButton = followButton;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * video_player is the first id checked, so a layout missing the player reports video_player
     * even if other views are absent too.
     */
    public static VideoLivingBinding bind(View rootView) {
        int id;
        // Views are looked up in field order; the first one missing is named in the exception.
        missingId: {
            id = R.id.video_player;
            VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.iv_team_host;
            ImageView hostLogo = ViewBindings.findChildViewById(rootView, id);
            if (hostLogo == null) {
                break missingId;
            }

            id = R.id.tv_host_name;
            TextView hostName = ViewBindings.findChildViewById(rootView, id);
            if (hostName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.iv_team_guest;
            ImageView guestLogo = ViewBindings.findChildViewById(rootView, id);
            if (guestLogo == null) {
                break missingId;
            }

            id = R.id.tv_guest_name;
            TextView guestName = ViewBindings.findChildViewById(rootView, id);
            if (guestName == null) {
                break missingId;
            }

            id = R.id.iv_expert_avatar;
            ImageView expertAvatar = ViewBindings.findChildViewById(rootView, id);
            if (expertAvatar == null) {
                break missingId;
            }

            id = R.id.tv_expert_name;
            TextView expertName = ViewBindings.findChildViewById(rootView, id);
            if (expertName == null) {
                break missingId;
            }

            id = R.id.tv_heat;
            TextView heatText = ViewBindings.findChildViewById(rootView, id);
            if (heatText == null) {
                break missingId;
            }

            id = R.id.tv_resource_count;
            TextView resourceCount = ViewBindings.findChildViewById(rootView, id);
            if (resourceCount == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            View noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            MarqueeTextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            // tabLayout and viewPager are the last two checks, so a layout that has every match
            // and notice view but no pager fails only at viewPager.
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

            // Reached only after all fifteen lookups returned non-null views.
            return new VideoLivingBinding(rootView, videoPlayer, hostLogo, hostName, score, guestLogo, guestName, expertAvatar, expertName, heatText, resourceCount, followButton, noticeLayout, noticeText, tabLayout, viewPager);
        }
        // getResourceName returns a package:type/entry string, so the message ends in, for
        // example, id/tv_notice when that view is the first one missing. An id unknown to the
        // resources would throw Resources.NotFoundException instead, which ids taken from R avoid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
