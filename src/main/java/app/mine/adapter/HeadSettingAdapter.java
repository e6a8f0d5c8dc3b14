/*
 * Binds a sectioned avatar list. Header rows show their title through convertHead, and content
 * rows load the URL of their wrapped HeadResult as a circular image.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import java.util.List;

import app.chart.ImageLoader;
import app.mine.entity.HeadItem;

public class HeadSettingAdapter extends BaseSectionQuickAdapter<HeadItem, BaseViewHolder>{
    public HeadSettingAdapter(int layoutResId, int sectionHeadResId, List<HeadItem> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadItem item) {
        // BaseSectionQuickAdapter sends header rows to convertHead, so the wrapped value t is read
        // only for content rows.
        HeadSettingListResultBean.HeadListResult.HeadResult headResult = item.t;
        ImageView imageView = helper.getView(R.id.image_view);
        ImageLoader.loadCircleImage(mContext,headResult.getUrl(),imageView);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HeadItem item) {
        // Header rows show only their header text.
        helper.setText(R.id.header, item.header);
    }
}
