/*
 * A single callback that hands the implementing screen a list of recommended experts.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;

import java.util.List;

import app.base.BaseView;

public interface RecommendExpertView  extends BaseView{
    void showRecommendExperts(List<RecommendExpertResultBean.RecommendExpert> experts);
}
