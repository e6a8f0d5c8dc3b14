/*
 * Shows banner entries as slides, each with an image and a title, for the youth banner library.
 * The library calls onCreateHolder to inflate item_banner_image and build a BannerHolder that
 * caches the two child views. It then calls onBindView with each BannerResult to load the image
 * and set the title.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ImageLoader;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

// banner  图片
public class BannerImageAdapter2 extends BannerAdapter<BannerListResultBean.BannerResult, BannerImageAdapter2.BannerHolder> {

    /**
     * Loads the entry's image through ImageLoader with a placeholder, using the cover view's own
     * context, then sets the title text.
     */
    @Override
    public void onBindView(BannerHolder holder, BannerListResultBean.BannerResult data, int position, int size) {
        ImageLoader.loadImageWithPlaceholder(holder.cover.getContext(), data.getImage(), holder.cover);
        holder.title.setText(data.getTitle());
    }

    public BannerImageAdapter2(List<BannerListResultBean.BannerResult> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to the banner's RecyclerView.
        return new BannerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_image, parent, false));
    }

    /**
     * Looks up the image and title views once per holder, so each bind skips the findViewById
     * calls.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        public BannerHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.img_banner);
            title = view.findViewById(R.id.tv_banner_title);
        }
    }
}
