package picture.callback;

/**
 * 完成操作回调接口
 */
public interface CompleteAction {

    /**
     * 执行完成操作
     */
    void onComplete();

}
