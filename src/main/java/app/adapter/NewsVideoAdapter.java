/*
 * Binds a mixed news feed of video posts and articles with no, one or three images. Every row sets
 * a title with an optional tag, a view count, a comment count and a date. The row type then picks
 * extra work: the video row loads the cover, sizes its frame and routes the play button click; the
 * image rows load one or three thumbnails. The comment count is hidden when the config from
 * UserManager does not enable comments.
 */
package app.adapter;

import android.widget.FrameLayout;

import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.ImageLoader;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;
import com.callatra.qiudashitiyu.weight.TagTextView;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoAdapter extends BaseMultiItemQuickAdapter<NewsVideoBean, BaseViewHolder> {

    /**
     * Types register layouts, and each item's getItemType picks which one its row inflates.
     */
    public NewsVideoAdapter(List data) {
        super(data);
        // 3: 视频, 0: 无图, 1: 单图, 2: 三图
        addItemType(3, R.layout.item_news_video);
        addItemType(0, R.layout.item_news_no_img);
        addItemType(1, R.layout.item_news_one_img);
        addItemType(2, R.layout.item_news_three_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsVideoBean item) {
        TagTextView tagTextView = helper.getView(R.id.tv_title1);
        // An is_recommend of 1 adds the "推荐" (recommended) tag and 2 adds "置顶" (pinned). Any other
        // value passes null, for a title with no tag.
        if (item.getIs_recommend() == 1) {
            List<String> tagList = new ArrayList<>();
            tagList.add("推荐");
            tagTextView.setContentAndTag(item.getTitle(), tagList);
        } else if (item.getIs_recommend() == 2) {
            List<String> tagList = new ArrayList<>();
            tagList.add("置顶");
            tagTextView.setContentAndTag(item.getTitle(), tagList);
        } else {
            tagTextView.setContentAndTag(item.getTitle(), null);
        }
        // tv_date is written here with the time text minus its first five characters, then
        // overwritten on the next line. Video rows overwrite it a third time, so the last write is
        // the one shown.
        helper.setText(R.id.tv_watch_num, item.getViews() + "")
                .setText(R.id.tv_comment_num, item.getCommentCount() + "")
                .setText(R.id.tv_date, String.valueOf(item.getCreate_time()).substring(5));
        helper.setText(R.id.tv_date, TimeUtils.getFriendlyTimeSpanByNow(String.valueOf(item.getCreate_time())));
        // Only a show_comment_model of 1 keeps the comment count in view. This code only ever
        // hides it and never sets it visible again.
        if (UserManager.getInstence().getTabListConfig().getShow_comment_model() != 1) {
            helper.setVisible(R.id.tv_comment_num, false);
        }
        switch (helper.getItemViewType()) {
            case 3:
                CustomPrepareView mCustomPrepareView = helper.getView(R.id.prepare_view);
                FrameLayout thumbLayout = helper.getView(R.id.item_video_thumb_layout);
                // 加载视频封面图并调整视频封面图大小
                ImageLoader.loadImageWithPlaceholder(mContext, item.getImg_url(), mCustomPrepareView.getThumb());
                // The scaled height is used only if both dimensions are known (non-zero) and the
                // raw height is above dp150 pixels. Otherwise the frame falls back to dp150.
                if (item.getWidth() != 0 && item.getHeight() != 0 &&
                        item.getHeight() > (int) mContext.getResources().getDimension(R.dimen.dp150)) {
                    // The available width is the screen width less two dp20 margins, and
                    // AppUtil.scaleHeight derives a height for it from the item's width and
                    // height.
                    int finalHeight = AppUtil.scaleHeight(
                            ScreenUtils.getScreenWidth() - (int) mContext.getResources().getDimension(R.dimen.dp20) * 2
                            , item.getWidth(), item.getHeight());
                    // The result is clamped. Below dp150 it uses dp150, and above 1.5 × the screen
                    // width it uses the screen width. For example, with a width of 1000, a finalHeight of 1600
                    // becomes 1000, while 1200 is kept.
                    if (finalHeight > (int) mContext.getResources().getDimension(R.dimen.dp150)) {
                        if (finalHeight > ScreenUtils.getScreenWidth() * 1.5) {
                            thumbLayout.getLayoutParams().height = ScreenUtils.getScreenWidth();
                        } else {
                            thumbLayout.getLayoutParams().height = finalHeight;
                        }
                    } else {
                        thumbLayout.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp150);
                    }
                } else {
                    thumbLayout.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp150);
                }
                // Video rows need create_time to be a Double. Its fractional part is dropped
                // before formatting, and any other type throws a ClassCastException.
                helper.setText(R.id.tv_date, DateUtils.formatDateTimeWithSeconds(((Double) item.getCreate_time()).longValue()));
                // Registers the play button's id as a child click, so the owner handles taps on it
                // through the adapter's child click listener.
                helper.addOnClickListener(mCustomPrepareView.getmIvStartPlay().getId());
                break;
            case 1:
                RadiusImageView imageView = helper.getView(R.id.one_image);
                // A single-image row needs at least one entry in the icon list, or get(0) throws.
                ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon().get(0), imageView);
                break;
            // A three-image row needs at least three icons. It loads indexes 0, 1 and 2 into the
            // three image views in order.
            case 2:
                RadiusImageView thImage1 = helper.getView(R.id.th_image1);
                ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon().get(0), thImage1);

                RadiusImageView thImage2 = helper.getView(R.id.th_image2);
                ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon().get(1), thImage2);

                RadiusImageView thImage3 = helper.getView(R.id.th_image3);
                ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon().get(2), thImage3);

                break;
        }
    }
}
