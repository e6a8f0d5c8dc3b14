/*
 * Contract for a landing screen fed with popular experts, banners, resource lists in a first and
 * later form, followed-expert ids and live streams, plus a failure hook taking an API code.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

public interface PopularExpertView extends BaseView{

    void showPopularExperts(List<PopularExpertResultBean.ExpertResult> result);

    void showBanners(List<BannerListResultBean.BannerResult> result);

    void onRequestFail(int apiCode);

    /**
     * 显示专家方案数据列表
     *
     * @param result 数据
     */
    void showResources(List<ResourceResult> result);

    /**
     * 显示更多专家方案
     *
     * @param result 数据
     */
    void showMoreResources(List<ResourceResult> result);

    /**
     * Ids come as integers, which lets the implementer match them against the experts it already
     * shows.
     */
    void showFollowIds(List<Integer> result);

    /**
     * 显示热门直播
     */
    void showLiveList(List<VideoLivingListResultBean.Data> result);
}
