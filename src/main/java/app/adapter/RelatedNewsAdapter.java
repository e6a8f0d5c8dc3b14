/*
 * Binds related news rows, each with the first icon as a thumbnail (loaded with a placeholder) and
 * the title.
 */
package app.adapter;

import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;

import java.util.List;

public class RelatedNewsAdapter extends BaseQuickAdapter<RelatedNewsResultBean.RelatedNews, BaseViewHolder> {
    public RelatedNewsAdapter(int layoutResId, List<RelatedNewsResultBean.RelatedNews> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedNewsResultBean.RelatedNews item) {
        RadiusImageView imageView = helper.getView(R.id.img_photo);
        // Only the first icon is used. An empty icon list loads no image.
        if (!item.getIcon().isEmpty()) {
            ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon().get(0), imageView);
        }
        // The title is set on every bind, whether or not an icon was present.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
