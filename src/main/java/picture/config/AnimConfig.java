/*
 * Holds an enter and exit animation resource pair plus a current pair that starts equal to it;
 * getDefault builds one from the library's ps_anim_enter and ps_anim_exit.
 */
package picture.config;

import com.luck.picture.lib.R;

public class AnimConfig {
    public int currentEnterAnim;
    public int currentExitAnim;
    public int enterAnim;
    public int exitAnim;

    public AnimConfig(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        currentEnterAnim = enterAnim;
        currentExitAnim = exitAnim;
    }

    public static AnimConfig getDefault() {
        return new AnimConfig(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
    }
}
