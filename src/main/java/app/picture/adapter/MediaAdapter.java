/*
 * Grid adapter for media with an optional camera cell in front. When showCamera is set, adapter
 * position 0 is the camera, and every other position is shifted down by one to index the media
 * list. That shift happens in both getItemViewType and onBindViewHolder. onCreateViewHolder turns
 * the view type into a layout and passes it to BaseRecyclerMediaHolder.generate. Binding hands
 * each holder its media item, the shifted index and the shared click listener.
 */
package app.picture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;

public class MediaAdapter extends RecyclerView.Adapter<BaseRecyclerMediaHolder> {

    private final SelectorConfig config;
    /**
     * Starts as an empty list, and setMedia ignores null, so this field stays non-null.
     */
    private ArrayList<LocalMedia> media = new ArrayList<>();
    /**
     * Changes both the item count and the position-to-index mapping, so it has to agree with what
     * the RecyclerView last saw.
     */
    private boolean showCamera;
    private PictureImageGridAdapter.OnItemClickListener listener;
    private final Context context;

    public MediaAdapter(Context context, SelectorConfig config) {
        this.config = config;
        this.context = context;
    }

    /**
     * Maps view types to layouts. Image, video and audio can be overridden through InjectResourceSource
     * slots 3, 4 and 5, with 0 falling back to the bundled layout. The camera cell always uses its
     * bundled layout, and unknown types are treated as images.
     */
    private int getLayoutRes(int viewType) {
        int layoutResId;
        switch (viewType) {
            case 1:
                layoutResId = R.layout.ps_item_grid_camera;
                break;
            case 2:
                layoutResId = InjectResourceSource.getLayoutResource(context,3,config);
                if (layoutResId == 0)
                    layoutResId = R.layout.ps_item_grid_image;
                break;
            case 3:
                layoutResId = InjectResourceSource.getLayoutResource(context,4,config);
                if (layoutResId == 0)
                    layoutResId = R.layout.ps_item_grid_video;
                break;
            case 4:
                layoutResId = InjectResourceSource.getLayoutResource(context,5,config);
                if (layoutResId == 0)
                    layoutResId = R.layout.ps_item_grid_audio;
                break;
            default:
                layoutResId = InjectResourceSource.getLayoutResource(context,3,config);
                if (layoutResId == 0)
                    layoutResId = R.layout.ps_item_grid_image;
        }
        return layoutResId;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerMediaHolder holder, int position) {
        // The camera cell has no media item, so it only gets a click handler and returns before
        // the index shift.
        if (getItemViewType(position) == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.openCameraClick();
                }
            });
            return;
        }
        // With the camera shown, adapter position 3 binds media index 2, and the holder receives 2
        // as its position.
        if (showCamera)
            position--;
        holder.bindData(media.get(position),position);
        holder.setOnItemClickListener(listener);
    }

    // view types: 1 camera, 2 image, 3 video, 4 audio
    @Override
    public int getItemViewType(int position) {
        if (showCamera && position == 0) {
            return 1;
        }
        // Same shift as in onBindViewHolder, so the type and the bound item always refer to the
        // same media entry.
        if (showCamera)
            position--;
        String mimeType = media.get(position).getMimeType();
        // Video is checked before audio, and anything matching neither is treated as an image.
        if (PictureMimeType.isHasVideo(mimeType)) {
            return 3;
        }
        if (PictureMimeType.isHasAudio(mimeType)) {
            return 4;
        }
        return 2;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMedia(ArrayList<LocalMedia> media) {
        if (media == null){
            return;
        }
        // The list is stored by reference, not copied. notifyDataSetChanged then rebinds every
        // visible cell.
        this.media = media;
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getMedia() {
        return media;
    }

    public boolean isEmpty(){
        return media.size() == 0;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Takes an adapter position, which is the media index plus one when the camera is shown.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The camera adds one cell: 5 media items with the camera shown gives 6.
        return showCamera ? media.size() + 1 : media.size();
    }

    @Override
    public BaseRecyclerMediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = getLayoutRes(viewType);
        return BaseRecyclerMediaHolder.generate(parent, viewType,layoutRes,config);
    }

    /**
     * Does not notify. Setting it before setMedia lets that call's refresh apply the new count and
     * offsets.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setOnItemClickListener(PictureImageGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface MediaItemListener {

        void onCameraClick();

        void onItemClick(View v, int position,LocalMedia media);

        void onItemLongClick(View v,int position);

        int onItemSelect(View v, int position,LocalMedia media);
    }
}
