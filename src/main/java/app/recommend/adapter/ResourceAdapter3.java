/*
 * Binds one plan row: ResourceAdapter2.convert fills the shared card, then this adds the follow
 * button's text, colours, visibility and click routing. The listener, fixed by the constructor,
 * and followByChildClick together decide whether the button shows and where its tap goes.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 方案列表（发现、关注、近期红单、联赛、收藏、赛事方案共用）
 *
 * Each row is the ResourceAdapter2 card (expert, title, price, bet-status badge, first match) with
 * a follow button added. Child clicks: ll_expert (the expert block, opens the expert page) and
 * textView_resourceFollow (follow / unfollow the expert). The follow button shows only where the
 * list handles its tap: through the ResourceClickListener, or as a child click (setFollowByChildClick).
 */
public class ResourceAdapter3 extends ResourceAdapter2 {

    /**
     * Lists that show expert rows of their own pass this to hear follow and expert taps by row and
     * sub-position. It is null for plain plan lists.
     */
    public interface ResourceClickListener {
        void onFollowClick(int position, int subPosition);

        void onExpertClick(int position, int subPosition);
    }

    protected ResourceClickListener resourceClickListener;

    /**
     * Shows the follow button even without a ResourceClickListener; the tap is then expected
     * through the item-child click listener.
     */
    private boolean followByChildClick;

    public ResourceAdapter3(List<ResourceResult> data) {
        this(data, null);
    }

    public ResourceAdapter3(List<ResourceResult> data, ResourceClickListener listener) {
        super(R.layout.item_comprehensive_resource3, data);
        this.resourceClickListener = listener;
    }

    /** The list takes the follow button's tap in its child-click listener. */
    public void setFollowByChildClick(boolean followByChildClick) {
        this.followByChildClick = followByChildClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        super.convert(helper, item);
        // Follow state 1 shows the followed text in the filled style, anything else the follow text
        // in the outline style, as on the free plan list.
        TextView followView = helper.getView(R.id.textView_resourceFollow);
        if (item.getExpert().getIs_follow_expert() == 1) {
            followView.setText(mContext.getResources().getString(R.string.str_followed));
            followView.setTextColor(mContext.getResources().getColor(R.color.white));
            followView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_followed));
        } else {
            followView.setText(mContext.getResources().getString(R.string.str_follow));
            followView.setTextColor(mContext.getResources().getColor(R.color.theme_red_color_match));
            followView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_follow_round));
        }
        // The button is GONE when nothing would handle its tap.
        followView.setVisibility(resourceClickListener != null || followByChildClick ? View.VISIBLE : View.GONE);
        // Registered on every row, so the child-click listener gets the follow id unless a direct
        // listener replaces it below.
        helper.addOnClickListener(R.id.textView_resourceFollow);
        if (resourceClickListener != null) {
            // A View keeps only its last OnClickListener, so this one takes the tap. Data index is
            // adapter position minus header rows: with one header, adapter position 3 is item 2.
            // subPosition is always 0 here.
            followView.setOnClickListener(v -> resourceClickListener.onFollowClick(helper.getAdapterPosition() - getHeaderLayoutCount(), 0));
        }
    }
}
