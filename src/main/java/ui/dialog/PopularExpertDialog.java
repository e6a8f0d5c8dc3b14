/*
 * Shows a singleton, non-cancelable wide dialog with a grid of recommended experts and a follow
 * button, and passes the chosen expert ids to FollowCallback. show stores the context, callback
 * and list in fields before createContentView reads them. followedExpertIds is the shared state:
 * it starts with every expert's id and is rebuilt whenever the adapter reports checked states.
 * Follow requires at least one id and a logged-in user, and otherwise shows a toast or starts
 * login while leaving the dialog open.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.recommend.adapter.PopularExpertAdapter;

import analytics.Analytics;

import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 专家推荐弹窗
 */
public class PopularExpertDialog {
    private FollowCallback callback;
    private List<PopularExpertResultBean.ExpertResult> experts;
    /**
     * The ids sent on follow. It holds every expert at first and is rebuilt from the adapter's
     * checked-state map on each change.
     */
    private List<Integer> followedExpertIds = new ArrayList<>();
    private Context context;
    /**
     * Static and replaced on each show; the close and follow handlers dismiss whatever it holds.
     */
    public static Dialog popularExpertDialog;

    private View createContentView(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_popular_expert", context), null);

        ImageView closeImageView = contentView.findViewById(ResourceIds.getIdResId("imageView_popular_expert_close", context));
        RecyclerView recyclerView = contentView.findViewById(ResourceIds.getIdResId("recyclerView_popular_expert", context));
        TextView followButton = contentView.findViewById(ResourceIds.getIdResId("textView_popular_follow", context));
        // Uses two columns for up to four experts and three for five or more. For example, 4
        // experts fill a 2-by-2 grid, and 6 fill 2 rows of 3.
        int spanCount = 2;
        if (experts.size() > 4) {
            spanCount = 3;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        recyclerView.setLayoutManager(layoutManager);

        PopularExpertAdapter adapter = new PopularExpertAdapter(R.layout.item_popular_expert, experts, new PopularExpertAdapter.CheckedStatesListener() {
            @Override
            public void onStatesChanged(Map<Integer, Boolean> map) {
                // Rebuilt from scratch on each change. Index i in the map maps to experts.get(i).
                // For example, {0: true, 1: false, 2: true} keeps the ids of experts 0 and 2.
                followedExpertIds.clear();
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        followedExpertIds.add(experts.get(i).getExpert_id());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Filled with every expert's id after the adapter is created. Tapping follow without
        // changing any state therefore follows all of them.
        followedExpertIds.clear();
        for (int i = 0; i < experts.size(); i++) {
            followedExpertIds.add(experts.get(i).getExpert_id());
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the expert's detail screen and leaves the dialog open.
                ExpertDetailsActivity2.start(context, experts.get(position).getExpert_id(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {

            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback's cancel runs before the dialog is dismissed.
                    callback.cancel();
                }
                popularExpertDialog.dismiss();
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows a toast and keeps the dialog open.
                if (followedExpertIds != null && followedExpertIds.size() > 0) {
                    Logger2.logInfo("TEST loading=" + UserManager.getInstence().userIsLogin());
                    if (UserManager.getInstence().userIsLogin()) {
                        // Passes this dialog's own list object. A later show on the shared
                        // instance clears and refills that same list.
                        callback.onFollow(followedExpertIds);
                        Analytics.onEvent(context, "red_expert_click",null);
                        popularExpertDialog.dismiss();
                    } else {
                        //跳登录
                        LoginPresenter.getInstance().startLogin(context);
                    }
                } else {
                    ToastUtil.showToast(context, "请至少关注一名专家");
                }

            }
        });


        return contentView;
    }

    public Dialog show(Context context, List<PopularExpertResultBean.ExpertResult> experts, FollowCallback callback) {
        this.context = context;
        this.callback = callback;
        this.experts = experts;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View contentView = createContentView(context);
        if (contentView != null) {
            builder.setContentView(contentView);
            popularExpertDialog = builder.buildWideDialog();
            popularExpertDialog.setCancelable(false);

            if (!popularExpertDialog.isShowing()) {
                popularExpertDialog.show();
                // The red_expert event is logged only when show actually displays the dialog.
                Analytics.onEvent(context, "red_expert",null);
            }

        }
        // Returns the static field, which normally holds the dialog just built.
        return popularExpertDialog;
    }


    /**
     * A holder-class singleton: every caller shares one PopularExpertDialog and its fields.
     */
    public static class InstanceHolder {

        public static final PopularExpertDialog INSTANCE = new PopularExpertDialog();
    }

    public static PopularExpertDialog getInstance() {
        return PopularExpertDialog.InstanceHolder.INSTANCE;
    }

    public interface FollowCallback {

        void onFollow(List<Integer> list);

        void cancel();
    }
}
