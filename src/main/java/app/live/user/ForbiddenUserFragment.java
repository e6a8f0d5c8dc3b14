/*
 * Lists the users muted in one live room, one page at a time. A header shows how many are muted,
 * and each row can have its mute revoked after a confirmation dialog. onViewCreated reads the room
 * id, sets up the list, pull-to-refresh and load-more, then asks the presenter for page 1.
 * showUserList fills the users list that the adapter shows and copies the server's total into the
 * header. A confirmed revoke goes to the presenter, and its success callback showKickResult posts
 * an event with code 10027. onEventReceived handles that event by dropping the user and lowering
 * the stored total, or by reloading from page 1 when a user was newly muted.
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
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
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
import app.view.callback.RoomUserActionView;

import binding.RecyclerRefreshBinding;

import match.presenter.ForbiddenPresenter;

import ui.dialog.CustomDialog;

public class ForbiddenUserFragment extends BaseMvpFragment<ForbiddenPresenter> implements RoomUserActionView {

    /**
     * Besides the list and refresh layout, the binding's emptyText view is used as the header that
     * shows the mute count.
     */
    RecyclerRefreshBinding binding;

    ForbiddenUserAdapter adapter;
    String roomId;

    /**
     * Kept so a revoke can lower the shown total without asking the server again.
     */
    LivingRoomUserListResultBean.Data data;

    @Override
    protected ForbiddenPresenter createPresenter() {
        return new ForbiddenPresenter(this);
    }

    /**
     * Binds one row per muted user: avatar, nickname, when the mute was added, and its duration.
     */
    public static class ForbiddenUserAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public ForbiddenUserAdapter(List<LivingRoomUserListResultBean.Data.User> productBeans) {
            super(2131427614, productBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingRoomUserListResultBean.Data.User item) {
            ImageView avatarIV = helper.getView(R.id.iv_user_avatar);
            TextView nickNameTV = helper.getView(R.id.tv_user_name);
            TextView timeTV = helper.getView(R.id.tv_time);
            TextView reasonTV = helper.getView(R.id.tv_reason);
            ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), avatarIV);
            nickNameTV.setText(item.getNick_name());
            timeTV.setText(item.getAdd_forbidden_time());
            // The row's reason line is "禁言" followed by the user's forbidden_time value.
            reasonTV.setText("禁言" + item.getForbidden_time());
            // The remove button is a child click, so taps reach the fragment's
            // OnItemChildClickListener with the row position.
            helper.addOnClickListener(R.id.btn_remove);
        }
    }

    /**
     * One-based number of the last page requested; loadData moves it before each request, and
     * showUserList rolls it back on failure or an empty page.
     */
    private int page = 1;

    /**
     * The same list instance backs the adapter and is changed in place.
     */
    ArrayList<LivingRoomUserListResultBean.Data.User> users = new ArrayList<>();

    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View view = View.inflate(context, 2131427703, null);
        adapter.setEmptyView(view);
    }

    /**
     * A refresh resets to page 1; a load-more turns page 2 into 3, for example, before the
     * request.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        presenter.getForbiddenList(page, roomId);
    }

    public static ForbiddenUserFragment newInstance(String roomId) {
        // The room id goes under "roomId", the key onViewCreated reads.
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        ForbiddenUserFragment fragment = new ForbiddenUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * forbiddenOption is taken from the tapped row and passed through unchanged; the separate 0
     * argument to the presenter is the new mute status.
     */
    private void showCancelForbiddenDialog(int userId, String name, int forbiddenOption) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("确定撤销 ").append(name).append(" 的禁言吗?");
        // The prefix "确定撤销 " is 5 characters long, so the name "Tom" is colored at indices 5 to 8.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 5, 5 + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        new CustomDialog.Builder(requireContext())
                .showConfirmDialog("请确认", builder, new CustomDialog.DualButtonListener() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {
                        presenter.changeForbiddenStatus(forbiddenOption, 0, userId, roomId, name);
                    }
                }).show();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Events with code 10027 carry a ChangeNoSpeakingStatusBean; status 0 means a mute was
        // revoked and 1 that one was added.
        if (event.getCode() == 10027) {
            ChangeNoSpeakingStatusBean data = (ChangeNoSpeakingStatusBean) event.getData();
            if (data.getStatus() == 0) {
                Iterator<LivingRoomUserListResultBean.Data.User> iterator = users.iterator();
                while (iterator.hasNext()) {
                    LivingRoomUserListResultBean.Data.User next = iterator.next();
                    // Only the first user with a matching id is removed.
                    if (next.getUser_id() == data.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // The stored total is lowered by one, so 12 becomes 11 and the header shows 11. If
                // there is no stored response or the total is already 0, the header shows 0 and
                // the count never goes negative.
                if (this.data != null && this.data.getTotalCount() > 0) {
                    this.data.setTotalCount(this.data.getTotalCount() - 1);
                    binding.emptyText.setText("当前禁言中的人数：" + this.data.getTotalCount() + "人");
                } else {
                    binding.emptyText.setText("当前禁言中的人数：0人");
                }

            } else if (data.getStatus() == 1) {
                // A new mute reloads from page 1 instead of inserting the user locally.
                loadData(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427548;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showKickResult(int userId) {
        ToastUtil.show("已撤销禁言");
        EventBus.getDefault().post(new EventMessage<ChangeNoSpeakingStatusBean>(10027, new ChangeNoSpeakingStatusBean(userId, 0)));
    }

    @Override
    public void showUserList(LivingRoomUserListResultBean.Data data, int result) {
        this.data = data;
        binding.refreshLayout.setRefreshing(false);

        // On a failed load-more, page steps back so the same page is asked for again; a failed
        // first page keeps the current list and header.
        if (result != 200) {
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            return;
        }

        // Clearing before the null check means a successful null first page empties the list.
        if (page == 1) {
            users.clear();
            adapter.notifyDataSetChanged();
        }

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
            // An empty page rolls page back, for example from 4 to 3, and loadMoreEnd stops
            // further load-more calls.
            page--;
            adapter.loadMoreEnd();
        }
        // The header takes the server's total on every successful response that is not null,
        // including empty pages.
        binding.emptyText.setText("当前禁言中的人数：" + data.getTotalCount() + "人");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomId = getArguments().getString("roomId");
        // The layout must have the refresh layout as the root's child at index 1.
        binding = RecyclerRefreshBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(context).height(2131099794).color(2131034235).build();
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter field is assigned here, so event handling that uses it needs this setup to
        // have run first.
        binding.recyclerView.setAdapter(adapter = new ForbiddenUserAdapter(users));
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, binding.recyclerView);
        addEmptyView(context, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_remove) {
                    // Row values are read from users, the adapter's backing list, at the tapped
                    // position.
                    showCancelForbiddenDialog(users.get(position).getUser_id(), users.get(position).getNick_name(), users.get(position).getForbidden_option());
                }
            }
        });
        // Initial request for page 1.
        loadData(true);
    }

    /**
     * Pull-to-refresh target; it restarts from page 1.
     */
    private void refreshData() {
        loadData(true);
    }

}
