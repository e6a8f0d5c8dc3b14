/*
 * Plain mutable holder for a media item's width, height, duration and orientation. toString prints
 * all five fields on one line, with the string fields quoted.
 */
package app.media;

public class MediaExtraInfo {

    private String videoThumbnail; //视频缩略图

    private int width;        //图片宽度

    private int height;        //图片高度

    private long duration;     //持续时间

    private String orientation;

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
