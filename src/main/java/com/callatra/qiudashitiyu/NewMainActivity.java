/*
 * Builds the main screen: the server-configured tab list from UserManager becomes a bottom tab bar
 * over a pager of fragments, and this screen also routes app-wide events and presenter results.
 * initData calls setupTabs, which calls initFragments to build the pages and pageNames in matching
 * order. setupTabs then attaches custom tab views and the floating Cup and AI overlay icons, whose
 * images follow the selected page. initView fires the presenter's startup requests, uploads device
 * info once the OAID arrives, and opens a detail screen when the launching intent asks for one.
 * handleEvent finds pages by name through pageNames, and the coupons queue feeds CouponDialog2 one
 * coupon at a time.
 */
package com.callatra.qiudashitiyu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.DeviceInfoRequestBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatInitBean;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.fragment.MatchFragment;
import com.callatra.qiudashitiyu.mine.fragment.MineFragment;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.fragment.NewsFragment;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.fragment.RecommendFragment;
import com.callatra.qiudashitiyu.special.fragment.SpecialFragment;
import com.callatra.qiudashitiyu.video.fragment.VideoFragment;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;
import com.callatra.qiudashitiyu.worldcup.bean.ChangMainTabBean;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.formation.FollowHelper;
import app.presenter.AccountPresenter;
import app.base.EventMessage;
import app.build.AppConfig;
import app.chart.ActivityNavigator;
import app.chart.ActivityStackManager;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.device.PushUtils;
import analytics.Analytics;
import view.MainView;
import app.expert.ExpertTabFragment;
import ixlaren.fragment.IxlaRenFragment;
import ai.fragment.AiRecordFragment;
import worldcup.WorldCupFragment;
import ui.dialog.CouponDialog2;
import ui.dialog.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MainView so the AccountPresenter made in createPresenter can call back
 * refreshUserData, saveAutograph, showOnlineCoupons and onRequestError on this screen.
 */
public class NewMainActivity extends BaseActivity<AccountPresenter> implements MainView {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Overlay image laid over the Cup tab. It stays null when pageNames has no Cup, and
     * onPageSelected checks for that before swapping its image.
     */
    ImageView cupIcon;
    /**
     * Overlay image laid over the AI tab by addAiTabIcon. It stays null when pageNames has no AI.
     */
    ImageView aiIcon;
    /**
     * Filled by NewMainActivity_ViewBinding. setupTabs reads both bound views, so the binding must
     * happen before initData runs.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;


    /**
     * Created in setupTabs. Its count and its pages come straight from the shared fragments list.
     */
    private PageAdapter pagerAdapter;
    /**
     * Holds the ChatInitBean from the last code 10009 event. It is null until then, and bindSocket
     * does nothing while it is null.
     */
    private ChatInitBean chatInitBean;
    /**
     * Pages in pager order, built by initFragments. Index i matches index i of pageNames, and
     * handleEvent relies on that when it casts fragments.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    // The tab names that got a page, in page order: tablist without the names this version doesn't know.
    private List<String> pageNames = new ArrayList<>();
    /**
     * Queue of coupons waiting for the dialog. The head is the coupon CouponDialog2 is showing,
     * and each claim or dismissal removes the head and shows the next one.
     */
    private List<OnlinePackageCouponResultBean.OnlinePackageCoupon> coupons = new ArrayList<>();
    private CouponDialog2.CouponListener couponListener = new CouponDialog2.CouponListener() {
        @Override
        public void onCouponDismissed(OnlinePackageCouponResultBean.OnlinePackageCoupon onlinePackageCoupon) {
            CouponDialog2.getDialog().dismiss();
            coupons.remove(0);
            if (coupons.size() > 0) {
                CouponDialog2.getInstance().show(NewMainActivity.this, coupons.get(0), couponListener);
            }
        }

        @Override
        public void onCouponConfirmed(OnlinePackageCouponResultBean.OnlinePackageCoupon coupon) {
            if (UserManager.getInstence().userIsLogin()) {
                presenter.receiveCoupon(coupon.getId());
                coupons.remove(0);
                CouponDialog2.getDialog().dismiss();
                if (coupons.size() > 0) {
                    CouponDialog2.getInstance().show(NewMainActivity.this, coupons.get(0), couponListener);
                }
            } else {
                LoginPresenter.getInstance().startLogin(NewMainActivity.this);
            }
        }
    };

    /**
     * Builds one page per known tab name, in tablist order. Unknown names add no page, so the tab
     * views, the overlays and handleEvent go by pageNames, whose index is the page index.
     */
    private void initFragments() {
        // Both lists are cleared so that a second call rebuilds the pages from scratch instead of
        // adding to the old ones.
        if (fragments != null) {
            fragments.clear();
        }
        pageNames.clear();
        List<String> titles = UserManager.getInstence().getTabListConfig().getTablist();
        // A null or empty tab list leaves no page to show, so the screen shows a toast and
        // finishes. setupTabs checks isFinishing right after this call.
        if (titles == null || titles.size() == 0) {
            ToastUtil.show(this, "数据有误，请重新进入");
            finish();
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            switch (titles.get(i)) {
                case "Video":
                    VideoFragment videoFragment = new VideoFragment();
                    fragments.add(videoFragment);
                    break;
                case "IxlaRen":
                    IxlaRenFragment ixlaRenFragment = new IxlaRenFragment();
                    fragments.add(ixlaRenFragment);
                    break;
                case "Cup":
                    WorldCupFragment cupFragment = new WorldCupFragment();
                    fragments.add(cupFragment);
                    break;
                case "Recommend":
                    RecommendFragment recommendFragment = new RecommendFragment();
                    fragments.add(recommendFragment);
                    break;
                case "Competition":
                    MatchFragment matchFragment = new MatchFragment();
                    fragments.add(matchFragment);
                    break;
                case "Special":
                    SpecialFragment specialFragment = new SpecialFragment();
                    fragments.add(specialFragment);
                    break;
                case "Expert":
                    ExpertTabFragment categoryFragment = new ExpertTabFragment();
                    fragments.add(categoryFragment);
                    break;
                case "Information":
                    NewsFragment newsFragment = new NewsFragment();
                    fragments.add(newsFragment);
                    break;
                case "My":
                    MineFragment mineFragment = new MineFragment();
                    fragments.add(mineFragment);
                    break;
                case "AI":
                    AiRecordFragment aiRecordFragment = new AiRecordFragment();
                    fragments.add(aiRecordFragment);
                    break;
                // A name not listed here adds no fragment, so the check below adds no page name
                // for it either.
                default:
                    break;
            }
            // The name is added only when this pass added a fragment, which keeps both lists the
            // same length. For example, tablist [Video, X, My] gives the pages [Video, My].
            if (fragments.size() > pageNames.size()) pageNames.add(titles.get(i));
        }
    }

    /**
     * Exits on a double press. A press at least intervalMillis after the last recorded one shows a
     * toast and records its time, and a sooner press exits the app. With 2000, presses at 10000
     * and 11500 exit, while presses at 10000 and 12500 show the toast twice.
     */
    private void handleBackPress(long intervalMillis) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastBackPressTime >= intervalMillis) {
            ToastUtil.show(this, "再按一次退出~");
            lastBackPressTime = currentTime;
        } else {
            ActivityStackManager.getInstance().exitApp(this);
        }
    }

    /**
     * Gives the AI tab its custom view and lays a 40dp icon over it, centred on that tab's slot
     * and raised 25dp from the bottom. The icon is kept in aiIcon for onPageSelected.
     */
    private void addAiTabIcon(List<String> tablist, int position, TabLayout.Tab tab) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_ai, null);
        tab.setCustomView(view);
        // The icon is a child of the activity's rl layout, not of the tab view, and is placed by
        // margins from that layout's bottom-left corner.
        RelativeLayout relativeLayout = findViewById(R.id.rl);
        aiIcon = new ImageView(this);
        aiIcon.setImageResource(R.drawable.icon_tab_ai_normal);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(40), ConvertUtils.dp2px(40));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The screen width is split evenly among the tabs. With 5 tabs and 1000, tabWidth is
        // 200. For position 2 the left edge is 400 + 100 minus half the icon width.
        int tabWidth = ScreenUtils.getScreenWidth() / tablist.size();
        params.leftMargin = position * tabWidth + tabWidth / 2 - ConvertUtils.dp2px(40) / 2;
        params.bottomMargin = ConvertUtils.dp2px(25);
        aiIcon.setLayoutParams(params);
        relativeLayout.addView(aiIcon);
    }

    /**
     * The order of steps matters. The pages and pageNames must exist before the adapter is set,
     * and setupWithViewPager must run before getTabAt, because it creates the tabs from the
     * adapter.
     */
    private void setupTabs() {
        initFragments();
        // initFragments finishes the activity when the tab list is empty. Returning here avoids
        // building a pager with no pages.
        if (isFinishing()) return;

        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        // The offscreen limit equals the number of tablist names, so pages are not destroyed when
        // the user switches to another tab.
        viewPager.setOffscreenPageLimit(UserManager.getInstence().getTabListConfig().getTablist().size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per adapter page, so getTabAt(i) below exists for every index of
        // pageNames.
        tabLayout.setupWithViewPager(viewPager);
        //设置每个tab自定义布局
        List<String> titles = pageNames;
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            switch (titles.get(i)) {
                case "Video":
                    View view2 = LayoutInflater.from(this).inflate(R.layout.view_tab_video, null);
                    tab.setCustomView(view2);
                    break;
                case "IxlaRen":
                    View childView = LayoutInflater.from(this).inflate(R.layout.view_tab_expert_level, null);
                    tab.setCustomView(childView);
                    break;
                case "Cup":
                    View view5 = LayoutInflater.from(this).inflate(R.layout.view_tab_cup, null);
                    tab.setCustomView(view5);
                    // Uses the same overlay placement as addAiTabIcon, with i as the position and
                    // the page count as the divisor.
                    RelativeLayout relativeLayout = findViewById(R.id.rl);
                    cupIcon = new ImageView(this);
                    cupIcon.setImageResource(R.drawable.icon_tab_cup_normal);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(40), ConvertUtils.dp2px(40));
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    int tabWidth = ScreenUtils.getScreenWidth() / titles.size();
                    params.leftMargin = i * tabWidth + tabWidth / 2 - ConvertUtils.dp2px(40) / 2;
                    params.bottomMargin = ConvertUtils.dp2px(25);
                    cupIcon.setLayoutParams(params);
                    relativeLayout.addView(cupIcon);
                    break;
                case "Recommend":
                    View view1 = LayoutInflater.from(this).inflate(R.layout.view_tab_recommend, null);
                    tab.setCustomView(view1);
                    break;
                case "Competition":
                    View view0 = LayoutInflater.from(this).inflate(R.layout.view_tab_match, null);
                    tab.setCustomView(view0);
                    break;
                case "Special":
                    View view3 = LayoutInflater.from(this).inflate(R.layout.view_tab_special, null);
                    tab.setCustomView(view3);
                    break;
                case "Expert":
                    View view4 = LayoutInflater.from(this).inflate(R.layout.view_tab_category, null);
                    tab.setCustomView(view4);
                    break;
                case "Information":
                    View view7 = LayoutInflater.from(this).inflate(R.layout.view_tab_news, null);
                    tab.setCustomView(view7);
                    break;
                case "My":
                    View view6 = LayoutInflater.from(this).inflate(R.layout.view_tab_mine, null);
                    tab.setCustomView(view6);
                    break;
                case "AI":
                    addAiTabIcon(titles, i, tab);
                    break;
                default:
                    break;
            }
        }
        // Swaps the Cup and AI overlays between their selected and normal images. The listener is
        // added after setCurrentItem(0), so both icons start with the normal image until the first
        // page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                List<String> tablist = pageNames;
                // contains is checked before get(position). position indexes pageNames because the
                // pager has exactly one page per name.
                if (cupIcon != null && tablist.contains("Cup")) {
                    if (tablist.get(position).equals("Cup")) {
                        cupIcon.setImageResource(R.drawable.icon_tab_cup_select);
                    } else {
                        cupIcon.setImageResource(R.drawable.icon_tab_cup_normal);
                    }
                }
                if (aiIcon != null && tablist.contains("AI")) {
                    if (tablist.get(position).equals("AI")) {
                        aiIcon.setImageResource(R.drawable.icon_tab_ai_select);
                    } else {
                        aiIcon.setImageResource(R.drawable.icon_tab_ai_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * getItem hands back the instances built by initFragments rather than making new fragments.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        // fragment shown at the given page
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void initView() {
        // Starts the startup requests. Their results come back through the MainView methods, such
        // as saveAutograph.
        presenter.loadAutograph();
        // Device info is uploaded only from inside this callback, after the Umeng SDK returns the
        // OAID.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                long firstInstallTime = SPUtils.getInstance("sp_other_info").getLong("first_install_time");
                // -1 is what SPUtils returns for a missing key, so the first run stores the
                // current time and later runs reuse it. The same value is sent as both the install
                // time and the update time.
                if (firstInstallTime == -1) {
                    firstInstallTime = System.currentTimeMillis();
                    SPUtils.getInstance("sp_other_info").put("first_install_time", firstInstallTime);
                }

                DeviceInfoRequestBean deviceInfoRequestBean = new DeviceInfoRequestBean();
                deviceInfoRequestBean.setAndroidId(AppUtil.getAndroidId());
                deviceInfoRequestBean.setDeviceBrand(AppUtil.getDeviceBrand());
                deviceInfoRequestBean.setDeviceModel(AppUtil.getDeviceModel());
                deviceInfoRequestBean.setSystemVersion(AppUtil.getSystemVersion());
                deviceInfoRequestBean.setAppVersion(AppUtil.getAppVersion(BaseApplication.getContext()));
                deviceInfoRequestBean.setDeviceVersion("" + AppUtil.getDeviceVersion(NewMainActivity.this));
                deviceInfoRequestBean.setAppReadableVersion("");
                deviceInfoRequestBean.setApplicationName(AppUtils.getAppName());
                deviceInfoRequestBean.setBuildNumber("");
                deviceInfoRequestBean.setBundleId(AppUtil.getBundleId(NewMainActivity.this));
                deviceInfoRequestBean.setCarrier(AppUtil.getCarrier(BaseApplication.getContext()));
                deviceInfoRequestBean.setFirstInstallTime(firstInstallTime + "");
                deviceInfoRequestBean.setFontScale("" + AppUtil.getFontScale(BaseApplication.getContext()));
                deviceInfoRequestBean.setLastUpdateTime(firstInstallTime + "");
                deviceInfoRequestBean.setManufacturer(AppUtil.getManufacturer());
                deviceInfoRequestBean.setPhoneNumber("");
                deviceInfoRequestBean.setChannel(AppConfig.umengChannel);
                deviceInfoRequestBean.setSystemName("Android");
                deviceInfoRequestBean.setTotalDiskCapacity("" + AppUtil.getTotalDiskCapacity(NewMainActivity.this));
                deviceInfoRequestBean.setFreeDiskStorage("" + AppUtil.getFreeDiskStorage(NewMainActivity.this));
                deviceInfoRequestBean.setTotalMemory("" + AppUtil.getTotalMemory());
                deviceInfoRequestBean.setMaxMemory("" + AppUtil.getMaxMemory());
                deviceInfoRequestBean.setOaid(oaid);

                Log.e("sjh", new Gson().toJson(deviceInfoRequestBean).toString());
                presenter.uploadDeviceInfo(deviceInfoRequestBean);
            }
        });
        presenter.reportDevice();
        presenter.loadUserInfo();
        presenter.loadPushConfig();
        //上报设备信息
        presenter.reportPushRegistration("Android", AppUtil.getAppVersion(BaseApplication.getContext()), AppUtil.getAndroidId(), PushUtils.getRegistrationId(this));
        FollowHelper.showNotificationDialog(this);

        // Launch extras can ask to open a detail screen at once: skipDetail must be true, type
        // picks the screen, and oid carries the id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Logger2.logInfo("getBundle===" + bundle);
            boolean isSkipDetail = bundle.getBoolean("skipDetail");
            if (isSkipDetail) {
                int type = bundle.getInt("type");
                String keyId = bundle.getString("oid");
                // Types 1 to 3 parse oid with Integer.parseInt, so oid must be a decimal integer
                // for them. Types 4 and 5 pass it on as a string under match_num, and any other
                // type opens nothing.
                switch (type) {
                    case 1:
                        //专家详情 //type 1:专家
                        ExpertDetailsActivity2.start(NewMainActivity.this, Integer.parseInt(keyId), 0);
                        break;
                    case 2:
                        // 资源详情 //type 2:资源
                        Bundle resBundle = new Bundle();
                        resBundle.putInt("resource_id", Integer.parseInt(keyId));
                        ActivityNavigator.startActivityWithBundle(NewMainActivity.this, ResourceDetailsActivity.class, resBundle, false);
                        break;
                    case 3:
                        //新闻 type 3:新闻
                        Bundle newsBundle = new Bundle();
                        newsBundle.putInt("nid", Integer.parseInt(keyId));
                        newsBundle.putInt("showComment", UserManager.getInstence().getTabListConfig().getShow_comment_model());
                        ActivityNavigator.startActivityWithBundle(NewMainActivity.this, NewsDetailsActivity.class, newsBundle, false);
                        break;
                    case 4:
                        //足球比赛详情 type 4
                        Bundle FOOTBALL = new Bundle();  //足球详情赛事id
                        FOOTBALL.putString("match_num", keyId);
                        ActivityNavigator.startActivityWithBundle(NewMainActivity.this, FootballDetailActivity.class, FOOTBALL, false);
                        break;
                    case 5:
                        //篮球比赛详情 type 5
                        Bundle BASKETBALL = new Bundle();  //篮球详情赛事id
                        BASKETBALL.putString("match_num", keyId);
                        ActivityNavigator.startActivityWithBundle(NewMainActivity.this, BasketballDetailActivity.class, BASKETBALL, false);

                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Clears the base class's pageStatEnabled flag before the tabs are set up and
        // Analytics.trackActivity is called.
        pageStatEnabled = false;
        setupTabs();
        Analytics.trackActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        // The base handler runs first. The branches below only add this screen's handling for
        // particular codes.
        super.handleEvent(eventMessage);
        // bindSocket is tried here, after refreshUserData, and also on 10009, so the bind happens
        // on whichever of the two events arrives second.
        if (eventMessage.getCode() == 10001) {
            refreshUserData();
            // A user who logs in after the socket's init is bound now.
            bindSocket();
        } else if (eventMessage.getCode() == 10009) {
            //链接socket
            chatInitBean = (ChatInitBean) eventMessage.getData();
            bindSocket();
        } else if (eventMessage.getCode() == 10005) {
            //切换足球定制菜单
            List<String> titles = pageNames;
            for (int i = 0; i < titles.size(); i++) {
                if ("Competition".equals(titles.get(i))) {
                    // Selects the Competition tab, then switches that page to football.
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    MatchFragment matchFragment = (MatchFragment) fragments.get(i);
                    matchFragment.matchSelectFootball();
                    break;
                }
            }
        } else if (eventMessage.getCode() == 10006) {
            //切换推荐主题
            List<String> titles = pageNames;
            for (int i = 0; i < titles.size(); i++) {
                if ("Recommend".equals(titles.get(i))) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    // Reads the Recommend page's own tabs from tablist1 and selects the sub-tab
                    // whose key is 1. The inner loop has no break, so if several keys equal 1, the
                    // last one ends up selected.
                    List<TabListResultBean.RecommendTopTab> recommend_tab = UserManager.getInstence().getTabListConfig().getTablist1();
                    for (int j = 0; j < recommend_tab.size(); j++) {
                        if (recommend_tab.get(j).getKey() == 1) {
                            RecommendFragment recommendFragment = (RecommendFragment) fragments.get(i);
                            recommendFragment.tabLayout_recommentFragment.selectTab(recommendFragment.tabLayout_recommentFragment.getTabAt(j));
                        }
                    }
                    break;
                }
            }
        } else if (eventMessage.getCode() == 10034) {
            // Moves the pager to the page whose name equals the bean's tab name. With no match the
            // pager stays put, and since the loop continues after a match, the last equal name
            // wins.
            ChangMainTabBean bean = (ChangMainTabBean) eventMessage.getData();
            List<String> titles = pageNames;
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).equals(bean.getTabName())) {
                    viewPager.setCurrentItem(i);
                }
            }
        }

    }

    @Override
    public void refreshUserData() {
        presenter.loadFollowLists();
        if (UserManager.getInstence().userIsLogin()) {
            //领取优惠券
            if (coupons != null && coupons.size() > 0) {
                presenter.receiveCoupon(coupons.get(0).getId());
                coupons.remove(0);
                CouponDialog2.getDialog().dismiss();
                if (coupons.size() > 0) {
                    CouponDialog2.getInstance().show(NewMainActivity.this, coupons.get(0), couponListener);
                }
            }
            //获取推送配置
            presenter.loadPushConfig();
            presenter.loadMatchTipConfigs();
            presenter.bindPushRegistration(PushUtils.getRegistrationId(NewMainActivity.this));

        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void saveAutograph(AutographResultBean autographResultBean) {
        //保存签名
        SPUtils.getInstance("sp_other_info").put("autograph_v", autographResultBean.getV());
        SPUtils.getInstance("sp_other_info").put("autograph_d", autographResultBean.getD());
    }

    @Override
    public void showOnlineCoupons(List<OnlinePackageCouponResultBean.OnlinePackageCoupon> onLinepackages) {
        Logger2.logInfo("onLinepackage=" + onLinepackages.size());
        if (onLinepackages.size() > 0) {
            coupons.clear();
            coupons.addAll(onLinepackages);
            CouponDialog2.getInstance().show(NewMainActivity.this, onLinepackages.get(0), couponListener);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initEvent() {
        // Hides the base class's toolbar for this screen.
        toolbar.setVisibility(View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default back handling that would
        // close the activity never runs. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress(2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected AccountPresenter createPresenter() {
        // The presenter receives this activity as its MainView.
        return new AccountPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*************************************Socket******************************************/
    private void bindSocket() {

        if (!UserManager.getInstence().userIsLogin() || chatInitBean == null) { // 未登录或者未获取到ClientId
            return;
        }
        // The bind sends the chat client id together with the logged-in user's id.
        Logger2.logInfo("bindSocket=" + chatInitBean.getClient_id() + ";userid=" + UserManager.getInstence().getUserInfo().getUser_id());
        // socket绑定用户
        presenter.bindChat(chatInitBean.getClient_id(), UserManager.getInstence().getUserInfo().getUser_id());
    }

    /**
     * Starts WebSocketClientService only when AppUtil reports that it is not running, so calling
     * this on every resume only restarts a stopped service.
     */
    private void startChatService() {
        Logger2.logInfo("startChatService=" + AppUtil.isServiceRunning(NewMainActivity.this, WebSocketClientService.class.getName()));
        if (!AppUtil.isServiceRunning(NewMainActivity.this, WebSocketClientService.class.getName())) {
            Intent serviceIntent = new Intent(NewMainActivity.this, WebSocketClientService.class);
            startService(serviceIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the chat service is checked each time the screen comes back to
        // the foreground.
        startChatService();
    }

}
