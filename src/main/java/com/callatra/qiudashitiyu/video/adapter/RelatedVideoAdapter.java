/*
 * Fills a related-video cell with a cover loaded through ImageLoader with a placeholder, the
 * title, and the duration that DateUtils.formatDuration builds from the item's seconds. Unlike
 * NewsVideoAdapter, it shows no counts or date and registers no child click targets.
 */
package com.callatra.qiudashitiyu.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;

import java.util.List;

import app.chart.DateUtils;
import app.chart.ImageLoader;

/**
 * 相关视频（横向列表）：封面、标题、时长
 */
public class RelatedVideoAdapter extends BaseQuickAdapter<NewsVideoBean, BaseViewHolder> {

    public RelatedVideoAdapter(int layoutResId, List<NewsVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsVideoBean item) {
        ImageView imageView = helper.getView(R.id.img_photo);
        ImageLoader.loadImageWithPlaceholder(mContext, item.getImg_url(), imageView);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatDuration(item.getSeconds()));
    }
}
