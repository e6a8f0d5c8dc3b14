/*
 * Shows up to four picked image paths plus a trailing "add" cell while fewer than four exist. The
 * add cell is told apart by position, not by data.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;

import java.util.List;

import app.chart.ImageLoader;
import app.chart.Logger2;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageGridAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // For example, 2 images give 3 cells with the last one as the add cell, while 4 images
        // give 4 cells and no add cell, which caps the grid at four.
        if (getData().size() < 4) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    /**
     * The add cell sits at index size(), one past the last image. With 4 images that index is
     * never reached.
     */
    private boolean isAddPosition(int position) {
        int realCount = (getData().size() == 0) ? 0 : getData().size();
        return position == realCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the add cell and 2 an image cell; convert relies on these two values.
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // Delete clicks are registered on every cell, but the add cell hides its ll_delete view.
        helper.addOnClickListener(R.id.ll_delete);
        if (itemViewType == 1) {
            Logger2.logInfo("add");
            helper.setVisible(R.id.ll_delete, false);
            imageView.setImageResource(R.drawable.img_bg);
        } else {
            Logger2.logInfo("set");
            ImageLoader.loadImageWithPlaceholder(mContext, item, imageView);
        }
    }


}
