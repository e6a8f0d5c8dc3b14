/*
 * Binds the home side of a lineup list. It matches the guest adapter except that it writes to the
 * _home view ids. It loads the round player photo, then sets the number from getShit_num, the name
 * and the position.
 */
package app.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;

import java.util.List;

/**
 * 主场球员名单
 */
public class LineUpHomeAdapter extends BaseQuickAdapter<LineUp, BaseViewHolder> {


    public LineUpHomeAdapter(int layoutResId, List<LineUp> data) {
        super(layoutResId, data);
    }

    /**
     * The layout passed to the constructor must contain the _home ids, or getView returns null for
     * them.
     */
    @Override
    protected void convert(BaseViewHolder helper, LineUp item) {
        ImageView imageView = helper.getView(R.id.img_photo_home);

        ImageLoader.loadCircleImageAlt(mContext, item.getPhoto(), imageView);

        helper.setText(R.id.tv_num_home, item.getShit_num())
                .setText(R.id.tv_name_home, item.getName())
                .setText(R.id.tv_player_position_home, item.getPos());
    }
}
