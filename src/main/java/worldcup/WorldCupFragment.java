/*
 * Fragment screen for a card-collecting event: it shows the user's team-value points, a preview of
 * collected cards, a task list and a lucky-draw dialog. Each time the screen becomes visible it
 * asks the presenter for event info, tasks, points and cards, and the presenter answers through
 * the WorldCupView callbacks, which fill fields and the two adapters. A draw subtracts drawCost
 * from the local teamValues, opens a shuffle dialog whose Handler swaps random images every 200
 * ms, and requests a card. showLuckCard then holds a successful result until at least 2 seconds
 * have passed since drawStartTime. Closing the dialog stops the loop and refetches points and
 * cards, so server values replace the local deduction.
 */
package worldcup;

import app.worldcup.WorldCupPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.worldcup.view.WorldCupView;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import binding.WorldCupBinding;
import analytics.Analytics;
import anim.NumberAnimator;
import ui.dialog.CustomDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.activity.VideoLivingActivity;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity;
import com.callatra.qiudashitiyu.weight.badgeview.BadgeViewPro;
import com.callatra.qiudashitiyu.worldcup.activity.MyTeamCardActivity;
import com.callatra.qiudashitiyu.worldcup.activity.TeamPointRecordActivity;
import com.callatra.qiudashitiyu.worldcup.bean.ChangMainTabBean;
import com.callatra.qiudashitiyu.worldcup.bean.LuckCardResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupInfoResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupTaskResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WorldCupFragment extends BaseMvpFragment<WorldCupPresenter> implements WorldCupView{

    /**
     * Created on the first draw and reused afterwards; shuffleImage and drawButton point into its
     * content view, so all three stay null until the first draw.
     */
    CustomDialog shuffleDialog;

    ImageView shuffleImage;

    Button drawButton;

    /**
     * Latest draw response, kept in a field because resultHandler's message 1 carries no payload
     * and reads it from here when the delay expires.
     */
    LuckCardResultBean luckResult;

    /**
     * Filled by loadImageIds in onViewCreated; the shuffle loop picks from it at random, so it
     * must be non-empty before a draw starts, since Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    private ArrayList<Integer> imageIds = new ArrayList<>();
    /**
     * Keyed by resource id, so each image is resolved from resources once and later 200 ms ticks
     * reuse the same Drawable.
     */
    private Map<Integer, Drawable> drawableCache = new HashMap<>();
    /**
     * Message code for the shuffle loop; every removeMessages call uses it to cancel the pending
     * tick.
     */
    private final int shuffleWhat = 1000;
    private final long shuffleDelay = 200;

    /**
     * Each tick shows a random image and posts the next tick 200 ms later, so the loop runs until
     * removeMessages(shuffleWhat) cancels it; it also stops by itself if shuffleImage is null when
     * a tick arrives.
     */
    private Handler shuffleHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == shuffleWhat && shuffleImage != null){
                Random random = new Random();
                // With the 32 ids from loadImageIds, nextInt(32) returns an index from 0 to 31,
                // and the same image can come up on consecutive ticks.
                int i = random.nextInt(imageIds.size());
                Integer res = imageIds.get(i);
                Drawable drawable = drawableCache.get(res);
                if (drawable == null){
                    drawable = getResources().getDrawable(res);
                    drawableCache.put(res, drawable);
                }
                shuffleImage.setImageDrawable(drawable);
                // Re-posting from inside the handler is what makes it repeat; without this line,
                // each start would show only one image.
                shuffleHandler.sendEmptyMessageDelayed(shuffleWhat, shuffleDelay);
            }
        }
    };

    /**
     * Message 1 is posted by showLuckCard for the part of the 2-second minimum animation that
     * remains, then shows the stored luckResult.
     */
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                showLuckResult(luckResult);
            }
        }
    };

    WorldCupBinding binding;

    CardAdapter cardAdapter;

    ArrayList<CardItem> cardItems = new ArrayList<>();

    TaskAdapter taskAdapter;
    ArrayList<WorldCupTaskResultBean.Data> taskItems = new ArrayList<>();

    /**
     * Local copy of the user's points. showTeamPoints sets it from the server, and each draw
     * subtracts drawCost before the server answers, so the dialog button label can be computed at
     * once.
     */
    int teamValues = 0;

    /**
     * Wall-clock milliseconds at which the latest draw request was sent; showLuckCard subtracts it
     * from the current time to find how much animation time is left.
     */
    long drawStartTime = 0;

    /**
     * Null until showWorldCupInfo arrives; while null, the rules and task-explain buttons request
     * it instead of opening their dialogs.
     */
    WorldCupInfoResultBean worldCupInfo = null;

    /**
     * Points needed per draw; it is 50 until showWorldCupInfo replaces it with the server's
     * team_values.
     */
    int drawCost = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.include_world_cup;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected WorldCupPresenter createPresenter() {
        return new WorldCupPresenter(this);
    }

    /**
     * Cancels the pending shuffle tick before the view is torn down, so the loop stops posting
     * once the fragment's view is gone.
     */
    @Override
    public void onDestroyView() {
        shuffleHandler.removeMessages(shuffleWhat);
        super.onDestroyView();
    }



    /**
     * Grid row model: type 1 carries one card's data, and type 2 has null data and is the trailing
     * entry that opens the full card album.
     */
    public class CardItem implements MultiItemEntity, Serializable {

        int itemType;

        public MyCardListResultBean.Data data;

        public CardItem(int itemType, MyCardListResultBean.Data data) {
            this.itemType = itemType;
            this.data = data;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Type 1 rows use the card layout and type 2 rows use the empty layout; getItemType selects
     * between them.
     */
    class CardAdapter extends BaseMultiItemQuickAdapter<CardItem, BaseViewHolder> {

        public  CardAdapter(List<CardItem> data) {
            super(data);
            addItemType(1, R.layout.item_world_cup_card);
            addItemType(2, R.layout.item_world_cup_card_empty);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardItem item) {
            if (item.getItemType() == 1) {
                ImageView iv = helper.getView(R.id.iv_card);
                BadgeViewPro badgeViewPro = helper.getView(R.id.tv_cou);

                // A count of 0 hides the badge (INVISIBLE keeps its space in the cell) and loads
                // the uncheck image; any other count shows the number and the normal image. The
                // count is an Integer, so a null value throws NullPointerException when it is
                // unboxed for the comparison.
                Integer myCard = item.data.getMy_card();
                if (myCard == 0){
                    badgeViewPro.setVisibility(View.INVISIBLE);
                    ImageLoader.loadImage(mContext, item.data.getUncheck_img(), iv);

                }else {
                    badgeViewPro.setVisibility(View.VISIBLE);
                    badgeViewPro.setText(item.data.getMy_card() + "");
                    ImageLoader.loadImage(mContext, item.data.getImg(), iv);

                }


            } else {
                // Type 2 rows need no binding because their layout is static.
                int itemType = item.getItemType();
            }
        }

    }


    /**
     * Binds one task row by task_type. Type 1 is a purchase task with no progress bar. Types 2 to
     * 5 show complete_count/task_count and disable the button once the two are equal. The reward
     * suffix is per match for types 1, 2 and 4, per time for type 3 and per person for type 5. A
     * row of any other type gets only its title set.
     */
    class TaskAdapter extends BaseQuickAdapter<WorldCupTaskResultBean.Data, BaseViewHolder> {

        public TaskAdapter(List<WorldCupTaskResultBean.Data> data) {
            super(R.layout.item_world_cup_task, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WorldCupTaskResultBean.Data item) {
            LinearLayout layoutNoProgress = helper.getView(R.id.layout_no_progress);
            LinearLayout layoutWithProgress = helper.getView(R.id.layout_with_progress);
            ImageView icon = helper.getView(R.id.iv_img);

            TextView title =  helper.getView(R.id.tv_title);
            TextView tvReward =  helper.getView(R.id.tv_reward);

            ProgressBar progressBar = helper.getView(R.id.pb_task);
            TextView progressText = helper.getView(R.id.tv_progress);
            Button buttonGo = helper.getView(R.id.bt_go);
            title.setText(item.getName());
            if (item.getTask_type() == 1){
                layoutNoProgress.setVisibility(View.VISIBLE);
                layoutWithProgress.setVisibility(View.GONE);
                icon.setImageDrawable(WorldCupFragment.this.getContext().getDrawable(R.drawable.icon_world_cup_task_recharge));
                // For example, team_values 10 gives "+10球队值/场".
                tvReward.setText("+" + item.getTeam_values() + "球队值/场");
                buttonGo.setText("去购买");
                buttonGo.setEnabled(true);
            }else if (item.getTask_type() == 2){
                layoutNoProgress.setVisibility(View.GONE);
                layoutWithProgress.setVisibility(View.VISIBLE);
                icon.setImageDrawable(WorldCupFragment.this.getContext().getDrawable(R.drawable.icon_world_cup_task_recharge_look));
                tvReward.setText("+" + item.getTeam_values() + "球队值/场");

                // The bar's maximum is the task count, so with task_count 3 and complete_count 2
                // the bar is two-thirds full and the text reads "2/3".
                progressBar.setMax(item.getTask_count());
                progressBar.setProgress(item.getComplete_count());
                progressText.setText(item.getComplete_count() + "/" + item.getTask_count());
                buttonGo.setText("看直播");
                // Only exact equality marks the task done: 3 of 3 disables the button and labels
                // it "已完成", while 2 of 3 keeps "看直播" enabled.
                if (item.getTask_count() == item.getComplete_count()){
                    buttonGo.setEnabled(false);
                    buttonGo.setText("已完成");
                }else {
                    buttonGo.setEnabled(true);
                }
            } else if (item.getTask_type() == 3){
                layoutNoProgress.setVisibility(View.GONE);
                layoutWithProgress.setVisibility(View.VISIBLE);
                icon.setImageDrawable(WorldCupFragment.this.getContext().getDrawable(R.drawable.icon_world_cup_task_opinion));
                tvReward.setText("+" + item.getTeam_values() + "球队值/次");

                progressBar.setMax(item.getTask_count());
                progressBar.setProgress(item.getComplete_count());
                progressText.setText(item.getComplete_count() + "/" + item.getTask_count());
                buttonGo.setText("去发言");
                if (item.getTask_count() == item.getComplete_count()){
                    buttonGo.setEnabled(false);
                    buttonGo.setText("已完成");
                }else {
                    buttonGo.setEnabled(true);
                }
            } else if (item.getTask_type() == 4){
                layoutNoProgress.setVisibility(View.GONE);
                layoutWithProgress.setVisibility(View.VISIBLE);
                icon.setImageDrawable(WorldCupFragment.this.getContext().getDrawable(R.drawable.icon_world_cup_task_bc_concern));
                tvReward.setText("+" + item.getTeam_values() + "球队值/场");

                progressBar.setMax(item.getTask_count());
                progressBar.setProgress(item.getComplete_count());
                progressText.setText(item.getComplete_count() + "/" + item.getTask_count());
                buttonGo.setText("去关注");
                if (item.getTask_count() == item.getComplete_count()){
                    buttonGo.setEnabled(false);
                    buttonGo.setText("已完成");
                }else {
                    buttonGo.setEnabled(true);
                }
            } else if (item.getTask_type() == 5){
                layoutNoProgress.setVisibility(View.GONE);
                layoutWithProgress.setVisibility(View.VISIBLE);
                icon.setImageDrawable(WorldCupFragment.this.getContext().getDrawable(R.drawable.icon_world_cup_task_red_man_concern));
                tvReward.setText("+" + item.getTeam_values() + "球队值/位");

                progressBar.setMax(item.getTask_count());
                progressBar.setProgress(item.getComplete_count());
                progressText.setText(item.getComplete_count() + "/" + item.getTask_count());
                buttonGo.setText("去关注");
                if (item.getTask_count() == item.getComplete_count()){
                    buttonGo.setEnabled(false);
                    buttonGo.setText("已完成");
                }else {
                    buttonGo.setEnabled(true);
                }
            }

            // Registers bt_go as a clickable child, so its taps reach the OnItemChildClickListener
            // in setupTaskList with the row position.
            helper.addOnClickListener(R.id.bt_go);
        }
    }

    /**
     * Builds a 4-column grid over cardItems. The adapter holds that same list, so showMyCardList
     * refills cardItems and then notifies. Only the trailing type 2 entry reacts to taps, opening
     * MyTeamCardActivity.
     */
    private void setupCardList(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.cardRecyclerView.setLayoutManager(gridLayoutManager);
        cardAdapter = new CardAdapter(cardItems);
        binding.cardRecyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes cardItems directly, which stays in step because the adapter
                // was built on this same list.
                CardItem item = cardItems.get(position);
                if (item.getItemType() == 2){
                    ActivityNavigator.startActivityByClass(requireActivity(), MyTeamCardActivity.class, true);
                }
            }
        });
    }

    /**
     * Sets up a vertical list with dividers sized by R.dimen.bt_15 over taskItems, which is shared
     * with TaskAdapter the way cardItems is shared with the grid. Taps on a row's button are
     * routed by task type.
     */
    private void setupTaskList(){
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration dividerDecoration = new DividerDecoration.DividerBuilder(getContext()).setDividerSize(R.dimen.bt_15).setColorResource(R.color.white_bg).build();
        binding.taskRecyclerView.addItemDecoration(dividerDecoration);
        binding.taskRecyclerView.setLayoutManager(linearLayoutManager);
        taskAdapter = new TaskAdapter(taskItems);
        binding.taskRecyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_go){
                    WorldCupTaskResultBean.Data item = taskItems.get(position);

                    // Types 1 to 4 post EventMessage code 10034 with a ChangMainTabBean naming a
                    // tab, "Recommend" or "Competition". Types 2 and 3 also request a live list
                    // whose second argument, 1 or 2, matches the watchType values that
                    // showLivingList treats as "first room" and "hottest room". Type 5 opens
                    // RedManRankActivity instead.
                    if (item.getTask_type() == 1){
                        ChangMainTabBean intentBean = new ChangMainTabBean("Recommend");
                        EventBus.getDefault().post(new EventMessage<>(10034, intentBean));
                    }else if (item.getTask_type() == 2){
                        ChangMainTabBean intentBean = new ChangMainTabBean("Recommend");
                        EventBus.getDefault().post(new EventMessage<>(10034, intentBean));
                        presenter.getLivingList(1, 1);
                    }else if (item.getTask_type() == 3){
                        ChangMainTabBean intentBean = new ChangMainTabBean("Recommend");
                        EventBus.getDefault().post(new EventMessage<>(10034, intentBean));
                        presenter.getLivingList(1, 2);
                    }else if (item.getTask_type() == 4){
                        ChangMainTabBean intentBean = new ChangMainTabBean("Competition");
                        EventBus.getDefault().post(new EventMessage<>(10034, intentBean));
                    }else if (item.getTask_type() == 5){
                        ActivityNavigator.startActivityByClass(getContext(), RedManRankActivity.class, false);
                    }
                }
            }
        });
    }

    /**
     * Runs each time the fragment becomes visible, so every return to the screen sets a
     * transparent status bar with light text and issues all four requests again. Each response is
     * handled separately by its own show* callback.
     */
    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        Analytics.trackEvent(getContext(), "My", null);
        // 沉浸式
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();

        presenter.getWorldCupInfo();
        presenter.getTaskList();
        presenter.getTeamPoints();
        presenter.getMyCardList();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        event.getCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the second child of the inflated root, not the root itself; the cast requires the
        // root to be a ViewGroup, and the root needs at least two children.
        View dataView =  ((ViewGroup)view).getChildAt(1);
        binding = WorldCupBinding.bind(dataView);

        // The ids must be loaded before the first draw, because the shuffle loop indexes this
        // list.
        loadImageIds();

        setupCardList();
        setupTaskList();

        // 球队值记录
        binding.pointRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityByClass(requireActivity(), TeamPointRecordActivity.class, true);
            }
        });

        // 规则
        binding.rulesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the info has loaded, a tap only triggers a fetch; showWorldCupInfo does
                // not open the dialog, so the user must tap again once the info has arrived.
                if (worldCupInfo == null){
                    presenter.getWorldCupInfo();
                }else {
                    showRulesDialog(getContext(), worldCupInfo);
                }

            }
        });
        // 任务说明
        binding.taskExplainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback as the rules button: without cached info, a tap requests it and
                // shows nothing.
                if (worldCupInfo == null){
                    presenter.getWorldCupInfo();
                }else {
                    showTaskExplainDialog(getContext(), worldCupInfo);
                }
            }
        });

        // 幸运抽卡
        binding.drawCardButton.setOnClickListener(this::onDrawClick);

    }

    /**
     * Counts owned cards (my_card > 0) for the header, for example 5 owned gives "(5/32)". It then
     * rebuilds the grid from the first seven cards (indices 0 to 6) plus the type 2 album entry,
     * so the grid holds at most eight items, two rows of four. With empty data only the album
     * entry remains.
     */
    @Override
    public void showMyCardList(MyCardListResultBean body) {
        int count = 0;
        for (MyCardListResultBean.Data item : body.getData()){
            if (item.getMy_card() > 0){
                count++;
            }
        }

        binding.cardCountText.setText("("+ count +"/32)");

        cardItems.clear();
        for (int i = 0; i<body.getData().size(); i++){
            // Indices 7 and above are skipped; continue gives the same result as break, because
            // later indices are larger too.
            if (i > 6){
                // 前面放七张卡，最后一个放一个点击进入卡册的图标
                continue;
            }
            MyCardListResultBean.Data data = body.getData().get(i);
            cardItems.add(new CardItem(1, data));
        }
        cardItems.add(new CardItem(2, null));
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the server's points, which overwrite any local draw deductions, and animates the
     * number over 500 ms. The main draw button is enabled only when the points cover drawCost, for
     * example 120 against 50 enables it and 30 disables it. If this arrives before
     * showWorldCupInfo, the comparison uses the default cost of 50.
     */
    @Override
    public void showTeamPoints(TeamPointResultBean body) {
        // 获取球队值
        teamValues = body.getData().getTeam_values();


        NumberAnimator.animateNumber(binding.teamValuesText, body.getData().getTeam_values(), 500);

        if (body.getData().getTeam_values() >= drawCost){
            binding.drawCardButton.setEnabled(true);
        }else {
            binding.drawCardButton.setEnabled(false);
        }
    }

    /* 直播列表*/
    @Override
    public void showLivingList(VideoLivingListResultBean data, int watchType) {

        // A null or empty list only shows the "no live rooms" toast. A room flagged is_black == 1
        // shows a blacklist toast instead of opening. Otherwise VideoLivingActivity starts with
        // the room's data under the "IntentBean" extra.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            List<VideoLivingListResultBean.Data> body1 = data.getData();
            if (watchType == 1){
                // 进独播间
                if (body1.get(0).is_black() == 1) {
                    ToastUtil.show("您已被加入黑名单,无法查看当前直播");
                } else {
                    Intent intent = new Intent(getActivity(), VideoLivingActivity.class);
                    intent.putExtra("IntentBean", body1.get(0));
                    getActivity().startActivity(intent);
                }
            }else if (watchType == 2){
                // 进热度最高的房间
                int maxOriginal_heat = 0;
                int maxIndex = 0;
                for (int k = 0; k < body1.size(); k++) {
                    int original_heat = body1.get(k).getOriginal_heat();
                    if (original_heat > maxOriginal_heat) {
                        maxOriginal_heat = original_heat;
                        maxIndex = k;
                    }
                }
                // Acts only when k equals maxIndex, so exactly one room, body1.get(maxIndex), is
                // checked and opened.
                for (int k = 0; k < body1.size(); k++) {
                    if (k == maxIndex) {
                        if (body1.get(k).is_black() == 1) {
                            ToastUtil.show("您已被加入黑名单,无法查看当前直播");
                        } else {
                            Intent intent = new Intent(getActivity(), VideoLivingActivity.class);
                            intent.putExtra("IntentBean", body1.get(k));
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }

        } else {
            ToastUtil.showShort("目前暂无直播间~");
        }
    }

    @Override
    public void showWorldCupInfo(WorldCupInfoResultBean body) {
        worldCupInfo = body;
        // The draw cost comes from the server's team_values; later button checks in this class
        // compare teamValues against it.
        drawCost = body.getData().getTeam_values();

        binding.activityTimeText.setText("【活动日期】" + body.getData().getActivity_time());
        // Reads exactly table entries 0, 1 and 2, so a table with fewer than three entries throws
        // IndexOutOfBoundsException. For example, card 8 with field 1 produces "集8张，可换1单".
        binding.exchangeRuleText.setText("（集"+ body.getData().getTable().get(0).getCard() +"张，可换" + body.getData().getTable().get(0).getField() + "单；集"+ body.getData().getTable().get(1).getCard() +"张，可换" + body.getData().getTable().get(1).getField() + "单；集"+ body.getData().getTable().get(2).getCard() +"张，可换" + body.getData().getTable().get(2).getField() + "单）");


        binding.drawCostText.setText(body.getData().getTeam_values() + "/次");
    }

    /**
     * Three outcomes. A null body shows a network-error toast and stops the shuffle but leaves the
     * dialog open. A code other than 200 shows the server message, resets the dialog button from
     * the current points, stops the loop and dismisses the dialog, which triggers the refresh in
     * onShuffleDismiss. On success the result is shown once 2 seconds have passed since
     * drawStartTime, and only if the dialog is still showing.
     */
    @Override
    public void showLuckCard(LuckCardResultBean body) {
        luckResult = body;
        if (luckResult == null){
            ToastUtil.showShort("网络异常");
            shuffleHandler.removeMessages(shuffleWhat);
            return;
        }
        if (luckResult.getCode() != 200){
            ToastUtil.showShort(luckResult.getMessage());
            if (teamValues >= drawCost){
                drawButton.setEnabled(true);
                drawButton.setText("再次抽取");
            }else {
                drawButton.setEnabled(false);
                drawButton.setText(teamValues + "/" + drawCost);
            }
            shuffleHandler.removeMessages(shuffleWhat);
            shuffleDialog.dismiss();
            return;
        }

        if (shuffleDialog != null && shuffleDialog.isShowing()){
            // 抽卡动画至少播放2秒再展示结果
            long current = System.currentTimeMillis();
            // For example, a response after 700 ms gives a delay of 1300, so the card appears at
            // the 2-second mark; a response after 2500 ms gives -500, so it is shown immediately.
            long delay = 2000 - (current - drawStartTime);
            if (delay > 0){
                resultHandler.sendEmptyMessageDelayed(1, delay);
            }else {
                showLuckResult(luckResult);
            }
        }
    }

    @Override
    public void showTasks(WorldCupTaskResultBean body) {
        // An empty list leaves the previous tasks on screen rather than clearing them.
        if (body.getData().size() > 0){
            taskItems.clear();
            taskItems.addAll(body.getData());
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new dialog on every call, sized to 75% of the screen width and centered, which
     * closes on an outside touch or the close icon. The rules are joined with one newline before
     * the first and a blank line before each later one, for example ["A","B"] gives "\nA\n\nB".
     */
    public void showRulesDialog(Context context, WorldCupInfoResultBean body){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_world_cup_rules, null);
        CustomDialog customDialog = new CustomDialog(context, R.style.BottomDialog);
        customDialog.setContentView(view);

        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        customDialog.setCanceledOnTouchOutside(true);
        customDialog.getWindow();

        TextView bt_next = view.findViewById(R.id.textView);
        StringBuilder content = new StringBuilder();
        for(int i =0; i<body.getData().getActivity_rules().size(); i++){
            if (i == 0){
                content.append("\n");
                content.append(body.getData().getActivity_rules().get(i));
            }else {
                content.append("\n\n");
                content.append(body.getData().getActivity_rules().get(i));
            }
        }
        bt_next.setText(content.toString());

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            customDialog.dismiss();
        });
        customDialog.show();
    }

    /**
     * Same construction as showRulesDialog, but over task_explain: a new centered dialog at 75%
     * width with the same newline joining.
     */
    public void showTaskExplainDialog(Context context, WorldCupInfoResultBean body){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_world_cup_task_explain, null);
        CustomDialog customDialog = new CustomDialog(context, R.style.BottomDialog);
        customDialog.setContentView(view);

        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        customDialog.setCanceledOnTouchOutside(true);
        customDialog.getWindow();

        TextView textView = view.findViewById(R.id.textView);
        StringBuilder content = new StringBuilder();
        for(int i =0; i<body.getData().getTask_explain().size(); i++){
            if (i == 0){
                content.append("\n");
                content.append(body.getData().getTask_explain().get(i));
            }else {
                content.append("\n\n");
                content.append(body.getData().getTask_explain().get(i));
            }
        }
        textView.setText(content.toString());

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            customDialog.dismiss();
        });
        customDialog.show();
    }

    /**
     * The first call inflates the dialog, wires its close icon, draw button and dismiss listener,
     * and stores the views in fields; later calls reuse it. Outside touches do not close it. The
     * button is disabled in both branches while the shuffle runs, and only the label differs:
     * "再次抽取" when the points still cover another draw, or the balance over the cost, such as
     * "20/50", when they don't.
     */
    public void showShuffleDialog(Context context){
        if (shuffleDialog == null){
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_world_cup_shuffle, null);
            shuffleImage = view.findViewById(R.id.iv_card);

            drawButton = view.findViewById(R.id.bt_draw);
            shuffleDialog = new CustomDialog(context, R.style.BottomDialog);
            shuffleDialog.setContentView(view);

            Window dialogWindow = shuffleDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            shuffleDialog.setCanceledOnTouchOutside(false);
            shuffleDialog.getWindow().setWindowAnimations(R.style.DialogFadeAnimations);
            view.findViewById(R.id.iv_close).setOnClickListener(this::onShuffleDialogClose);
            drawButton.setOnClickListener(this::onShuffleClick);

            shuffleDialog.setOnDismissListener(this::onShuffleDismiss);
        }

        if (teamValues >= drawCost){
            drawButton.setEnabled(false);
            drawButton.setText("再次抽取");
        }else {
            drawButton.setEnabled(false);
            drawButton.setText(teamValues + "/" + drawCost);
        }

        shuffleDialog.show();
        // Removing before sending leaves only one tick chain, even if a previous loop was still
        // running.
        shuffleHandler.removeMessages(shuffleWhat);
        shuffleHandler.sendEmptyMessageDelayed(shuffleWhat, shuffleDelay);
    }

    /**
     * The cost is subtracted before the dialog opens, so showShuffleDialog builds its label from
     * the balance after this draw; for example, 120 becomes 70 and the label reads "再次抽取" because
     * 70 ≥ 50. The start time is taken just before the request goes out.
     */
    private void onDrawClick(View view) {
        teamValues -= drawCost;
        showShuffleDialog(getContext());
        drawStartTime = System.currentTimeMillis();

        presenter.drawLuckCard();
    }

    /**
     * Runs however the dialog closes, whether from the close icon or the error path in
     * showLuckCard. It stops the loop and refetches points and cards, so the main screen shows the
     * server's state instead of the local deduction.
     */
    private void onShuffleDismiss(DialogInterface dialog) {
        shuffleHandler.removeMessages(shuffleWhat);

        presenter.getTeamPoints();
        presenter.getMyCardList();
    }

    /**
     * A repeat draw from inside the open dialog: it restarts the image loop, subtracts the cost,
     * keeps the button disabled until showLuckResult re-enables it, resets the start time and
     * requests another card.
     */
    private void onShuffleClick(View view) {
        shuffleHandler.removeMessages(shuffleWhat);
        shuffleHandler.sendEmptyMessageDelayed(shuffleWhat, shuffleDelay);

        teamValues -= drawCost;
        if (teamValues >= drawCost){
            drawButton.setEnabled(false);
            drawButton.setText("再次抽取");
        }else {
            drawButton.setEnabled(false);
            drawButton.setText(teamValues + "/" + drawCost);
        }
        drawStartTime = System.currentTimeMillis();

        presenter.drawLuckCard();
    }

    private void onShuffleDialogClose(View view) {
        shuffleDialog.dismiss();
    }

    /**
     * Fills the 32 drawable resource ids that the shuffle loop cycles through. Clearing first
     * keeps the list from doubling if the view is created again.
     */
    private void loadImageIds(){
        imageIds.clear();
        imageIds.add(2131165191);
        imageIds.add(2131165193);
        imageIds.add(2131165195);
        imageIds.add(2131165197);
        imageIds.add(2131165287);
        imageIds.add(2131165289);
        imageIds.add(2131165291);
        imageIds.add(2131165293);
        imageIds.add(2131165337);
        imageIds.add(2131165339);
        imageIds.add(2131165341);
        imageIds.add(2131165343);
        imageIds.add(2131165370);
        imageIds.add(2131165372);
        imageIds.add(2131165374);
        imageIds.add(2131165376);
        imageIds.add(2131165384);
        imageIds.add(2131165386);
        imageIds.add(2131165388);
        imageIds.add(2131165390);
        imageIds.add(2131165431);
        imageIds.add(2131165433);
        imageIds.add(2131165435);
        imageIds.add(2131165437);
        imageIds.add(2131165439);
        imageIds.add(2131165441);
        imageIds.add(2131165443);
        imageIds.add(2131165445);
        imageIds.add(2131165449);
        imageIds.add(2131165451);
        imageIds.add(2131165453);
        imageIds.add(2131165455);
    }

    /**
     * Acts only while the dialog is visible. It re-enables the button if the points still cover
     * another draw and stops the loop. Only then does it load the drawn card's image into
     * shuffleImage, because a tick still pending after the load would replace the card with a
     * random frame.
     */
    private void showLuckResult(LuckCardResultBean body){
        if (shuffleDialog != null && shuffleDialog.isShowing()){
            if (teamValues >= drawCost){
                drawButton.setEnabled(true);
                drawButton.setText("再次抽取");
            }else {
                drawButton.setEnabled(false);
                drawButton.setText(teamValues + "/" + drawCost);
            }
            shuffleHandler.removeMessages(shuffleWhat);

            if (body == null){
                return;
            }
            ImageLoader.loadImage(context, body.getData().getImg(), shuffleImage);
        }
    }
}
