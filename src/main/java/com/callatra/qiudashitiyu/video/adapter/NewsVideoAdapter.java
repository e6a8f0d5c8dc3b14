/*
 * Fills one video row: plain text for the title, counts and publish time, then the cover, size and
 * duration onto the row's CustomPrepareView, and finally registers that view's play button as a
 * child click target. Date, size and duration formatting are delegated to DateUtils and AppUtil.
 * Whether the comment count is visible depends on the global tab-list config held by UserManager,
 * not on the item, so every row follows the same setting.
 */
package com.callatra.qiudashitiyu.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;

import java.util.List;

import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.ImageLoader;

/**
 * 视频列表行：标题、封面（prepare_view）、播放数、评论数、发布时间。
 * The row's player_container receives the shared player when the row plays.
 */
public class NewsVideoAdapter extends BaseQuickAdapter<NewsVideoBean, BaseViewHolder> {

    public NewsVideoAdapter(int layoutResId, List<NewsVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsVideoBean item) {
        // The counts are ints, and appending "" turns them into decimal text; for example 1520
        // views shows as 1520.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_watch_num, item.getViews() + "")
                .setText(R.id.tv_comment_num, item.getCommentCount() + "");
        // Video create_time is epoch seconds; Gson reads the number as a Double.
        if (item.getCreate_time() instanceof Number) {
            helper.setText(R.id.tv_date, DateUtils.formatDateTimeWithSeconds(((Number) item.getCreate_time()).longValue()));
        } else {
            // A news date string is shown unchanged, and null would show as the text null.
            helper.setText(R.id.tv_date, String.valueOf(item.getCreate_time()));
        }
        // The comment count is shown only when show_comment_model is 1.
        helper.setGone(R.id.tv_comment_num, UserManager.getInstence().getTabListConfig().getShow_comment_model() == 1);

        CustomPrepareView prepareView = helper.getView(R.id.prepare_view);
        // The cover is loaded into the prepare view's own thumb, beneath the start button that is
        // registered below.
        ImageLoader.loadImageWithPlaceholder(mContext, item.getImg_url(), prepareView.getThumb());
        prepareView.setVideoSize(AppUtil.formatFileSize(item.getSize()));
        prepareView.setVideoTime(DateUtils.formatDuration(item.getSeconds()));
        // The play button's tap goes to the child click listener, which starts inline playback.
        helper.addOnClickListener(prepareView.getmIvStartPlay().getId());
    }
}
