/*
 * Fills each VideoTab cell by writing only its title into tv_title; the tab's id is not shown, and
 * no child click targets are registered.
 */
package com.callatra.qiudashitiyu.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.video.bean.VideoTabResultBean;

import java.util.List;

/**
 * 视频分类tab（横向列表）
 */
public class VideoTabAdapter extends BaseQuickAdapter<VideoTabResultBean.VideoTab, BaseViewHolder> {

    public VideoTabAdapter(int layoutResId, List<VideoTabResultBean.VideoTab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTabResultBean.VideoTab item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
