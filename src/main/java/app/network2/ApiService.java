package app.network2;

import com.callatra.qiudashitiyu.bean.BannerRequest;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.DeviceInfoRequestBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.ReceiveOnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.WxLoginRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatOpenCloseRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.CaseResourceListRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewLeagueRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexListRequestBean;
import com.callatra.qiudashitiyu.match.bean.UpdateMatchConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.CompleteTaskRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ComposeCouponRequestBean;
import com.callatra.qiudashitiyu.mine.bean.GetInviteCodeRequestBean;
import com.callatra.qiudashitiyu.mine.bean.GoldExchangeRequestBean;
import com.callatra.qiudashitiyu.mine.bean.HelpFriendsRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyBasketballPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyFootballPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ReceiveGoldRequestBean;
import com.callatra.qiudashitiyu.mine.bean.SignPushRequestBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentDetailsRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsTabRequestBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsRequestBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.BuyAvaterRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowBatchExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceAttentRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceViewRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.SubscrebeRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueNumRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueResourceRequestBean;
import com.callatra.qiudashitiyu.video.bean.RelatedVideoRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListRequestBean;

import java.util.Map;

import ob.e_2;

import app.base.BaseRequest;

import ye.a_2;
import ye.n_2;
import ye.o_2;
import ye.u_2;

/**
 * Every route returns e_2<Object>, so nothing here fixes the shape of a reply; each caller decides
 * how to read the payload. No path starts with a slash, and new routes should follow that. Many
 * request classes are shared by several routes, so adding or renaming a field in one changes what
 * all of those routes send.
 */
public interface ApiService {

    /**
     * Routes marked o_2 in this interface only ever take a u_2 map or no argument, never an a_2
     * object, so keep that pairing when adding an o_2 route. This map is typed String to Object,
     * so values may be numbers or other objects. Routes with String-to-String maps need every
     * value converted to text by the caller first.
     */
    @o_2("app/ai/getResourceAiInfo")
    e_2<Object> getResourceAiInfo(@u_2 Map<String, Object> map);

    @n_2("app/login/flashLogin")
    e_2<Object> flashLogin(@a_2 OneKeyLoginRequestBean oneKeyLoginRequestBean);

    @n_2("app/expert/hitRate")
    e_2<Object> hitRateExperts(@a_2 HitRateExpertListRequestBean hitRateExpertListRequestBean);

    @o_2("app/live/closeLive")
    e_2<Object> closeLive(@u_2 Map<String, String> map);

    @n_2("app/resource/recommendListV2")
    e_2<Object> recommendResourceListV2(@a_2 RecommendResourceRequestBean recommendResourceRequestBean);

    @n_2("app/user/cancelAccount")
    e_2<Object> cancelAccount(@a_2 BaseRequest baseRequest);

    /**
     * MatchNumRequestBean is shared with soccerLiveInfo and basketballLiveInfo, so one request
     * class serves both football and basketball live data.
     */
    @n_2("app/match/matchLineup")
    e_2<Object> matchLineup(@a_2 MatchNumRequestBean matchNumRequestBean);

    /**
     * This route takes no argument, so the caller supplies nothing for it. The same holds for the
     * other parameterless routes, such as drawCard, sign and userInfo.
     */
    @n_2("app/task/isSign")
    e_2<Object> isSign();

    /**
     * ExpertListRequestBean is also sent by highProfitExperts and allExpert. A field added for one
     * of these lists goes out on all three.
     */
    @n_2("app/expert/redRecord")
    e_2<Object> expertRedRecord(@a_2 ExpertListRequestBean expertListRequestBean);

    @o_2("app/card/drawCard")
    e_2<Object> drawCard();

    @n_2("app/config/showList")
    e_2<Object> showConfigList(@a_2 BaseRequest baseRequest);

    /**
     * expertStatChartV2 sends the same ExpertNearTenRecordRequestBean, so both calls can be made
     * from one instance.
     */
    @n_2("app/betrecord/nearTenRecord")
    e_2<Object> nearTenRecord(@a_2 ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean);

    @n_2("app/task/completeTask")
    e_2<Object> completeTask(@a_2 CompleteTaskRequestBean completeTaskRequestBean);

    @n_2("app/login/sendMessage")
    e_2<Object> sendMessage(@a_2 SendMessageRequestBean sendMessageRequestBean);

    @n_2("app/resource/getSensitiveWords")
    e_2<Object> getSensitiveWords();

    @n_2("app/comment/commentList")
    e_2<Object> commentList(@a_2 CommentRequestBean commentRequestBean);

    @n_2("app/resource/caseList")
    e_2<Object> caseResourceList(@a_2 CaseResourceListRequestBean caseResourceListRequestBean);

    @o_2("app/ai/getAiRate")
    e_2<Object> getAiRate();

    @n_2("app/report/submitReport")
    e_2<Object> submitReport(@a_2 SubmitReportRequestBean submitReportRequestBean);

    @n_2("app/task/getComposeList")
    e_2<Object> getComposeList();

    /**
     * Routes on index.php choose their handler through the p, c and do values written into the
     * path, each with v=2. Those values are part of the endpoint, so editing any of them targets a
     * different handler; only the u_2 map changes from call to call.
     */
    @n_2("index.php?p=user&c=news&do=updateViews&v=2")
    e_2<Object> updateNewsViews(@u_2 Map<String, Object> map);

    @n_2("app/expert/highProfit")
    e_2<Object> highProfitExperts(@a_2 ExpertListRequestBean expertListRequestBean);

    @n_2("app/task/composeCoupon")
    e_2<Object> composeCoupon(@a_2 ComposeCouponRequestBean composeCouponRequestBean);

    /**
     * The path spells "folowExpert" while the method is called followExpert. The path string is
     * what identifies the route, so it stays exactly as written.
     */
    @n_2("app/expert/folowExpert")
    e_2<Object> followExpert(@a_2 FollowExpertRequestBean followExpertRequestBean);

    @n_2("app/coupon/receiveCoupon")
    e_2<Object> receiveOnlinePackageCoupon(@a_2 ReceiveOnlinePackageCouponRequestBean receiveOnlinePackageCouponRequestBean);

    @n_2("index.php?p=user&c=file&do=getUploadToken&v=2")
    e_2<Object> getUploadToken(@u_2 Map<String, String> map);

    /**
     * getMatchConfigInfo sends the same MatchConfigRequestBean as this attention list.
     */
    @n_2("app/match/getAttentionList")
    e_2<Object> getAttentionMatchList(@a_2 MatchConfigRequestBean matchConfigRequestBean);

    @n_2("app/coupon/onlinePackage")
    e_2<Object> onlinePackageCoupon(@a_2 OnlinePackageCouponRequestBean onlinePackageCouponRequestBean);

    @n_2("app/deviceInfo")
    e_2<Object> deviceInfo(@a_2 DeviceInfoRequestBean deviceInfoRequestBean);

    @n_2("app/expert/recommendExpert")
    e_2<Object> recommendExperts(@a_2 BaseRequest baseRequest);

    @o_2("app/groupChat/forbidden")
    e_2<Object> forbidGroupChat(@u_2 Map<String,String> map);

    /**
     * Unlike recommendResourceListV2, this list takes a plain String map rather than a request
     * class, so its keys are built by each caller instead of being fixed by a class.
     */
    @n_2("app/resource/newRecommendList")
    e_2<Object> newRecommendResourceList(@u_2 Map<String, String> map);

    @n_2("app/resource/setAttentStatus")
    e_2<Object> setResourceAttentStatus(@a_2 ResourceAttentRequestBean resourceAttentRequestBean);

    @n_2("app/resource/aiResourceRule")
    e_2<Object> aiResourceRule(@a_2 BaseRequest baseRequest);

    @n_2("index.php?p=user&c=login&do=updateUserInfo&v=2")
    e_2<Object> updateUserInfo(@u_2 Map<String, String> map);

    @o_2("app/expert/getExpertRecordByMonth")
    e_2<Object> getExpertRecordByMonth(@u_2 Map<String, Object> map);

    @n_2("app/groupChat/leaveRoom")
    e_2<Object> leaveGroupRoom(@u_2 Map<String,String> map);

    /**
     * specialtyLeague, expertInfo and leagueTopThree all send ExpertDetailsRequestBean, so a
     * change to that class affects all three.
     */
    @n_2("app/expert/specialtyLeague")
    e_2<Object> specialtyLeague(@a_2 ExpertDetailsRequestBean expertDetailsRequestBean);
    @n_2("app/fabulous")
    e_2<Object> fabulous(@a_2 FabulousRequestBean fabulousRequestBean);

    @n_2("app/resource/getAiHistoryResource")
    e_2<Object> getAiHistoryResource(@a_2 AIHistoryResourceRequestBean aiHistoryResourceRequestBean);

    @n_2("app/expert/redMan")
    e_2<Object> redMan(@a_2 BaseRequest baseRequest);

    @n_2("app/resource/getWordsWin")
    e_2<Object> getWordsWin();

    @n_2("app/expert/batchFollowExpert")
    e_2<Object> batchFollowExpert(@a_2 FollowBatchExpertRequestBean followBatchExpertRequestBean);

    @n_2("app/task/getComposeText")
    e_2<Object> getComposeText();

    /**
     * modifyBasketballPushConfig and modifyFootballPushConfig use this same path. The three
     * methods differ only in the request class they send, so the body alone decides which settings
     * change. A new kind of push setting can reuse this path with its own request class.
     */
    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyPushConfig(@a_2 ModifyPushConfigRequestBean modifyPushConfigRequestBean);

    @n_2("app/resource/getEuroRecommendList")
    e_2<Object> getEuroRecommendList(@a_2 LeagueResourceRequestBean leagueResourceRequestBean);

    @n_2("app/user/userInfo")
    e_2<Object> userInfo();

    @n_2("app/expert/expertInfo")
    e_2<Object> expertInfo(@a_2 ExpertDetailsRequestBean expertDetailsRequestBean);

    /**
     * standings, futureMatchs and getLeagueSpecialInfo share LeagueNumRequestBean.
     */
    @n_2("app/match/standings")
    e_2<Object> standings(@a_2 LeagueNumRequestBean leagueNumRequestBean);

    @n_2("app/match/matchanalyze")
    e_2<Object> matchAnalyze(@a_2 MatchAnalyzeRequestBean matchAnalyzeRequestBean);

    @n_2("app/resource/viewRecord")
    e_2<Object> recordResourceView(@a_2 ResourceViewRecordRequestBean resourceViewRecordRequestBean);

    @n_2("app/expert/allExpert")
    e_2<Object> allExpert(@a_2 ExpertListRequestBean expertListRequestBean);

    /**
     * The path spells "releaseComent"; it stays exactly as written whatever the method is called.
     */
    @n_2("app/comment/releaseComent")
    e_2<Object> releaseComment(@a_2 CommentReleaseRequestBean commentReleaseRequestBean);

    @o_2("app/groupChat/getRoomUserList")
    e_2<Object> getRoomUserList(@u_2 Map<String,String> map);

    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyBasketballPushConfig(@a_2 ModifyBasketballPushConfigRequestBean modifyBasketballPushConfigRequestBean);

    @n_2("app/betrecord/expertStatChartV2")
    e_2<Object> expertStatChartV2(@a_2 ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean);

    @n_2("app/avatar/getAvatarList")
    e_2<Object> getAvatarList();

    @n_2("index.php?p=user&c=vc&do=getBuyConfig&v=2")
    e_2<Object> getBuyConfig(@u_2 Map<String, String> map);

    @n_2("app/task/getTaskList")
    e_2<Object> getTaskList(@a_2 TaskListRequestBean taskListRequestBean);

    @n_2("app/match/getResourceByLeague")
    e_2<Object> getResourceByLeague(@a_2 BaseRequest baseRequest);

    @n_2("app/groupChat/joinRoom")
    e_2<Object> joinGroupRoom(@u_2 Map<String,String> map);

    @n_2("app/resource/getAttentionList")
    e_2<Object> getAttentionResourceList(@u_2 Map<String,String> map);

    @n_2("app/match/futureMatchs")
    e_2<Object> futureMatchs(@a_2 LeagueNumRequestBean leagueNumRequestBean);

    @n_2("app/match/screenIndexList")
    e_2<Object> screenIndexList(@a_2 ScreenIndexListRequestBean screenIndexListRequestBean);

    @n_2("index.php?p=console&c=pushmsg&do=msgcenter&v=2")
    e_2<Object> pushMessageCenter(@u_2 Map<String, String> map);

    @o_2("app/groupChat/pushResource")
    e_2<Object> pushGroupResource(@u_2 Map<String,String> map);

    @o_2("app/live/getLiveInfo")
    e_2<Object> getLiveInfo(@u_2 Map<String, String> map);

    @n_2("app/match/soccerLiveInfo")
    e_2<Object> soccerLiveInfo(@a_2 MatchNumRequestBean matchNumRequestBean);

    @o_2("app/card/teamValues")
    e_2<Object> getCardTeamValues();

    /**
     * matchInjury sends the same MatchTypeNumRequestBean as this route.
     */
    @n_2("app/match/matchInfo")
    e_2<Object> matchInfo(@a_2 MatchTypeNumRequestBean matchTypeNumRequestBean);

    @n_2("app/user/getUserVcRecord")
    e_2<Object> getUserVcRecord(@u_2 Map<String, Object> map);

    @n_2("index.php?p=user&c=user&do=checkDevice&v=2")
    e_2<Object> checkDevice(@u_2 Map<String, String> map);

    @o_2("app/live/liveStart")
    e_2<Object> startLive(@u_2 Map<String, String> map);

    @n_2("app/task/getInviteCode")
    e_2<Object> getInviteCode(@a_2 GetInviteCodeRequestBean getInviteCodeRequestBean);

    @n_2("app/task/receiveGold")
    e_2<Object> receiveGold(@a_2 ReceiveGoldRequestBean receiveGoldRequestBean);

    @n_2("index.php?p=user&c=expert&do=hotExpert&v=2")
    e_2<Object> hotExpert(@u_2 Map<String,String> map);

    @n_2("app/task/helpFriends")
    e_2<Object> helpFriends(@a_2 HelpFriendsRequestBean helpFriendsRequestBean);

    @o_2("app/live/notice")
    e_2<Object> liveNotice(@u_2 Map<String, String> map);

    @n_2("app/user/autograph")
    e_2<Object> autograph();

    @n_2("app/match/matchInjury")
    e_2<Object> matchInjury(@a_2 MatchTypeNumRequestBean matchTypeNumRequestBean);

    /**
     * openChat uses the same ChatOpenCloseRequestBean, so the same fields both open and close a
     * chat.
     */
    @n_2("app/chat/closeChat")
    e_2<Object> closeChat(@a_2 ChatOpenCloseRequestBean chatOpenCloseRequestBean);

    @n_2("app/match/basketballLiveInfo")
    e_2<Object> basketballLiveInfo(@a_2 MatchNumRequestBean matchNumRequestBean);

    @o_2("app/expert/getExpertRecordTotal")
    e_2<Object> getExpertRecordTotal(@u_2 Map<String, Object> map);

    /**
     * followChat sends the same FollowExpertAutoReplayRequestBean as this cancel call.
     */
    @n_2("app/chat/cancel")
    e_2<Object> cancelChat(@a_2 FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean);

    @o_2("app/groupChat/getLiveResource")
    e_2<Object> getLiveResource(@u_2 Map<String,String> map);

    @n_2("app/news/getVideoList")
    e_2<Object> getVideoList(@a_2 VideoListRequestBean videoListRequestBean);

    @n_2("index.php?p=user&c=complaint&do=feedback&v=2")
    e_2<Object> feedback(@u_2 Map<String, Object> map);

    @n_2("app/resource/buyList")
    e_2<Object> buyList(@a_2 MyBuyListRequestBean myBuyListRequestBean);

    @n_2("app/news/relatedVideos")
    e_2<Object> relatedVideos(@a_2 RelatedVideoRequestBean relatedVideoRequestBean);

    /**
     * This is the only route under admin/ rather than app/. Its time=1 query is fixed in the path,
     * so callers cannot vary it here.
     */
    @n_2("admin/expert/refreshRedMan?time=1")
    e_2<Object> refreshRedMan(@a_2 BaseRequest baseRequest);

    @n_2("app/screen/getOpenScreenInfo")
    e_2<Object> getOpenScreenInfo(@a_2 BaseRequest baseRequest);

    @n_2("app/chat/openChat")
    e_2<Object> openChat(@a_2 ChatOpenCloseRequestBean chatOpenCloseRequestBean);

    @n_2("app/expert/redManResource")
    e_2<Object> redManResource(@a_2 RedManResourceRequestBean redManResourceRequestBean);

    @n_2("app/resource/getExpertResourceListV2")
    e_2<Object> getExpertResourceListV2(@a_2 ExpertRecommendResourceListRequestBean expertRecommendResourceListRequestBean);

    @n_2("index.php?p=user&c=pay&do=orderInsufBce&v=2")
    e_2<Object> orderInsufficientBalance(@u_2 Map<String, String> map);

    @n_2("app/match/getNewLeague")
    e_2<Object> getNewLeague(@a_2 NewLeagueRequestBean newLeagueRequestBean);

    @o_2("app/card/getWorldCupConfig")
    e_2<Object> getWorldCupConfig(@u_2 Map<String,String> map);

    @o_2("app/ai/aiBuyList")
    e_2<Object> aiBuyList(@u_2 Map<String, Object> map);

    @o_2("app/user/setJGInfo")
    e_2<Object> setJGInfo(@u_2 Map<String, String> map);

    @n_2("app/order/checkOrderStatus")
    e_2<Object> checkOrderStatus(@u_2 Map<String,String> map);

    @o_2("app/ai/getHistory")
    e_2<Object> getAiHistory(@u_2 Map<String, Object> map);

    @o_2("app/expert/getExpertMonthRecord")
    e_2<Object> getExpertMonthRecord(@u_2 Map<String, Object> map);

    @n_2("app/news/newsListRelated")
    e_2<Object> newsListRelated(@a_2 RelatedNewsRequestBean relatedNewsRequest);

    @n_2("app/resource/resourceInfo")
    e_2<Object> resourceInfo(@a_2 ResourceDetailsRequestBean resourceDetailsRequest);

    @n_2("app/banner/lists")
    e_2<Object> bannerLists(@a_2 BannerRequest bannerRequest);

    @n_2("app/task/sign")
    e_2<Object> sign();

    @o_2("app/card/worldCupTaskList")
    e_2<Object> worldCupTaskList();

    @n_2("app/groupChat/onMessage")
    e_2<Object> onGroupMessage(@u_2 Map<String,String> map);

    /**
     * myExpertList sends the same MyFollowExpertListRequestBean.
     */
    @n_2("app/resource/followExpertResource")
    e_2<Object> followExpertResource(@a_2 MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    @n_2("app/special/getAllCoverList")
    e_2<Object> getAllCoverList(@a_2 BaseRequest baseRequest);

    @n_2("app/login/wxLogin")
    e_2<Object> wxLogin(@a_2 WxLoginRequestBean wxLoginRequestBean);

    @o_2("app/expert/getExpertLeagueRecord")
    e_2<Object> getExpertLeagueRecord(@u_2 Map<String, Object> map);

    /**
     * getLeagueByExpertRank sends the same ExpertByLeagueRequestBean.
     */
    @n_2("app/expert/getEuroByExpertRank")
    e_2<Object> getEuroByExpertRank(@a_2 ExpertByLeagueRequestBean expertByLeagueRequestBean);

    @n_2("app/expert/leagueTopThree")
    e_2<Object> leagueTopThree(@a_2 ExpertDetailsRequestBean expertDetailsRequestBean);

    @n_2("app/match/getNewMatchList")
    e_2<Object> getNewMatchList(@a_2 NewMatchListRequestBean newMatchListRequestBean);

    @n_2("app/expert/otherSale")
    e_2<Object> otherSale(@a_2 OtherSaleExpertRequestBean otherSaleExpertRequestBean);
    /**
     * getAiExpertStat sends the same AIResourceRequestBean, so a field added for one goes out on
     * both.
     */
    @n_2("app/resource/getAiResource")
    e_2<Object> getAiResource(@a_2 AIResourceRequestBean aiResourceRequestBean);

    @n_2("app/live/getLiveList")
    e_2<Object> getLiveList(@u_2 Map<String,String> map);

    @n_2("app/user/updateDevice")
    e_2<Object> updateDevice(@u_2 Map<String,String> map);

    @n_2("index.php?p=user&c=pay&do=vcOrder&v=2")
    e_2<Object> vcOrder(@u_2 Map<String, String> map);

    @n_2("app/report/getReportCate")
    e_2<Object> getReportCategory(@a_2 BaseRequest baseRequest);

    @n_2("app/task/goldExchange")
    e_2<Object> goldExchange(@a_2 GoldExchangeRequestBean goldExchangeRequestBean);

    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyFootballPushConfig(@a_2 ModifyFootballPushConfigRequestBean modifyFootballPushConfigRequestBean);

    @n_2("app/coupon/userCoupons")
    e_2<Object> userCoupons(@a_2 UserCouponListRequestBean userCouponListRequestBean);

    @o_2("app/card/getTeamValuesList")
    e_2<Object> getTeamValuesList(@u_2 Map<String,String> map);

    @o_2("app/groupChat/addBlacklist")
    e_2<Object> addBlacklist(@u_2 Map<String,String> map);

    @n_2("app/task/getGoldExchange")
    e_2<Object> getGoldExchange();

    @o_2("app/ai/getLeagueCount")
    e_2<Object> getLeagueCount(@u_2 Map<String, Object> map);

    @n_2("app/expert/myExpertList")
    e_2<Object> myExpertList(@a_2 MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    @o_2("app/expert/ixlaRenConfig")
    e_2<Object> ixlaRenConfig();

    @n_2("app/chat/follow")
    e_2<Object> followChat(@a_2 FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean);

    /**
     * replyList sends the same CommentDetailsRequestBean as this route.
     */
    @n_2("app/comment/commentInfo")
    e_2<Object> commentInfo(@a_2 CommentDetailsRequestBean commentDetailsRequestBean);

    @o_2("app/ai/getModelInfo")
    e_2<Object> getModelInfo(@u_2 Map<String, Object> map);

    @o_2("app/expert/ixlaRenList")
    e_2<Object> ixlaRenList(@u_2 Map<String,String> map);

    @n_2("app/chat/messageList")
    e_2<Object> chatMessageList(@a_2 ChatMessageListRequestBean chatMessageListRequestBean);

    @n_2("app/login/bind")
    e_2<Object> bindPhone(@a_2 BindPhoneRequestBean bindPhoneRequestBean);

    /**
     * resourceSubscribe sends the same SubscrebeRequestBean, so the subscription check and the
     * subscribe action take identical fields.
     */
    @n_2("app/resource/isSubscribe")
    e_2<Object> isSubscribe(@a_2 SubscrebeRequestBean subscrebeRequestBean);

    @n_2("app/comment/commentReply")
    e_2<Object> replyComment(@a_2 CommentReplyReleaseRequestBean commentReplyReleaseRequestBean);

    @n_2("app/resource/getFreeBet")
    e_2<Object> getFreeBet(@a_2 BaseRequest baseRequest);

    @n_2("app/task/hasHelp")
    e_2<Object> hasHelp();

    @n_2("app/user/updatePush")
    e_2<Object> updatePush(@a_2 SignPushRequestBean signPushRequestBean);

    @n_2("index.php?p=user&c=news&do=getNewsInfoV2&v=2")
    e_2<Object> getNewsInfoV2(@u_2 Map<String, Object> map);

    @n_2("app/expert/getAiExpert")
    e_2<Object> getAiExpert(@a_2 BaseRequest baseRequest);

    @o_2("app/ai/leagueRecordByMonth")
    e_2<Object> leagueRecordByMonth(@u_2 Map<String, Object> map);

    @n_2("app/resource/getAiExpertStat")
    e_2<Object> getAiExpertStat(@a_2 AIResourceRequestBean aiResourceRequestBean);

    @n_2("app/special/getLeagueSpecialInfo")
    e_2<Object> getLeagueSpecialInfo(@a_2 LeagueNumRequestBean leagueNumRequestBean);

    @o_2("app/ai/getOdds")
    e_2<Object> getOdds(@u_2 Map<String, Object> map);

    @n_2("app/expert/soccerBasketRecommend")
    e_2<Object> soccerBasketRecommend(@a_2 RedManRequestBean redManRequestBean);

    @n_2("app/match/updateMatchConfig")
    e_2<Object> updateMatchConfig(@a_2 UpdateMatchConfigRequestBean updateMatchConfigRequestBean);

    @o_2("app/ai/oldRecord")
    e_2<Object> oldRecord(@u_2 Map<String, Object> map);

    @n_2("index.php?p=user&c=video&do=viewVideo&v=2")
    e_2<Object> viewVideo(@u_2 Map<String, Object> map);

    @n_2("app/comment/replyList")
    e_2<Object> replyList(@a_2 CommentDetailsRequestBean commentDetailsRequestBean);

    @n_2("app/news/newsList")
    e_2<Object> newsList(@a_2 GetNewsListRequestBean getNewsListRequestBean);

    @n_2("app/task/getSignList")
    e_2<Object> getSignList();

    @o_2("app/ai/getHistoryDetail")
    e_2<Object> getHistoryDetail(@u_2 Map<String, Object> map);

    @n_2("app/match/getMatchConfigInfo")
    e_2<Object> getMatchConfigInfo(@a_2 MatchConfigRequestBean matchConfigRequestBean);

    @n_2("app/match/basketballStat")
    e_2<Object> basketballStat(@a_2 BasketballStatRequestBean basketballStatRequestBean);

    @n_2("app/user/pushConfigInfo")
    e_2<Object> pushConfigInfo();

    @o_2("app/ai/getResourceAiList")
    e_2<Object> getResourceAiList(@u_2 Map<String, Object> map);

    @n_2("app/match/attentMatch")
    e_2<Object> attentMatch(@a_2 MatchFollowRequestBean matchFollowRequestBean);

    @o_2("app/card/myCardList")
    e_2<Object> myCardList(@u_2 Map<String,String> map);

    @n_2("app/news/getCategoryList")
    e_2<Object> getCategoryList(@a_2 NewsTabRequestBean newsTabRequestBean);

    @n_2("index.php?p=user&c=complaint&do=submit&v=2")
    e_2<Object> submitComplaint(@u_2 Map<String, Object> map);

    @n_2("index.php?p=user&c=pay&do=unifiedOrder&v=2")
    e_2<Object> unifiedOrder(@u_2 Map<String, String> map);

    @o_2("app/resource/getExpertRecordResourceList")
    e_2<Object> getExpertRecordResourceList(@u_2 Map<String, Object> map);

    @o_2("app/expert/searchExpert")
    e_2<Object> searchExpert(@u_2 Map<String, Object> map);

    @n_2("app/chat/onMessage")
    e_2<Object> chatOnMessage(@a_2 ChatMessageRequestBean chatMessageRequestBean);

    @n_2("app/system/getConfig")
    e_2<Object> getSystemConfig();

    @n_2("app/avatar/getBuyAvatar")
    e_2<Object> getBuyAvatar(@a_2 BuyAvaterRequestBean buyAvaterRequestBean);

    @o_2("app/live/liveSet")
    e_2<Object> liveSet(@u_2 Map<String, String> map);

    @o_2("app/ai/modelRace")
    e_2<Object> modelRace(@u_2 Map<String, Object> map);

    @n_2("app/resource/resourceSubscribe")
    e_2<Object> resourceSubscribe(@a_2 SubscrebeRequestBean subscrebeRequestBean);

    @n_2("app/resource/getWordsLose")
    e_2<Object> getWordsLose();

    @n_2("app/expert/getLeagueByExpertRank")
    e_2<Object> getLeagueByExpertRank(@a_2 ExpertByLeagueRequestBean expertByLeagueRequestBean);

    @o_2("app/live/liveLikes")
    e_2<Object> liveLikes(@u_2 Map<String,String> map);

    @n_2("app/login/login")
    e_2<Object> login(@a_2 RequestLoginBean requestLoginBean);

    @o_2("app/expert/expertFans")
    e_2<Object> expertFans(@u_2 Map<String, Object> map);
}
