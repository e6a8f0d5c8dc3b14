/*
 * Shows one news article together with its like button, share image, related news and a paged
 * comment thread. initEvent reads the "nid" and "showComment" extras, and initData builds every
 * list adapter and click handler. initView then asks the presenter for the article, records the
 * click and, when the comment model is on, requests comment page 1. Presenter results come back
 * through showMessage, which picks a layout from data_type and requests related news, and through
 * showCommentResult, which appends comment pages and sets the like icon. Like, comment and reply
 * actions go to the presenter, and their callbacks reload comments from page 1; page, commentList,
 * commentResult, isCommentLike and fabulousSucceeded are set before a request and read in its
 * callback.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.CommentAdapter;
import app.adapter.InjuryAdapter;
import app.adapter.LineUpGuestAdapter;
import app.adapter.LineUpHomeAdapter;
import app.adapter.NewsDetailAdapter;
import app.adapter.RelatedNewsAdapter;
import analytics.Analytics;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsFormationResult;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsNomalResult;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsRequestBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;
import news.view.NewsDetailView;
import ui.dialog.CommentInputDialog;
import ui.dialog.LoginPresenter;
import ui.dialog.NewsShareDialog;
import ui.dialog.ReportPopup;
import news.presenter.NewsPresenter;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FormationViewBuilder;
import app.formation.HorizontalSpaceDecoration;
import app.formation.ItemSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 新闻详情
 */
public class NewsDetailsActivity extends BaseActivity<NewsPresenter> implements NewsDetailView {

    /**
     * Backs relatedNewsAdapter; showRelatedNews refills it in place, and the item click reads its
     * nid by position.
     */
    private List<RelatedNewsResultBean.RelatedNews> relatedNewsList = new ArrayList<>();
    private RelatedNewsAdapter relatedNewsAdapter;

    /**
     * Content blocks of a data_type 0 article; showNormal tags and refills them, and the share
     * button takes its text from the first block whose item type is 1.
     */
    private List<NewsDetailsNomalResult.ContentNomal> normalContents = new ArrayList<>();
    private NewsDetailAdapter normalContentAdapter;

    /**
     * Host substitutes from the formation result, shown through a LineUpGuestAdapter;
     * showFormation refills it in place.
     */
    private List<LineUp> hostLineUps = new ArrayList<>();
    private LineUpGuestAdapter hostLineUpAdapter;

    /**
     * Guest substitutes, shown through a LineUpHomeAdapter; showFormation refills it in place.
     */
    private List<LineUp> guestLineUps = new ArrayList<>();
    private LineUpHomeAdapter guestLineUpAdapter;
    private InjuryAdapter injuryAdapter;
    private List<NewsDetailsInjuryResult.ContentInjury> injuryContents = new ArrayList<>();
    /**
     * 1-based comment page; bottom scrolls raise it, likes and new comments reset it to 1, and an
     * empty page steps it back by one so that the same number is asked for again.
     */
    private int page = 1;
    /**
     * Comments from all pages loaded so far; showCommentResult clears it when page 1 arrives and
     * appends otherwise.
     */
    private List<CommentResultBean.CommentList> commentList = new ArrayList<>();

    private CommentAdapter commentAdapter;
    private boolean isCommentLike;//是否为评论点赞
    /**
     * Holds the dialog opened last; each onSend dismisses through this field, so it must still
     * point at the dialog that sent.
     */
    private CommentInputDialog commentDialog;
    /**
     * From the "showComment" extra, which Bundle.getInt reads as 0 when absent; only the value 1
     * lets comments and replies be submitted, and it is passed on to CommentReplyActivity.
     */
    private int showCommentFlag;
    /**
     * data_type of the last parsed article; the share button uses it to choose the share text.
     */
    private int dataType;
    /**
     * Whether the pending like request is a like (true) or a cancel (false). onLikeToggled reads it
     * for its toast.
     */
    private boolean fabulousSucceeded;
    /**
     * Article id from the "nid" extra; it is the topic id for the detail, comments, likes and
     * related news.
     */
    private int newsId;
    /**
     * Last comment response; it carries the article's own like state, so the article like button
     * does nothing while it is null, for example when initView hides comments and never requests
     * them.
     */
    private CommentResultBean commentResult;
    @BindView(R.id.nestedScrollview_actDetails_content)
    public NestedScrollView nestedScrolllView_newsDetails;
    @BindView(R.id.tv_newsDetail_title)
    public TextView textView_newsDetail_title;
    @BindView(R.id.tv_newsDetail_auther)
    public TextView textView_newsDetail_auther;
    @BindView(R.id.tv_newsDetail_time)
    public TextView textView_newsDetail_time;
    /**
     * Despite the id, this list holds the horizontal related-news strip.
     */
    @BindView(R.id.rv_newsDetail_dletail)
    public RecyclerView recyclerView_newsDetail_relatedNews;

    @BindView(R.id.tv_newsDetail_support)
    public ImageView imageView_newsDetail_support;

    @BindView(R.id.tv_actDetail_tsupprtNum)
    public TextView textView_support_num;

    @BindView(R.id.tv_newsDetail_comment)
    public ImageView imageView_newsDetail_comment;

    @BindView(R.id.tv_actDetail_commentNum)
    public TextView textView_comment_num;

    @BindView(R.id.tv_newsDatail_commentCount)
    public TextView textView_comment_content_num;

    @BindView(R.id.iv_newsDetail_share)
    public ImageView imageView_newsDetail_share;

    @BindView(R.id.rv_newsDetail_nomal)
    public RecyclerView recyclerView_newsDetail_nomal;

    /**
     * Formation section, made visible only for data_type 2.
     */
    @BindView(R.id.ll_newsDetail_recommend)
    public LinearLayout layout_newDetail_formation;
    @BindView(R.id.tv_football_fomation_host_name)
    public TextView textView_football_fomation_host_name;
    @BindView(R.id.tv_football_fomation_host_formation)
    public TextView textView_football_fomation_host_formation;
    @BindView(R.id.tv_football_fomation_guest_name)
    public TextView textView_football_fomation_guest_name;
    @BindView(R.id.tv_football_fomation_guest_formation)
    public TextView textView_football_fomation_guest_formation;
    @BindView(R.id.tv_football_fomation_alternate)
    public TextView textView_football_fomation_alternate;
    @BindView(R.id.ll_football_formation_formation)
    public LinearLayout LinearLayout_football_formation_formation;
    @BindView(R.id.rv_football_formation_alternate_host)
    public RecyclerView recyclerView_football_formation_alternate_host;
    @BindView(R.id.rv_football_formation_alternate_guest)
    public RecyclerView recyclerView_football_formation_alternate_guest;
    @BindView(R.id.rv_newDetail_Injury)
    public RecyclerView recyclerView_newDetail_Injury;
    /**
     * Related-news section, made visible only when a non-empty result arrives.
     */
    @BindView(R.id.ll_newsDetail_related)
    public LinearLayout linearLayout_newsDetail_related;
    @BindView(R.id.rv_newsDetail_commentList)
    public RecyclerView recyclerView_comment;
    @BindView(R.id.ll_newsDetail_commentContent)
    public LinearLayout linearLayout_newsDetail_comment_content;
    /**
     * Comment entry bar; initView hides it when the comment model is off.
     */
    @BindView(R.id.rl_newsDetil_enterComment)
    public RelativeLayout relativeLayout_newsDetail_comment_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    /**
     * The presenter gets this activity as its NewsDetailView, so every result it produces comes
     * back to the callbacks below.
     */
    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    /**
     * 战术阵型
     */
    private void showFormation(NewsDetailsFormationResult.ContentFormation content) {
        // A null formation leaves the section unchanged. A non-null one must have host and guest
        // formations, because both are dereferenced without checks.
        if (content != null) {
            textView_football_fomation_host_name.setText(content.getHost_team());
            textView_football_fomation_host_formation.setText(content.getHost_formation().getFormation());
            textView_football_fomation_guest_name.setText(content.getGuest_team());
            textView_football_fomation_guest_formation.setText(content.getGuest_formation().getFormation());
            // Counts the dash-separated groups of the host formation string, for example "4-4-2"
            // gives three, and passes that count to renderFormation.
            String[] hostFormation = content.getHost_formation().getFormation().split("-");
            int count = hostFormation.length;
            // With no player map the pitch view is hidden instead of rendered.
            if (content.getMap() == null || content.getMap().size() == 0) {
                LinearLayout_football_formation_formation.setVisibility(View.GONE);
            } else {
                FormationViewBuilder.renderFormation(this, LinearLayout_football_formation_formation, content.getMap(), count);
            }

            // really 0 labels the substitutes as predicted and 1 as official; any other value
            // keeps the previous label text.
            if (content.getReally() == 0) {
                textView_football_fomation_alternate.setText("替补（预测）");
            } else if (content.getReally() == 1) {
                textView_football_fomation_alternate.setText("替补（正式）");
            }

            // Clears and refills the list object the adapter already holds; assigning a new list
            // would leave the adapter showing the old one.
            hostLineUps.clear();
            hostLineUps.addAll(content.getHost_formation().getBack());
            hostLineUpAdapter.notifyDataSetChanged();

            guestLineUps.clear();
            guestLineUps.addAll(content.getGuest_formation().getBack());
            guestLineUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole injury list and shows it; the list is hidden until an injury article
     * arrives.
     */
    private void showInjury(List<NewsDetailsInjuryResult.ContentInjury> content) {
        recyclerView_newDetail_Injury.setVisibility(View.VISIBLE);
        injuryContents.clear();
        injuryContents.addAll(content);
        injuryAdapter.notifyDataSetChanged();
    }

    /**
     * Tags each block in place: a non-empty text gives type 1, otherwise a non-empty url gives 2,
     * and a block with neither keeps its existing type. For example {text:"", url:"a.jpg"} becomes
     * 2.
     */
    private void showNormal(List<NewsDetailsNomalResult.ContentNomal> content) {
        normalContents.clear();
        for (int i = 0; i < content.size(); i++) {
            NewsDetailsNomalResult.ContentNomal contentNomal = content.get(i);
            if (!TextUtils.isEmpty(contentNomal.getText())) {//文本
                contentNomal.setData_type(1);
            } else if (!TextUtils.isEmpty(contentNomal.getUrl())) {//图片
                contentNomal.setData_type(2);
            }
            normalContents.add(contentNomal);
        }

        normalContentAdapter.notifyDataSetChanged();
    }

    /**
     * Requests comment page `page` with 20 per page for this article, with topic type 1 meaning
     * news. The result arrives in showCommentResult, which decides whether to replace or append.
     */
    private void requestComments() {
        CommentRequestBean requestBean = new CommentRequestBean();
        requestBean.setPage(page);
        requestBean.setPagesize(20);
        requestBean.setTopic_id(newsId);
        //新闻的话题类型为1
        requestBean.setTopic_type(1);
        presenter.loadComments(requestBean);
    }

    /**
     * 相关推荐
     */
    private void requestRelatedNews(int cid) {
        RelatedNewsRequestBean newsRequestBean = new RelatedNewsRequestBean();
        newsRequestBean.setCid(cid);
        newsRequestBean.setNid(newsId);
        presenter.loadRelatedNews(newsRequestBean);
    }

    @Override
    protected void initView() {
        presenter.loadNewsDetail(newsId);
        presenter.recordNewsClick(newsId);
        //是否显示评论
        if (UserManager.getInstence().getTabListConfig().getShow_comment_model() != 1) {
            // With comments off, the entry bar, header and list are all hidden, and no comment
            // request is made.
            relativeLayout_newsDetail_comment_layout.setVisibility(View.GONE);
            linearLayout_newsDetail_comment_content.setVisibility(View.GONE);
            recyclerView_comment.setVisibility(View.GONE);
        } else {
            page = 1;
            requestComments();
        }
    }

    @Override
    protected void initEvent() {
        Bundle bundle = getIntent().getExtras();
        newsId = bundle.getInt("nid");
        titleView.setText(getResources().getString(R.string.message));
        showCommentFlag = bundle.getInt("showComment");
    }

    @Override
    protected void initData() {

        //相关推荐
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(RecyclerView.HORIZONTAL);
        HorizontalSpaceDecoration relateDecoration = new HorizontalSpaceDecoration((int) getResources().getDimension(R.dimen.w_20px));
        recyclerView_newsDetail_relatedNews.addItemDecoration(relateDecoration);
        recyclerView_newsDetail_relatedNews.setLayoutManager(linearlayoutmanager);
        relatedNewsAdapter = new RelatedNewsAdapter(R.layout.item_related_news, relatedNewsList);
        recyclerView_newsDetail_relatedNews.setAdapter(relatedNewsAdapter);
        // Opens another detail screen for the tapped article. Only "nid" is passed, so the new
        // screen reads showComment as 0 and cannot submit comments.
        relatedNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("nid", relatedNewsList.get(position).getNid());
                ActivityNavigator.startActivityWithBundle(NewsDetailsActivity.this, NewsDetailsActivity.class, bundle, false);
            }
        });

        //新闻内容
        LinearLayoutManager nomallayoutmanager = new LinearLayoutManager(this);
        nomallayoutmanager.setOrientation(RecyclerView.VERTICAL);
        ItemSpaceDecoration headerDecoration = new ItemSpaceDecoration(20);
        recyclerView_newsDetail_nomal.addItemDecoration(headerDecoration);
        recyclerView_newsDetail_nomal.setLayoutManager(nomallayoutmanager);
        normalContentAdapter = new NewsDetailAdapter(normalContents);
        recyclerView_newsDetail_nomal.setAdapter(normalContentAdapter);
        normalContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);
            }
        });

        //主队替补阵容列表
        LinearLayoutManager hostLayoutmanager = new LinearLayoutManager(this);
        hostLayoutmanager.setOrientation(RecyclerView.VERTICAL);
        // setShowLastDivider(true) draws a divider below the last substitute too; the guest list
        // below uses the same settings.
        DividerDecoration itemDecoration1 = new DividerDecoration.DividerBuilder(this)
                .setWidth(R.dimen.live_space)
                .setColorResource(R.color.live_guest)
                .setShowLastDivider(true)
                .build();
        recyclerView_football_formation_alternate_host.addItemDecoration(itemDecoration1);
        recyclerView_football_formation_alternate_host.setLayoutManager(hostLayoutmanager);
        hostLineUpAdapter = new LineUpGuestAdapter(R.layout.item_line_up, hostLineUps);
        recyclerView_football_formation_alternate_host.setAdapter(hostLineUpAdapter);
        hostLineUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        //客队替补阵容列表
        LinearLayoutManager guestLayoutmanager = new LinearLayoutManager(this);
        guestLayoutmanager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration2 = new DividerDecoration.DividerBuilder(this)
                .setWidth(R.dimen.live_space)
                .setColorResource(R.color.live_guest)
                .setShowLastDivider(true)
                .build();
        recyclerView_football_formation_alternate_guest.addItemDecoration(itemDecoration2);
        recyclerView_football_formation_alternate_guest.setLayoutManager(guestLayoutmanager);
        guestLineUpAdapter = new LineUpHomeAdapter(R.layout.item_line_up_home, guestLineUps);
        recyclerView_football_formation_alternate_guest.setAdapter(guestLineUpAdapter);
        guestLineUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        //伤停球员
        LinearLayoutManager injuryLayoutmanager = new LinearLayoutManager(this);
        injuryLayoutmanager.setOrientation(RecyclerView.VERTICAL);
        ItemSpaceDecoration itemSpaceDecoration1 = new ItemSpaceDecoration(80);
        recyclerView_newDetail_Injury.addItemDecoration(itemSpaceDecoration1);
        recyclerView_newDetail_Injury.setLayoutManager(injuryLayoutmanager);
        injuryAdapter = new InjuryAdapter(R.layout.item_injury, injuryContents);
        recyclerView_newDetail_Injury.setAdapter(injuryAdapter);
        injuryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);
            }
        });

        //评论
        final LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this);
        commentLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ItemSpaceDecoration commentDecoration = new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.w_30px));
        recyclerView_comment.addItemDecoration(commentDecoration);
        recyclerView_comment.setLayoutManager(commentLayoutManager);
        // A reply tap sends a logged-out user to login. Otherwise it opens CommentReplyActivity
        // with the comment id, the article id, type 1, this screen's title and time, and its
        // showComment flag.
        commentAdapter = new CommentAdapter(R.layout.item_comment_content, commentList, new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(int commentId, int position) {

                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(NewsDetailsActivity.this);
                } else {

                    if (commentList != null && commentList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", commentList.get(position).getId());
                        bundle.putInt("nid", newsId);
                        bundle.putInt("type", 1);
                        bundle.putString("title", textView_newsDetail_title.getText().toString().trim());
                        bundle.putString("time", textView_newsDetail_time.getText().toString().trim());
                        bundle.putInt("showComment", showCommentFlag);
                        ActivityNavigator.startActivityWithBundle(NewsDetailsActivity.this, CommentReplyActivity.class, bundle, false);
                    }
                }
            }
        });
        recyclerView_comment.setAdapter(commentAdapter);

        // Shown in place of the list while commentList is empty.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_line, null);
        commentAdapter.setEmptyView(headerView);

        // One listener serves three child views of a comment row, the like, content and more
        // views, told apart by view id. Each needs a logged-in user.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Logger2.logInfo("onItemChildClick" + i);
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(NewsDetailsActivity.this);
                } else {

                    // An empty list means position i points at nothing, so the tap is ignored.
                    if (commentList == null || commentList.size() == 0) {
                        return;
                    }
                    final CommentResultBean.CommentList model = commentList.get(i);
                    if (view.getId() == R.id.tv_like) {
                        // A comment like skips the news detail reload in onLikeToggled.
                        isCommentLike = true;
                        //评论点赞
                        FabulousRequestBean fabulousRequestBean = new FabulousRequestBean();
                        // Type 3 marks a comment like; the article like button uses type 1 with
                        // the article id as topic.
                        fabulousRequestBean.setType(3);
                        fabulousRequestBean.setTopic_id(model.getId());
                        fabulousSucceeded = true;
                        // An already-liked comment is unliked by passing its fabulous_id.
                        // fabulousSucceeded false makes onLikeToggled toast a cancel.
                        if (commentList.get(i).getIs_fabulous() == 1) {//已经点赞的取消点赞
                            fabulousSucceeded = false;
                            fabulousRequestBean.setFabulous_id(model.getFabulous_id());
                        }
                        presenter.submitLike(fabulousRequestBean);
                    } else if (view.getId() == R.id.tv_content) {
                        // A content tap opens an input dialog showing the author's nickname. The
                        // text is sent as a reply to that comment, addressed from the current user
                        // to the comment's author.
                        commentDialog = new CommentInputDialog(NewsDetailsActivity.this, ResourceIds.getStyleResId("DialogTheme", NewsDetailsActivity.this), model.getNick_name(), new CommentInputDialog.CommentSendListener() {
                            @Override
                            public void onSend(String comment) {
                                if (showCommentFlag == 1) {
                                    CommentReplyReleaseRequestBean releaseRequestBean = new CommentReplyReleaseRequestBean();
                                    releaseRequestBean.setTopic_id(newsId);
                                    releaseRequestBean.setComment_id(model.getId());
                                    releaseRequestBean.setContent(comment);
                                    releaseRequestBean.setContent_type(1);
                                    releaseRequestBean.setTopic_type(1);
                                    releaseRequestBean.setTo_uid(model.getUser_id());
                                    releaseRequestBean.setFrom_uid(UserManager.getInstence().getUserInfo().getUser_id());
                                    //评论回复
                                    presenter.submitCommentReply(releaseRequestBean);
                                } else {
                                    ToastUtil.show(NewsDetailsActivity.this, "暂时不能发布评论");
                                }
                                // Dismissed whether or not the reply was sent, so a refused reply
                                // still closes the dialog.
                                commentDialog.dismiss();
                            }
                        });
                        commentDialog.show();
                    } else if (view.getId() == R.id.img_more) {
                        // The report menu gets the comment author, comment id, type 3, the comment
                        // text and the article title and time.
                        ReportPopup.showReportMenu(NewsDetailsActivity.this, view,
                                model.getUser_id(), model.getId(), 3,
                                model.getNick_name(), model.getContent(),
                                textView_newsDetail_title.getText().toString().trim(),
                                textView_newsDetail_time.getText().toString().trim());
                    }
                }
            }
        });

        //点赞新闻
        imageView_newsDetail_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(NewsDetailsActivity.this);
                } else {
                    if (commentResult == null) {
                        return;
                    }
                    // Tells onLikeToggled that the news detail must be reloaded to update the like
                    // count.
                    isCommentLike = false;
                    FabulousRequestBean fabulousRequestBean = new FabulousRequestBean();
                    fabulousRequestBean.setType(1);
                    fabulousRequestBean.setTopic_id(newsId);
                    fabulousSucceeded = true;
                    if (commentResult.getIs_fabulous() == 1) {//已经点赞的取消点赞
                        fabulousSucceeded = false;
                        // Here fabulous_id arrives as a string and is parsed to int; a non-numeric
                        // value would throw NumberFormatException.
                        fabulousRequestBean.setFabulous_id(Integer.parseInt(commentResult.getFabulous_id()));
                    }
                    presenter.submitLike(fabulousRequestBean);
                }
            }
        });

        //分享
        imageView_newsDetail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the share card from a fresh layout that is never attached, fills in time,
                // title and text, then renders it to a bitmap for the share dialog.
                View view = LayoutInflater.from(NewsDetailsActivity.this).inflate(R.layout.dialog_share_view, null);

                TextView textView_share_time = view.findViewById(R.id.textView_share_time);
                TextView textView_share_title = view.findViewById(R.id.textView_share_title);
                TextView textView_share_content = view.findViewById(R.id.textView_share_content);
                textView_share_time.setText(textView_newsDetail_time.getText().toString().trim());
                textView_share_title.setText(textView_newsDetail_title.getText().toString().trim());


                // For data_type 0 the first block of item type 1 supplies the text, and if there
                // is none the layout's own text stays. Every other type uses a fixed prompt line.
                if (dataType == 0) {

                    for (int k = 0; k < normalContents.size(); k++) {
                        if (normalContents.get(k).getItemType() == 1) {
                            textView_share_content.setText(normalContents.get(k).getText());
                            break;
                        }
                    }

                } else {
                    textView_share_content.setText("查看更多内容，请识别下方二维码，下载星辰体育app");
                }
                Bitmap viewBitmap = AppUtil.getViewBitmap(NewsDetailsActivity.this, view);
                NewsShareDialog.getInstance().show(NewsDetailsActivity.this, viewBitmap);
            }
        });

        nestedScrolllView_newsDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 滚动到底部时，请求下一页
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // A last visible position of 0 blocks the request. page is raised before the
                    // request, and showCommentResult lowers it again if the page comes back empty.
                    if (commentLayoutManager.findLastVisibleItemPosition() != 0) {
                        commentAdapter.notifyLoadMoreToLoading();
                        page++;
                        requestComments();
                    }
                }
            }
        });
    }

    @Override
    public void showRelatedNews(RelatedNewsResultBean.RelatedNewsResult relatedNewsResult) {
        if (relatedNewsResult != null && relatedNewsResult.getData() != null && relatedNewsResult.getData().size() > 0) {
            relatedNewsList.clear();
            relatedNewsList.addAll(relatedNewsResult.getData());

            relatedNewsAdapter.notifyDataSetChanged();
            linearLayout_newsDetail_related.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLikeToggled() {
        if (fabulousSucceeded) {
            ToastUtil.show(NewsDetailsActivity.this, "点赞成功");
        } else {
            ToastUtil.show(NewsDetailsActivity.this, "取消点赞");
        }

        page = 1;
        // Clearing here and again when page 1 arrives means the list holds only page 1 after the
        // reload.
        commentList.clear();
        requestComments();

        if (!isCommentLike) {
            //刷新点赞数
            presenter.loadNewsDetail(newsId);
        }
    }

    @Override
    public void onRequestError() {
    }

    /**
     * Closes any report menu opened from a comment's more button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReportPopup.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        ActivityNavigator.startIntent(this, NewsDetailsActivity.class, intent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageView(this, "InformatDetail", null); // 信息详情
    }

    @Override
    public void onCommentPosted() {
        page = 1;
        requestComments();
        ToastUtil.show(NewsDetailsActivity.this, "评论成功");
    }

    @OnClick(R.id.tv_newsDetail_fastReply)
    public void showCommentDialog() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(NewsDetailsActivity.this);
        } else {

            commentDialog = new CommentInputDialog(NewsDetailsActivity.this, ResourceIds.getStyleResId("DialogTheme", NewsDetailsActivity.this), null, new CommentInputDialog.CommentSendListener() {
                @Override
                public void onSend(String comment) {

                    if (showCommentFlag == 1) {
                        CommentReleaseRequestBean releaseRequestBean = new CommentReleaseRequestBean();
                        releaseRequestBean.setTopic_id(newsId);
                        releaseRequestBean.setTopic_type(1);
                        releaseRequestBean.setContent_type(1);
                        releaseRequestBean.setContent(comment);
                        //评论
                        presenter.submitComment(releaseRequestBean);

                    } else {
                        ToastUtil.show(NewsDetailsActivity.this, "暂时不能发布评论");
                    }
                    commentDialog.dismiss();
                }
            });
            commentDialog.show();
        }
    }

    @Override
    public void showCommentResult(CommentResultBean commentResultBean) {

        // Stored for the article like button, which reads is_fabulous and fabulous_id from it.
        commentResult = commentResultBean;
        textView_comment_content_num.setText(commentResultBean.getCommentCount() + "");
        textView_comment_num.setText(commentResultBean.getCommentCount() + "");
        if (commentResultBean.getIs_fabulous() == 1) {//已经点赞
            imageView_newsDetail_support.setImageResource(R.drawable.news_support_red_press);
        } else {//未点赞
            imageView_newsDetail_support.setImageResource(R.drawable.new_details_support);
        }

        // Page 1 replaces the list and later pages append, so a reset page makes the next response
        // start fresh.
        if (page == 1) {
            commentList.clear();
        }

        if (commentResultBean.getCommentList() != null && commentResultBean.getCommentList().size() > 0) {
            commentList.addAll(commentResultBean.getCommentList());

            commentAdapter.notifyDataSetChanged();
            commentAdapter.loadMoreComplete();
        } else {
            Logger2.logInfo(" commentContentAdapter.loadMoreEnd();");
            // An empty page steps page back, so the next bottom scroll asks for the same page
            // again. For example, an empty page 3 leaves page at 2 and the next scroll asks for 3
            // again, while an empty first load drops page to 0 and the next scroll asks for 1.
            --page;
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMessage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            dataType = jsonObject.getInt("data_type");

            if (dataType == 0) {
                NewsDetailsNomalResult newsDetailsNomalResult = GsonUtils.fromJson(msg, NewsDetailsNomalResult.class);

                // Only this branch shows the plain content list; the injury list is shown by
                // showInjury and the formation section at its own branch.
                recyclerView_newsDetail_nomal.setVisibility(View.VISIBLE);

                textView_newsDetail_title.setText(newsDetailsNomalResult.getTitle());
                textView_newsDetail_auther.setText("来源：" + newsDetailsNomalResult.getTarget());
                textView_newsDetail_time.setText(newsDetailsNomalResult.getCreate_time());

                textView_support_num.setText(newsDetailsNomalResult.getFabulous() + "");
                // Each branch sets title, source, time and like count the same way and requests
                // related news by the article's category.
                requestRelatedNews(newsDetailsNomalResult.getCid());
                showNormal(newsDetailsNomalResult.getContent());
            } else if (dataType == 1) {
                NewsDetailsInjuryResult injuryResult = GsonUtils.fromJson(msg, NewsDetailsInjuryResult.class);
                textView_newsDetail_title.setText(injuryResult.getTitle());
                textView_newsDetail_auther.setText("来源：" + injuryResult.getTarget());
                textView_newsDetail_time.setText(injuryResult.getCreate_time());

                textView_support_num.setText((injuryResult.getFabulous() + ""));
                requestRelatedNews(injuryResult.getCid());
                showInjury(injuryResult.getContent());
            } else if (dataType == 2) {
                NewsDetailsFormationResult formationResult = GsonUtils.fromJson(msg, NewsDetailsFormationResult.class);

                layout_newDetail_formation.setVisibility(View.VISIBLE);
                textView_newsDetail_title.setText(formationResult.getTitle());
                textView_newsDetail_auther.setText("来源：" + formationResult.getTarget());
                textView_newsDetail_time.setText(formationResult.getCreate_time());

                textView_support_num.setText(formationResult.getFabulous() + "");
                requestRelatedNews(formationResult.getCid());
                showFormation(formationResult.getContent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
