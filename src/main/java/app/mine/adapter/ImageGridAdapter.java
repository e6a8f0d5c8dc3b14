package app.mine.adapter;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;

import java.util.List;

import app.chart.ImageLoader;
import app.chart.Logger2;

public class ImageGridAdapter extends z2.b_2<String, z2.d_2> {

    public ImageGridAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Below four images an add tile follows them; e.g. 3 images give 4 items, and 4 images
        // give 4 with no add tile.
        if (r().size() < 4) {
            return r().size() + 1;
        } else {
            return r().size();
        }
    }

    private boolean isAddPosition(int position) {
        // Both branches give the list size, so the add tile sits at the index equal to the size.
        int realCount = (r().size() == 0) ? 0 : r().size();
        return position == realCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile, type 2 an image.
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void n(z2.d_2 helper, String item) {
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        ImageView imageView = helper.e(R.id.iv_icon);
        helper.c(R.id.ll_delete);
        if (itemViewType == 1) {
            Logger2.logInfo("add");
            // The add tile shows a fixed drawable and never loads the item.
            helper.o(R.id.ll_delete, false);
            imageView.setImageResource(R.drawable.img_bg);
        } else {
            Logger2.logInfo("set");
            ImageLoader.loadImageWithPlaceholder(w, item, imageView);
        }
    }


}
