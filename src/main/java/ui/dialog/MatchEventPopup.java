/*
 * Shows a bottom popup listing live goal and red-card events over whichever activity is on top, in
 * portrait only. showMatch puts each event at the front of the shared matches list and schedules a
 * delayed message on the main-thread handler. It builds the dialog if there is none or its owner
 * activity is going away. Each delayed message drops the oldest event, so every event stays about
 * 3.5 seconds, and an empty list dismisses the dialog. The dismiss listener clears the list and
 * the static dialog reference so the next event builds a fresh one, while MatchEventAdapter
 * renders the rows.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import app.chart.ActivityNavigator;
import app.chart.ActivityStackManager;
import app.chart.Logger2;
import app.formation.ItemSpaceDecoration;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛进球/红牌事件的弹窗提示
 */
public class MatchEventPopup {
    /**
     * Built anew each time buildContentView runs; it is given the matches list object itself, so
     * changes to matches appear after notifyDataSetChanged.
     */
    MatchEventAdapter adapter;
    /**
     * Newest event at index 0, oldest at the end. Created on the first event inside the UI-thread
     * runnable, and cleared whenever the dialog is dismissed.
     */
    private List<NewMatch> matches ;
    /**
     * Static, so one popup exists across the app; null means the next event must build a new
     * dialog.
     */
    public static Dialog popupDialog;
    /**
     * The activity that popupDialog was built on.
     */
    private Activity popupOwner;

    /**
     * Holder class: the JVM creates instance once, the first time getInstance touches this class.
     */
    public static class MatchEventHolder {
        public final static MatchEventPopup instance = new MatchEventPopup();
    }

    // 每条事件显示一段时间后移除最早的一条，列表为空时关闭弹窗
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // showMatch sends message 1 once per event with a 3500 ms delay, so removals are paced
            // one per event. Example: events A then B arrive 1 s apart; the list is [B, A]; at 3.5
            // s A (last index) goes, at 4.5 s B goes, the list is empty and the dialog closes.
            if (msg.what == 1) {
                if (matches.size() > 0) {
                    // Removes the last element, which is the oldest because showMatch inserts at
                    // index 0.
                    matches.remove(matches.size() - 1);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (matches.size() == 0) {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                }
            }
        }
    };


    /**
     * Inflates the popup layout and wires the settings link and the event list. The reverse layout
     * puts index 0, the newest event, at the bottom. The adapter is bound to matches itself, so
     * matches must already be non-null; showMatch creates it before calling here.
     */
    private View buildContentView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_matchevent,null);
        TextView textView = view.findViewById(R.id.match_setting);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityByClass(context, FootballSettingActivity.class,false);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration((int) context.getResources().getDimension(R.dimen.x30));
        manager.setReverseLayout(true);
        recyclerView.addItemDecoration(itemSpaceDecoration);
        recyclerView.setLayoutManager(manager);
        adapter = new MatchEventAdapter(R.layout.item_matchevent,matches);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter , View view, int position) {
                Bundle bundle = new Bundle();
                // position equals the index in matches because the adapter shows that same list;
                // the detail screen receives the match number under the key match_num.
                bundle.putString("match_num", matches.get(position).getMatch_num());
                ActivityNavigator.startActivityWithBundle(context,FootballDetailActivity.class,bundle, false);
            }
        });
        recyclerView.setAdapter(adapter);
        return  view;
    }


    /**
     * Entry point for a new event; the list and dialog work is posted to the top activity's UI
     * thread. Nothing is queued when there is no top activity or the screen is in landscape, so
     * such events are dropped, not shown later.
     */
    public void showMatch(NewMatch newMatch){



        // Reads from newMatch before anything else, so a null event throws here.
        Logger2.logInfo("showDialog=dialog == null=newMatch="+newMatch.getHost_score_add()
                 +";"+newMatch.getHost_red_add()+";"+newMatch.getHost_score_all()+";"+newMatch.getHost_team_name()+";:::"+newMatch.getGuest_score_add()
                 +";"+newMatch.getGuest_red_add()+";"+newMatch.getGuest_score_all()+";"+newMatch.getGuest_team_name());

        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) return;

        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if (matches == null){
                    matches = new ArrayList<NewMatch>();
                }
                // Newest first; the reverse layout shows it at the bottom.
                matches.add(0,newMatch);

                // Scheduled before the dialog checks, so the event is still removed after 3.5 s
                // even if no dialog can be built below.
                handler.sendEmptyMessageDelayed(1, 3500);
                // A dialog built on an activity that is finishing or destroyed is not reused;
                // dropping the reference sends control into the branch below, which builds a new
                // one on the current top activity.
                if (popupDialog != null && popupOwner != null
                        && (popupOwner.isFinishing() || popupOwner.isDestroyed())) {
                    popupDialog = null;
                }
                if (popupDialog == null) {
                    Logger2.logInfo("showDialog=dialog == null=conte");
                    // This top activity, taken from ActivityUtils, becomes the dialog's context
                    // and popupOwner.
                    Activity context = ActivityUtils.getTopActivity();
                    Logger2.logInfo("showDialog=dialog == null=context="+context);
                    if (context == null) return;
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    View view = buildContentView(context);

                    if (view != null) {
                        builder.setContentView(view);
                        popupDialog = builder.buildBottomDialog();
                        popupOwner = context;
                        // Not touch-modal lets touches outside the popup reach the activity below;
                        // watch-outside also delivers them to the dialog as ACTION_OUTSIDE, which
                        // the listener below uses to dismiss it.
                        popupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                        popupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                        popupDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                    if (popupDialog != null) {
                                        popupDialog.dismiss();
                                    }
                                }
                                return true;
                            }
                        });
                        popupDialog.setCancelable(true);
                        popupDialog.setCanceledOnTouchOutside(true);
                        Logger2.logInfo("showDialog=dialog == null=context!=null="+popupDialog.isShowing());
                        // Showing a window for a finishing activity can fail, so the show is
                        // skipped; the event stays in the list.
                        if (!context.isFinishing()) {
                            if (!popupDialog.isShowing()) {
                                popupDialog.show();
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Set on every newly built dialog. A dismissal by any path (outside touch,
                    // empty list, back) empties the list and clears the static reference, so the
                    // next event starts a new dialog.
                    popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            if (matches != null) {
                                matches.clear();
                            }
                            popupDialog = null;
                        }
                    });
                } else {
                    // Existing dialog on a live owner: show it again if hidden, otherwise refresh
                    // the list to include the new event. The finishing check here uses the
                    // activity found at the start of showMatch.
                    Logger2.logInfo("showDialog=dialog!=null="+popupDialog.isShowing());
                    if (!activity.isFinishing()) {
                        if (!popupDialog.isShowing()) {
                            popupDialog.show();
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };
        });
    }

    /**
     * Binds one event row. Branches are tried in the order host goal, guest goal, host red card,
     * guest red card, and only the first positive increment styles the row: that side's name and
     * score go red and bold, the other side's white and normal. Example: host_score_add 1 with
     * guest_red_add 1 shows the football icon and red host text, and the red card is not marked.
     */
    private class MatchEventAdapter extends BaseQuickAdapter<NewMatch, BaseViewHolder> {

        public MatchEventAdapter(int layoutResId, List<NewMatch> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewMatch item) {
            // Running minute with an apostrophe, e.g. 67 becomes 67'.
            holder.setText(R.id.tv_matchTime_line, item.getTime_running()+"'");



            ImageView ivFootball = holder.getView(R.id.iv_football);
            TextView tvDanger = holder.getView(R.id.tv_danger);
            if (item.getHost_score_add() > 0) {
                ivFootball.setVisibility(View.VISIBLE);
                tvDanger.setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_host_score, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_host_score, Typeface.defaultFromStyle(Typeface.BOLD));
                holder.setTextColor(R.id.tv_host_name, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_host_name, Typeface.defaultFromStyle(Typeface.BOLD));

                holder.setTextColor(R.id.tv_away_score, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_away_score, Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setTextColor(R.id.tv_away_name, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_away_name, Typeface.defaultFromStyle(Typeface.NORMAL));

            } else if (item.getGuest_score_add() > 0) {
                ivFootball.setVisibility(View.VISIBLE);
                tvDanger.setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_away_score, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_away_score, Typeface.defaultFromStyle(Typeface.BOLD));
                holder.setTextColor(R.id.tv_away_name, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_away_name, Typeface.defaultFromStyle(Typeface.BOLD));

                holder.setTextColor(R.id.tv_host_score, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_host_score, Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setTextColor(R.id.tv_host_name, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_host_name, Typeface.defaultFromStyle(Typeface.NORMAL));

            } else if (item.getHost_red_add() > 0) {
                ivFootball.setVisibility(View.GONE);
                tvDanger.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_host_score, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_host_score, Typeface.defaultFromStyle(Typeface.BOLD));
                holder.setTextColor(R.id.tv_host_name, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_host_name, Typeface.defaultFromStyle(Typeface.BOLD));

                holder.setTextColor(R.id.tv_away_score, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_away_score, Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setTextColor(R.id.tv_away_name, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_away_name, Typeface.defaultFromStyle(Typeface.NORMAL));

            } else if (item.getGuest_red_add() > 0) {
                ivFootball.setVisibility(View.GONE);
                tvDanger.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_away_score, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_away_score, Typeface.defaultFromStyle(Typeface.BOLD));
                holder.setTextColor(R.id.tv_away_name, mContext.getResources().getColor(R.color.red)).setTypeface(R.id.tv_away_name, Typeface.defaultFromStyle(Typeface.BOLD));

                holder.setTextColor(R.id.tv_host_score, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_host_score, Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setTextColor(R.id.tv_host_name, mContext.getResources().getColor(R.color.white)).setTypeface(R.id.tv_host_name, Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Names and scores are set after the styling, whichever branch ran.
            holder.setText(R.id.tv_host_name, item.getHost_team_name());

            holder.setText(R.id.tv_host_score, item.getHost_score_all());
            holder.setText(R.id.tv_away_name, item.getGuest_team_name());
            holder.setText(R.id.tv_away_score, item.getGuest_score_all());
        }
    }

    /**
     * Returns the single shared instance, so all callers share one event list and one popup.
     */
    public static MatchEventPopup getInstance() {
        return  MatchEventPopup.MatchEventHolder.instance;
    }
}
