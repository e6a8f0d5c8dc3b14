/*
 * Scans one directory, without entering subfolders, and turns each file that passes the selector
 * config filters into a LocalMedia entry. loadFolder wraps that list in a LocalMediaFolder.
 * Filters run in this order: choose mode, the allowed MIME list, gif, empty file, audio and video
 * duration, then the custom query filter listener. The config comes from the SelectorProviders
 * singleton, so it has to be set up before either method is called. Item ids come from an MD5 hash
 * of each file's absolute path.
 */
package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.utils.ValueOf;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.SortUtils;
import com.luck.picture.lib.utils.MediaUtils;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;

import com.luck.picture.lib.entity.MediaExtraInfo;

public final class LocalMediaLoader {
    /**
     * load local media by folder
     */
    public static ArrayList<LocalMedia> loadMedia(Context context, String absolutePath) {
        // An empty path returns null, while a missing folder or an unreadable listing returns an
        // empty list. loadFolder treats both as having no media.
        if (TextUtils.isEmpty(absolutePath)) {
            return null;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        File folder = new File(absolutePath);
        if (!folder.exists()) {
            return result;
        }
        // Only non-directory entries are kept. listFiles returns null when the path is not a
        // directory or cannot be read, and the check below handles that case.
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.isDirectory();
            }
        });
        if (files == null) {
            return result;
        }
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        MessageDigest digest;
        try {
            // If MD5 is unavailable, ids fall back to the file's modification time in seconds.
            // Files changed in the same second then share an id.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digest = null;
        }
        for (File file : files) {
            String path = file.getAbsolutePath();
            String pictureType = MediaUtils.getMimeTypeFromMediaUrl(path);
            boolean isAdd;
            // A choose mode that is not image, video or audio accepts every file type at this
            // step.
            if (config.chooseMode == SelectMimeType.ofImage()) {
                isAdd = PictureMimeType.isHasImage(pictureType);
            } else if (config.chooseMode == SelectMimeType.ofVideo()) {
                isAdd = PictureMimeType.isHasVideo(pictureType);
            } else if (config.chooseMode == SelectMimeType.ofAudio()) {
                isAdd = PictureMimeType.isHasAudio(pictureType);
            } else {
                isAdd = true;
            }
            // A rejected file skips every later step, including the costly size and duration
            // probes further down.
            if (!isAdd) {
                continue;
            }
            //Filter Format
            if (config.queryOnlyList != null && config.queryOnlyList.size() > 0
                    && !config.queryOnlyList.contains(pictureType)) {
                continue;
            }
            //Filter gif
            if (!config.isGif) {
                boolean isGif = PictureMimeType.isHasGif(pictureType);
                if (isGif) {
                    continue;
                }
            }
            // Empty files, or files whose length cannot be read and comes back as 0, are dropped.
            long size = file.length();
            if (size <= 0) {
                continue;
            }
            long id;
            if (digest == null) {
                id = file.lastModified() / 1000;
            } else {
                // digest() resets the MessageDigest after each call, so one instance can serve
                // every file. BigInteger with signum 1 reads the hash as positive, and longValue
                // keeps its low 64 bits.
                digest.update(path.getBytes());
                id = new BigInteger(1, digest.digest()).longValue();
            }
            // The bucket id comes only from the folder's name, so every item in one call shares
            // it.
            long bucketId = ValueOf.toLong(folder.getName().hashCode());
            // Milliseconds are converted to whole seconds by integer division, so 12500 ms becomes
            // 12.
            long lastModified = file.lastModified() / 1000;
            int width;
            int height;
            long duration;
            // Each type gets its own metadata probe. Images always get a duration of 0, so the
            // duration filter below applies only to audio and video.
            if (PictureMimeType.isHasVideo(pictureType)) {
                MediaExtraInfo videoInfo = MediaUtils.getVideoSize(context, path);
                width = videoInfo.getWidth();
                height = videoInfo.getHeight();
                duration = videoInfo.getDuration();
            } else if (PictureMimeType.isHasAudio(pictureType)) {
                MediaExtraInfo audioInfo = MediaUtils.getAudioSize(context, path);
                width = audioInfo.getWidth();
                height = audioInfo.getHeight();
                duration = audioInfo.getDuration();
            } else {
                MediaExtraInfo imageInfo = MediaUtils.getImageSize(context, path);
                width = imageInfo.getWidth();
                height = imageInfo.getHeight();
                duration = 0;
            }
            //Filter audio or video duration
            if (PictureMimeType.isHasVideo(pictureType) ||
                    PictureMimeType.isHasAudio(pictureType)) {
                // A bound of 0 turns that limit off. The same min and max bounds also apply to
                // audio files.
                if (config.filterVideoMinSecond > 0 && duration <
                        config.filterVideoMinSecond) {
                    continue;
                }
                if (config.filterVideoMaxSecond > 0 && duration >
                        config.filterVideoMaxSecond) {
                    continue;
                }
                //Zero duration, filter
                if (duration == 0) {
                    continue;
                }
            }
            LocalMedia localMedia = LocalMedia.create();
            localMedia.setId(id);
            localMedia.setPath(path);
            localMedia.setRealPath(path);
            localMedia.setFileName(file.getName());
            localMedia.setParentFolderName(folder.getName());
            localMedia.setDuration(duration);
            localMedia.setChooseModel(config.chooseMode);
            localMedia.setMimeType(pictureType);
            localMedia.setWidth(width);
            localMedia.setHeight(height);
            localMedia.setSize(size);
            localMedia.setBucketId(bucketId);
            localMedia.setDateAddedTime(lastModified);
            // The custom filter sees the fully built item, and returning true drops it.
            if (config.onQueryFilterListener != null && config.onQueryFilterListener.onFilter(localMedia)) {
                continue;
            }


            // On Android Q and later the sandbox path is the file path itself, and on earlier
            // versions it is null.
            localMedia.setSandboxPath(SdkVersionUtils.isQ() ? path : null);
            result.add(localMedia);
        }
        return result;
    }

    /**
     * get folder
     */
    public static LocalMediaFolder loadFolder(Context context, String absolutePath) {
        // Stays null when the path is empty or no file passes the filters.
        LocalMediaFolder folder = null;
        ArrayList<LocalMedia> localMedias = loadMedia(context, absolutePath);
        if (localMedias != null && localMedias.size() > 0) {
            // The list is sorted by added time before the first entry is taken, so the folder's
            // name, cover path, MIME type and bucket id all come from that entry.
            SortUtils.sortLocalMediaAddedTime(localMedias);
            LocalMedia localMedia = localMedias.get(0);
            folder = new LocalMediaFolder();
            folder.setFolderName(localMedia.getParentFolderName());
            folder.setFirstImagePath(localMedia.getPath());
            folder.setFirstMimeType(localMedia.getMimeType());
            folder.setBucketId(localMedia.getBucketId());
            folder.setFolderTotalNum(localMedias.size());
            folder.setData(localMedias);
        }
        return folder;
    }
}
