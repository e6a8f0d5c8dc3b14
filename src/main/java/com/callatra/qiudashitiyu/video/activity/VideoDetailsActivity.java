/*
 * Shows one video passed in the launching Intent: it plays the video in a looping VideoPlayer,
 * fills in the title, view count, time and like count, lists related videos in a horizontal list
 * and pages comments in a vertical list. User actions build request beans and hand them to the
 * presenter. These actions are liking the video or a comment, posting or replying, reporting,
 * sharing and opening a related video. Results arrive through the VideoDetailsView overrides,
 * which update the lists and counters. State shared between a request and its answer lives in
 * fields: page and isLoadingMore for comment paging and rollback, isLiking and isCommentLiking to
 * choose how a like answer is applied, and commentResult for the video's own like state. initView
 * reads newsVideo set by initEvent and videoController created at the end of initData, so it must
 * run after both.
 */
package com.callatra.qiudashitiyu.video.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.activity.CommentReplyActivity;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.weight.CustomVideoController;
import com.yc.video.player.OnVideoStateListener;
import com.yc.video.player.VideoPlayer;

import app.formation.HorizontalSpaceDecoration;
import app.formation.ItemSpaceDecoration;

import app.adapter.CommentAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import ui.dialog.CommentInputDialog;
import ui.dialog.LoginPresenter;
import ui.dialog.NewsShareDialog;
import ui.dialog.ReportPopup;

import com.callatra.qiudashitiyu.video.presenter.VideoDetailsPresenter;
import com.callatra.qiudashitiyu.video.view.VideoDetailsView;
import com.callatra.qiudashitiyu.video.adapter.RelatedVideoAdapter;
import analytics.Analytics;

/**
 * The type argument makes the base activity's presenter a VideoDetailsPresenter, built in
 * createPresenter.
 */
public class VideoDetailsActivity extends BaseActivity<VideoDetailsPresenter> implements VideoDetailsView {

    /**
     * These fields are public because VideoDetailsActivity_ViewBinding assigns them directly from
     * the inflated layout.
     */
    @BindView(R.id.relativeLayout_videoDetail_comment_layout)
    public RelativeLayout relativeLayout_videoDetail_comment_layout;
    @BindView(R.id.linearLayout_videoDetail_comment_content)
    public LinearLayout linearLayout_videoDetail_comment_content;
    @BindView(R.id.textView_comment_content_num)
    public TextView textView_comment_content_num;
    @BindView(R.id.textView_comment_num)
    public TextView textView_comment_num;
    @BindView(R.id.textView_support_num)
    public TextView textView_support_num;
    @BindView(R.id.recyclerView_comment)
    public RecyclerView recyclerView_comment;
    @BindView(R.id.nestedScrolllView_videoDetails)
    public NestedScrollView nestedScrolllView_videoDetails;
    @BindView(R.id.recyclerView_relatedVideo_List)
    public RecyclerView recyclerView_relatedVideo_List;
    @BindView(R.id.linearLayout_videoDetail_related)
    public LinearLayout linearLayout_videoDetail_related;
    @BindView(R.id.textView_videoDetails_views)
    public TextView textView_videoDetails_views;
    @BindView(R.id.textView_videoDetails_time)
    public TextView textView_videoDetails_time;
    @BindView(R.id.textView_videoDetails_title)
    public TextView textView_videoDetails_title;
    @BindView(R.id.video_videoDetails)
    public VideoPlayer video_videoDetails;
    @BindView(R.id.imageView_newsDetail_share)
    public ImageView imageView_newsDetail_share;
    @BindView(R.id.imageView_newsDetail_comment)
    public ImageView imageView_newsDetail_comment;
    @BindView(R.id.imageView_newsDetail_support)
    public ImageView imageView_newsDetail_support;


    /**
     * Every request, reply bundle, report menu and share image on this screen takes its id, title
     * or create time from this bean.
     */
    private NewsVideoBean newsVideo;
    private RelatedVideoAdapter relatedAdapter;
    /**
     * The related adapter holds this same list instance, so it is refilled in place rather than
     * replaced.
     */
    private List<NewsVideoBean> relatedVideos = new ArrayList<>();
    private CustomVideoController videoController;
    /**
     * One-based page number for the next comment request; page 1 makes showCommentList replace the
     * list instead of appending.
     */
    private int page = 1;
    /**
     * True when the last like request adds a like and false when it removes one; it chooses the
     * toast text and whether the video counter goes up or down.
     */
    private boolean isLiking;
    /**
     * True for a comment like and false for a video like, so onFabulousSuccess knows whether to
     * reload comments or update the video counter; a second like sent before the first answer
     * overwrites both flags.
     */
    private boolean isCommentLiking;
    /**
     * Set only while a scroll-triggered page is in flight, so onRequestError knows to undo the
     * page increment.
     */
    private boolean isLoadingMore;
    /**
     * The last comment response; it is also the only source of the video's own like state and
     * fabulous_id, so the video like button needs it.
     */
    private CommentResultBean commentResult;
    /**
     * Shared with commentAdapter, so it is cleared and refilled in place.
     */
    private List<CommentResultBean.CommentList> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * Kept in a field so the send callback can dismiss the dialog that called it.
     */
    CommentInputDialog commentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initEvent() {
        Bundle bundle = getIntent().getExtras();
        // Same key that the related-video click uses when it reopens this activity.
        newsVideo = (NewsVideoBean) bundle.getSerializable("videoDetails");
        titleView.setText(getResources().getString(R.string.news_information_video));
    }

    @Override
    protected void initView() {
        // The presenter gets the view record and the related-video request before the views are
        // filled.
        presenter.recordView(newsVideo.getId());
        presenter.loadRelatedVideos(newsVideo.getId());
        textView_videoDetails_title.setText(newsVideo.getTitle());
        textView_videoDetails_views.setText(newsVideo.getViews() + 1 + "");
        // The create time arrives as a boxed Double; longValue drops any fraction, e.g.
        // 1.6000000005E9 becomes 1600000000, before formatting.
        textView_videoDetails_time.setText(DateUtils.formatDateTimeWithSeconds(((Double) newsVideo.getCreate_time()).longValue()));
        textView_support_num.setText(newsVideo.getFabulous() + "");
        video_videoDetails.setUrl(newsVideo.getVideo_url());
        // videoController must already exist here; it is created by setupVideoPlayer at the end of
        // initData.
        Glide.with(this).load(newsVideo.getImg_url()).into(videoController.getThumb());
        video_videoDetails.start();
        // Applies the stored volume choice, which defaults to sound on, to the icon and the
        // player.
        if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_on));
            video_videoDetails.setVolume(1f, 1f);
        } else {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_off));
            video_videoDetails.setVolume(0f, 0f);

        }
        // Comments are fetched only when the tab config's show_comment_model is 1. Otherwise both
        // comment views are hidden, commentResult stays null and the video like button does
        // nothing.
        if (UserManager.getInstence().getTabListConfig().getShow_comment_model() != 1) {
            relativeLayout_videoDetail_comment_layout.setVisibility(View.GONE);
            linearLayout_videoDetail_comment_content.setVisibility(View.GONE);
        } else {
            // Resets to page 1 so the first response clears any old comments.
            page = 1;
            loadComments();
        }
    }

    @Override
    public void showRelatedVideos(List<NewsVideoBean> list) {
        // A null or empty answer leaves the previous list and the section's visibility unchanged.
        if (list != null && list.size() > 0) {
            relatedVideos.clear();
            relatedVideos.addAll(list);
            relatedAdapter.notifyDataSetChanged();
            linearLayout_videoDetail_related.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        /**  相关视频线性列表布局管理器设定   */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Item spacing reuses this dimension value, truncated to whole pixels.
        float recyclerViewLMarginSpace = (int) this.getResources().getDimension(R.dimen.scr_indicator_textSize);
        HorizontalSpaceDecoration horizontalSpaceDecoration = new HorizontalSpaceDecoration((int) recyclerViewLMarginSpace);
        recyclerView_relatedVideo_List.addItemDecoration(horizontalSpaceDecoration);
        recyclerView_relatedVideo_List.setLayoutManager(linearLayoutManager);

        relatedAdapter = new RelatedVideoAdapter(R.layout.item_news_video_list, relatedVideos);
        recyclerView_relatedVideo_List.setAdapter(relatedAdapter);

        relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (relatedVideos == null || relatedVideos.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                Logger2.logInfo("relatedTime=" + relatedVideos.get(position).getCreate_time());
                // The bean is passed as Serializable under "videoDetails", opening a new instance
                // of this activity for the tapped video.
                bundle.putSerializable("videoDetails", (Serializable) relatedVideos.get(position));
                ActivityNavigator.startActivityWithBundle(VideoDetailsActivity.this, VideoDetailsActivity.class, bundle, false);
            }
        });

        /**  评论RecyclerView线性列表布局管理器设定   */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The gap between comment rows is truncated to whole pixels as well.
        float itemSpace = (int) this.getResources().getDimension(R.dimen.dimen_fifteen);
        ItemSpaceDecoration spaceDecoration = new ItemSpaceDecoration((int) itemSpace);
        recyclerView_comment.addItemDecoration(spaceDecoration);

        recyclerView_comment.setLayoutManager(layoutManager);
        //评论Adapter
        commentAdapter = new CommentAdapter(R.layout.item_comment_list, comments, new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(int position, int adapterPosition) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(VideoDetailsActivity.this);
                    return;
                }
                if (comments == null || comments.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The reply screen gets the comment id, the video id, type 2 (the same value as
                // topic_type in this screen's comment requests) and the title and time shown for
                // context.
                bundle.putInt("id", comments.get(adapterPosition).getId());
                bundle.putInt("nid", newsVideo.getId());
                bundle.putInt("type", 2);
                bundle.putString("title", newsVideo.getTitle());
                bundle.putString("time", DateUtils.formatDateTimeWithSeconds(((Double) newsVideo.getCreate_time()).longValue()));
                // This passes the video's own show_comment_model, not the tab config value checked
                // in initView.
                bundle.putInt("showComment", newsVideo.getShow_comment_model());
                ActivityNavigator.startActivityWithBundle(VideoDetailsActivity.this, CommentReplyActivity.class, bundle, false);
            }
        });

        recyclerView_comment.setAdapter(commentAdapter);
        // Inflated without a parent and set as the adapter's empty view, so it appears only while
        // comments has no rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_comment_head, null);
        commentAdapter.setEmptyView(headView);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
            }
        });

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemChildClick" + position);
                // Every child action, including report, requires login first.
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(VideoDetailsActivity.this);
                    return;
                }
                if (comments == null || comments.size() == 0) {
                    return;
                }
                // position is used directly as the index into comments.
                CommentResultBean.CommentList commentData = comments.get(position);
                if (view.getId() == R.id.tv_like) {
                    // 点赞按钮
                    isCommentLiking = true;
                    FabulousRequestBean fabulousRequest = new FabulousRequestBean();
                    fabulousRequest.setType(3);
                    fabulousRequest.setTopic_id(commentData.getId());
                    isLiking = true;
                    if (comments.get(position).getIs_fabulous() == 1) {
                        isLiking = false;
                        fabulousRequest.setFabulous_id(commentData.getFabulous_id());
                    }
                    presenter.fabulous(fabulousRequest);
                } else if (view.getId() == R.id.tv_content) {

                    // The author's nick name is passed to the reply dialog, unlike the top-level
                    // comment dialog, which passes null.
                    commentDialog = new CommentInputDialog(VideoDetailsActivity.this, ResourceIds.getStyleResId("DialogTheme",VideoDetailsActivity.this), commentData.getNick_name(), new CommentInputDialog.CommentSendListener() {
                        @Override
                        public void onSend(String commentContext) {
                            // Replies are sent only when the video's show_comment_model is 1;
                            // otherwise a toast is shown. In both cases the dialog is dismissed.
                            if (newsVideo.getShow_comment_model() == 1) {
                                CommentReplyReleaseRequestBean commentRequest = new CommentReplyReleaseRequestBean();
                                commentRequest.setTopic_id(newsVideo.getId());
                                commentRequest.setComment_id(commentData.getId());
                                commentRequest.setContent(commentContext);
                                commentRequest.setContent_type(1);
                                // The reply is addressed from the logged-in user to the comment's
                                // author.
                                commentRequest.setTo_uid(commentData.getUser_id());
                                commentRequest.setFrom_uid(UserManager.getInstence().getUserInfo().getUser_id());
                                commentRequest.setTopic_type(2);
                                presenter.replyComment(commentRequest);
                            } else {
                                ToastUtil.show(VideoDetailsActivity.this, "暂时不能发布评论");
                            }
                            commentDialog.dismiss();
                        }
                    });
                    commentDialog.show();
                } else if (view.getId() == R.id.img_more) {
                    // The report menu gets the author id, the comment id, the value 3, the comment
                    // text and the video title and time.
                    ReportPopup.showReportMenu(VideoDetailsActivity.this, view, commentData.getUser_id(), commentData.getId(), 3,
                            commentData.getNick_name(), commentData.getContent(), newsVideo.getTitle(),
                            DateUtils.formatDateTimeWithSeconds(((Double) newsVideo.getCreate_time()).longValue()));
                }
            }
        });
        /**  视频点赞  */
        imageView_newsDetail_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(VideoDetailsActivity.this);
                    return;
                }
                // Until the first comment response arrives, the video's like state is unknown, so
                // the click is ignored.
                if (commentResult == null) {
                    return;
                }
                isCommentLiking = false;
                FabulousRequestBean fabulousRequest = new FabulousRequestBean();
                // A video like uses type 2 with the video id as topic. As with comments, an
                // existing like turns the request into an unlike that carries the fabulous_id.
                fabulousRequest.setType(2);
                fabulousRequest.setTopic_id(newsVideo.getId());
                isLiking = true;
                if (commentResult.getIs_fabulous() == 1) {
                    isLiking = false;
                    // Here fabulous_id is held as text and parsed to int; it must be numeric or
                    // parseInt throws NumberFormatException.
                    fabulousRequest.setFabulous_id(Integer.parseInt(commentResult.getFabulous_id()));
                }
                Logger2.logInfo("fabulous=" + fabulousRequest.toString());
                presenter.fabulous(fabulousRequest);
            }
        });

        //监听滑动到底事件
        nestedScrolllView_videoDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom check example: with a content height of 3000 and a scroll view height of
                // 1200, only scrollY equal to 1800 triggers loading.
                int scrollViewMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
                // 判断是否滑动到scrollView底部
                if (scrollY == (scrollViewMeasuredHeight - v.getMeasuredHeight())) {
                    Logger2.logInfo("onLoadMore");
                    // Loading is skipped when the comment list reports position 0 as its last
                    // visible item.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition != 0) {
                        commentAdapter.notifyLoadMoreToLoading();
                        //触发加载更多
                        isLoadingMore = true;
                        // The page is advanced before the request; onRequestError rolls it back on
                        // failure, and showCommentList rolls it back on an empty page.
                        page++;
                        loadComments();
                    }
                }
            }
        });

        /**  分享点击事件  */
        imageView_newsDetail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsVideo == null) {
                    return;
                }
                // The share card is inflated off screen and never attached; it is only drawn into
                // a bitmap.
                View imageView = LayoutInflater.from(VideoDetailsActivity.this).inflate(R.layout.layout_news_share_qrcode_image_view, null);

                TextView title_time_tv = imageView.findViewById(R.id.tv_news_share_title_time);
                TextView tv_content = imageView.findViewById(R.id.tv_news_share_content);
                ((TextView) imageView.findViewById(R.id.tv_news_share_image)).setVisibility(View.GONE);
                title_time_tv.setText(DateUtils.formatDateTimeWithSeconds(((Double) newsVideo.getCreate_time()).longValue()));
                tv_content.setText(newsVideo.getTitle());
                imageView.findViewById(R.id.imgQrCode).setVisibility(View.VISIBLE);
                ImageView newsVideoImage= (ImageView) imageView.findViewById(R.id.iv_video_image);
                // A snapshot of the player's thumbnail view goes into the card, and then the whole
                // card is captured and handed to the share dialog.
                newsVideoImage.setImageBitmap(AppUtil.captureView(VideoDetailsActivity.this, videoController.getThumb()));
                Bitmap bitmap = AppUtil.captureView(VideoDetailsActivity.this, imageView);
                NewsShareDialog.getInstance().show(VideoDetailsActivity.this, bitmap);
            }
        });

        // This runs last and creates videoController, which initView and the share click both use.
        setupVideoPlayer();
    }

    @Override
    public void onFabulousSuccess() {
        // The toast text follows isLiking, which was set when the request was built.
        if (isLiking) {
            ToastUtil.show(VideoDetailsActivity.this, "点赞成功");
        } else {
            ToastUtil.show(VideoDetailsActivity.this, "取消点赞");
        }
        if (isCommentLiking) {
            //评论点赞成功
            page = 1;
            comments.clear();
            loadComments();
        } else {
            //详情点赞成功
            if (isLiking) {
                commentResult.setIs_fabulous(1);
                newsVideo.setFabulous(newsVideo.getFabulous() + 1);

            } else {
                commentResult.setIs_fabulous(0);
                newsVideo.setFabulous(newsVideo.getFabulous() - 1);
            }
            textView_support_num.setText(newsVideo.getFabulous() + "");
            if (commentResult.getIs_fabulous() == 1) {
                imageView_newsDetail_support.setImageResource(R.drawable.selector_news_details_support);
            } else {
                imageView_newsDetail_support.setImageResource(R.drawable.selector_news_details_unsupport);
            }
        }
    }

    @Override
    public void onCommentSuccess() {
        // 发布评论成功
        page = 1;
        loadComments();
        ToastUtil.show(VideoDetailsActivity.this, "评论成功");
    }

    /**
     * Wired by the binding class as a debounced click on linearLayout_my_withdraw.
     */
    @OnClick(R.id.linearLayout_my_withdraw)
    public void showCommentDialog() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(VideoDetailsActivity.this);
            return;
        }
        commentDialog = new CommentInputDialog(this, ResourceIds.getStyleResId("DialogTheme",this), null, new CommentInputDialog.CommentSendListener() {
            @Override
            public void onSend(String commentContext) {
                Logger2.logInfo("commentContext=" + commentContext);
                // Posting is gated by the video's show_comment_model, and the dialog is dismissed
                // whether or not the comment was sent.
                if (newsVideo.getShow_comment_model() == 1) {
                    CommentReleaseRequestBean commentRequest = new CommentReleaseRequestBean();
                    commentRequest.setTopic_id(newsVideo.getId());
                    commentRequest.setTopic_type(2);
                    commentRequest.setContent_type(1);
                    commentRequest.setContent(commentContext);
                    presenter.releaseComment(commentRequest);
                } else {
                    ToastUtil.show(VideoDetailsActivity.this, "暂时不能发布评论");
                }
                commentDialog.dismiss();
            }
        });
        commentDialog.show();
    }

    @Override
    public void onRequestError() {
        // Only load-more failures are rolled back, e.g. a failed page 3 returns page to 2;
        // failures on page 1 loads leave the state unchanged.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCommentList(CommentResultBean commentResultBean) {
        // 加载评论
        isLoadingMore = false;
        // Stored so the video like button can read is_fabulous and fabulous_id.
        commentResult = commentResultBean;
        Logger2.logInfo("sendCommentList=" + commentResultBean.getCommentCount());
        textView_comment_content_num.setText(commentResultBean.getCommentCount() + "");
        textView_comment_num.setText(commentResultBean.getCommentCount() + "");
        // The support icon follows the server's like state on every response.
        if (commentResultBean.getIs_fabulous() == 1) {
            imageView_newsDetail_support.setImageResource(R.drawable.selector_news_details_support);
        } else {
            imageView_newsDetail_support.setImageResource(R.drawable.selector_news_details_unsupport);
        }
        //加载数据
        if (page == 1) {
            comments.clear();
        }
        if (commentResultBean.getCommentList() != null && commentResultBean.getCommentList().size() > 0) {
            comments.addAll(commentResultBean.getCommentList());
            commentAdapter.notifyDataSetChanged();
            commentAdapter.loadMoreComplete();
        } else {
            // An empty page steps the counter back, e.g. an empty page 4 returns page to 3, so the
            // next bottom scroll asks for page 4 again; loadMoreEnd marks the end.
            page--;
            commentAdapter.loadMoreEnd();
        }
    }

    private void loadComments() {
        CommentRequestBean commentRequest = new CommentRequestBean();
        commentRequest.setPage(page);
        // Pages hold 20 comments, and the topic is this video with topic_type 2, the same values
        // used when posting.
        commentRequest.setPagesize(20);
        commentRequest.setTopic_id(newsVideo.getId());
        commentRequest.setTopic_type(2);
        Logger2.logInfo("com=" + commentRequest.toString());
        presenter.fetchComments(commentRequest);
    }

    private void setupVideoPlayer() {
        // The controller is created here, before initView loads the thumbnail into it.
        videoController = new CustomVideoController(this);
        video_videoDetails.setController(videoController);
        // The video loops, so playback restarts instead of stopping at the end.
        video_videoDetails.setLooping(true);
        if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_on));
            video_videoDetails.setVolume(1f, 1f);
        } else {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_off));
            video_videoDetails.setVolume(0f, 0f);// 设置播放器静音播放
        }
        // The prepare view shows the file size and duration formatted from the bean.
        videoController.getPrepareView().setVideoSize("" + AppUtil.formatFileSize(newsVideo.getSize()));
        videoController.getPrepareView().setVideoTime("" + DateUtils.formatDuration(newsVideo.getSeconds()));
        videoController.getTitleView().getmTvVolume().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the stored flag and updates both the icon and the player volume;
                // the saved value is what the next open of this screen starts with.
                if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
                    SPUtils.getInstance("sp_other_info").put("video_volume", false);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_off));
                    video_videoDetails.setVolume(0f, 0f);// 设置播放器静音播放
                } else {
                    SPUtils.getInstance("sp_other_info").put("video_volume", true);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.selector_news_volume_on));
                    video_videoDetails.setVolume(1f, 1f);
                }
            }
        });
        video_videoDetails.addOnStateChangeListener(new OnVideoStateListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // State 1001 hides the loading view and 1002 shows it; any other state leaves it
                // as it is.
                switch (playerState) {
                    case 1001:
                        videoController.getRootView().findViewById(R.id.loading).setVisibility(View.GONE);
                        break;
                    case 1002:
                        videoController.getRootView().findViewById(R.id.loading).setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the default back runs only when there is no player or the
        // player does not consume the event.
        if (video_videoDetails == null || !video_videoDetails.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video_videoDetails != null) {
            // The player is released when the screen is destroyed; it is paused and resumed with
            // the activity in onPause and onResume.
            video_videoDetails.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video_videoDetails != null) {
            video_videoDetails.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (video_videoDetails != null) {
            video_videoDetails.resume();
        }
        // The page is recorded under "VideoPlayer" on every resume, not only on first open.
        Analytics.trackPage(this, "VideoPlayer", null);
    }
}
