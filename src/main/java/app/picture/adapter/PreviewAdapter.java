package app.picture.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import media.holder.PreviewHolder;
import media.holder.VideoPreviewHolder;
import picture.utils.ImageUtils;
import picture.utils.SelectionConfig;
import picture.utils.StyleResolver;

/**
 * Preview pager adapter. It remembers the holder last bound to each position so callers can reach
 * that holder by position.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewHolder> {

    /**
     * Keys are adapter positions. Each bind replaces the entry for its position, and entries are
     * never removed.
     */
    private final LinkedHashMap<Integer,PreviewHolder> holders = new LinkedHashMap<>();
    private final SelectionConfig config;
    private PreviewHolder.PreviewListener listener;
    private List<LocalMedia> media;

    public PreviewAdapter(SelectionConfig config) {
        this.config = config;
    }

    /**
     * Releases every holder recorded so far. The map is not cleared, so those holders can still be
     * returned by getHolder afterwards.
     */
    public void releaseAll() {
        Set<Integer> keys = holders.keySet();
        for (Integer key : keys) {
            PreviewHolder holder = holders.get(key);
            if (holder != null) {
                holder.release();
            }
        }
    }

    /**
     * Positions at or past the end return null. setMedia must have been called first.
     */
    public LocalMedia getMedia(int position) {
        if (position >= media.size())
            return null;
        return media.get(position);
    }

    public boolean isHolderPlayable(int position) {
        PreviewHolder holder = getHolder(position);
        return holder != null && holder.isPlayable();
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        // The listener is set and the holder recorded before bind runs, so the holder already has
        // both during binding.
        holder.setListener(listener);
        LocalMedia localMedia = getMedia(position);
        holders.put(position,holder);
        holder.bind(localMedia,position);
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        // View types come from getItemViewType: 2 is video and 3 is audio. Their StyleResolver
        // slots are 8, 10 and 7 for image, and 0 falls back to the bundled layout.
        if (viewType == 2){
            layoutRes = StyleResolver.resolveStyle(parent.getContext(),8,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_video;
            }
        } else if (viewType == 3) {
            layoutRes = StyleResolver.resolveStyle(parent.getContext(),10,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_audio;
            }
        } else {
            layoutRes = StyleResolver.resolveStyle(parent.getContext(),7,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_image;
            }
        }
        return PreviewHolder.create(parent, viewType,layoutRes);
    }

    @Override
    public void onViewAttachedToWindow(PreviewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach and detach are forwarded so the holder can react to coming on and off screen.
        holder.onAttached();
    }

    // view types: 1 image, 2 video, 3 audio
    @Override
    public int getItemViewType(int position) {
        // Video is checked before audio. Any other mime type is previewed as an image.
        if (ImageUtils.isVideo(media.get(position).getMimeType()))
            return 2;
        if (ImageUtils.isAudio(media.get(position).getMimeType()))
            return 3;
        return 1;
    }

    @Override
    public void onViewDetachedFromWindow(PreviewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    /**
     * Does nothing if no holder has been bound at this position.
     */
    public void updateScaleType(int position) {
        PreviewHolder holder = getHolder(position);
        if (holder != null)  {
            LocalMedia localMedia = getMedia(position);
            int width = localMedia.getWidth();
            int height = localMedia.getHeight();
            // A width and height of both 0 means the size is unknown, so FIT_CENTER shows the
            // whole image. If either size is known, CENTER_CROP is used.
            if (width == 0 && height == 0) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    public void showOverlay(int position) {
        PreviewHolder holder = getHolder(position);
        // Only video holders that are not playable show the play icon. Other holder types are
        // ignored.
        if (holder instanceof VideoPreviewHolder){
            VideoPreviewHolder h = (VideoPreviewHolder) holder;
            if (!h.isPlayable()){
                h.playIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void startPlayback(int position) {
        PreviewHolder holder = getHolder(position);
        // Does nothing unless the holder at this position is a video holder.
        if (holder instanceof VideoPreviewHolder){
            VideoPreviewHolder video = (VideoPreviewHolder) holder;
            video.play();
        }
    }

    public PreviewHolder getHolder(int position) {
        return holders.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setMedia has been called.
        return media != null ? media.size() : 0;
    }

    /**
     * The list is kept by reference and nothing is notified.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;
    }

    public void setPreviewListener(PreviewHolder.PreviewListener listener) {
        this.listener = listener;
    }

}
