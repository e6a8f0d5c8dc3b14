/*
 * Shows the users of one live room in a paged, pull-to-refresh list and lets the viewer mute or
 * blacklist a user from buttons on that user's row. onViewCreated reads the room id, wires the
 * list and asks the presenter for page 1. Swipe-refresh resets the page to 1 and load-more moves
 * to the next page, and every reply comes back through showManageUser, which fills the shared
 * users list. The mute and blacklist callbacks post bus events 10027 and 10028, and
 * onEventReceived answers them by pruning or reloading users. muteType carries the radio choice
 * from the mute dialog to its confirm button.
 */
package app.live.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.callatra.qiudashitiyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ImageLoader;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.view.callback.LivingRoomUserManageView;
import binding.RelativeRefreshListBinding;
import match.presenter.LivingRoomUserPresenter;
import ui.dialog.CustomDialog;

public class LivingRoomUserFragment extends BaseMvpFragment<LivingRoomUserPresenter> implements LivingRoomUserManageView {

    RelativeRefreshListBinding binding;
    UserAdapter adapter;
    String roomId;
    /**
     * Page last requested. showManageUser moves it back one when a load-more fails or comes back
     * empty, so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Row data given to UserAdapter at creation. After that the list is only cleared, appended to
     * or pruned in place, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<LivingRoomUserListResultBean.Data.User> users = new ArrayList<>();
    /**
     * Mute choice sent to the presenter: 1 to 4 for rb_1, rb_10, rb_12 and rb_24. It is reset to 1
     * whenever the mute dialog opens.
     */
    int muteType = 1;

    /**
     * Puts roomId under the "roomId" key, which onViewCreated reads back from getArguments()
     * without a null check, so this fragment is expected to be built here.
     */
    public static LivingRoomUserFragment newInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        LivingRoomUserFragment fragment = new LivingRoomUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds avatar and nickname for each row, and registers the two action views so their taps
     * reach the item-child listener with the row position.
     */
    public class UserAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public UserAdapter(List<LivingRoomUserListResultBean.Data.User> data) {
            super(R.layout.item_living_room_user, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, LivingRoomUserListResultBean.Data.User item) {
            ImageView ivHeader = viewHolder.getView(R.id.iv_user_header);
            TextView tvNickName = viewHolder.getView(R.id.tv_nick_name);
            ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), ivHeader);
            tvNickName.setText(item.getNick_name());
            // Without these registrations onItemChildClick is never called for tv_mute or
            // tv_blacklist.
            viewHolder.addOnClickListener(R.id.tv_mute);
            viewHolder.addOnClickListener(R.id.tv_blacklist);
        }
    }

    private void addFooterView(Context context, BaseQuickAdapter adapter1) {
        View footView = View.inflate(context, R.layout.item_record_footer, null);
        adapter1.addFooterView(footView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_common_round_refresh;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected LivingRoomUserPresenter createPresenter() {
        return new LivingRoomUserPresenter(this);
    }

    private void refreshUsers() {
        loadUsers(true);
    }

    /**
     * The page is moved before the request, and showManageUser moves it back on failure. Example:
     * after page 3 loads, load-more asks for 4; if page 4 fails or is empty, page returns to 3.
     */
    private void loadUsers(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // The reply arrives through showManageUser, which reads page to decide whether to replace
        // or append.
        presenter.loadUserList(page, roomId);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        roomId = arguments.getString("roomId");
        ViewGroup viewGroup = (ViewGroup) view;
        // The list binding is taken from the root view's second child, so the inflated layout must
        // keep the refresh list at index 1.
        View childAt = viewGroup.getChildAt(1);
        binding = RelativeRefreshListBinding.bind(childAt);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(context)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.colorDivider240)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new UserAdapter(users);
        binding.recyclerView.setAdapter(adapter);
        // A swipe calls refreshUsers, which asks for page 1 again; showManageUser stops the
        // spinner.
        binding.refreshLayout.setOnRefreshListener(this::refreshUsers);
        adapter.setEnableLoadMore(true);
        // Load-more is tied to recyclerView and triggers loadUsers(false) when the end of the list
        // is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadUsers(false);
            }
        }, binding.recyclerView);
        // position indexes users directly, since the adapter was built on that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() ==R.id.tv_mute){
                    showMuteDialog(context, users.get(position).getNick_name(), users.get(position).getUser_id());
                } else if (view.getId() ==R.id.tv_blacklist){
                    showBlacklistDialog(users.get(position).getUser_id(), users.get(position).getNick_name());
                }
            }
        });
        addFooterView(context, adapter);
        // The first load happens here rather than in loadData, after the adapter and listeners
        // exist.
        loadUsers(true);
    }

    /**
     * The title colours the nickname from the end of the prefix to the end of the name. With
     * prefix "您要将 " (length 4) and nick "Tom", the span covers 4 to 7. userNick must not be null,
     * since its length is read.
     */
    public void showMuteDialog(Context context, String userNick, int userId) {
        muteType = 1;//默认选第一项
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.dialog_mute, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        Button btConfirm = view.findViewById(R.id.tv_confirm);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您要将 ");
        builder.append(userNick);
        builder.append(" 禁言多久？");
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#E33620"));
        int mark3 = "您要将 ".length();
        int mark4 = userNick.length() + "您要将 ".length();
        builder.setSpan(blueSpan2, mark3, mark4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(builder);
        // Unknown ids leave muteType as it was. Only rb_1, rb_10, rb_12 and rb_24 change it.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    muteType = 1;
                    break;
                case R.id.rb_10:
                    muteType = 2;
                    break;
                case R.id.rb_12:
                    muteType = 3;
                    break;
                case R.id.rb_24:
                    muteType = 4;
                    break;
                default:
                    break;
            }
        });
        CustomDialog dialog2 = new CustomDialog(context, R.style.BottomDialog);
        dialog2.setContentView(view);
        Window dialogWindow = dialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // lp.width is five sixths of the screen width in pixels, so a 1080-pixel-wide screen gives
        // 900.
        lp.width = dm.widthPixels * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog2.setCanceledOnTouchOutside(true);
        // muteType is read when confirm is tapped, so the last radio choice wins.
        btConfirm.setOnClickListener(v -> muteUser(dialog2, userId, userNick, v));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog2, v));
        dialog2.show();

    }

    /**
     * Closes the dialog first, then sends the current muteType, the constant 1, the user, the room
     * and the nickname to the presenter.
     */
    private void muteUser(CustomDialog dialog2, int userId, String userNick, View v) {
        dialog2.dismiss();
        presenter.changeNoSpeakingStatus(muteType, 1, userId, roomId, userNick);
    }

    private static void dismissDialog(CustomDialog dialog2, View v) {
        dialog2.dismiss();
    }

    /**
     * Posts event 10027 with status 1, the case onEventReceived handles by removing that user from
     * the list.
     */
    @Override
    public void showManageLoading(int userId) {
        ToastUtil.show("已禁言");
        EventBus.getDefault().post(new EventMessage<>(10027, new ChangeNoSpeakingStatusBean(userId, 1)));
    }

    /**
     * The refresh spinner always stops. A non-200 code leaves the list untouched, and a failed
     * load-more steps page back so the same page is asked for again.
     */
    @Override
    public void showManageUser(LivingRoomUserListResultBean.Data result, int apiCode) {
        binding.refreshLayout.setRefreshing(false);
        if (apiCode != 200) {
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            return;
        }
        // On a successful first page the list is cleared before result is checked, so a refresh
        // that returns null leaves the list empty.
        if (page == 1) {
            users.clear();
            adapter.notifyDataSetChanged();
        }
        if (result == null) {
            adapter.loadMoreEnd();
        } else {
            // result.getList() is dereferenced, so a non-null result must carry a non-null list.
            if (result.getList().size() > 0) {
                if (page == 1) {
                    users.clear();
                }
                users.addAll(result.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                // An empty page is not counted. If the first page is empty, page drops to 0, and
                // the next load-more asks for page 1 again.
                page--;
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Posts event 10028 with status 1, which onEventReceived turns into removing that user from
     * the list.
     */
    @Override
    public void updateManageState(int status, int userId) {
        ToastUtil.show("已加入黑名单");
        EventBus.getDefault().post(new EventMessage<>(10028, new ChangeAddBlackStatusBean(userId, 1)));
    }

    /**
     * Codes 10027 (mute) and 10028 (blacklist) are handled the same way. Status 0 reloads from
     * page 1, and status 1 removes the first row whose user id matches.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        if (event.getCode() == 10027) {
//            禁言后刷新成员列表
            ChangeNoSpeakingStatusBean data = (ChangeNoSpeakingStatusBean) event.getData();
            if (data.getStatus() == 0) {
                loadUsers(true);
            } else if (data.getStatus() == 1) {
//            查找这个用户，从列表中删除
                for (LivingRoomUserListResultBean.Data.User user : users) {
                    if (user.getUser_id() == data.getUserId()) {
                        users.remove(user);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event.getCode() == 10028) {
            //            拉黑后刷新成员列表
            ChangeAddBlackStatusBean data = (ChangeAddBlackStatusBean) event.getData();
            if (data.getStatus() == 0) {
                loadUsers(true);
            } else if (data.getStatus() == 1) {
//            查找这个用户，从列表中删除
                for (LivingRoomUserListResultBean.Data.User user : users) {
                    if (user.getUser_id() == data.getUserId()) {
                        users.remove(user);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses the same span technique as the mute title. Prefix "你真的要将 " has length 6, so for "Tom"
     * the span is 6 to 9. Only the second button acts: it asks the presenter to blacklist with
     * status 1.
     */
    private void showBlacklistDialog(int userId, String userNick) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你真的要将 ");
        builder.append(userNick);
        builder.append(" 加入黑名单吗?");
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#E33620"));
        int mark3 = "你真的要将 ".length();
        int mark4 = userNick.length() + "你真的要将 ".length();
        builder.setSpan(blueSpan2, mark3, mark4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        CustomDialog.Builder build = new CustomDialog.Builder(requireContext());
        build.showConfirmDialog("请确认", builder, new CustomDialog.DualButtonListener() {
            @Override
            public void onFirstButton() {

            }

            @Override
            public void onSecondButton() {
                presenter.changeAddBlackStatus(1, userId, roomId, userNick);
            }
        }).show();
    }

}
