/*
 * Binds one reply per row in a BaseQuickAdapter list. Each row shows the avatar, name, time and
 * like count, plus content prefixed with the name of the user replied to. The like icon follows
 * the reply's liked flag. Like, more and content taps go to the base adapter's child click
 * listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.CommentReply;

import java.util.List;

/**
 * 评论回复
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentReply, BaseViewHolder> {

    public CommentReplyAdapter(int layoutResId, List<CommentReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReply item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imgHead);

        // For example, a reply to user A with content "ok" shows as "回复 A : ok".
        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_like, item.getPrase_count() + "")
                .setText(R.id.tv_content, "回复 " + item.getTo_nick_name() + " : " + item.getContent());

        TextView tvLike = helper.getView(R.id.tv_like);
        // Same rule as for comments, where 1 means liked. Bounds are set because
        // setCompoundDrawables does not size the drawable.
        if (item.getIs_fabulous() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }

        // Leaves handling of these taps to whoever sets the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.tv_content);
    }
}
