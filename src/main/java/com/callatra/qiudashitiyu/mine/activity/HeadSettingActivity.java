/*
 * Lets the user pick an avatar from a grouped catalog and saves the choice to their profile.
 * initView asks UserProfilePresenter for the catalog. showHeadList then flattens each group into a
 * header entry followed by its avatars in the shared items list, which a 4-column grid shows with
 * each header across the full width. Clicking an avatar sends a profile update. The presenter
 * answers through the HeadSettingView callbacks, which either notify EventBus subscribers and
 * close the screen or request the user info.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import app.formation.GridSpacingItemDecoration;
import app.chart.Logger2;
import app.base.EventMessage;
import app.mine.adapter.HeadSettingAdapter;
import app.mine.entity.HeadItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import ai.resource.presenter.UserProfilePresenter;
import ai.resource.view.HeadSettingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 头像设置
 */
public class HeadSettingActivity extends BaseActivity<UserProfilePresenter> implements HeadSettingView {
    @BindView(R.id.recyclerView_headImageSetting)
    public RecyclerView recyclerView_headImageSetting;
    /**
     * Single list shared by the adapter, the span lookup and the click listener. It is cleared and
     * refilled in place and never replaced, so the adapter always sees the current entries.
     */
    private List<HeadItem> items = new ArrayList<>();
    private HeadSettingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131427395;
    }

    @Override
    protected UserProfilePresenter createPresenter() {
        return new UserProfilePresenter(this);
    }

    @Override
    protected void initView() {
        presenter.loadHeadSettings();
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689792));
    }

    @Override
    protected void initData() {
        // The two layout ids go to HeadSettingAdapter along with items. The adapter is created
        // here, so populateHeadList needs initData to have run first.
        adapter = new HeadSettingAdapter(2131427576, 2131427575, items);
        recyclerView_headImageSetting.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration((int) getResources().getDimension(2131100137));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes all 4 spans and an avatar takes 1, so a group of 6 avatars fills
                // a header row, a full row of 4 and a row of 2.
                return (items.get(position).isHeader) ? 4 : 1;
            }
        });
        recyclerView_headImageSetting.addItemDecoration(itemDecoration);
        recyclerView_headImageSetting.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header clicks are ignored. For an avatar, the update passes null first, keeps
                // the user's current sex and sends the avatar's URL from its t field.
                if (!items.get(position).isHeader) {
                    presenter.updateProfile(null, UserManager.getInstence().getUserInfo().getSex(), items.get(position).t.getUrl());
                }
            }
        });
    }

    private void populateHeadList(List<HeadSettingListResultBean.HeadListResult> result) {
        Logger2.logInfo("setHeadList=" + result.size());
        // Clearing first makes a repeated delivery replace the list instead of appending to it.
        // Each group adds a header even when its avatar list is empty.
        items.clear();
        for (int i = 0; i < result.size(); i++) {
            items.add(new HeadItem(true, result.get(i).getType_name()));
            Logger2.logInfo("setHeadList=" + result.get(i).getAvatarList().size());
            for (HeadSettingListResultBean.HeadListResult.HeadResult head : result.get(i).getAvatarList()) {
                items.add(new HeadItem(head));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHeadList(List<HeadSettingListResultBean.HeadListResult> result) {
        // An empty result leaves whatever the grid already shows.
        if (result.size() > 0) {
            populateHeadList(result);
        }
    }

    @Override
    public void hideHeadLoading() {
        // post event 10001 and close this screen
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }

    @Override
    public void showHeadEmpty() {
        presenter.loadUserInfo();
    }

    /**
     * Errors are ignored, leaving the screen open with its current list.
     */
    @Override
    public void onRequestError() {

    }
}
