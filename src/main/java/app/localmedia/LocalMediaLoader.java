package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import mediautils.HashUtils;
import mediautils.SdkUtils;
import mediautils.MediaSorter;
import mediautils.MediaInfoUtils;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import selection.ImageUtils;
import selection.PictureConfigProvider;
import selection.ChooseModeTypes;
import selection.SelectionConfig;

import app.media.MediaSizeInfo;

public final class LocalMediaLoader {
    /**
     * load local media by folder
     */
    public static ArrayList<LocalMedia> loadMedia(Context context, String absolutePath) {
        // A null or empty path gives null, not an empty list; loadFolder treats both the same way
        // and returns null.
        if (TextUtils.isEmpty(absolutePath)) {
            return null;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        File folder = new File(absolutePath);
        // A missing folder gives an empty list, so callers can tell it apart from a missing path.
        if (!folder.exists()) {
            return result;
        }
        // Only plain files are listed, so subfolders are not searched.
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.isDirectory();
            }
        });
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) {
            return result;
        }
        SelectionConfig config = PictureConfigProvider.getInstance().getConfig();
        MessageDigest digest;
        try {
            // If MD5 is not available, ids fall back to the file's modified time in seconds, so
            // two files changed in the same second get the same id.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digest = null;
        }
        for (File file : files) {
            String path = file.getAbsolutePath();
            String pictureType = MediaInfoUtils.getMimeType(path);
            boolean isAdd;
            // When the choose mode is not image, video or audio, every file passes this first
            // check.
            if (config.chooseMode == ChooseModeTypes.ofImage()) {
                isAdd = ImageUtils.isImage(pictureType);
            } else if (config.chooseMode == ChooseModeTypes.ofVideo()) {
                isAdd = ImageUtils.isVideo(pictureType);
            } else if (config.chooseMode == ChooseModeTypes.ofAudio()) {
                isAdd = ImageUtils.isAudio(pictureType);
            } else {
                isAdd = true;
            }
            if (!isAdd) {
                continue;
            }
            //Filter Format
            if (config.allowedMimeTypes != null && config.allowedMimeTypes.size() > 0
                    && !config.allowedMimeTypes.contains(pictureType)) {
                continue;
            }
            //Filter gif
            if (!config.allowGif) {
                boolean isGif = ImageUtils.isGif(pictureType);
                if (isGif) {
                    continue;
                }
            }
            long size = file.length();
            // Empty files are dropped before any hashing or metadata reads.
            if (size <= 0) {
                continue;
            }
            long id;
            if (digest == null) {
                id = file.lastModified() / 1000;
            } else {
                // digest() resets the MessageDigest, so the same instance can hash each path in
                // turn without carrying state over.
                digest.update(path.getBytes());
                // Signum 1 makes the 128-bit hash non-negative, and longValue keeps only its low
                // 64 bits, so the id can still be negative.
                id = new BigInteger(1, digest.digest()).longValue();
            }
            // Every file in this folder gets the same bucket id, because it is taken from the
            // folder name alone.
            long bucketId = HashUtils.hashToLong(folder.getName().hashCode());
            long lastModified = file.lastModified() / 1000;
            int width;
            int height;
            long duration;
            if (ImageUtils.isVideo(pictureType)) {
                MediaSizeInfo videoInfo = MediaInfoUtils.getVideoInfo(context, path);
                width = videoInfo.getWidth();
                height = videoInfo.getHeight();
                duration = videoInfo.getDuration();
            } else if (ImageUtils.isAudio(pictureType)) {
                MediaSizeInfo audioInfo = MediaInfoUtils.getAudioInfo(context, path);
                width = audioInfo.getWidth();
                height = audioInfo.getHeight();
                duration = audioInfo.getDuration();
            } else {
                MediaSizeInfo imageInfo = MediaInfoUtils.getImageInfo(context, path);
                width = imageInfo.getWidth();
                height = imageInfo.getHeight();
                duration = 0;
            }
            //Filter audio or video duration
            if (ImageUtils.isVideo(pictureType) ||
                    ImageUtils.isAudio(pictureType)) {
                if (config.minDuration > 0 && duration <
                        config.minDuration) {
                    continue;
                }
                if (config.maxDuration > 0 && duration >
                        config.maxDuration) {
                    continue;
                }
                //Zero duration, filter
                if (duration == 0) {
                    continue;
                }
            }
            LocalMedia localMedia = LocalMedia.a();
            localMedia.r0(id);
            localMedia.y0(path);
            localMedia.A0(path);
            localMedia.o0(file.getName());
            localMedia.x0(folder.getName());
            localMedia.m0(duration);
            localMedia.a0(config.chooseMode);
            localMedia.t0(pictureType);
            localMedia.F0(width);
            localMedia.q0(height);
            localMedia.C0(size);
            localMedia.X(bucketId);
            localMedia.l0(lastModified);
            // The checker runs after all fields are filled in, so it sees the full item before it
            // is added.
            if (config.mediaChecker != null && config.mediaChecker.shouldFilter(localMedia)) {
                continue;
            }


            localMedia.B0(SdkUtils.isAndroidQ() ? path : null);
            result.add(localMedia);
        }
        return result;
    }

    /**
     * get folder
     */
    public static LocalMediaFolder loadFolder(Context context, String absolutePath) {
        LocalMediaFolder folder = null;
        ArrayList<LocalMedia> localMedias = loadMedia(context, absolutePath);
        // Sorting comes first so that element 0 is a stable choice for describing the folder. The
        // count is the size of the filtered list.
        if (localMedias != null && localMedias.size() > 0) {
            MediaSorter.sort(localMedias);
            LocalMedia localMedia = localMedias.get(0);
            folder = new LocalMediaFolder();
            folder.p(localMedia.y());
            folder.n(localMedia.z());
            folder.o(localMedia.r());
            folder.k(localMedia.f());
            folder.q(localMedias.size());
            folder.m(localMedias);
        }
        return folder;
    }
}
