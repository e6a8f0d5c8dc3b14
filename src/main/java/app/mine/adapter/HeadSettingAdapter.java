package app.mine.adapter;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import java.util.List;

import app.chart.ImageLoader;
import app.mine.entity.HeadItem;

public class HeadSettingAdapter extends z2.c_2<HeadItem, z2.d_2>{
    public HeadSettingAdapter(int layoutResId, int sectionHeadResId, List<HeadItem> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, HeadItem item) {
        // Content rows read the head result from item.t.
        HeadSettingListResultBean.HeadListResult.HeadResult headResult = item.t;
        ImageView imageView = helper.e(R.id.image_view);
        ImageLoader.loadCircleImage(w,headResult.getUrl(),imageView);
    }

    /**
     * Section header rows show only item.header.
     */
    @Override
    protected void i0(z2.d_2 helper, HeadItem item) {
        helper.k(R.id.header, item.header);
    }
}
