package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.CommentReply;

import java.util.List;

/**
 * 回复预览
 */
public class ReplyPreviewAdapter extends BaseQuickAdapter<CommentReply, BaseViewHolder> {

    public ReplyPreviewAdapter(int layoutResId, List<CommentReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReply item) {

        helper.setText(R.id.tv_comment_reply_content,
                item.getNick_name() + " 回复 " + item.getTo_nick_name() + ": " + item.getContent());

        // The second row, at position 1, also shows the "more" label. Both states are set every
        // time, because rows are recycled.
        helper.setVisible(R.id.tv_comment_reply_more, helper.getLayoutPosition() == 1);

        // 只显示前两条回复
        helper.itemView.setVisibility(helper.getLayoutPosition() > 1 ? View.GONE : View.VISIBLE);
    }
}
