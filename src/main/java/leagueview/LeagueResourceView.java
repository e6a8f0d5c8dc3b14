/*
 * One-method callback: the screen receives each loaded page as a list of ResourceResult rows.
 */
package leagueview;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

/**
 * Receives one page of resources, from the league list or from the recommended list.
 */
public interface LeagueResourceView extends BaseView {

    void showResources(List<ResourceResult> resourceList);
}
