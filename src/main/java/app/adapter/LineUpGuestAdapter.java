/*
 * Binds the guest side of a lineup list. Each row shows a round player photo from
 * ImageLoader.loadCircleImageAlt and sets the number from getShit_num, the name and the position.
 */
package app.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;

import java.util.List;

public class LineUpGuestAdapter extends BaseQuickAdapter<LineUp, BaseViewHolder> {


    public LineUpGuestAdapter(int layoutResId, List<LineUp> data) {
        super(layoutResId, data);
    }

    /**
     * The view ids all carry the _guest suffix, so the layout passed in must hold those ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, LineUp item) {
        ImageView imageView = helper.getView(R.id.img_photo_guest);
        ImageLoader.loadCircleImageAlt(mContext, item.getPhoto(), imageView);

        helper.setText(R.id.tv_num_guest, item.getShit_num())
                .setText(R.id.tv_name_guest, item.getName())
                .setText(R.id.tv_player_position_guest, item.getPos());

    }
}
