/*
 * Hands out a KProgressView from one shared holder, reusing the last created view while it is
 * still referenced and showing. Only a weak reference is kept, so a view held nowhere else can be
 * collected, and the next call then creates a new one.
 */
package app.formation;

import android.content.Context;

import com.callatra.qiudashitiyu.weight.progress.KProgressView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ProgressViewHolder {
    private static ProgressViewHolder instance;
    private WeakReference<KProgressView> progressView;


    public static ProgressViewHolder getInstance() {
        if (instance == null) {
            synchronized (ProgressViewHolder.class) {
                if (instance == null){
                    instance = new ProgressViewHolder();
                }
            }
        }
        return instance;
    }

   public KProgressView obtainView(Context context){
       KProgressView view;

        // Reflection reads the view's private mContext field and compares it by identity with the
        // requested context; lookup failures are printed and fall through to the return below.
        if (progressView != null && progressView.get() != null && progressView.get().isShowing()){
                view = progressView.get();
                Class<?> cls = view.getClass();

                try {
                    Field f = cls.getDeclaredField("mContext");
                    f.setAccessible(true);
                    Object contextValue = f.get(view);

                    if (contextValue == context){
                        return view;
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

        } else {
            view = new KProgressView(context);
            progressView = new WeakReference<>(view);
        }

        return view;
    }

    private ProgressViewHolder() {
    }
}
