/*
 * Shows media folders as rows with a cover, a name with item count, a selection tag and a click
 * callback. onBindViewHolder fills each row from the folder list and marks the row whose bucket id
 * matches config.currentLocalMediaFolder. setFolders supplies that list, and until it is called
 * the adapter reports zero items.
 */
package app.picture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.style.AlbumWindowStyle;

/**
 * Lists media folders as rows. The row layout can be replaced through InjectResourceSource, and
 * each row is styled from the album window style when its holder is created.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    
    /**
     * Supplies the layout override, the row style, the image engine and the currently selected
     * folder.
     */
    private final SelectorConfig config;
    /**
     * Stays null until setFolders is called. getItemCount and getFolders both treat null as an
     * empty list.
     */
    private List<LocalMediaFolder> folders;
    private OnAlbumItemClickListener listener;

    public FolderAdapter(SelectorConfig config) {
        this.config = config;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 6 is the style slot of the folder item layout
        int layoutRes = InjectResourceSource.getLayoutResource(parent.getContext(), 6, config);
        // A result of 0 means no layout was injected, so the bundled folder row is inflated
        // instead.
        if (layoutRes == 0) {
            layoutRes = R.layout.ps_album_folder_item;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new FolderViewHolder(itemView);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        LocalMediaFolder folder = this.folders.get(position);
        String name = folder.getFolderName();
        int imageNum = folder.getFolderTotalNum();
        String imagePath = folder.getFirstImagePath();
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so an unselected tag keeps its space in the
        // row rather than collapsing.
        int isCheckedNum = folder.isSelectTag() ? 0 : 4;
        holder.selectTag.setVisibility(isCheckedNum);
        LocalMediaFolder selectedFolder = config.currentLocalMediaFolder;
        // Rows are matched by bucket id rather than object identity, so a folder object rebuilt
        // from a new query still matches the current one. With no current folder, no row is
        // marked.
        holder.itemView.setSelected(selectedFolder != null && folder.getBucketId() == selectedFolder.getBucketId());
        // Audio folders always get a fixed placeholder. Other folders get a cover only if an
        // image engine is configured.
        if (PictureMimeType.isHasAudio(folder.getFirstMimeType())) {
            holder.firstImage.setImageResource(R.drawable.ps_audio_placeholder);
        } else {
            ImageEngine imageLoader = config.imageEngine;
            if (imageLoader != null) {
                imageLoader.loadAlbumCover(holder.itemView.getContext(), imagePath, holder.firstImage);
            }
        }
        Context context = holder.itemView.getContext();
        // The format string receives both the name and the total, so a folder named Camera with 12
        // items gets both values substituted into one label.
        holder.folderName.setText(context.getString(R.string.ps_camera_roll_num, name, imageNum));
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks. The position and folder are fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(position, folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    public void setFolders(List<LocalMediaFolder> folders) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        // No notify call is made here, so the caller must refresh the view.
        this.folders = new ArrayList<>(folders);
    }

    public List<LocalMediaFolder> getFolders() {
        // Returns the adapter's own copy when one is set, or a fresh empty list when none is.
        return folders == null ? new ArrayList<LocalMediaFolder>() : folders;
    }

    public void setOnItemClickListener(OnAlbumItemClickListener listener) {
        this.listener = listener;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView firstImage;
        TextView folderName;
        TextView selectTag;

        public FolderViewHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.first_image);
            folderName = itemView.findViewById(R.id.tv_folder_name);
            selectTag = itemView.findViewById(R.id.tv_select_tag);
            // Styling is applied once per holder when it is created. A zero colour or background,
            // or a size of 0 or less, keeps the layout's own value.
            AlbumWindowStyle itemStyle = config.selectorStyle.getAlbumWindowStyle();
            int itemBackground = itemStyle.getAlbumAdapterItemBackground();
            if (itemBackground != 0) {
                itemView.setBackgroundResource(itemBackground);
            }
            int indicatorResId = itemStyle.getAlbumAdapterItemSelectStyle();
            if (indicatorResId != 0) {
                selectTag.setBackgroundResource(indicatorResId);
            }
            int folderNameColor = itemStyle.getAlbumAdapterItemTitleColor();
            if (folderNameColor != 0) {
                folderName.setTextColor(folderNameColor);
            }
            int folderNameSize = itemStyle.getAlbumAdapterItemTitleSize();
            if (folderNameSize > 0) {
                folderName.setTextSize(folderNameSize);
            }
        }
    }

}
