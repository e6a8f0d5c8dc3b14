/*
 * Pages through media for preview, with an image, video or audio layout chosen by mime type. Each
 * bound holder is stored in a map keyed by position. Other code uses that map to query playback,
 * adjust the scale type, show the play button, start video or release every holder. Attach and
 * detach events are forwarded to the holders. setMedia has to supply the list before items are
 * requested, because getItemViewType and getMedia read it directly.
 */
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

import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;
import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;

public class PreviewAdapter extends RecyclerView.Adapter<BasePreviewHolder> {

    /**
     * Maps each adapter position to the holder last bound there, and entries are never removed in
     * this class. A LinkedHashMap keeps keys in first-insertion order for releaseAll.
     */
    private final LinkedHashMap<Integer,BasePreviewHolder> holders = new LinkedHashMap<>();
    private final SelectorConfig config;
    private BasePreviewHolder.OnPreviewEventListener listener;
    private List<LocalMedia> media;

    public PreviewAdapter(SelectorConfig config) {
        this.config = config;
    }

    /**
     * Calls release on every stored holder but leaves the map as it is, so getHolder still returns
     * those holders afterwards.
     */
    public void releaseAll() {
        Set<Integer> keys = holders.keySet();
        for (Integer key : keys) {
            BasePreviewHolder holder = holders.get(key);
            if (holder != null) {
                holder.release();
            }
        }
    }

    /**
     * Returns null for a position at or past the end of the list instead of throwing.
     */
    public LocalMedia getMedia(int position) {
        if (position >= media.size())
            return null;
        return media.get(position);
    }

    /**
     * Returns false when no holder has been bound at the position or the holder reports it is not
     * playing.
     */
    public boolean isHolderPlayable(int position) {
        BasePreviewHolder holder = getHolder(position);
        return holder != null && holder.isPlaying();
    }

    @Override
    public void onBindViewHolder(BasePreviewHolder holder, int position) {
        holder.setOnPreviewEventListener(listener);
        LocalMedia localMedia = getMedia(position);
        // The holder is recorded before bindData, so the map always points at the newest holder
        // for a position.
        holders.put(position,holder);
        holder.bindData(localMedia,position);
    }

    @Override
    public BasePreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        // View types come from getItemViewType: 2 is video and 3 is audio. Their InjectResourceSource
        // slots are 8, 10 and 7 for image, and 0 falls back to the bundled layout.
        if (viewType == 2){
            layoutRes = InjectResourceSource.getLayoutResource(parent.getContext(),8,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_video;
            }
        } else if (viewType == 3) {
            layoutRes = InjectResourceSource.getLayoutResource(parent.getContext(),10,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_audio;
            }
        } else {
            layoutRes = InjectResourceSource.getLayoutResource(parent.getContext(),7,config);
            if (layoutRes == 0){
                layoutRes = R.layout.ps_preview_image;
            }
        }
        return BasePreviewHolder.generate(parent, viewType,layoutRes);
    }

    @Override
    public void onViewAttachedToWindow(BasePreviewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    // view types: 1 image, 2 video, 3 audio
    @Override
    public int getItemViewType(int position) {
        // Video is tested before audio, so a mime type matching both is shown with the video
        // layout.
        if (PictureMimeType.isHasVideo(media.get(position).getMimeType()))
            return 2;
        if (PictureMimeType.isHasAudio(media.get(position).getMimeType()))
            return 3;
        return 1;
    }

    @Override
    public void onViewDetachedFromWindow(BasePreviewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    /**
     * Does nothing when no holder is stored for the position.
     */
    public void updateScaleType(int position) {
        BasePreviewHolder holder = getHolder(position);
        if (holder != null)  {
            LocalMedia localMedia = getMedia(position);
            int width = localMedia.getWidth();
            int height = localMedia.getHeight();
            // Only a 0 by 0 size, meaning no dimensions are known, gets FIT_CENTER. For example,
            // 0x0 is fitted whole, while 1080x0 or 1080x1920 uses CENTER_CROP.
            if (width == 0 && height == 0) {
                holder.coverImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Only video holders have a play button, and it is shown only while not playing. Nothing here
     * hides it.
     */
    public void showOverlay(int position) {
        BasePreviewHolder holder = getHolder(position);
        if (holder instanceof PreviewVideoHolder){
            PreviewVideoHolder h = (PreviewVideoHolder) holder;
            if (!h.isPlaying()){
                h.ivPlayButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Has no effect for image or audio holders, or for positions with no stored holder.
     */
    public void startPlayback(int position) {
        BasePreviewHolder holder = getHolder(position);
        if (holder instanceof PreviewVideoHolder){
            PreviewVideoHolder video = (PreviewVideoHolder) holder;
            video.startPlay();
        }
    }

    public BasePreviewHolder getHolder(int position) {
        return holders.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the pager stays empty until setMedia is called.
        return media != null ? media.size() : 0;
    }

    public void setMedia(List<LocalMedia> media) {
        // Stores the list as given, without copying it or notifying the view.
        this.media = media;
    }

    public void setPreviewListener(BasePreviewHolder.OnPreviewEventListener listener) {
        this.listener = listener;
    }

}
