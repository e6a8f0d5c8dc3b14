/*
 * Holds selection, crop, compression, camera and preview settings in private fields that are read
 * only through getters. Apart from the isCompressEnabled initialiser, no code in this class writes
 * a field. Until something assigns them, int fields read 0, String and array fields read null, and
 * booleans read false, so a 0 or null read back can mean the value was never set.
 */
package picture.config;

public class SelectionConfig {

    /**
     * No check ties minSelectNum to maxSelectNum, or minSelectSize to maxSelectSize, so a reader
     * cannot assume that min is at most max.
     */
    private int maxSelectNum;
    private int minSelectNum;
    private int videoMaxSecond;
    private int videoMinSecond;
    private int cropWidth;
    /**
     * cropRatios, selectedIndexes, imageSizes and originalRatios carry no length or null rule
     * here, so readers must check both before indexing.
     */
    private int[] cropRatios;
    private int cropAspectX;
    private int cropAspectY;
    private int compressQuality;
    private int imageMaxSize;
    private int outputWidth;
    private int outputHeight;
    private int orientation;
    private String tag;
    private String outputDirectory;
    private String cameraFileName;
    private int gridColumnCount;
    private String mimeType;
    private int thumbnailSize;
    private int previewWidth;
    private int previewHeight;
    private int[] selectedIndexes;
    /**
     * Spelled out as false, though that is already the boolean default, so it behaves like the
     * other uninitialised booleans.
     */
    private boolean isCompressEnabled = false;
    private int videoSelectMode;
    private int selectionMode;
    private int previewGridLimit;
    private boolean isEnableCrop;
    private boolean showCamera;
    private boolean isCircleDimmed;
    private boolean isFreeStyleCropEnabled;
    private int resultLimit;
    private int sortOrder;
    private int listItemPadding;
    private int captureMode;
    private boolean isCheckOriginalImage;
    private int language;
    private int[] imageSizes;
    private int rotateDegree;
    private int minSelectSize;
    private int maxSelectSize;
    private int cropFrameStyle;
    private int spanCount;
    private int videoQuality;
    private int minimumCompressSize;
    private int sourceLimit;
    private int pageSize;
    private int maxVideoCount;
    private int cameraCorner;
    private int cameraAspectRatio;
    private int[] originalRatios;
    private boolean isRemoveOriginal;
    private int outputQuality;
    private int previewPageCount;

    /**
     * Every getter returns its field as stored, with no validation or fallback value.
     */
    public int getVideoSelectMode() {
        return videoSelectMode;
    }

    public int getPreviewGridLimit() {
        return previewGridLimit;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public int getPreviewPageCount() {
        return previewPageCount;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getListItemPadding() {
        return listItemPadding;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getOutputQuality() {
        return outputQuality;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getMinSelectNum() {
        return minSelectNum;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public String getOutputDirectory() {
        return outputDirectory;
    }

    public int getSourceLimit() {
        return sourceLimit;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTag() {
        return tag;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public int getCameraCorner() {
        return cameraCorner;
    }

    public int getCameraAspectRatio() {
        return cameraAspectRatio;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isEnableCrop() {
        return isEnableCrop;
    }

    /**
     * Reads false unless the field is assigned elsewhere, because of the initialiser above.
     */
    public boolean isCompressEnabled() {
        return isCompressEnabled;
    }

    public boolean isCircleDimmed() {
        return isCircleDimmed;
    }

    public boolean isCheckOriginalImage() {
        return isCheckOriginalImage;
    }

    public boolean isFreeStyleCropEnabled() {
        return isFreeStyleCropEnabled;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public boolean isRemoveOriginal() {
        return isRemoveOriginal;
    }

    public int getMinimumCompressSize() {
        return minimumCompressSize;
    }

    /**
     * Like the other String getters, this can return null.
     */
    public String getCameraFileName() {
        return cameraFileName;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public int getLanguage() {
        return language;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public int getVideoMaxSecond() {
        return videoMaxSecond;
    }

    /**
     * Returns the stored array itself, so writing into it changes this config for every other
     * reader; copy it before modifying.
     */
    public int[] getImageSizes() {
        return imageSizes;
    }

    public int getImageMaxSize() {
        return imageMaxSize;
    }

    public int getVideoMinSecond() {
        return videoMinSecond;
    }

    /**
     * Returns the shared array reference, not a copy, as getImageSizes does.
     */
    public int[] getOriginalRatios() {
        return originalRatios;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getMaxSelectSize() {
        return maxSelectSize;
    }

    public int getMinSelectSize() {
        return minSelectSize;
    }

    public int getCropFrameStyle() {
        return cropFrameStyle;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    /**
     * Returns the shared array reference; null until the field is set.
     */
    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getGridColumnCount() {
        return gridColumnCount;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    /**
     * Returns the shared array reference; a caller that indexes into it needs a null and length
     * check first.
     */
    public int[] getCropRatios() {
        return cropRatios;
    }

    public int getCropAspectY() {
        return cropAspectY;
    }

    public int getCropAspectX() {
        return cropAspectX;
    }

    /**
     * A plain int read back, with no range enforced here; 0 when unset.
     */
    public int getResultLimit() {
        return resultLimit;
    }
}
