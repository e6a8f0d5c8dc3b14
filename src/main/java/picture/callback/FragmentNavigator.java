package picture.callback;

import androidx.fragment.app.Fragment;

/**
 * Fragment 事件接口
 */
public interface FragmentNavigator {
    /**
     * @param currentFragment Current fragment
     * @param position        Current operation flag
     */
    void navigate(Fragment currentFragment, int position);
}
