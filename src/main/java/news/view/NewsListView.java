/*
 * Receives banners as an already unwrapped list and news as the whole NewsListResultBean, which
 * the view unpacks itself.
 */
package news.view;

import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.news.bean.NewsListResultBean;

import java.util.List;

import app.base.BaseView;

public interface NewsListView extends BaseView {
    void showBanners(List<BannerListResultBean.BannerResult> bannerList);

    void showNewsList(NewsListResultBean homePageResult);
}
