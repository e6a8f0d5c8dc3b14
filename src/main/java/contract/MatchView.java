package contract;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;

import java.util.List;

import app.base.BaseView;

/**
 * 比赛列表回调
 */
public interface MatchView extends BaseView {

    /**
     * 比赛列表加载完毕
     */
    void showMatchList(NewMatchListResult response);

    /**
     * 关注的比赛列表加载完毕
     */
    void showFollowMatchList(List<NewMatch> response);

    /**
     * 关注/取消关注完成，position 为该比赛在列表中的位置
     */
    void onAttentionClick(int position);
}
