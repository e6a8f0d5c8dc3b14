/*
 * Renders news detail content as a mixed list of text paragraphs and images.
 * BaseMultiItemQuickAdapter picks each row's layout from the item's getItemType, and convert fills
 * that layout.
 */
package app.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsNomalResult;

import java.util.List;

public class NewsDetailAdapter extends BaseMultiItemQuickAdapter<NewsDetailsNomalResult.ContentNomal, BaseViewHolder> {

    public NewsDetailAdapter(List data) {
        super(data);
        // 1: 文字, 2: 图片
        addItemType(1, R.layout.item_news_details_text);
        addItemType(2, R.layout.item_news_details_image);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsNomalResult.ContentNomal item) {
        // Any type other than 1 or 2 has no layout or branch here, so those items are not bound.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_content_text, item.getText());
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_content_image);
                // Images load with a placeholder, shown while the URL is fetched.
                ImageLoader.loadImageWithPlaceholder(mContext, item.getUrl(), imageView);
                break;
        }
    }
}
