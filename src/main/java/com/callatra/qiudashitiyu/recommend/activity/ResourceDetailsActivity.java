/*
 * Shows one recommendation resource, picked by the resource_id extra, and drives its purchase,
 * follow and related-list flows through ExpertPresenter2. initEvent reads the extras. initData
 * wires the title-bar icon, the push switch, the two tab buttons and four RecyclerViews. initView
 * sends requestResourceDetails, and showResourceDetails stores the reply in resourceDetailsResult
 * and hands it to bindResourceDetails. Binding uses is_free, is_buy and bet_status to decide
 * whether the content is shown or locked behind a countdown and pay bar, and which follow-up
 * requests fire. The other ExpertSaleView callbacks refill the shared lists in place and notify
 * their adapters, and a successful OrderActivity result reloads the page.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.weight.AvatarListLayout;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import app.recommend.adapter.ResourceExpertAdapter;
import app.recommend.adapter.ScheduleAdapter;
import app.recommend.adapter.ResourceAdapter;
import app.recommend.adapter.RecommendExpertAdapter3;

import app.base.EventMessage;
import app.presenter2.ExpertPresenter2;
import app.recommend.view.ExpertSaleView;
import app.chart.ActivityNavigator;
import app.chart.DateUtils;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ResponseParser;
import app.chart.SdkHelper;
import app.chart.ToastUtil;
import analytics.Analytics;

import ui.dialog.CommonDialogManager;
import ui.dialog.CouponDialog;
import ui.dialog.LoginPresenter;
import ui.dialog.NotificationDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the ExpertSaleView that ExpertPresenter2 reports to;
 * createPresenter builds the presenter with this activity as its view.
 */
public class ResourceDetailsActivity extends BaseActivity<ExpertPresenter2> implements ExpertSaleView {

    /**
     * These ButterKnife-bound views are filled when the layout is bound, so they must not be read
     * before the view setup methods run.
     */
    @BindView(R.id.linearLayout_resourceDetails_lookNumber)
    public LinearLayout linearLayout_resourceDetails_lookNumber;
    @BindView(R.id.textView_resourceDetails_look)
    public TextView textView_resourceDetails_look;
    @BindView(R.id.imageView_textView_item_ratetuikuan)
    public ImageView imageView_textView_item_ratetuikuan;
    @BindView(R.id.textView_resourceDetails_view_num)
    public TextView textView_resourceDetails_view_num;
    @BindView(R.id.textView_resourceDetails_view_num_more)
    public TextView textView_resourceDetails_view_num_more;
    @BindView(R.id.textView_follow)
    public TextView textView_follow;
    @BindView(R.id.relativeLayout_resourceDetails_recommendShow)
    public RelativeLayout relativeLayout_resourceDetails_recommendShow;
    @BindView(R.id.relativeLayout_resourceDetails_recommendUnShow)
    public RelativeLayout relativeLayout_resourceDetails_recommendUnShow;
    @BindView(R.id.relativeLayout_resourceDetails_pay)
    public RelativeLayout relativeLayout_resourceDetails_pay;
    @BindView(R.id.linearLayout_other_recommend)
    public LinearLayout linearLayout_other_recommend;
    @BindView(R.id.linearLayout_other_expert)
    public LinearLayout linearLayout_other_expert;
    @BindView(R.id.linearLayout_other_resource)
    public LinearLayout linearLayout_other_resource;
    @BindView(R.id.linearLayout_hide_type_match_expert_identity)
    public LinearLayout linearLayout_hide_type_match_expert_identity;
    @BindView(R.id.imageView_expert_head)
    public ImageView imageView_expert_head;
    @BindView(R.id.textView_expert_name)
    public TextView textView_expert_name;
    @BindView(R.id.textView_expert_recentRed)
    public TextView textView_expert_recentRed;
    @BindView(R.id.textView_expert_hit)
    public TextView textView_expert_hit;
    @BindView(R.id.textView_expert_identity)
    public TextView textView_expert_identity;
    @BindView(R.id.textView_resourceDetails_title)
    public TextView textView_resourceDetails_title;
    @BindView(R.id.textView_resourceDetails_releaseTime)
    public TextView textView_resourceDetails_releaseTime;
    @BindView(R.id.imageView_resourceDetails_recommend_result)
    public ImageView imageView_resourceDetails_recommend_result;
    @BindView(R.id.recyclerView_resourceDetails_match)
    public RecyclerView recyclerView_resourceDetails_match;
    @BindView(R.id.textView_resourceDetails_recommendContent)
    public TextView textView_resourceDetails_recommendContent;
    @BindView(R.id.textView_resourceDetails_pay)
    public TextView textView_resourceDetails_pay;
    @BindView(R.id.textView_resourceDetails_pay_discount)
    public TextView textView_resourceDetails_pay_discount;
    @BindView(R.id.textView_resourceDetails_pay_yuanjia)
    public TextView textView_resourceDetails_pay_yuanjia;
    @BindView(R.id.recyclerView_other_expert)
    public RecyclerView recyclerView_other_expert;
    @BindView(R.id.recyclerView_other_resource)
    public RecyclerView recyclerView_other_resource;
    @BindView(R.id.textView_other_expert_num)
    public TextView textView_other_expert_num;
    @BindView(R.id.textView_other_resource_num)
    public TextView textView_other_resource_num;
    @BindView(R.id.recyclerView_other_recommend)
    public RecyclerView recyclerView_other_recommend;
    @BindView(R.id.textView_other_recommend_recordRed)
    public TextView textView_other_recommend_recordRed;
    @BindView(R.id.textView_other_recommend_highProfit)
    public TextView textView_other_recommend_highProfit;
    @BindView(R.id.textView_look_more)
    public TextView textView_look_more;
    @BindView(R.id.avatarListLayout_headList)
    public AvatarListLayout avatarListLayout_headList;

    /**
     * Id of the shown resource, read once in initEvent and 0 when the extra is absent. It goes
     * with the details, buyers, view-record, attention and other-sellers requests.
     */
    private int resourceId;

    private ScheduleAdapter matchAdapter;
    /**
     * Schedules of the first detail entry, refilled in bindResourceDetails only when the display
     * config is 1. Besides feeding matchAdapter, it drives the countdown, the pay-window check,
     * toMatch and the post-purchase match follows. These read index 0 or loop over it. The list is
     * only cleared and refilled, never reassigned, so the adapter built on it keeps seeing the
     * current rows.
     */
    private List<ResourceDetailsResultBean.Schedule> scheduleList = new ArrayList<>();
    /**
     * Coupons handed to CouponDialog. Only a non-empty reply in showCoupons refills it, so an
     * empty reply keeps the previous entries.
     */
    private List<CouponBean.CouponBeanResult> couponList = new ArrayList<>();
    /**
     * Avatar URLs read lazily by the AvatarListLayout listener set in showCouponIds, so the
     * listener uses whatever this list holds when the layout calls back.
     */
    private List<String> headUrlList = new ArrayList<>();
    private List<ResourceResult> otherResourceList = new ArrayList<>();
    private List<OtherSaleExpertResultBean.ExpertResult> otherExpertList = new ArrayList<>();
    /**
     * Backing list of recommendAdapter. It receives a copy of either highProfitList or
     * recordRedList, each capped at five entries, depending on the selected tab.
     */
    private List<ResourceDetailRecommendExpert> recommendList = new ArrayList<>();
    private List<ResourceDetailRecommendExpert> highProfitList = new ArrayList<>();
    private List<ResourceDetailRecommendExpert> recordRedList = new ArrayList<>();
    /**
     * Last details reply, and null until the first showResourceDetails. goToOrder, toExpert and
     * followExpert guard against null. showCoupons, requestScheduleStatus, onExpertFollowToggled
     * and onActivityResult dereference it directly.
     */
    private ResourceDetailsResultBean.ResourceDetailsResult resourceDetailsResult;
    private RecommendExpertAdapter3 otherExpertAdapter;
    private ResourceAdapter otherResourceAdapter;
    private ResourceExpertAdapter recommendAdapter;
    /**
     * 1 when the resource is marked, which shows the collected icon, and anything else otherwise.
     * Each bind sets it from is_attented, and showSaleEmpty flips it.
     */
    private int attentionState;
    /**
     * Integer discount of selectedCoupon, or 0 with no coupon. calcDiscountPrice subtracts it from
     * price_int.
     */
    private int discountAmount;

    /**
     * Coupon currently applied, where null means none. goToOrder passes it as is to OrderActivity.
     */
    private CouponBean.CouponBeanResult selectedCoupon;
    /**
     * Taken from the living_room_id extra. 0, which is also the default when the extra is missing,
     * means none, and goToOrder forwards it only when non-zero.
     */
    private int livingRoomId;

    /**
     * If this switch is checked when an order succeeds, onActivityResult asks the presenter to
     * follow every scheduled match.
     */
    @BindView(R.id.switch_resource_details_payFocusMatch_tip)
    public SwitchCompat switch_resource_details_payFocusMatch_tip;
    @BindView(R.id.relativeLayout_resource_details_payFocusMatch_tip)
    public RelativeLayout relativeLayout_resource_details_payFocusMatch_tip;

    @BindView(R.id.tvBuZhongTui)
    public TextView tvBuZhongTui;

    @BindView(R.id.tvTips1)
    public TextView tvTips1;

    @BindView(R.id.llyMatchComplete)
    public LinearLayout llyMatchComplete;
    @BindView(R.id.llyStartMatch)
    public LinearLayout llyStartMatch;
    @BindView(R.id.llyCountdown)
    public LinearLayout llyCountdown;
    @BindView(R.id.tvHH)
    public TextView tvHH;
    @BindView(R.id.tvMM)
    public TextView tvMM;
    @BindView(R.id.tvSS)
    public TextView tvSS;

    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Turns two fixed character ranges of deal_bottom_tips into links that open WebViewActivity
     * with type 3 and type 1. The offsets are positions in that string resource, so its text must
     * keep the linked phrases there and be at least 95 characters long. Otherwise setSpan throws
     * IndexOutOfBoundsException.
     */
    private void initProtocolTips() {
        String str1 = getResources().getString(R.string.deal_bottom_tips);
        SpannableString spannableString1 = new SpannableString(str1);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityNavigator.startActivityWithBundle(ResourceDetailsActivity.this, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline, so the link
                // blends into the tip text.
                ds.setColor(Color.parseColor("#28344C"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityNavigator.startActivityWithBundle(ResourceDetailsActivity.this, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#28344C"));
                ds.setUnderlineText(false);
            }
        };

        // End offsets are exclusive in setSpan, so the first link covers characters 80 to 87 and
        // the second 89 to 94, leaving character 88 unlinked between them.
        spannableString1.setSpan(clickableSpan1, 80, 88, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString1.setSpan(clickableSpan2, 89, 95, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTips1.setText(spannableString1);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, and
        // both links would be inert.
        tvTips1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_details_new;
    }

    @Override
    protected void initEvent() {
        // getExtras is dereferenced directly, so the activity must be started with a bundle.
        // getInt yields 0 for a missing key.
        Bundle bundle = getIntent().getExtras();
        resourceId = bundle.getInt("resource_id");
        livingRoomId = bundle.getInt("living_room_id");
    }


    /**
     * Sets up listeners and adapters but issues no request itself. The adapters created at its end
     * must exist before any presenter callback calls notifyDataSetChanged on them.
     */
    @Override
    protected void initData() {
        //判断是否显示专家关注，投注身份
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            linearLayout_hide_type_match_expert_identity.setVisibility(View.VISIBLE);
            textView_follow.setVisibility(View.VISIBLE);
        } else {
            linearLayout_hide_type_match_expert_identity.setVisibility(View.GONE);
            textView_follow.setVisibility(View.GONE);
        }
        titleView.setText(getResources().getString(R.string.resource_details));
        rightImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resource_collect));
        rightImageView.setVisibility(View.VISIBLE);
        // Toggles the resource's attention, sending 0 to clear when attentionState is 1 and 1
        // otherwise. Login is required first. The icon is made unclickable here, and only
        // showSaleEmpty makes it clickable again, so further taps are ignored until that callback
        // runs.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(ResourceDetailsActivity.this);
                    return;
                }
                rightImageView.setClickable(false);
                if (attentionState == 1) {
                    presenter.setResourceAttentStatus(resourceId, 0);
                } else {
                    presenter.setResourceAttentStatus(resourceId, 1);
                }

            }
        });

        // 查询是否接受消息推送
        if (SdkHelper.isSdkEnabled(this)) {
            switch_resource_details_payFocusMatch_tip.setChecked(true);
        } else {
            switch_resource_details_payFocusMatch_tip.setChecked(false);
        }
        // Only switching on is handled. If the push SDK is off, the switch is forced back off
        // before the permission dialog shows. It therefore stays off even after onStart runs
        // initSdk, until the user turns it on again. The nested setChecked(false) re-enters this
        // listener with false, which does nothing.
        switch_resource_details_payFocusMatch_tip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!SdkHelper.isSdkEnabled(ResourceDetailsActivity.this)) {
                    switch_resource_details_payFocusMatch_tip.setChecked(false);
                    //推送弹窗
                    Analytics.onEvent(ResourceDetailsActivity.this, "push_permission_start", null);
                    NotificationDialog.getInstance().show(ResourceDetailsActivity.this, new NotificationDialog.PermissionListener() {
                        @Override
                        public void onStart() {
                            Analytics.onEvent(ResourceDetailsActivity.this, "push_permission_start_click", null);
                            SdkHelper.initSdk(ResourceDetailsActivity.this);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });

        // The record-red tab starts highlighted. The two tab listeners swap the highlight colours
        // and clickability so that only the unselected tab can be tapped, and copy the matching
        // list into recommendList.
        textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.colorYellowF2C53B));
        textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.bg_rim_f2c53b));
        textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.colorTitleBlue));
        textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.bg_rim_bbbccc));
        textView_other_recommend_highProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_other_recommend_highProfit.setClickable(false);
                textView_other_recommend_recordRed.setClickable(true);
                textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.colorTitleBlue));
                textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.bg_rim_bbbccc));
                textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.colorYellowF2C53B));
                textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.bg_rim_f2c53b));
                // Copies into the adapter's own list instead of reassigning it, so
                // recommendAdapter sees the change after notifyDataSetChanged.
                recommendList.clear();
                recommendList.addAll(highProfitList);
                recommendAdapter.notifyDataSetChanged();
            }
        });
        textView_other_recommend_recordRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_other_recommend_highProfit.setClickable(true);
                textView_other_recommend_recordRed.setClickable(false);
                textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.colorYellowF2C53B));
                textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.bg_rim_f2c53b));
                textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.colorTitleBlue));
                textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.bg_rim_bbbccc));
                recommendList.clear();
                recommendList.addAll(recordRedList);
                recommendAdapter.notifyDataSetChanged();
            }
        });

        initProtocolTips();

        initMatchList();

        initOtherExpertList();

        initOtherResourceList();

        initRecommendList();
    }

    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        // Event code 10001 triggers a details reload, but only for a logged-in user. The base
        // class handles every event first.
        if (10001 == event.getCode()) {
            if (UserManager.getInstence().userIsLogin()) {
                requestResourceDetails();
            }
        }
    }

    @Override
    protected ExpertPresenter2 createPresenter() {
        return new ExpertPresenter2(this);
    }

    @Override
    protected void initView() {
        requestResourceDetails();
    }

    private void requestResourceDetails() {
        // Builds the request from resourceId, the head_token kept in the sp_user_info preferences
        // and the current user id, with is_new 1 and platform "1". It is sent on start, on event
        // 10001, when the countdown ends, after a follow toggles and after an order succeeds.
        ResourceDetailsRequestBean bean = new ResourceDetailsRequestBean();
        bean.setIs_new(1);
        bean.setResource_id(resourceId);
        bean.setToken(SPUtils.getInstance("sp_user_info").getString("head_token"));
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        bean.setPlatform("1");
        presenter.loadResourceDetails(bean);
    }

    private void requestBuyers() {
        // Asks the presenter for the buyers of this resource. It runs on every details reply.
        presenter.buyAvatar(resourceId);
    }

    private void requestOtherResources() {

        // Sends recordResourceView for resourceId after each details reply and again after a
        // successful order.
        presenter.recordResourceView(resourceId);
    }

    private void requestCoupons(int resourceId,int price) {
        // Only updatePayState calls this, for a logged-in user whose resource is still payable.
        // Status 0 and the resource's own id and integer price go into the request.
        UserCouponListRequestBean bean = new UserCouponListRequestBean();
        bean.setStatus(0);
        bean.setPrice(price);
        bean.setResource_id(resourceId);
        presenter.loadUserCoupons(bean);
    }

    private void requestScheduleStatus() {
        // Reads the schedules straight from resourceDetailsResult, not from the field this local
        // shadows. The ids are therefore collected even when the display config left the field
        // empty. The detail list needs at least one entry, and a null schedule list sends an empty
        // id list.
        List<ResourceDetailsResultBean.Schedule> scheduleList = resourceDetailsResult.getResource().getDetail().get(0).getSchedule();
        List<String> matchNumList = new ArrayList<>();
        for (int i = 0; scheduleList != null && i < scheduleList.size(); i++) {
            matchNumList.add(String.valueOf(scheduleList.get(i).getSchedule_id()));
        }
        presenter.loadOtherSaleExperts(resourceId, matchNumList);
    }


    private void showRecommendSection() {
        // Loads both recommended-expert lists and reveals their section only when the show config
        // is 1. Otherwise the section keeps its layout visibility.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            presenter.loadHighProfitExperts();
            presenter.loadRecentRedExperts();
            linearLayout_other_recommend.setVisibility(View.VISIBLE);

        }
    }

    private void requestExpertRecommend() {
        // Loads other resources of this resource's expert, excluding nothing beyond what the
        // presenter does with resourceId.
        presenter.loadExpertResources(resourceDetailsResult.getExpert().getExpert_id(), resourceId);
    }

    @OnClick(R.id.textView_resourceDetails_pay_discount)
    public void showDiscount() {
        // Opens the coupon picker with the current list and selection. Picking null clears the
        // coupon and shows a 0 discount. Picking a coupon stores it and its discount. Either way
        // the struck-through original price and the discount line become visible, and
        // calcDiscountPrice recomputes the pay text.
        CouponDialog.getInstance().show(ResourceDetailsActivity.this, couponList, selectedCoupon, new CouponDialog.CouponCallback() {
            @Override
            public void onCouponSelected(CouponBean.CouponBeanResult coupon) {
                if (coupon == null) {
                    selectedCoupon = null;
                    discountAmount = 0;
                    textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                    textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView_resourceDetails_pay_discount.setText("已减免" + discountAmount + getResources().getString(R.string.zuan));
                    int price = calcDiscountPrice(resourceDetailsResult.getResource().getPrice_int(), discountAmount);
                    textView_resourceDetails_pay.setText(price + getResources().getString(R.string.zuan));
                } else {
                    selectedCoupon = coupon;
                    // getDiscount is a string, and Integer.valueOf throws NumberFormatException
                    // unless it is a plain integer.
                    discountAmount = Integer.valueOf(coupon.getDiscount());
                    textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                    textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView_resourceDetails_pay_discount.setText("已减免" + selectedCoupon.getDiscount() + getResources().getString(R.string.zuan));
                    int price = calcDiscountPrice(resourceDetailsResult.getResource().getPrice_int(), discountAmount);
                    textView_resourceDetails_pay.setText(price + getResources().getString(R.string.zuan));
                }
            }
        });
    }

    private int calcDiscountPrice(int price, int discountAmt) {
        // Subtracts the discount and clamps at zero. A price of 88 with 20 off gives 68, while 30
        // with 50 off gives 0 rather than -20.
        int resultPrice = price - discountAmt;
        if (resultPrice < 0) {
            resultPrice = 0;
        }
        return resultPrice;
    }

    @OnClick(R.id.relativeLayout_resourceDetails_recommendUnShow)
    public void recommendUnShowToPay() {
        // Tapping the locked content opens the order page only while needPay is true, which
        // updatePayState sets for an unbought resource before the first match's start time.
        if (needPay) {
            goToOrder();
        }
    }

    @OnClick(R.id.textView_resourceDetails_toPay)
    public void toPay() {
        goToOrder();
    }

    private void goToOrder() {
        // Nothing can be ordered before the first details reply has arrived.
        if (resourceDetailsResult == null) {
            return;
        }
        // Passes the id, title, integer price and chosen coupon (possibly null) to OrderActivity
        // with request code 4097. onActivityResult later checks only the result code.
        Bundle bundle = new Bundle();
        bundle.putInt("resource_id", resourceDetailsResult.getResource().getResource_id());
        bundle.putString("resource_title", resourceDetailsResult.getResource().getTitle());
        bundle.putSerializable("resource_discount", selectedCoupon);
        bundle.putInt("resource_price", resourceDetailsResult.getResource().getPrice_int());
        if (livingRoomId != 0) {
            bundle.putInt("living_room_id", livingRoomId);
        }
        ActivityNavigator.startActivityForResult(this, OrderActivity.class, bundle, 4097, true);
    }

    @OnClick(R.id.linearLayout_resource_details_expert)
    public void toExpert() {
        if (resourceDetailsResult == null) {
            return;
        }
        ExpertDetailsActivity2.start(this, resourceDetailsResult.getExpert().getExpert_id(), 0);
    }

    @OnClick(R.id.textView_look_more)
    public void toMatch() {
        // Opens the first schedule's match. match_type 1 goes to the football page, 2 to the
        // basketball page, and any other type does nothing. It is bound to the look-more text.
        if (scheduleList == null || scheduleList.size() <= 0) {
            return;
        }
        int match_type = scheduleList.get(0).getMatch_type();
        if (match_type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("match_num", scheduleList.get(0).getMatch_num());
            ActivityNavigator.startActivityWithBundle(this, FootballDetailActivity.class, bundle, false);
        } else if (match_type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("match_num", scheduleList.get(0).getMatch_num());
            ActivityNavigator.startActivityWithBundle(this, BasketballDetailActivity.class, bundle, false);
        }
    }

    private void initOtherExpertList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Unlike the other two lists, this divider is also drawn after the last row.
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(R.dimen.divider_line_height_0_5)
                .setIncludeLast(true)
                .setColorResource(R.color.colorDividing)
                .build();
        recyclerView_other_expert.addItemDecoration(divider);
        recyclerView_other_expert.setLayoutManager(layoutManager);
        otherExpertAdapter = new RecommendExpertAdapter3(R.layout.item_recommond_expert, otherExpertList);
        recyclerView_other_expert.setAdapter(otherExpertAdapter);
        otherExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens that expert's page with 0 as the second argument, as toExpert does
                // for the resource's own expert.
                ExpertDetailsActivity2.start(ResourceDetailsActivity.this, otherExpertList.get(position).getExpert_id(), 0);
            }
        });
    }

    private void initOtherResourceList() {

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(R.dimen.divider_line_height_0_5)
                .setColorResource(R.color.colorDividing)
                .build();
        recyclerView_other_resource.addItemDecoration(divider);
        recyclerView_other_resource.setLayoutManager(layoutManager);
        otherResourceAdapter = new ResourceAdapter(R.layout.layout_resource_item, otherResourceList);
        recyclerView_other_resource.setAdapter(otherResourceAdapter);
        otherResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // Opens another ResourceDetailsActivity for that resource id without a living room
                // id, so an order from there forwards none.
                bundle.putInt("resource_id", otherResourceList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(ResourceDetailsActivity.this, ResourceDetailsActivity.class, bundle, false);
            }
        });
    }

    private void initRecommendList() {

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(R.dimen.divider_line_height_0_5)
                .setColorResource(R.color.colorDividing)
                .build();
        recyclerView_other_recommend.addItemDecoration(divider);
        recyclerView_other_recommend.setLayoutManager(layoutManager);
        recommendAdapter = new ResourceExpertAdapter(recommendList);
        recyclerView_other_recommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(ResourceDetailsActivity.this, recommendList.get(position).getExpert_id(), 0);
            }
        });
    }

    private void initMatchList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(R.dimen.divider_line_height_1)
                .setColorResource(R.color.colorDivider)
                .build();
        recyclerView_resourceDetails_match.addItemDecoration(divider);
        recyclerView_resourceDetails_match.setLayoutManager(layoutManager);
        matchAdapter = new ScheduleAdapter(R.layout.item_resource_match_new, scheduleList);
        recyclerView_resourceDetails_match.setAdapter(matchAdapter);
        // Only taps on a row's tv_recommend_play child are handled. They open the match page by
        // type, as toMatch does, but for the tapped row.
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_recommend_play) {
                    int match_type = scheduleList.get(position).getMatch_type();
                    if (match_type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("match_num", scheduleList.get(position).getMatch_num());
                        ActivityNavigator.startActivityWithBundle(ResourceDetailsActivity.this, FootballDetailActivity.class, bundle, false);
                    } else if (match_type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("match_num", scheduleList.get(position).getMatch_num());
                        ActivityNavigator.startActivityWithBundle(ResourceDetailsActivity.this, BasketballDetailActivity.class, bundle, false);
                    }
                }
            }
        });
    }

    @Override
    public void showHighProfitDetail(HighProfitExpertResultBean.HighProfitExpertResult data) {
        // The data object itself must be non-null; only its inner list is null-checked.
        Logger2.logInfo("sendHighProfitExpertList=" + (data.getData() == null ? 0 : data.getData().size()));
        highProfitList.clear();
        if (data.getData() != null && data.getData().size() > 0) {

            // Keeps at most the first five entries (i runs 0 to 4) and marks each with expert type
            // 1. Unlike the recent-red callback it leaves recommendList alone, so these entries
            // appear only after the high-profit tab is tapped.
            for (int i = 0; i < data.getData().size() && i <= 4; i++) {
                data.getData().get(i).setExpert_type(1);
                highProfitList.add(data.getData().get(i));
            }
        }
    }

    @Override
    public void showRecentRedDetail(RecentRedExpertResultBean.RecentRedExpertResult data) {
        Logger2.logInfo("sendRecordRedExpertList=" + (data.getData() == null ? 0 : data.getData().size()));
        recordRedList.clear();
        if (data.getData() != null && data.getData().size() > 0) {
            // Applies the same five-entry cap with expert type 0. A non-empty reply also replaces
            // recommendList, which matches the record-red tab that starts highlighted. An empty
            // reply clears recordRedList but keeps what recommendList already holds.
            for (int i = 0; i < data.getData().size() && i <= 4; i++) {
                data.getData().get(i).setExpert_type(0);
                recordRedList.add(data.getData().get(i));
            }
            recommendList.clear();
            recommendList.addAll(recordRedList);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showNoData() {
        // Posts EventBus code 10016 with no payload and changes nothing on this screen.
        EventBus.getDefault().post(new EventMessage<>(10016, null));
    }

    @Override
    public void showResourceDetails(ResourceDetailsResultBean.ResourceDetailsResult result) {
        // The result must be stored before binding, because later callbacks and
        // bindResourceDetails' helpers read resourceDetailsResult. The view-record and buyers
        // requests fire on every reply, including reloads.
        resourceDetailsResult = result;
        requestOtherResources();
        requestBuyers();
        bindResourceDetails(result);
    }

    @Override
    public void showSaleEmpty() {
        // Completes the attention toggle begun by the title-bar icon. It makes the icon clickable
        // again and flips attentionState and the icon locally without reading any reply value. The
        // next bind resets both from is_attented.
        rightImageView.setClickable(true);
        if (attentionState == 1) {
            attentionState = 0;
            rightImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resource_collect));
        } else {
            attentionState = 1;
            rightImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resource_collected));
        }
    }

    @Override
    public void showCouponIds(List<String> data) {
        // Takes a list of image URLs for the avatar strip and hides the strip when the list is
        // null or empty. headUrlList is refilled before the listener is set, so the callback draws
        // the latest URLs.
        if (data != null && data.size() > 0) {
            avatarListLayout_headList.setVisibility(View.VISIBLE);
            headUrlList.clear();
            headUrlList.addAll(data);
            avatarListLayout_headList.setAvatarListListener(new AvatarListLayout.ShowAvatarListener() {
                @Override
                public void showImageView(List<ImageView> imageViewList) {
                    int count = imageViewList.size();
                    // Fills image views from the end and places URLs in reverse. With 5 views and
                    // 3 URLs, dCount is 2, views 0 and 1 are hidden, and views 2, 3 and 4 get URLs
                    // 2, 1 and 0. With 3 views and 5 URLs, dCount is -2 and views 0 to 2 get URLs
                    // 2, 1 and 0, so only the first three URLs are shown.
                    int dCount = imageViewList.size() - headUrlList.size();
                    for (int i = 0; i < count; i++) {
                        if (i >= dCount) {
                            int urlIndex = (headUrlList.size() - 1) - (i - dCount);
                            // The entry at urlIndex 0 gets a bordered circle only when this
                            // resource is bought and the first URL equals the user's own head
                            // image URL. Every other entry loads plainly.
                            if (urlIndex == 0 && resourceDetailsResult.getIs_buy() == 1 && data.get(0).equals(UserManager.getInstence().getUserInfo().getHeadimgurl())) {
                                ImageLoader.loadBorderedCircleImage(ResourceDetailsActivity.this, headUrlList.get(urlIndex), imageViewList.get(i));
                            } else {
                                ImageLoader.loadImage(ResourceDetailsActivity.this, headUrlList.get(urlIndex), imageViewList.get(i));
                            }
                            imageViewList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            imageViewList.get(i).setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            avatarListLayout_headList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCoupons(List<CouponBean.CouponBeanResult> data) {
        // Chooses among status-0 coupons. Ties keep the earliest because the comparison is strict,
        // so discounts 10, 30 and 30 select the second coupon. A coupon with 0 or less off is
        // never chosen. With no choice, or with a null or empty reply, the full integer price is
        // shown, and the empty case leaves couponList untouched.
        if (data != null && data.size() > 0) {
            couponList.clear();
            couponList.addAll(data);

            // 默认选择最高面值的可用优惠券
            selectedCoupon = null;
            discountAmount = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getStatus() == 0) {
                    int discount = Integer.valueOf(data.get(i).getDiscount());
                    if (discount > discountAmount) {
                        discountAmount = Integer.valueOf(data.get(i).getDiscount());
                        selectedCoupon = data.get(i);
                    }
                }
            }

            if (selectedCoupon != null) {
                textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textView_resourceDetails_pay_discount.setText("已减免" + selectedCoupon.getDiscount() + getResources().getString(R.string.zuan));

                int price = calcDiscountPrice(resourceDetailsResult.getResource().getPrice_int(), discountAmount);
                textView_resourceDetails_pay.setText(price + getResources().getString(R.string.zuan));

            } else {
                textView_resourceDetails_pay.setText(resourceDetailsResult.getResource().getPrice_int() + getResources().getString(R.string.zuan));
            }
        } else {
            textView_resourceDetails_pay.setText(resourceDetailsResult.getResource().getPrice_int() + getResources().getString(R.string.zuan));
        }
    }

    @Override
    public void showOtherSaleExperts(List<OtherSaleExpertResultBean.ExpertResult> data) {
        // The count label shows the full reply size while the list holds at most the first five.
        // For example, 8 experts show "8", five rows and the look-more text. A null or empty reply
        // hides the whole section.
        if (data != null && data.size() > 0) {
            otherExpertList.clear();

            textView_other_expert_num.setText(data.size() + "");
            if (data.size() > 5) {
                textView_look_more.setVisibility(View.VISIBLE);
                otherExpertList.addAll(data.subList(0, 5));
            } else {
                otherExpertList.addAll(data);
            }
            otherExpertAdapter.notifyDataSetChanged();
            linearLayout_other_expert.setVisibility(View.VISIBLE);
        } else {
            linearLayout_other_expert.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResourceList(List<ResourceResult> data) {
        // data must be non-null because its size is read at once. An empty list hides the section
        // and leaves the old rows in otherResourceList.
        Logger2.logInfo("newExpertRecommend=" + data.size());
        if (data.size() > 0) {
            otherResourceList.clear();
            textView_other_resource_num.setText(data.size() + "");
            otherResourceList.addAll(data);
            otherResourceAdapter.notifyDataSetChanged();
            linearLayout_other_resource.setVisibility(View.VISIBLE);
        } else {
            linearLayout_other_resource.setVisibility(View.GONE);
        }
    }

    private void setBetStatusImage(ResourceDetailsResultBean.ResourceDetailsResult result) {
        Logger2.logInfo("setBetStatus=" + result.getResource().getBet_status());
        // Codes 1 to 3 and 5 to 7 each set their own drawable, and 0 hides the image. Code 4 and
        // any unknown code leave the image as it was.
        int bet_status = result.getResource().getBet_status();
        switch (bet_status) {
            case 0:
                imageView_resourceDetails_recommend_result.setVisibility(View.GONE);
                break;
            case 1:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_hongdan);
                break;
            case 2:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_sheng);
                break;
            case 3:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_bei);
                break;
            case 4:
                break;
            case 5:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_zoushui);
                break;
            case 6:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_yingbandan);
                break;
            case 7:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_resource_shubandan);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.textView_resourceDetails_report)
    public void report() {
        // Sends the id and the title as currently displayed, trimmed, to the feedback page.
        Bundle bundle = new Bundle();
        bundle.putInt("resource_id", resourceId);
        bundle.putString("resource_title", textView_resourceDetails_title.getText().toString().trim());
        ActivityNavigator.startActivityWithBundle(this, ResourceFeedbackActivity.class, bundle, true);
    }

    // 当前订单是否需要支付
    boolean needPay;

    private void updatePayState(ResourceDetailsResultBean.ResourceDetailsResult result) {
        // Runs last in bindResourceDetails, after scheduleList has been refilled. The pay bar
        // shows only for a resource that is neither free nor bought and whose first schedule time
        // is still ahead. The seconds value is turned into milliseconds, and unit 1 makes
        // getTimeSpanByNow return milliseconds that are positive for a future time. An empty
        // scheduleList counts as not payable.
        if (result.getResource().getIs_free() == 1 || result.getIs_buy() == 1) {
            // 免费的 或者 已经充值过的
            needPay = false;
            relativeLayout_resourceDetails_pay.setVisibility(View.GONE);
        } else {
            // 没有充值过的
            if (scheduleList.size() > 0 && TimeUtils.getTimeSpanByNow(scheduleList.get(0).getSchedule_time() * 1000L, 1) > 0) {
                // 比赛没开始前 可以充值
                relativeLayout_resourceDetails_pay.setVisibility(View.VISIBLE);
                needPay = true;
                // A logged-in user gets coupon-based pricing through requestCoupons. Otherwise
                // fixed tiers apply: a price of 100 shows 40, 60 shows 40 because 58 to 87 loses
                // 20, and 50 is shown unchanged.
                if (UserManager.getInstence().userIsLogin()) {
                    requestCoupons(result.getResource().getResource_id(),result.getResource().getPrice_int());
                } else {
                    // 显示未登录时的价格
                    if (result.getResource().getPrice_int() >= 88) {
                        // 原价优惠60 写死
                        textView_resourceDetails_pay.setText(result.getResource().getPrice_int() - 60 + getResources().getString(R.string.zuan));
                    } else if (result.getResource().getPrice_int() >= 58) {
                        textView_resourceDetails_pay.setText(result.getResource().getPrice_int() - 20 + getResources().getString(R.string.zuan));
                    } else {
                        textView_resourceDetails_pay.setText(result.getResource().getPrice_int() + getResources().getString(R.string.zuan));
                    }
                }
            } else {
                // 比赛开始后不能充值
                needPay = false;
                relativeLayout_resourceDetails_pay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示推荐内容
     */
    private void showRecommendContent(List<ResourceDetailsResultBean.New_content> list) {
        // Joins the text blocks and adds a blank line after a block only when it is not the last,
        // its text is non-empty and getH is true. Blocks "A" with h, "B" without, and "C" give
        // "A\n\nBC". The list must be non-null.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).getText());
            if (i < list.size() - 1) {
                if (!TextUtils.isEmpty(list.get(i).getText())) {
                    if (list.get(i).getH()) {
                        stringBuffer.append("\n\n");
                    }
                }
            }
        }

        String allContent = stringBuffer.toString();
        // When the user's isDisplay flag is false, the joined text goes through
        // ResponseParser.filterContent before it is shown.
        if (!UserManager.getInstence().isDisplay()) {
            allContent = ResponseParser.filterContent(stringBuffer.toString());
        }

        textView_resourceDetails_recommendContent.setText(allContent);
    }

    /**
     * 显示
     */
    private void bindResourceDetails(ResourceDetailsResultBean.ResourceDetailsResult result) {
        {
            // Resyncs the attention state and icon with the server value on every bind, which
            // undoes any local flip made by showSaleEmpty.
            attentionState = result.getResource().getIs_attented();
            if (attentionState == 1) {
                rightImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resource_collected));
            } else {
                rightImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_resource_collect));
            }
        }
        textView_resourceDetails_title.setText(result.getResource().getTitle());
        ImageLoader.loadImage(this, result.getExpert().getHeadimgurl(), imageView_expert_head);
        textView_expert_name.setText(result.getExpert().getExpert_name());
        textView_expert_identity.setText(result.getExpert().getIdentity_desc());

        if (TextUtils.isEmpty(String.valueOf(result.getExpert().getRecent_red()))) {
            textView_expert_recentRed.setText("最高" + result.getExpert().getMax_red_num() + "满意");
        } else {
            // getRecent_red is cast to Double and truncated by intValue, so 87.9 is shown as 87.
            textView_expert_recentRed.setText(((Double) (result.getExpert().getRecent_red())).intValue() + "满意");
        }
        textView_expert_recentRed.setVisibility(View.VISIBLE);
        //最近命中无记录不显示
        if (!TextUtils.isEmpty(result.getExpert().getRecent_record())) {
            textView_expert_hit.setVisibility(View.VISIBLE);
            textView_expert_hit.setText(result.getExpert().getRecent_record());
        }
        if (result.getExpert().getIs_follow_expert() == 1) {
            textView_follow.setText(getResources().getString(R.string.followed));
            textView_follow.setTextColor(getResources().getColor(R.color.colorTitleBlue));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_rim_corner_yellow));
        } else {
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.colorMainBlue));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_rim_corner_blue));
        }

        // A value containing "-" is shortened by length. A 19-character value keeps characters 5
        // to 15, turning a yyyy-MM-dd HH:mm:ss value into MM-dd HH:mm. A 14-character value keeps
        // its first 11. Any other value is shown whole.
        String releaseTimeFriendlyFormat = result.getResource().getRelease_time_friendly();
        if (releaseTimeFriendlyFormat.contains("-")) {
            if (releaseTimeFriendlyFormat.length() == 19) {
                releaseTimeFriendlyFormat = releaseTimeFriendlyFormat.substring(5, 16);
            } else if (releaseTimeFriendlyFormat.length() == 14) {
                releaseTimeFriendlyFormat = releaseTimeFriendlyFormat.substring(0, 11);
            }
        }
        textView_resourceDetails_releaseTime.setText(releaseTimeFriendlyFormat + getResources().getString(R.string.release));

        //判断是否隐藏比赛信息
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && result.getResource().getDetail() != null && result.getResource().getDetail().get(0).getSchedule() != null && result.getResource().getDetail().get(0).getSchedule().size() > 0) {
            // Runs only when the display config is 1 and the first detail has schedules. The
            // adapter then also receives match_info and is_buy to render the rows. Otherwise
            // scheduleList keeps its previous rows, which the countdown and pay checks below still
            // read.
            scheduleList.clear();
            scheduleList.addAll(result.getResource().getDetail().get(0).getSchedule());
            matchAdapter.setMatchData(result.getMatch_info(), result.getIs_buy());
            matchAdapter.notifyDataSetChanged();
            recyclerView_resourceDetails_match.setVisibility(View.VISIBLE);
        } else {
            recyclerView_resourceDetails_match.setVisibility(View.GONE);
        }

        // Free content is always shown. bet_status 0 then loads the expert's resources and the
        // other sellers through refreshBetInfo, while any other status loads the
        // recommended-expert lists.
        if (result.getResource().getIs_free() == 1) {
            // 显示推荐内容
            textView_resourceDetails_look.setText(result.getResource().getView_num() + getResources().getString(R.string.is_look));
            textView_resourceDetails_look.setVisibility(View.VISIBLE);
            relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
            relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);
            showRecommendContent(result.getResource().getDetail().get(0).getNew_content());
            if (result.getResource().getBet_status() == 0) {
                refreshBetInfo();
            } else {
                showRecommendSection();
            }
        } else {
            linearLayout_resourceDetails_lookNumber.setVisibility(View.VISIBLE);
            // A sold count of 0 hides the count line, and a count above 10 also shows the more
            // text. So 11 shows both, and 10 shows only "- 10人查看 -".
            if (result.getResource().getSold_num() == 0) {
                textView_resourceDetails_view_num.setVisibility(View.GONE);
            } else {
                textView_resourceDetails_view_num.setVisibility(View.VISIBLE);
                textView_resourceDetails_view_num.setText("- " + result.getResource().getSold_num() + "人查看 -");
            }
            // 销售数量超过10时，显示更多
            if (result.getResource().getSold_num() > 10) {
                textView_resourceDetails_view_num_more.setVisibility(View.VISIBLE);
            } else {
                textView_resourceDetails_view_num_more.setVisibility(View.GONE);
            }
            // A bought resource shows its content and skips the pay-follow tip, using the same
            // bet_status split as the free case.
            if (result.getIs_buy() == 1) {
                //已经购买过的订单
                relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.GONE);
                relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
                relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);
                showRecommendContent(result.getResource().getDetail().get(0).getNew_content());
                if (result.getResource().getBet_status() == 0) {
                    refreshBetInfo();
                } else {
                    showRecommendSection();
                }
            } else {
                if (result.getResource().getBet_status() == 0) { //未结算
                    // An unbought, unsettled resource stays locked. The first schedule's
                    // match_type and result code choose between the live countdown, the finished
                    // panel and the started panel. With no schedules none of the three panels is
                    // touched.
                    relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.VISIBLE);
                    if (scheduleList.size() > 0) {
                        ResourceDetailsResultBean.Schedule schedule = scheduleList.get(0);
                        if (schedule.getMatch_type() == 1) {//足球
                            // Football result codes 0 and 17 start the countdown, and codes 4 to
                            // 6, 10 and 12 to 15 show the finished panel. All other codes show the
                            // started panel.
                            switch (schedule.getResult()) {
                                case 0:
                                case 17:
                                    llyCountdown.setVisibility(View.VISIBLE);
                                    startCountdown();
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 10:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.GONE);
                                    llyMatchComplete.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {  //篮球
                            // Any match_type other than 1 takes this path. Code 0 starts the
                            // countdown, codes 9 to 16 show the finished panel, and the rest show
                            // the started panel.
                            switch (schedule.getResult()) {
                                case 0:
                                    llyCountdown.setVisibility(View.VISIBLE);
                                    startCountdown();
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.GONE);
                                    llyMatchComplete.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                    // resource_type 2 is checked before is_first_order. Both cases tint a fixed
                    // character range of a string resource through a ClickableSpan whose click
                    // does nothing, so those resource texts must keep the tinted words at those
                    // offsets.
                    if (result.getResource().getResource_type() == 2) {
                        tvBuZhongTui.setVisibility(View.VISIBLE);
                        String str1 = getResources().getString(R.string.resource_detail_tips_history);
                        SpannableString spannableString1 = new SpannableString(str1);
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(Color.parseColor("#F15D5D"));
                                ds.setUnderlineText(false);
                            }
                        };
                        // The end index is exclusive, so characters 6, 7 and 8 are tinted.
                        spannableString1.setSpan(clickableSpan1, 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvBuZhongTui.setText(spannableString1);
                    } else if (result.getResource().is_first_order == 0) {
                        tvBuZhongTui.setVisibility(View.VISIBLE);
                        String str1 = getResources().getString(R.string.resource_detail_tips_first);
                        SpannableString spannableString1 = new SpannableString(str1);
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(Color.parseColor("#F15D5D"));
                                ds.setUnderlineText(false);
                            }
                        };
                        // Characters 6 through 11 are tinted.
                        spannableString1.setSpan(clickableSpan1, 6, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvBuZhongTui.setText(spannableString1);
                    } else {
                        tvBuZhongTui.setVisibility(View.GONE);
                    }
                    relativeLayout_resourceDetails_recommendShow.setVisibility(View.GONE);
                    // The pay-follow tip appears only in this locked case and only when the show
                    // config is 1.
                    showPayFocusTip();
                } else {
                    // An unbought but already settled resource shows its content without purchase
                    // and loads the bet info.
                    showRecommendContent(result.getResource().getDetail().get(0).getNew_content());
                    refreshBetInfo();
                    relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.GONE);
                    relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);
                    relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
                }
            }
        }
        // Both calls run for every branch. updatePayState must stay after the schedule refill
        // above because it reads scheduleList.
        setBetStatusImage(result);
        updatePayState(result);
    }

    private void showPayFocusTip() {
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExpertFollowToggled() {
        // Flips is_follow_expert in the cached result and the button style, and shows a toast. A
        // new follow also brings up FollowHelper's notification prompt. The details reload then
        // brings the rest of the page in line.
        if (resourceDetailsResult.getExpert().getIs_follow_expert() == 1) {
            resourceDetailsResult.getExpert().setIs_follow_expert(0);
            ToastUtil.show(ResourceDetailsActivity.this, getResources().getString(R.string.follow_expert_cancel_success));
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.colorMainBlue));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_rim_corner_blue));
        } else {
            resourceDetailsResult.getExpert().setIs_follow_expert(1);
            ToastUtil.show(ResourceDetailsActivity.this, getResources().getString(R.string.follow_expert_success));
            textView_follow.setText(getResources().getString(R.string.followed));
            textView_follow.setTextColor(getResources().getColor(R.color.colorTitleBlue));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_rim_corner_yellow));
            FollowHelper.showExpertNotification(ResourceDetailsActivity.this);
        }
        requestResourceDetails();
    }

    @OnClick(R.id.textView_follow)
    public void followExpert() {
        // Login is required. Unfollowing goes through a confirmation dialog whose confirm sends
        // the same followExpert call, while following is sent at once. Nothing happens before the
        // first details reply.
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(ResourceDetailsActivity.this);
            return;
        }
        if (resourceDetailsResult != null) {
            if (resourceDetailsResult.getExpert().getIs_follow_expert() == 1) {
                CommonDialogManager.getInstance().show(this, 2,
                        getResources().getString(R.string.tip_is_follow_expert),
                        getResources().getString(R.string.tip_dialog_cancel),
                        getResources().getString(R.string.tip_follow_cancel),
                        getResources().getString(R.string.tip_dialog_exit),
                        new CommonDialogManager.CommonDialogListener() {
                            @Override
                            public void onConfirm() {
                                presenter.followExpert(resourceDetailsResult.getExpert().getExpert_id());
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            } else {
                presenter.followExpert(resourceDetailsResult.getExpert().getExpert_id());
            }
        }
    }

    private void startCountdown() {
        TextView[] timeTextViews = {tvHH, tvMM, tvSS};
        // Counts down to the first schedule's start time, given in seconds. If that time has
        // already passed, the countdown panel is swapped for the started panel and no timer
        // starts.
        long timeRemaining = TimeUtils.getTimeSpanByNow(scheduleList.get(0).getSchedule_time() * 1000L, 1);
        if (timeRemaining <= 0) {
            llyCountdown.setVisibility(View.GONE);
            llyStartMatch.setVisibility(View.VISIBLE);
            return;
        }
        // Ticks every 1000 ms. The reference is kept so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(timeRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 依次拆分出时、分、秒
                int[] divisors = {3600000, 60000, 1000};
                // Splits the remaining milliseconds greedily into hours, minutes and seconds. For
                // 3,725,000 ms that gives 1 hour with 125,000 left, 2 minutes with 5,000 left, and
                // 5 seconds. A unit below its divisor shows "00", and hours are not capped at 24.
                for (int i = 0; i < 3; i++) {
                    if (millisUntilFinished >= divisors[i]) {
                        long value = millisUntilFinished / divisors[i];
                        millisUntilFinished -= value * divisors[i];
                        timeTextViews[i].setText(DateUtils.padTwoDigits(value));
                    } else {
                        timeTextViews[i].setText("00");
                    }
                }
            }

            @Override
            public void onFinish() {
                // initView reloads the details, so the page rebinds with the match's new state
                // once the countdown ends.
                initView();
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on result code 8193 whatever the request code was.
        if (resultCode == 8193) { //从订单页提交订单成功后
            if (switch_resource_details_payFocusMatch_tip.isChecked()) {
                if (scheduleList != null && scheduleList.size() > 0) {
                    for (int i = 0; i < scheduleList.size(); i++) {
                        // Follows each scheduled match by its type, number and minute-formatted
                        // schedule time.
                        presenter.submitMatchFollow(scheduleList.get(i).getMatch_type(), scheduleList.get(i).getMatch_num(), DateUtils.formatDateTimeMinute(scheduleList.get(i).getSchedule_time()));
                    }
                }
            }
            // Either branch ends in a details reload. followExpert leads to onExpertFollowToggled, which
            // calls requestResourceDetails, and the else branch reloads directly.
            if (resourceDetailsResult.getExpert().getIs_follow_expert() == 0) {
                presenter.followExpert(resourceDetailsResult.getExpert().getExpert_id());
            } else {
                requestResourceDetails();
            }
            requestOtherResources();
            data.getIntExtra("isFirstBuy", 0);
            data.getIntExtra("resource_type", 0);
        }
    }

    private void refreshBetInfo() {
        // Runs only when the show config is 1. It loads the expert's other resources and the other
        // sellers for this resource's schedules, and needs resourceDetailsResult to be set.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            requestExpertRecommend();

            requestScheduleStatus();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from reloading the screen after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces this instance with a fresh one for the new intent. initEvent is the only place
        // that reads resourceId and livingRoomId, and the page state belongs to the old resource.
        finish();
        ActivityNavigator.startIntent(this, ResourceDetailsActivity.class, intent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a Content analytics event each time the screen returns to the foreground.
        Analytics.onEvent(this, "Content", null);
    }
}
