/*
 * A single factory method that builds a Dialog for a given Context.
 */
package picture.callback;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹窗创建接口
 */
public interface DialogFactory {
    Dialog createDialog(Context context);
}
