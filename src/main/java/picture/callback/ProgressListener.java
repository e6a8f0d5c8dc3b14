package picture.callback;

/**
 * 进度回调接口
 */
public interface ProgressListener {

    /**
     * 进度改变监听
     *
     * @param currentPosition 当前进度
     * @param duration        总时长
     */
    void onProgressChanged(int currentPosition, int duration);

    /**
     * 位置改变监听
     *
     * @param position 位置
     */
    void onPositionChanged(int position);
}
