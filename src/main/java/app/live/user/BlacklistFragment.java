/*
 * Lists the users blacklisted in one live room, one page at a time, and lets the viewer remove a
 * user after a confirmation dialog. onViewCreated reads the room id that newInstance stored, sets
 * up the list, pull-to-refresh and load-more, then asks the presenter for page 1. The presenter
 * answers in showUserList, which fills the users list that the adapter shows. A confirmed removal
 * goes to the presenter, and its success callback posts an event with code 10028. onEventReceived
 * handles that event by dropping the user from the list, or by reloading from page 1 when the
 * event reports an added user.
 */
package app.live.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ImageLoader;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.view.callback.LivingRoomUserListView;

import binding.ListRefreshBinding;

import match.presenter.BlacklistPresenter;

import ui.dialog.CustomDialog;

public class BlacklistFragment extends BaseMvpFragment<BlacklistPresenter> implements LivingRoomUserListView {

    /**
     * Bound in onViewCreated to the root view's second child, so it is null before that call.
     */
    ListRefreshBinding binding;

    BlacklistAdapter adapter;

    String roomId;

    /**
     * Holds the last response passed to showUserList, which may be null.
     */
    LivingRoomUserListResultBean.Data data;

    @Override
    protected BlacklistPresenter createPresenter() {
        return new BlacklistPresenter(this);
    }

    /**
     * Binds one row per blacklisted user: avatar, nickname and the time the user was blacklisted.
     */
    public static class BlacklistAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public BlacklistAdapter(List<LivingRoomUserListResultBean.Data.User> productBeans) {
            super(2131427599, productBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingRoomUserListResultBean.Data.User item) {
            ImageView avatarIV = helper.getView(R.id.iv_user_avatar);
            TextView nickNameTV = helper.getView(R.id.tv_user_name);
            TextView timeTV = helper.getView(R.id.tv_time);
            ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), avatarIV);
            nickNameTV.setText(item.getNick_name());
            timeTV.setText(item.getAdd_blacklist_time());
            // Registering the remove button as a child click sends taps to the fragment's
            // OnItemChildClickListener together with the row position, not to an item click.
            helper.addOnClickListener(R.id.btn_remove);
        }
    }

    /**
     * One-based number of the last page requested; loadData moves it before each request so
     * showUserList can tell a first page (1) from a load-more.
     */
    private int page = 1;

    /**
     * The same list instance backs the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<LivingRoomUserListResultBean.Data.User> users = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427514;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }


    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View view = View.inflate(context, 2131427701, null);
        adapter.setEmptyView(view);
    }

    /**
     * A refresh resets to page 1; otherwise page 3, for example, becomes 4 before the request, and
     * showUserList undoes that step if the request fails or comes back empty.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        presenter.getBlacklist(page, roomId);
    }


    /**
     * The room id is stored under "roomId", the key onViewCreated reads back.
     */
    public static BlacklistFragment newInstance(String roomId) {

        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        BlacklistFragment fragment = new BlacklistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRemoveDialog(int userId, String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("确定从黑名单中移除 ").append(name).append(" 吗?");
        // The prefix "确定从黑名单中移除 " is 10 characters long, so for the name "Tom" the red span covers
        // indices 10 to 13, which is exactly the name.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 10, 10 + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        new CustomDialog.Builder(requireContext())
                .showConfirmDialog("请确认", builder, new CustomDialog.DualButtonListener() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {
                        presenter.changeBlacklistStatus(0, userId, roomId, name);
                    }
                }).show();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Events with code 10028 carry a ChangeAddBlackStatusBean; status 0 is a removal and
        // status 1 an addition.
        if (event.getCode() == 10028) {
            ChangeAddBlackStatusBean data = (ChangeAddBlackStatusBean) event.getData();
            //移除黑名单事件
            if (data.getStatus() == 0) {
                Iterator<LivingRoomUserListResultBean.Data.User> iterator = users.iterator();

                while (iterator.hasNext()) {
                    LivingRoomUserListResultBean.Data.User next = iterator.next();
                    // The loop stops at the first matching user id, so at most one entry is
                    // removed.
                    if (next.getUser_id() == data.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                // The adapter is refreshed even when no user matched.
                adapter.notifyDataSetChanged();
            } else if (data.getStatus() == 1) {
                //添加到黑名单事件
                loadData(true);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showUserList(LivingRoomUserListResultBean.Data data, int result) {
        this.data = data;
        binding.refreshLayout.setRefreshing(false);

        // A failed load-more rolls page back, so the next scroll asks for the same page again; a
        // failed first page leaves the current list as it was.
        if (result != 200) {
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            return;
        }

        // The list is cleared before the null check, so a successful but null first page leaves
        // the list empty.
        if (page == 1) {
            users.clear();
            adapter.notifyDataSetChanged();
        }

        // A null body is taken to mean there are no more pages.
        if (data == null) {
            adapter.loadMoreEnd();
            return;
        }

        if (data.getList().size() > 0) {
            if (page == 1) {
                users.clear();
            }
            users.addAll(data.getList());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            // An empty page is not kept as loaded: page 4 returning nothing sets page back to 3,
            // and loadMoreEnd stops further load-more calls.
            page--;
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void updateFollowState(int position, int userId) {
        ToastUtil.show("已移除");
        EventBus.getDefault().post(new EventMessage<ChangeAddBlackStatusBean>(10028, new ChangeAddBlackStatusBean(userId, 0)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomId = getArguments().getString("roomId");
        // The layout returned by getLayoutId must have the list's refresh layout as the root's
        // child at index 1.
        binding = ListRefreshBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(context).height(2131099794).color(2131034235).build();
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter field is assigned here, so event handling that touches it needs this step to
        // have run first.
        binding.recyclerView.setAdapter(adapter = new BlacklistAdapter(users));
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, binding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_remove) {
                    // The position indexes users, the list backing the adapter.
                    showRemoveDialog(users.get(position).getUser_id(), users.get(position).getNick_name());
                }
            }
        });
        addEmptyView(context, adapter);
        // First load of page 1 once the views exist.
        loadData(true);
    }

    /**
     * Pull-to-refresh target; it restarts from page 1.
     */
    private void refreshData() {
        loadData(true);
    }

}
