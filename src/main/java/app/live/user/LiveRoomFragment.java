/*
 * Runs the chat side of a live room screen: it reads the room settings from its arguments, shows a
 * chat list fed by EventBus events, lets a signed-in viewer send chat lines and likes, and gives
 * staff menus to start or close the live, edit room info, mute or blacklist users and push plans
 * or resources into the room. Room actions are handed to the LivingRoomPresenter. Its results come
 * back through the LivingRoomPlanView callbacks, which update local state and post EventBus codes
 * 10026 to 10028. New messages are followed to the end of the list only while both autoScroll and
 * atBottom are true, and the touch and scroll listeners keep those two flags up to date.
 */
package app.live.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
import com.callatra.qiudashitiyu.live.bean.GroupSayBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.live.bean.PushPlanBean;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.formation.DividerDecoration;
import app.formation.ItemSpaceDecoration;
import app.recommend.adapter2.ResourceAdapter;
import app.view.callback.LivingRoomPlanView;
import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ToastUtil;
import binding.LiveRoomBinding;
import com.callatra.qiudashitiyu.live.presenter.LivingRoomPresenter;
import ui.dialog.CustomDialog;
import ui.dialog.ExpertPlanPopup;
import ui.dialog.LiveRoomMenuPopup;
import ui.dialog.LoginPresenter;
import ui.dialog.OnlineUserDialog;
import com.callatra.qiudashitiyu.live.view.like.LikeProviders;
import com.callatra.qiudashitiyu.live.view.like.OnFingerDowningListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View for LivingRoomPresenter; onViewCreated must have run before any presenter callback or event
 * touches binding or chatAdapter, since both are only set there.
 */
public class LiveRoomFragment extends BaseMvpFragment<LivingRoomPresenter> implements LivingRoomPlanView {

    // region 聊天列表
    public class ChatItem implements MultiItemEntity, Serializable {
        /**
         * Selects both the layout registered in ChatAdapter and the branch taken in convert: 1 for
         * a plain or role-tagged text line, 2 for a pushed resource card, 3 for a viewer's line, 4
         * for a notice.
         */
        public int itemType;

        public String content = "";
        public String nickName;
        /**
         * Only set on type 3 items; the row click handler passes it to showUserActionDialog as the
         * target of mute or blacklist.
         */
        public int fromUid;
        /**
         * For type 1 items, true puts the role tag in front of the name; false prints just name
         * and content.
         */
        public boolean isHighlighted;
        /**
         * Text of the role tag; the value "客服" switches tag background and name color to
         * serviceColor, any other value uses accentColor.
         */
        public String roleLabel;
        /**
         * Only read for type 2 rows; when it is null, convert returns without binding anything.
         */
        public ResourceResult resource;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Renders ChatItem rows; types 1, 3 and 4 share one text layout and differ only in how convert
     * builds the text set on tv_username.
     */
    public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder> {

        /**
         * Colors are parsed once per adapter: textColor for type 3 content, accentColor for names
         * and the default role tag, whiteColor for tag text, serviceColor in place of accentColor
         * for the "客服" role.
         */
        int textColor = Color.parseColor("#333333");
        int accentColor = Color.parseColor("#F24F2F");
        int whiteColor = Color.parseColor("#FFFFFF");

        int serviceColor = Color.parseColor("#f17298");

        /**
         * The data list is the fragment's messages list, so rows appear by appending to messages
         * and then calling notifyItemInserted; type 2 gets the expert card layout, the other three
         * the text layout.
         */
        public ChatAdapter(List data) {
            super(data);
            addItemType(1, R.layout.item_live_room_helper_chat_text);
            addItemType(2, R.layout.item_live_word_expert);
            addItemType(3, R.layout.item_live_room_helper_chat_text);
            addItemType(4, R.layout.item_live_room_helper_chat_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatItem item) {
            // Type 1 builds one spannable line; the highlighted form is tag, a spacer, name, then
            // content.
            if (item.getItemType() == 1) {
                if (item.isHighlighted) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Spaces around the label pad the tag background. With a two-character label
                    // the prefix is 4 long, so the tag spans cover 0 to 4, the spacer sits at 4
                    // and the name starts at 5.
                    String prefix = " " + item.roleLabel + " ";
                    String name = " " + item.nickName + ":";
                    String content = item.content;

                    builder.append(prefix);
                    builder.append(" ");
                    builder.append(name);
                    builder.append(content);

                    builder.setSpan(new BackgroundColorSpan(accentColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(whiteColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);

                    // Adds a second background span over the same tag range and swaps the name
                    // color to the service color.
                    if (item.roleLabel.equals("客服")) {
                        builder.setSpan(new BackgroundColorSpan(serviceColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        colorSpan = new ForegroundColorSpan(serviceColor);
                    }

                    // Name span starts one past the tag, skipping the spacer, and ends after the
                    // colon; with prefix length 4 and nickname "ab", the name " ab:" is 4 long, so
                    // it covers 5 to 9 and the content after it keeps the default color.
                    builder.setSpan(colorSpan, prefix.length() + 1, prefix.length() + 1 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_username, builder);
                } else {
                    // Plain form: name and colon in accentColor, content in the layout's default
                    // color.
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    String name = item.nickName + ":";
                    String content = item.content;

                    builder.append(name);
                    builder.append(content);

                    builder.setSpan(new ForegroundColorSpan(accentColor), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_username, builder);
                }
            } else if (item.getItemType() == 2) {
                ResourceResult resource = item.resource;

                // Items created without a resource, such as the sample cards from messageHandler,
                // are left unbound.
                if (resource == null) {
                    return;
                }

                bindExpertItem(helper, resource, item.nickName, item.roleLabel);
            } else if (item.getItemType() == 3) {
                // Viewer line: only the content range gets textColor, while name and colon keep
                // the layout's default. With name "u1:" of length 3, the span runs from 3 to 3
                // plus the content length.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String name = item.nickName + ":";
                String content = item.content;
                builder.append(name);
                builder.append(content);
                builder.setSpan(new ForegroundColorSpan(textColor), name.length(), name.length() + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_username, builder);
            } else if (item.getItemType() == 4) {
                // Notice rows show the raw content with no spans.
                helper.setText(R.id.tv_username, item.content);
            }
        }

        /**
         * Fills the resource card: the title line reuses the role-tag styling of highlighted text
         * rows with nothing after the name, then expert fields, price and result tag come from the
         * resource. It reads resource.getExpert() many times, so the resource must carry an
         * expert.
         */
        private void bindExpertItem(BaseViewHolder helper, ResourceResult resource, String nickName, String roleLabel) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String prefix = " " + roleLabel + " ";
            String name = " " + nickName + ":";
            builder.append(prefix);
            builder.append(" ");
            builder.append(name);

            builder.setSpan(new BackgroundColorSpan(accentColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(whiteColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);

            // Same override as in convert: the "客服" role recolors both the tag background and the
            // name.
            if (roleLabel.equals("客服")) {
                builder.setSpan(new BackgroundColorSpan(serviceColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                colorSpan = new ForegroundColorSpan(serviceColor);
            }

            builder.setSpan(colorSpan, prefix.length() + 1, prefix.length() + 1 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_title, builder);

            helper.setText(R.id.tv_expert_name, resource.getExpert().getExpert_name())
                    .setText(R.id.tv_pattern_title, resource.getTitle());

            String betRecord = resource.getExpert().getMax_bet_record();
            // The value "--" hides the rate block; any other value must parse as a double and is
            // shown truncated, so "85.7" displays as 85.
            if (!"--".equals(betRecord)) {
                helper.setVisible(R.id.ll_expert_rate, true);
                helper.setText(R.id.tv_expert_right_rate, (int) Double.parseDouble(betRecord) + "")
                        .setTypeface(R.id.tv_expert_right_rate, AppUtil.getThemeColor());
                helper.setTypeface(R.id.buy_tip, AppUtil.getThemeColor());
            } else {
                helper.setVisible(R.id.ll_expert_rate, false);
            }

            Object resourceHighRed = resource.getExpert().getRecent_red();
            // A null recent value falls back to the best-count text; otherwise the value must be a
            // Double and is truncated, so 6.0 shows as 6.
            if (resourceHighRed == null) {
                helper.setText(R.id.tv_pattern, "最高" + resource.getExpert().getMax_red_num() + "满意");
            } else {
                helper.setText(R.id.tv_pattern, ((Double) resourceHighRed).intValue() + "满意");
            }
            helper.setVisible(R.id.tv_pattern, true);

            // Empty or null recent record is hidden with GONE so it takes no space in the card.
            if (!TextUtils.isEmpty(resource.getExpert().getRecent_record())) {
                helper.setVisible(R.id.tv_recent_record, true);
                helper.setText(R.id.tv_recent_record, resource.getExpert().getRecent_record());
            } else {
                helper.getView(R.id.tv_recent_record).setVisibility(View.GONE);
            }

            // 专家头像
            ImageLoader.loadCircleImage(mContext, resource.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.iv_expert_head));

            String releaseTime = resource.getRelease_time_friendly();
            // Only strings containing a dash are shortened: a 19-character value keeps characters
            // 5 to 15, 11 in all, and a 14-character value keeps its first 11; any other length is
            // shown whole.
            if (releaseTime.contains("-")) {
                if (releaseTime.length() == 19) {
                    releaseTime = resource.getRelease_time_friendly().substring(5, 16);
                } else {
                    if (releaseTime.length() == 14) {
                        releaseTime = resource.getRelease_time_friendly().substring(0, 11);
                    }
                }
            }

            helper.setText(R.id.tv_release_time, releaseTime + mContext.getResources().getString(R.string.release));
            TextView tvOldPrice = helper.getView(R.id.tv_old_price);
            // Free resources show the free label, with the integral price struck through beside
            // it, but that old price is hidden when it is 0.
            if (resource.getIs_free() == 1) {
                helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.is_free));
                if (resource.getPrice_int() == 0) {
                    tvOldPrice.setText(resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldPrice.setVisibility(View.GONE);
                } else {
                    tvOldPrice.setText(resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldPrice.setVisibility(View.VISIBLE);
                }
            } else {
                // Paid resources: signed-in users see the plain price with no old price; guests go
                // through the tiers below.
                if (UserManager.getInstence().userIsLogin()) {
                    helper.setText(R.id.tv_price, resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                    tvOldPrice.setVisibility(View.GONE);
                } else {
                    // Guest tiers: 88 or more shows price minus 60, 58 to 87 shows price minus 20,
                    // so 100 shows 40 with 100 struck through and 60 shows 40 with 60 struck
                    // through; below 58 the price is unchanged and the old price hidden.
                    if (resource.getPrice_int() >= 88) {
                        helper.setText(R.id.tv_price, resource.getPrice_int() - 60 + mContext.getResources().getString(R.string.integral));
                        tvOldPrice.setText(resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.setVisibility(View.VISIBLE);
                    } else if (resource.getPrice_int() >= 58) {
                        helper.setText(R.id.tv_price, resource.getPrice_int() - 20 + mContext.getResources().getString(R.string.integral));
                        tvOldPrice.setText(resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.setVisibility(View.VISIBLE);
                    } else {
                        helper.setText(R.id.tv_price, resource.getPrice_int() + mContext.getResources().getString(R.string.integral));
                        tvOldPrice.setVisibility(View.GONE);
                    }
                }
            }

            TextView buyTag = helper.getView(R.id.tv_buy_tag);
            // Hidden first so a recycled row does not keep the tag from an earlier item; only bet
            // status 1 shows it again.
            buyTag.setVisibility(View.GONE);

            if (resource.getBet_status() == 1) {
                buyTag.setText("红");
                buyTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each factory sets only the fields that its type's branch in convert reads; anything else
     * keeps the ChatItem defaults.
     */
    private ChatItem createTextItem(String content, String nickName, boolean isHighlighted, String roleLabel) {
        ChatItem item = new ChatItem();
        item.itemType = 1;
        item.content = content;
        item.nickName = nickName;
        item.isHighlighted = isHighlighted;
        item.roleLabel = roleLabel;
        return item;
    }

    /**
     * Type 2 card; resourceResult may be null, which convert skips.
     */
    private ChatItem createResourceItem(ResourceResult resourceResult, String nickName, String roleLabel) {
        ChatItem item = new ChatItem();
        item.itemType = 2;
        item.resource = resourceResult;
        item.nickName = nickName;
        item.roleLabel = roleLabel;
        return item;
    }

    /**
     * Type 3 viewer line; fromUid is kept so staff can act on the sender.
     */
    private ChatItem createUserItem(String content, String nickName, int fromUid) {
        ChatItem item = new ChatItem();
        item.itemType = 3;
        item.nickName = nickName;
        item.fromUid = fromUid;
        item.content = content;
        return item;
    }

    /**
     * Type 4 notice; nickName stays null because convert only shows the content.
     */
    private ChatItem createNoticeItem(String content) {
        ChatItem item = new ChatItem();
        item.itemType = 4;
        item.content = content;
        return item;
    }
    // endregion

    LiveRoomBinding binding;
    ChatAdapter chatAdapter;
    /**
     * Backing list shared with chatAdapter. Every producer appends at the end and then notifies an
     * insert at the last index, so the two only stay in step if the list grows at its end.
     */
    ArrayList<ChatItem> messages = new ArrayList<>();
    /**
     * Counter for the sample messages from messageHandler; it picks each sample's type and ends
     * the chain after 11 messages.
     */
    int messageCount = 0;

    /**
     * Cleared while a finger is on the list, while it scrolls, or after a row tap; set again on
     * ACTION_UP or when scrolling goes idle.
     */
    boolean autoScroll = true;
    /**
     * Recomputed in onScrolled through isAtBottom; starts false.
     */
    boolean atBottom;
    int roomId;
    int userType = 0; // 0-普通用户，1-主播，2-助理
    String title = "";
    String notice = "";
    String pullUrl = "";
    String guestUrl = "";
    int liveStatus; // 0-未开始，1-正在直播，2-已结束
    int anchorId;
    /**
     * Time of the last accepted chat send, for the 3-second gap enforced in the editor action
     * listener.
     */
    long lastSendTime = 0;
    // 定时插入模拟消息
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Even counts add a viewer line; odd multiples of 3 add a plain text line showing
                // the count; other odd counts add a card with no resource. For example 4 gives a
                // viewer line, 9 a text line and 7 a card.
                if (messageCount % 2 == 0) {
                    messages.add(createUserItem("好极了", "用户" + messageCount, 1));
                } else {
                    if (messageCount % 3 == 0) {
                        messages.add(createTextItem(messageCount + "", "系统提示" + messageCount, false, ""));
                    } else {
                        messages.add(createResourceItem(null, "",""));
                    }
                }
                chatAdapter.notifyItemInserted(messages.size() - 1);
                if (autoScroll && atBottom) {
                    binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
                messageCount++;
                // The counter is raised before this check, so counts 0 to 10 are handled and
                // nothing is scheduled after count 10: 11 items in all.
                if (messageCount <= 10) {
                    messageHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    };

    final boolean isEnabled = true;

    // 点赞动画设置
    private boolean fingerDowning = false;
    /**
     * Window in ms inside which a tap counts as a repeat of the previous like; set back to 1000 on
     * a fresh tap.
     */
    private int doubleTapInterval = 1000;
    /**
     * 0 means no like yet in this fragment, which forces the fresh-tap branch.
     */
    private long lastLikeTime = 0;

    /**
     * Shows the like animation at the centre of likeView: x is the view's horizontal centre in
     * screen coordinates, y its vertical centre measured from the top of likeAnimationLayout. A
     * view at screen (900, 1800), 100 by 100, with the layout top at 200 gives x 950 and y 1650.
     */
    private void playLikeAnimation(View likeView) {
        int[] itemLocation = new int[2];
        int[] parentLocation = new int[2];

        likeView.getLocationOnScreen(itemLocation);
        binding.likeAnimationLayout.getLocationOnScreen(parentLocation);

        int x = itemLocation[0] + (likeView.getWidth() / 2);
        int y = itemLocation[1] - parentLocation[1] + (likeView.getHeight() / 2);

        binding.likeAnimationLayout.showAt(x, y);
    }

    /**
     * Installs the animation provider and the like listener; guests are sent to login instead of
     * liking.
     */
    private void initLikeView() {
        binding.likeAnimationLayout.setProvider(LikeProviders.Default.create(requireContext()));
        binding.likeView.setLikeStatus(true);
        binding.likeView.setOnFingerDowningListener(new OnFingerDowningListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(requireContext());
                    return;
                }

                // 1s 以内
                if ((System.currentTimeMillis() - lastLikeTime <= (doubleTapInterval))
                        && lastLikeTime != 0) {
                    if (lastLikeTime != 0) {
                        playLikeAnimation(view);
                        sendLike();
                    }
                } else {
                    // A first tap, or one more than doubleTapInterval after the last, resets the
                    // like status and interval before animating; taps inside the window skip that
                    // reset, but every tap by a signed-in user sends one like.
                    binding.likeView.setLikeStatus(true);
                    doubleTapInterval = 1000;
                    playLikeAnimation(view);
                    sendLike();
                }

                // Stamped after either branch, so the window is always measured from the most
                // recent tap.
                lastLikeTime = System.currentTimeMillis();
            }

            @Override
            public void onLongPress(View view) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(requireContext());
                    return;
                }

                // 1s 以内
                if ((System.currentTimeMillis() - lastLikeTime <= (doubleTapInterval))
                        && lastLikeTime != 0) {
                    // A long press also sends one like; only this in-window branch moves
                    // lastLikeTime forward.
                    playLikeAnimation(view);
                    sendLike();
                    lastLikeTime = System.currentTimeMillis();
                } else {
                    playLikeAnimation(view);
                    sendLike();
                }

                // Stays true until onUp clears it.
                fingerDowning = true;
            }

            @Override
            public void onUp() {
                fingerDowning = false;
            }
        });
    }

    /**
     * Page size for both the resource and plan lists, and the offset step in requestResources.
     */
    private final int PAGE_COUNT = 20;
    private ResourceAdapter resourceAdapter;
    private ResourceAdapter planAdapter;
    /**
     * 1-based page numbers; page 1 makes the next result replace its list instead of appending.
     */
    private int resourcePage;
    private int planPage;

    /**
     * Built on first open and reused afterwards, so their loaded lists and selected tab remain
     * between openings.
     */
    CustomDialog resourceDialog;
    CustomDialog planDialog;

    private RecyclerView resourceRecycler;
    private SwipeRefreshLayout resourceRefresh;
    private RecyclerView planRecycler;
    private SwipeRefreshLayout planRefresh;

    /**
     * Created once, with the roomId at its first use.
     */
    OnlineUserDialog userManagerDialog;


    /**
     * The platform needs a public no-argument constructor to recreate the fragment; the room
     * settings come in through newInstance arguments.
     */
    public LiveRoomFragment() {
    }

    /**
     * Packs the room settings into arguments that onViewCreated reads back with the same keys;
     * anchorId is stored under "zhuboId", so both places must change together.
     */
    public static LiveRoomFragment newInstance(int roomId, String title, String notice, String p_url, String g_url, int live_status, int userType, int anchorId) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("title", title);
        args.putString("notice", notice);
        args.putString("p_url", p_url);
        args.putString("g_url", g_url);
        args.putInt("live_status", live_status);
        args.putInt("userType", userType);
        args.putInt("zhuboId", anchorId);
        LiveRoomFragment frag = new LiveRoomFragment();
        frag.setArguments(args);
        return frag;
    }

    // 禁言时长档位（1-4）
    int muteDuration = 1;

    /**
     * Asks for confirmation with the name colored; only the second button reaches the presenter,
     * with operation 1.
     */
    private void showBlacklistDialog(final int uid, final String userName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你真的要将 ");
        builder.append(userName);
        builder.append(" 加入黑名单吗?");

        // Span starts at 6, the length of "你真的要将 " with its trailing space, so a 3-character name
        // is colored from 6 to 9.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 6, 6 + userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        new CustomDialog.Builder(requireContext()).showConfirmDialog("请确认", builder, new CustomDialog.DualButtonListener() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
                presenter.addToBlacklist(1, uid, roomId + "", userName);
            }
        }).show();
    }


    /**
     * Confirmation before closing; the result arrives in onLiveClosed.
     */
    private void showCloseLiveDialog() {
        new CustomDialog.Builder(requireContext()).showConfirmDialog("提示", "确定关闭直播吗?", new CustomDialog.DualButtonListener() {
            @Override
            public void onFirstButton() {

            }

            @Override
            public void onSecondButton() {
                presenter.closeLive(roomId + "");
            }
        }).show();
    }

    /**
     * Confirmation before starting; the result arrives in onLiveStarted.
     */
    private void showStartLiveDialog() {
        new CustomDialog.Builder(requireContext()).showConfirmDialog("提示", "确定开启直播吗?", new CustomDialog.DualButtonListener() {
            @Override
            public void onFirstButton() {

            }

            @Override
            public void onSecondButton() {
                presenter.startLive(roomId + "");
            }
        }).show();
    }

    /**
     * Dismisses the duration dialog, then sends muteDuration as last chosen in showMuteDialog,
     * with operation 1.
     */
    private void muteUser(CustomDialog dialog, int uid, String userName, View view) {
        dialog.dismiss();
        // 禁言
        presenter.muteUser(muteDuration, 1, uid, roomId + "", userName);
    }

    /**
     * Opens the duration dialog for that user, then closes the action dialog.
     */
    private void onMuteClick(String userName, int uid, CustomDialog dialog, View view) {
        showMuteDialog(context, userName, uid);
        dialog.dismiss();
    }

    /**
     * Opens the blacklist confirmation for that user, then closes the action dialog.
     */
    private void onBlacklistClick(int uid, final String userName, CustomDialog dialog, View view) {
        showBlacklistDialog(uid, userName);
        dialog.dismiss();
    }

    /**
     * Hides the keyboard through the dialog's content view before dismissing, so it does not stay
     * up over the room.
     */
    private static void onCancelClick(View view, CustomDialog dialog, View view2) {
        KeyboardUtils.hideSoftInput(view);
        dialog.dismiss();
    }

    /**
     * Sends the trimmed title and notice, then opens showEditDialog; the title and notice fields
     * here only change when onRoomInfoUpdated arrives.
     */
    private void onEditConfirm(View view, CustomDialog dialog, EditText etTitle, EditText etNotice, Context context, View view2) {
        KeyboardUtils.hideSoftInput(view);
        dialog.dismiss();
        // 更新房间信息
        presenter.updateRoomInfo(roomId + "", etTitle.getText().toString().trim(), etNotice.getText().toString().trim());
        showEditDialog(context);
    }

    /**
     * Match type sent with resource requests, equal to the selected tab position 0 to 2.
     */
    private int filterType = 0;

    /**
     * Builds the request for the current page: the offset is (resourcePage - 1) times PAGE_COUNT,
     * so page 3 asks for 20 items from offset 40. Results arrive in onResourcesLoaded.
     */
    private void requestResources() {

        RecommendResourceRequestBean bean = new RecommendResourceRequestBean();
        bean.setIs_free(0);
        bean.setMatch_type(filterType);
        bean.setPagesize(PAGE_COUNT);
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        bean.setPlatform("1");
        bean.setOffset((resourcePage - 1) * PAGE_COUNT);

        presenter.fetchResources(bean);
    }

    /**
     * Shared with resourceAdapter; onResourcesLoaded edits it in place and then notifies the
     * adapter.
     */
    private List<ResourceResult> resourceList = new ArrayList<>();

    /**
     * Pull-to-refresh entry; page 1 makes the answer replace the list.
     */
    private void reloadResources() {
        resourcePage = 1;
        requestResources();
    }

    private void reloadPlans() {
        planPage = 1;
        requestPlans();
    }

    // 推荐方案
    private List<ResourceResult> planList = new ArrayList<>();

    /**
     * Plans are paged by page number rather than offset; results arrive in onPlansLoaded.
     */
    private void requestPlans() {
        presenter.fetchPlans(UserManager.getInstence().getUserInfo().getUser_id(), planPage, PAGE_COUNT);
    }

    /**
     * Handles two EventBus codes and ignores events for other rooms: 10024 carries a PushPlanBean,
     * 10025 a GroupSayBean. The data is cast without a check, so each code must carry that type.
     */
    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        if (msg.getCode() == 10024) {
            Logger2.logError("视频直播间推送了方案");
            PushPlanBean pushPlansBean = (PushPlanBean) msg.getData();
            if (pushPlansBean.getRoom_id() == roomId) {
                handlePushPlan(pushPlansBean);
                // After adding the card, the room status is requested again with showPlans true
                // and autoPlay false.
                requestRoomStatus(true, false);
            }
        } else if (msg.getCode() == 10025) {
            GroupSayBean groupSayBean = (GroupSayBean) msg.getData();
            Logger2.logError("视频直播间新的聊天消息" + groupSayBean);
            // The room id in chat events is a string, so roomId is turned into one for the
            // comparison.
            if (groupSayBean.getData().getRoom_id().equals(roomId + "")) {
                handleGroupMessage(groupSayBean);
            }
        }
    }

    // region 自动滚动实现
    protected boolean isAtBottom(RecyclerView
                               recycleView) {
        // A null view counts as not at the bottom. Otherwise it is at the bottom when visible
        // extent plus offset reaches the range: extent 800 and offset 1200 with range 2000 counts,
        // offset 1100 does not.
        if (recycleView == null) {
            return false;
        }
        return recycleView.computeVerticalScrollExtent() + recycleView.computeVerticalScrollOffset() >= recycleView.computeVerticalScrollRange();
    }

    //endregion

    private void handleGroupMessage(GroupSayBean groupSayBean) {
        // Maps one chat event to a list item: non-system messages by sender type, system messages
        // as notices. For viewer lines from_uid must be a decimal integer string, since it goes
        // through Integer.parseInt.
        GroupSayBean.Data data = groupSayBean.getData();
        if (data.is_system_msg() == 0) {
            // User type "0" becomes a viewer line that staff can act on.
            if (data.getUser_type().equals("0")) {
                // 用户
                messages.add(createUserItem(data.getContent(), data.getNick_name(), Integer.parseInt(data.getFrom_uid())));
            } else if (data.getUser_type().equals("1")) {
                // 主播
                if (data.getFrom_uid().equals(anchorId + "")) {
                    // Only the room's own anchor, matched by from_uid against anchorId, gets the
                    // "主播" tag; other type "1" senders are shown as viewer lines.
                    messages.add(createTextItem(data.getContent(), data.getNick_name(), true, "主播"));
                } else {
                    messages.add(createUserItem(data.getContent(), data.getNick_name(), Integer.parseInt(data.getFrom_uid())));
                }
            } else if (data.getUser_type().equals("2")) {
                // 助理
                messages.add(createTextItem(data.getContent(), data.getNick_name(), true, "客服"));
            }
        } else {
            messages.add(createNoticeItem(data.getContent()));
        }

        // The row is announced at the last index, and the list follows it only if the viewer sits
        // at the bottom and is not touching or scrolling.
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (autoScroll && atBottom) {
            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private void handlePushPlan(PushPlanBean pushPlansBean) {
        // recommend_type 0 tags the card "客服", any other value "主播".
        ResourceResult result = pushPlansBean.getData();
        if (pushPlansBean.getRecommend_type() == 0) {
            messages.add(createResourceItem(result, pushPlansBean.getNick_name(), "客服"));
        } else {
            messages.add(createResourceItem(result, pushPlansBean.getNick_name(), "主播"));
        }
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (autoScroll && atBottom) {
            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads back the arguments written by newInstance; getArguments must not be null, so the
        // fragment has to be created with them.
        roomId = getArguments().getInt("roomId");
        title = getArguments().getString("title");
        notice = getArguments().getString("notice");
        pullUrl = getArguments().getString("p_url");
        guestUrl = getArguments().getString("g_url");
        liveStatus = getArguments().getInt("live_status");
        userType = getArguments().getInt("userType");
        anchorId = getArguments().getInt("zhuboId");
        // Binds to the second child of the root view, so the layout from getLayoutId must be a
        // ViewGroup with at least two children.
        binding = LiveRoomBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ItemSpaceDecoration spaceDecoration = new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.item_padding));
        binding.recyclerView.addItemDecoration(spaceDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        String tip = "欢迎您来到直播间，星动依法对直播内容进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品、等不良信息，坚决维护青少年群体精神文明建设，请大家注意财产安全，谨防网络诈骗，直播间主播以及用户仅代表个人观点，不代表官方意见，如有问题，请及时联系举报。";
        // The welcome tip is added before the adapter exists and messages only grow at the end, so
        // it stays row 0.
        messages.add(createTextItem(tip, "系统提示", false,""));
        chatAdapter = new ChatAdapter(messages);
        binding.recyclerView.setAdapter(chatAdapter);

        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row tap stops following until the next touch-up or idle scroll.
                autoScroll = false;

                // Viewer lines open the moderation dialog only for userType 1 or 2; resource cards
                // open the details screen with the resource id and room id.
                if (messages.get(position).itemType == 3) {
                    if (userType == 0) {

                    } else if (userType == 1) {
                        showUserActionDialog(requireContext(), messages.get(position).nickName, messages.get(position).fromUid);
                    } else if (userType == 2) {
                        showUserActionDialog(requireContext(), messages.get(position).nickName, messages.get(position).fromUid);
                    }
                } else if (messages.get(position).itemType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", messages.get(position).resource.getResource_id());
                    bundle.putInt("living_room_id", roomId);
                    ActivityNavigator.startActivityWithBundle(requireContext(), ResourceDetailsActivity.class, bundle, false);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle turns following back on; dragging or settling turns it off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 空闲状态
                    autoScroll = true;
                } else {
                    autoScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll callback so new messages know whether to follow.
                if (isAtBottom(recyclerView)) {
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });

        // 只要用户触摸view，就自动不滚动
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the list and scrolling works; only the
                // flag changes.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    autoScroll = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    autoScroll = true;
                }
                return false;
            }
        });

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header taps are ignored while the keyboard is up; otherwise the room status is
                // requested with both flags false.
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) return;
                requestRoomStatus(false, false);
            }
        });

        // Shows the menu button or the like button depending on userType.
        updateBottomBar();

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login instead of opening the menu.
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(requireContext());
                    return;
                }
                showManagerMenu();
            }
        });

        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled. Empty text shows a toast and the field is
                // cleared; a send within 3000 ms of the last accepted one shows a toast and
                // returns before clearing, so the text stays for a retry. Last send at t and a new
                // one at t+2500 gives delta 2500, which is rejected.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    String message = v.getText().toString();
                    if(TextUtils.isEmpty(message)){
                        ToastUtil.showToast(context, "内容为空");
                    }else {
                        long currentTime = System.currentTimeMillis();
                        long delta = currentTime - lastSendTime;
                        if(delta > 3000){

                            // Only accepted sends move the timestamp; the list jumps to its end at
                            // once, whatever autoScroll says.
                            lastSendTime = currentTime;
                            presenter.sendMessage(message, roomId+"");
                            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount()-1);
                        }else {
                            ToastUtil.showToast(context, "发言需间隔3s以上");
                            return false;
                        }

                    }
                    v.setText("");
                }
                return false;
            }
        });

        binding.inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN keeps the EditText from handling the touch: guests
                // are sent to login, and viewers (userType 0) cannot type while liveStatus is 0.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(UserManager.getInstence().userIsLogin()){
                        if(liveStatus == 0 && userType == 0){
                            ToastUtil.showToast("还未开播,暂时不能发言");
                            return true;
                        }else {
                            // 可以输入
                            return false;
                        }
                    }else {
                        LoginPresenter.getInstance().startLogin(context);
                        return true;
                    }
                }


                return false;
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Logger2.logError(height+"");
                // Uses the keyboard height as the bottom margin of leftLayout, so the layout rises
                // above it; a height of 0 resets the margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftLayout.getLayoutParams();
                layoutParams.setMargins(0,0,0,height);
                binding.leftLayout.setLayoutParams(layoutParams);
            }
        });

        // 初始化点赞
        initLikeView();
        // First status request, with plans shown and auto play on.
        requestRoomStatus(true, true);
    }

    private void showManagerMenu() {
        // Ignored while the keyboard is visible. PLAN opens the plan dialog for userType 1 and the
        // resource dialog for userType 2; userType 0 does nothing.
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) return;
        Context menuContext = requireContext();

        LiveRoomMenuPopup popup = new LiveRoomMenuPopup();
        popup.show(menuContext, binding.leftLayout, userType, liveStatus, new LiveRoomMenuPopup.MenuListener() {
            @Override
            public void onSelect(LiveRoomMenuPopup.MenuItem menuItem) {
                switch (menuItem) {
                    case USER_MANAGER:
                        showUserManager(requireContext());
                        break;
                    case SETTING:
                        showSettingDialog(menuContext);
                        break;
                    case PLAN:
                        if (userType == 0) {

                        } else if (userType == 1) {
                            showPlanDialog(requireContext());
                        } else if (userType == 2) {
                            showResourceDialog(requireContext());
                        }
                        break;
                    case START_LIVE:
                        showStartLiveDialog();
                        break;
                    case CLOSE_LIVE:
                        showCloseLiveDialog();
                        break;
                }
            }
        });
    }

    private void updateBottomBar() {

        // userType 0 shows the like button and hides the menu button; 1 and 2 do the opposite; any
        // other value leaves both as they are.
        if (userType == 0) {
            binding.imageView.setVisibility(View.GONE);
            binding.likeView.setVisibility(View.VISIBLE);
        } else if (userType == 1) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.likeView.setVisibility(View.GONE);
        } else if (userType == 2) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.likeView.setVisibility(View.GONE);
        }
    }

    /**
     * The room id is sent as a string and both flags are passed through unchanged.
     */
    private void requestRoomStatus(boolean showPlans, boolean autoPlay) {
        presenter.fetchRoomStatus(showPlans, roomId + "", autoPlay);
    }

    /**
     * Lets the host change the role after creation; the bottom bar is refreshed at once, so
     * binding must already exist.
     */
    public void setUserType(int livePromission) {
        userType = livePromission;
        updateBottomBar();
    }

    @Override
    public void onRoomPlansLoaded(LivingRoomPlansResultBean.DataBean plans, boolean isRefresh, boolean isShowPopupWindow) {
        // Both branches set the header background and badge from plans.total. When isRefresh is
        // false the plan popup is shown every time, even with no plans; when true it is shown only
        // if there are plans and isShowPopupWindow is set.
        if (!isRefresh) {
            if (plans.total > 0) {
                binding.headerLayout.setBackground(requireContext().getDrawable(R.drawable.live_room_has_plan));
                binding.badgeView.setVisibility(View.VISIBLE);
                binding.badgeView.setText("" + plans.total);
            } else {
                binding.headerLayout.setBackground(requireContext().getDrawable(R.drawable.live_room_top));
                binding.badgeView.setVisibility(View.GONE);
            }
            new ExpertPlanPopup().show(requireContext(), binding.headerLayout, plans, roomId);
        } else {
            if (plans.total > 0) {
                binding.headerLayout.setBackground(requireContext().getDrawable(R.drawable.live_room_has_plan));
                binding.badgeView.setVisibility(View.VISIBLE);
                binding.badgeView.setText("" + plans.total);

                if (isShowPopupWindow) {
                    new ExpertPlanPopup().show(requireContext(), binding.headerLayout, plans, roomId);
                }
            } else {
                binding.headerLayout.setBackground(requireContext().getDrawable(R.drawable.live_room_top));
                binding.badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPlansChanged() {
        // 重新请求房间状态和方案
        requestRoomStatus(true, false);
    }

    public void showMuteDialog(Context context, String userName, int userId) {
        // A new dialog is built on each call, with its own listeners bound to this userName and
        // userId.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_mute_user, null);
        TextView tvNotice = view.findViewById(R.id.tv_notice);

        RadioGroup radioGroup = view.findViewById(R.id.mute_radio_group);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您要将 ");
        builder.append(userName);
        builder.append(" 禁言多久？");

        // Span starts at 4, the length of "您要将 " with its space, so the name is colored from 4 to
        // 4 plus its length.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 4, 4 + userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvNotice.setText(builder);

        // Reset so a choice from an earlier dialog does not carry over; each radio button then
        // sets its level 1 to 4.
        muteDuration = 1;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mute_radio_button1:
                        muteDuration = 1;
                        break;
                    case R.id.mute_radio_button2:
                        muteDuration = 2;
                        break;
                    case R.id.mute_radio_button3:
                        muteDuration = 3;
                        break;
                    case R.id.mute_radio_button4:
                        muteDuration = 4;
                        break;
                }
            }
        });

        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Five sixths of the screen width: a 1080 px screen gives 900.
        params.width = (dm.widthPixels * 5 / 6);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);

        // Confirm sends whatever duration is selected at that moment.
        btnConfirm.setOnClickListener(v -> muteUser(dialog, userId, userName, v));

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onMuteCancel(dialog, v));

        dialog.show();
    }

    public void showPlanDialog(Context context) {
        // The first call builds the bottom sheet, its list and its listeners, then loads page 1;
        // later calls only show it again, keeping what was loaded.
        if (planDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_anchor_plan, null);

            planDialog = new CustomDialog(context, R.style.CustomDialog);// 创建自定义样式dialog

            planDialog.setContentView(view);
            WindowManager.LayoutParams params = planDialog.getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Three quarters of the screen height: a 2400 px screen gives 1800.
            params.height = (height * 3 / 4);
            params.gravity = Gravity.BOTTOM;
            planDialog.setCanceledOnTouchOutside(true);
            Window window = planDialog.getWindow();//得到dialog的窗口
            window.setWindowAnimations(R.style.animate_dialog);//设置弹入弹出动画

            planRecycler = view.findViewById(R.id.recycler);
            planRefresh = view.findViewById(R.id.ss_refresh);
            // Pull to refresh reloads from page 1.
            planRefresh.setOnRefreshListener(() -> reloadPlans());
            final LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                    .setHeight(R.dimen.divider_height)
                    .setPaddingLeft(R.dimen.divider_padding)
                    .setPaddingRight(R.dimen.divider_padding)
                    .setColorResource(R.color.divider_ffe8e8e8)
                    .build();
            planRecycler.addItemDecoration(divider);
            planRecycler.setLayoutManager(layoutManager);

            planAdapter = new ResourceAdapter(planList);
            View emptyView = View.inflate(context, R.layout.ui_no_match_empty, null);
            planAdapter.setEmptyView(emptyView);
            planRecycler.setAdapter(planAdapter);

            planAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_expert_view:
                            // Tapping the expert area opens the expert page instead of the send
                            // confirmation.
                            ExpertDetailsActivity2.start(getContext(), planList.get(position).getExpert().getExpert_id(), 0);
                            break;
                    }
                }
            });

            planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int resourceId = planList.get(position).getResource_id();
                    String expert_name = planList.get(position).getExpert().getExpert_name();
                    String title = planList.get(position).getTitle();
                    // Plan rows send with recommendType 1 and close the plan dialog before the
                    // confirmation appears.
                    showSendResourceDialog(resourceId, expert_name, title, 1);
                    planDialog.dismiss();
                }
            });

            //开启自动加载功能
            planAdapter.setEnableLoadMore(true);
            // Load-more raises planPage before the request, so onPlansLoaded appends instead of
            // replacing.
            planAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    planPage += 1;
                    Logger2.logInfo("onLoadMoreRequested=" + planPage);
                    requestPlans();
                }
            }, planRecycler);
            planDialog.show();
            // Page is set to 1 before the first request so the result replaces planList.
            planPage = 1;
            requestPlans();
        } else {
            planDialog.show();
        }
    }

    public void showResourceDialog(Context context) {
        // Same build-once pattern as showPlanDialog, plus tabs that set filterType and reload from
        // page 1.
        if (resourceDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_assistant_resource, null);

            resourceDialog = new CustomDialog(context, R.style.CustomDialog);// 创建自定义样式dialog

            resourceDialog.setContentView(view);
            WindowManager.LayoutParams params = resourceDialog.getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = (height * 3 / 4);
            params.gravity = Gravity.BOTTOM;
            resourceDialog.setCanceledOnTouchOutside(true);
            Window window = resourceDialog.getWindow();//得到dialog的窗口
            window.setWindowAnimations(R.style.animate_dialog);//设置弹入弹出动画

            // region 资源条件
            TabLayout tabLayout = view.findViewById(R.id.tab_layout);
            resourceRecycler = view.findViewById(R.id.recycler);
            resourceRefresh = view.findViewById(R.id.ss_refresh);
            resourceRefresh.setOnRefreshListener(() -> reloadResources());

            tabLayout.addTab(tabLayout.newTab().setText(R.string.all_info));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.zuqiu));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.lanqiu));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Logger2.logInfo("tabSelect=" + tab.getPosition());
                    // Tab position maps straight to filterType.
                    switch (tab.getPosition()) {
                        case 0:
                            filterType = 0;
                            break;
                        case 1:
                            filterType = 1;
                            break;
                        case 2:
                            filterType = 2;
                            break;
                    }
                    // Page reset so the new filter's results replace the list.
                    resourcePage = 1;
                    requestResources();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

            final LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                    .setHeight(R.dimen.divider_height)
                    .setPaddingLeft(R.dimen.divider_padding)
                    .setPaddingRight(R.dimen.divider_padding)
                    .setColorResource(R.color.divider_ffe8e8e8)
                    .build();
            resourceRecycler.addItemDecoration(divider);
            resourceRecycler.setLayoutManager(layoutManager);

            resourceAdapter = new ResourceAdapter(resourceList);

            resourceRecycler.setAdapter(resourceAdapter);

            resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_expert_view:
                            ExpertDetailsActivity2.start(getContext(), resourceList.get(position).getExpert().getExpert_id(), 0);
                            break;
                    }
                }
            });

            resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int resourceId = resourceList.get(position).getResource_id();
                    String expert_name = resourceList.get(position).getExpert().getExpert_name();
                    String title = resourceList.get(position).getTitle();
                    // Resource rows send with recommendType 0; resourceDialog stays open until the
                    // send is confirmed.
                    showSendResourceDialog(resourceId, expert_name, title, 0);
                }
            });

            //开启自动加载功能
            resourceAdapter.setEnableLoadMore(true);
            // Load-more raises resourcePage before the request, so onResourcesLoaded appends.
            resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    resourcePage += 1;
                    Logger2.logInfo("onLoadMoreRequested=" + resourcePage);
                    requestResources();
                }
            }, resourceRecycler);
            // endregion
            resourceDialog.show();
            resourcePage = 1;
            requestResources();
        } else {
            resourceDialog.show();
        }
    }

    private void showSendResourceDialog(int resourceId, String expert_name, String title, int recommendType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = expert_name + "  " + title;
        builder.append("确定发送 ");
        builder.append(content);
        builder.append("?");

        // Span starts at 5, the length of "确定发送 ", so a 4-character name, two spaces and a
        // 6-character title give a 12-character content colored from 5 to 17.
        builder.setSpan(new ForegroundColorSpan(requireContext().getResources().getColor(R.color.colorPrimary)), 5, 5 + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        new CustomDialog.Builder(requireContext()).showConfirmDialog("请确认", builder, new CustomDialog.DualButtonListener() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
                // Closes resourceDialog if it was ever built; the plan dialog was already
                // dismissed by its own click handler.
                if (resourceDialog != null) {
                    resourceDialog.dismiss();
                }
                presenter.sendResource(roomId + "", resourceId + "", recommendType);
            }
        }).show();
    }

    public void showEditDialog(Context context) {
        // Read-only dialog: tv_p_url gets pullUrl and tv_announcement gets guestUrl; outside taps
        // do not close it, only its close button does.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_assistant_notice, null);
        CustomDialog editDialog = new CustomDialog(context, R.style.CustomDialog);// 创建自定义样式dialog

        editDialog.setContentView(view);
        WindowManager.LayoutParams params = editDialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = (dm.widthPixels * 5 / 6);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        editDialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.btn_close_dialog).setOnClickListener(v -> dismissOnClick(editDialog, v));


        TextView tv_title = view.findViewById(R.id.tv_p_url);
        TextView tv_announcement = view.findViewById(R.id.tv_announcement);

        tv_title.setText(pullUrl);
        tv_announcement.setText(guestUrl);
        editDialog.show();
    }

    /**
     * Static helpers only dismiss the given dialog; they hold no fragment state.
     */
    private static void dismissOnClick(CustomDialog resourceDialog, View v) {
        resourceDialog.dismiss();
    }

    private static void onMuteCancel(CustomDialog dialog, View v) {
        dialog.dismiss();
    }

    public void showUserActionDialog(Context context, String userName, int userId) {
        // Dialog at three quarters of the screen width offering mute and blacklist for one user;
        // each choice closes it and opens its own follow-up dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_assistant_user, null);
        final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);// 创建自定义样式dialog

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = (dm.widthPixels * 3 / 4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);

        view.findViewById(R.id.container_mute).setOnClickListener(v -> onMuteClick(userName, userId, dialog, v));
        view.findViewById(R.id.container_blacklist).setOnClickListener(v -> onBlacklistClick(userId, userName, dialog, v));

        dialog.show();
    }

    public void showSettingDialog(Context context) {
        // Bottom sheet pre-filled with the current title and notice; confirm goes to
        // onEditConfirm, cancel hides the keyboard first.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_room_assistant_edit, null);

        EditText etTitle = view.findViewById(R.id.et_title);
        EditText etNotice = view.findViewById(R.id.et_notice);

        etTitle.setText(title);
        etNotice.setText(notice);

        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);// 创建自定义样式dialog

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();//得到dialog的窗口
        window.setWindowAnimations(R.style.animate_dialog);//设置弹入弹出动画

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(view, dialog, v));

        view.findViewById(R.id.dialog_btn_ensure).setOnClickListener(v -> onEditConfirm(view, dialog, etTitle, etNotice, context, v));

        dialog.show();
    }

    @Override
    public void onLiveStarted() {
        ToastUtil.showToast("已开启直播");
        // 标记为正在直播并通知房间信息变化
        liveStatus = 1;
        EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    @Override
    public void onLiveClosed() {
        ToastUtil.showToast("已关闭直播");
        // 标记为已结束并通知房间信息变化
        liveStatus = 2;
        EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    @Override
    public void onRoomInfoUpdated(String title, String notice) {
        // 更新标题和公告
        this.title = title;
        this.notice = notice;
        // Local fields are updated before the event is posted, so later settings dialogs open with
        // the new values.
        EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    // 禁言后
    @Override
    public void onUserMuted(int userId) {
        ToastUtil.showToast("已禁言");
        // 通知禁言状态变化
        EventBus.getDefault().post(new EventMessage<>(10027, new ChangeNoSpeakingStatusBean(userId, 1)));
    }

    // 加入黑名单后
    @Override
    public void onAddedToBlacklist(int operation, int userId) {
        // Posts code 10028 with a ChangeAddBlackStatusBean for the user and status 1; the
        // operation argument is not read here.
        ToastUtil.showToast("已加入黑名单");
        EventBus.getDefault().post(new EventMessage<>(10028, new ChangeAddBlackStatusBean(userId, 1)));
    }

    @Override
    public void onResourcesLoaded(List<ResourceResult> results) {
        // Without the dialog's list, refresh view and adapter, the results are dropped.
        if (resourceRecycler == null) return;
        if (resourceDialog == null) return;
        if (resourceRefresh == null) return;
        if (resourceAdapter == null) return;

        resourceRefresh.setRefreshing(false);
        // A null result ends load-more; an empty page redraws and ends it; a non-empty page 1
        // replaces the list and scrolls to the top, while later pages append, and load-more is
        // marked complete so the next page can be asked for.
        if (results == null) {
            resourceAdapter.loadMoreEnd();
        } else {
            if (results.size() > 0) {
                if (resourcePage == 1) {
                    resourceList.clear();
                    resourceList.addAll(results);
                    resourceAdapter.notifyDataSetChanged();
                    resourceRecycler.scrollToPosition(0);
                } else {
                    resourceList.addAll(results);
                    resourceAdapter.notifyDataSetChanged();
                }
                resourceAdapter.loadMoreComplete();
            } else {
                resourceAdapter.notifyDataSetChanged();
                resourceAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onPlansLoaded(List<ResourceResult> results) {
        // Mirrors onResourcesLoaded for the plan dialog, planList and planPage.
        if (planRecycler == null) return;
        if (planDialog == null) return;
        if (planRefresh == null) return;
        if (planAdapter == null) return;

        planRefresh.setRefreshing(false);
        if (results == null) {
            planAdapter.loadMoreEnd();
        } else {
            if (results.size() > 0) {
                if (planPage == 1) {
                    planList.clear();
                    planList.addAll(results);
                    planAdapter.notifyDataSetChanged();
                    planRecycler.scrollToPosition(0);
                } else {
                    planList.addAll(results);
                    planAdapter.notifyDataSetChanged();
                }
                planAdapter.loadMoreComplete();
            } else {
                planAdapter.notifyDataSetChanged();
                planAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Root layout; onViewCreated binds its second child.
        return R.layout.fragment_live_room_phone;
    }

    /**
     * All view setup for this fragment runs in onViewCreated, so these base hooks stay empty.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected LivingRoomPresenter createPresenter() {
        // Passes this fragment as the callback target, so presenter results call the
        // LivingRoomPlanView methods here.
        return new LivingRoomPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    private void sendLike() {
        // Each like tap or long press by a signed-in user ends here with one call for this room.
        presenter.sendLike(roomId + "");
    }

    /**
     * Only stores the value; the input touch check and the manager menu read it on their next use.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void showUserManager(Context context) {
        // Created once and shown through the activity's fragment manager under the tag
        // "userManager".
        if (userManagerDialog == null) {
            userManagerDialog = new OnlineUserDialog(roomId + "");
        }
        userManagerDialog.show(getActivity().getSupportFragmentManager(), "userManager");
    }
}
