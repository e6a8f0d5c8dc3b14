/*
 * Binds comment rows in a BaseQuickAdapter list. Each row shows the avatar, name, time, like count
 * and content, plus a like icon chosen by the item's liked flag. When a comment has replies, a
 * nested RecyclerView with a ReplyPreviewAdapter lists them. A tap on a reply goes to the
 * OnReplyClickListener given to the constructor. Taps on the like, more and content views go to
 * the base adapter's child click listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ImageLoader;
import app.chart.Logger2;
import app.formation.ItemSpaceDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.bean.CommentReply;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends BaseQuickAdapter<CommentResultBean.CommentList, BaseViewHolder> {

    /**
     * May be null, in which case reply taps are ignored.
     */
    private OnReplyClickListener replyClickListener;

    public CommentAdapter(int layoutResId, List<CommentResultBean.CommentList> data, OnReplyClickListener replyClickListener) {
        super(layoutResId, data);
        this.replyClickListener = replyClickListener;
    }

    /**
     * Adds a log line with the position on every bind, then lets the base class call convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Logger2.logInfo("onBindViewHolder position=" + position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentResultBean.CommentList item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imgHead);

        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_like, item.getPrase_count() + "")
                .setText(R.id.tv_content, item.getContent());

        TextView tvLike = helper.getView(R.id.tv_like);
        // An is_fabulous of 1 shows the filled like icon, and any other value shows the normal
        // one.
        if (item.getIs_fabulous() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_like);
            // setCompoundDrawables draws using the drawable's current bounds, so they must be set
            // first or the icon is drawn with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }

        RecyclerView replyRecyclerView = helper.getView(R.id.rv_comment_reply);
        // Stops the inner list from scrolling on its own, so scrolling goes to the outer comment
        // list.
        replyRecyclerView.setNestedScrollingEnabled(false);
        // 有回复时显示回复列表，否则隐藏
        List<CommentReply> replyList = item.getReplyList();
        if (replyList != null && replyList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // Recycled rows keep their decorations, so adding one only when none is present stops
            // the spacing from growing on each rebind.
            if (replyRecyclerView.getItemDecorationCount() == 0) {
                ItemSpaceDecoration decoration = new ItemSpaceDecoration((int) mContext.getResources().getDimension(R.dimen.dp4));
                replyRecyclerView.addItemDecoration(decoration);
            }
            replyRecyclerView.setLayoutManager(linearLayoutManager);
            // Every bind builds a new adapter for this comment's reply list, so a recycled row
            // never shows another comment's replies.
            ReplyPreviewAdapter replyPreviewAdapter = new ReplyPreviewAdapter(R.layout.item_comment_reply, replyList);
            replyRecyclerView.setAdapter(replyPreviewAdapter);
            replyPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    // Sends the reply's index and the comment's layout position, both read at tap
                    // time, so the positions are current even if rows have moved.
                    if (replyClickListener != null) {
                        replyClickListener.onReplyClick(itemPosition, helper.getLayoutPosition());
                    }
                }
            });
            replyPreviewAdapter.notifyDataSetChanged();

            replyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            replyRecyclerView.setVisibility(View.GONE);
        }

        // These child clicks go to the base adapter's OnItemChildClickListener, which the owner of
        // this adapter handles.
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.tv_content);
    }

    /**
     * Receives taps on a reply preview, with replyPosition inside the reply list and
     * commentPosition in the comment list.
     */
    public interface OnReplyClickListener {

        void onReplyClick(int replyPosition, int commentPosition);
    }
}
