/*
 * Declares the app's HTTP API as a Retrofit interface, from which Retrofit builds an
 * implementation at run time. Each method pairs a POST route with how its input travels: as one
 * request object in the body (@Body), as a map whose entries become URL query parameters
 * (@QueryMap), or with no input at all. Routes fall into two families: relative paths under app/
 * (plus one under admin/), and index.php routes chosen by query values fixed in the path. The
 * interface keeps no state and imposes no call order. Each method call yields a fresh Observable,
 * and its request is made when that Observable is subscribed.
 */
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
import com.callatra.qiudashitiyu.chat.bean.ChatBindRequestBean;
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

import io.reactivex.Observable;

import app.base.BaseRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every route returns Observable<Object>, so nothing here fixes the shape of a reply; each caller decides
 * how to read the payload. No path starts with a slash, and new routes should follow that. Many
 * request classes are shared by several routes, so adding or renaming a field in one changes what
 * all of those routes send.
 */
public interface ApiService {

    /**
     * Routes that take a query map only ever take a @QueryMap map or no argument, never a @Body
     * object, so keep that pairing when adding such a route. This map is typed String to Object,
     * so values may be numbers or other objects. Routes with String-to-String maps need every
     * value converted to text by the caller first.
     */
    @POST("app/ai/getResourceAiInfo")
    Observable<Object> getResourceAiInfo(@QueryMap Map<String, Object> map);

    /**
     * The whole payload comes from one OneKeyLoginRequestBean, written by the converter registered
     * on the Retrofit instance, so that bean's serialized field names become the request's keys.
     */
    @POST("app/login/flashLogin")
    Observable<Object> flashLogin(@Body OneKeyLoginRequestBean oneKeyLoginRequestBean);

    /**
     * The method name and the path differ here: hitRateExperts calls app/expert/hitRate. Match
     * this against a server route by its path, not by the method name.
     */
    @POST("app/expert/hitRate")
    Observable<Object> hitRateExperts(@Body HitRateExpertListRequestBean hitRateExpertListRequestBean);

    @POST("app/live/closeLive")
    Observable<Object> closeLive(@QueryMap Map<String, String> map);

    /**
     * This route takes a RecommendResourceRequestBean body. newRecommendResourceList reaches a
     * separate route with a String map, so the two take differently shaped input and are not
     * interchangeable.
     */
    @POST("app/resource/recommendListV2")
    Observable<Object> recommendResourceListV2(@Body RecommendResourceRequestBean recommendResourceRequestBean);

    /**
     * Twelve routes here declare BaseRequest as their body, among them cancelAccount, redMan,
     * getFreeBet and getAiExpert. A field added to BaseRequest is therefore sent by every one of
     * them.
     */
    @POST("app/user/cancelAccount")
    Observable<Object> cancelAccount(@Body BaseRequest baseRequest);

    /**
     * MatchNumRequestBean is the body type for matchLineup, soccerLiveInfo and basketballLiveInfo,
     * so one object built for a match can be passed to all three.
     */
    @POST("app/match/matchLineup")
    Observable<Object> matchLineup(@Body MatchNumRequestBean matchNumRequestBean);

    /**
     * There is no parameter, so Retrofit sends this POST with an empty body and no per-call data.
     * Nothing that identifies the caller is passed through this method.
     */
    @POST("app/task/isSign")
    Observable<Object> isSign();

    /**
     * ExpertListRequestBean is shared by expertRedRecord, highProfitExperts and allExpert, so
     * those three requests differ only by path.
     */
    @POST("app/expert/redRecord")
    Observable<Object> expertRedRecord(@Body ExpertListRequestBean expertListRequestBean);

    /**
     * With no argument, repeated calls send identical requests. Each subscription to the returned
     * Observable issues a new one.
     */
    @POST("app/card/drawCard")
    Observable<Object> drawCard();

    @POST("app/config/showList")
    Observable<Object> showConfigList(@Body BaseRequest baseRequest);

    /**
     * This route shares ExpertNearTenRecordRequestBean with expertStatChartV2, so one request
     * object can feed both routes unchanged.
     */
    @POST("app/betrecord/nearTenRecord")
    Observable<Object> nearTenRecord(@Body ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean);

    @POST("app/task/completeTask")
    Observable<Object> completeTask(@Body CompleteTaskRequestBean completeTaskRequestBean);

    @POST("app/login/sendMessage")
    Observable<Object> sendMessage(@Body SendMessageRequestBean sendMessageRequestBean);

    @POST("app/resource/getSensitiveWords")
    Observable<Object> getSensitiveWords();

    /**
     * Comment routes split their input types. commentList takes CommentRequestBean, commentInfo
     * and replyList share CommentDetailsRequestBean, and releaseComment and replyComment each have
     * a bean of their own.
     */
    @POST("app/comment/commentList")
    Observable<Object> commentList(@Body CommentRequestBean commentRequestBean);

    @POST("app/resource/caseList")
    Observable<Object> caseResourceList(@Body CaseResourceListRequestBean caseResourceListRequestBean);

    /**
     * Every other app/ai route takes a String-to-Object query map; this one alone takes no
     * argument.
     */
    @POST("app/ai/getAiRate")
    Observable<Object> getAiRate();

    @POST("app/report/submitReport")
    Observable<Object> submitReport(@Body SubmitReportRequestBean submitReportRequestBean);

    /**
     * getComposeList and getComposeText take no input, while composeCoupon in the same app/task
     * area posts a ComposeCouponRequestBean.
     */
    @POST("app/task/getComposeList")
    Observable<Object> getComposeList();

    /**
     * Routes on index.php choose their handler through the p, c and do values written into the
     * path, each with v=2. Those values are part of the endpoint, so editing any of them targets a
     * different handler; only the query map changes from call to call.
     */
    @POST("index.php?p=user&c=news&do=updateViews&v=2")
    Observable<Object> updateNewsViews(@QueryMap Map<String, Object> map);

    @POST("app/expert/highProfit")
    Observable<Object> highProfitExperts(@Body ExpertListRequestBean expertListRequestBean);

    @POST("app/task/composeCoupon")
    Observable<Object> composeCoupon(@Body ComposeCouponRequestBean composeCouponRequestBean);

    /**
     * The path segment is folowExpert exactly as written, which differs from the method name. The
     * server matches on this text, so keep it unchanged when renaming the method.
     */
    @POST("app/expert/folowExpert")
    Observable<Object> followExpert(@Body FollowExpertRequestBean followExpertRequestBean);

    /**
     * This calls app/coupon/receiveCoupon; the method name adds OnlinePackage, which does not
     * appear in the path. onlinePackageCoupon, at app/coupon/onlinePackage, uses a different bean.
     */
    @POST("app/coupon/receiveCoupon")
    Observable<Object> receiveOnlinePackageCoupon(@Body ReceiveOnlinePackageCouponRequestBean receiveOnlinePackageCouponRequestBean);

    /**
     * Retrofit appends the map's entries after the p, c, do and v pairs already in the path. A map
     * key named p, c, do or v would therefore add a second value for that name rather than replace
     * it.
     */
    @POST("index.php?p=user&c=file&do=getUploadToken&v=2")
    Observable<Object> getUploadToken(@QueryMap Map<String, String> map);

    /**
     * This path and getAttentionResourceList's path both end in getAttentionList. This one is
     * under app/match and takes a MatchConfigRequestBean body (shared with getMatchConfigInfo);
     * the other is under app/resource and takes a String map.
     */
    @POST("app/match/getAttentionList")
    Observable<Object> getAttentionMatchList(@Body MatchConfigRequestBean matchConfigRequestBean);

    @POST("app/coupon/onlinePackage")
    Observable<Object> onlinePackageCoupon(@Body OnlinePackageCouponRequestBean onlinePackageCouponRequestBean);

    /**
     * deviceInfo posts a DeviceInfoRequestBean body, while updateDevice and checkDevice send
     * String maps to their own routes. They are three separate calls with different input shapes.
     */
    @POST("app/deviceInfo")
    Observable<Object> deviceInfo(@Body DeviceInfoRequestBean deviceInfoRequestBean);

    @POST("app/expert/recommendExpert")
    Observable<Object> recommendExperts(@Body BaseRequest baseRequest);

    @POST("app/groupChat/forbidden")
    Observable<Object> forbidGroupChat(@QueryMap Map<String,String> map);

    @POST("app/resource/newRecommendList")
    Observable<Object> newRecommendResourceList(@QueryMap Map<String, String> map);

    @POST("app/resource/setAttentStatus")
    Observable<Object> setResourceAttentStatus(@Body ResourceAttentRequestBean resourceAttentRequestBean);

    @POST("app/resource/aiResourceRule")
    Observable<Object> aiResourceRule(@Body BaseRequest baseRequest);

    /**
     * Whatever the caller puts in this map is placed in the request URL, because it is sent as
     * query parameters on an index.php route.
     */
    @POST("index.php?p=user&c=login&do=updateUserInfo&v=2")
    Observable<Object> updateUserInfo(@QueryMap Map<String, String> map);

    /**
     * getExpertRecordByMonth, getExpertRecordTotal, getExpertMonthRecord and getExpertLeagueRecord
     * all take Object-valued maps. Retrofit turns each value into text with its string conversion,
     * which is toString() unless the Retrofit instance has a converter that supplies one.
     */
    @POST("app/expert/getExpertRecordByMonth")
    Observable<Object> getExpertRecordByMonth(@QueryMap Map<String, Object> map);

    @POST("app/groupChat/leaveRoom")
    Observable<Object> leaveGroupRoom(@QueryMap Map<String,String> map);

    /**
     * ExpertDetailsRequestBean is also the body of expertInfo and leagueTopThree, so one object
     * built for an expert can drive all three calls.
     */
    @POST("app/expert/specialtyLeague")
    Observable<Object> specialtyLeague(@Body ExpertDetailsRequestBean expertDetailsRequestBean);
    @POST("app/fabulous")
    Observable<Object> fabulous(@Body FabulousRequestBean fabulousRequestBean);

    /**
     * This route sits under app/resource and takes an AIHistoryResourceRequestBean body.
     * getAiHistory is a separate route under app/ai that takes a query map.
     */
    @POST("app/resource/getAiHistoryResource")
    Observable<Object> getAiHistoryResource(@Body AIHistoryResourceRequestBean aiHistoryResourceRequestBean);

    /**
     * redMan takes a bare BaseRequest, while redManResource and soccerBasketRecommend take beans
     * of their own. refreshRedMan shares the name but sits under admin/.
     */
    @POST("app/expert/redMan")
    Observable<Object> redMan(@Body BaseRequest baseRequest);

    @POST("app/resource/getWordsWin")
    Observable<Object> getWordsWin();

    /**
     * FollowBatchExpertRequestBean goes to a different route from followExpert, so a batch follow
     * is one request rather than a loop of single follows.
     */
    @POST("app/expert/batchFollowExpert")
    Observable<Object> batchFollowExpert(@Body FollowBatchExpertRequestBean followBatchExpertRequestBean);

    @POST("app/task/getComposeText")
    Observable<Object> getComposeText();

    /**
     * Three methods post to this same path: modifyPushConfig, modifyBasketballPushConfig and
     * modifyFootballPushConfig. The server sees only the fields the passed bean serializes, so the
     * bean class, not the route, decides what is sent.
     */
    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyPushConfig(@Body ModifyPushConfigRequestBean modifyPushConfigRequestBean);

    @POST("app/resource/getEuroRecommendList")
    Observable<Object> getEuroRecommendList(@Body LeagueResourceRequestBean leagueResourceRequestBean);

    @POST("app/user/userInfo")
    Observable<Object> userInfo();

    @POST("app/expert/expertInfo")
    Observable<Object> expertInfo(@Body ExpertDetailsRequestBean expertDetailsRequestBean);

    @POST("app/match/standings")
    Observable<Object> standings(@Body LeagueNumRequestBean leagueNumRequestBean);

    /**
     * The path segment matchanalyze is all lower case, unlike the method name. URL paths can be
     * compared case-sensitively, so keep this text exactly as it is.
     */
    @POST("app/match/matchanalyze")
    Observable<Object> matchAnalyze(@Body MatchAnalyzeRequestBean matchAnalyzeRequestBean);

    @POST("app/resource/viewRecord")
    Observable<Object> recordResourceView(@Body ResourceViewRecordRequestBean resourceViewRecordRequestBean);

    @POST("app/expert/allExpert")
    Observable<Object> allExpert(@Body ExpertListRequestBean expertListRequestBean);

    @POST("app/comment/releaseComent")
    Observable<Object> releaseComment(@Body CommentReleaseRequestBean commentReleaseRequestBean);

    @POST("app/groupChat/getRoomUserList")
    Observable<Object> getRoomUserList(@QueryMap Map<String,String> map);

    /**
     * This method shares its path with modifyPushConfig. Only the
     * ModifyBasketballPushConfigRequestBean type sets this call apart.
     */
    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyBasketballPushConfig(@Body ModifyBasketballPushConfigRequestBean modifyBasketballPushConfigRequestBean);

    @POST("app/betrecord/expertStatChartV2")
    Observable<Object> expertStatChartV2(@Body ExpertNearTenRecordRequestBean expertNearTenRecordRequestBean);

    @POST("app/avatar/getAvatarList")
    Observable<Object> getAvatarList();

    @POST("index.php?p=user&c=vc&do=getBuyConfig&v=2")
    Observable<Object> getBuyConfig(@QueryMap Map<String, String> map);

    @POST("app/task/getTaskList")
    Observable<Object> getTaskList(@Body TaskListRequestBean taskListRequestBean);

    @POST("app/match/getResourceByLeague")
    Observable<Object> getResourceByLeague(@Body BaseRequest baseRequest);

    /**
     * Nothing in this interface ties joinGroupRoom to leaveGroupRoom or to the other room calls;
     * pairing a join with a leave is up to the caller.
     */
    @POST("app/groupChat/joinRoom")
    Observable<Object> joinGroupRoom(@QueryMap Map<String,String> map);

    /**
     * Reports the kind of view a user opened in a live room: room_id and type (the reply is not
     * read).
     */
    @POST("app/live/sendRoomType")
    Observable<Object> sendRoomType(@QueryMap Map<String, String> map);

    /**
     * Binds the chat socket's client_id to the logged-in user.
     */
    @POST("app/chat/bind")
    Observable<Object> bindChat(@Body ChatBindRequestBean chatBindRequestBean);

    @POST("app/resource/getAttentionList")
    Observable<Object> getAttentionResourceList(@QueryMap Map<String,String> map);

    /**
     * futureMatchs shares LeagueNumRequestBean with standings and getLeagueSpecialInfo, so the
     * three routes take the same body type.
     */
    @POST("app/match/futureMatchs")
    Observable<Object> futureMatchs(@Body LeagueNumRequestBean leagueNumRequestBean);

    @POST("app/match/screenIndexList")
    Observable<Object> screenIndexList(@Body ScreenIndexListRequestBean screenIndexListRequestBean);

    /**
     * This is the only index.php route here with p=console; every other index.php route uses
     * p=user. When copying this line for a new user route, change p as well.
     */
    @POST("index.php?p=console&c=pushmsg&do=msgcenter&v=2")
    Observable<Object> pushMessageCenter(@QueryMap Map<String, String> map);

    @POST("app/groupChat/pushResource")
    Observable<Object> pushGroupResource(@QueryMap Map<String,String> map);

    /**
     * Every app/live route takes a String-to-String query map. startLive and closeLive are
     * separate calls, and nothing in this interface orders them.
     */
    @POST("app/live/getLiveInfo")
    Observable<Object> getLiveInfo(@QueryMap Map<String, String> map);

    @POST("app/match/soccerLiveInfo")
    Observable<Object> soccerLiveInfo(@Body MatchNumRequestBean matchNumRequestBean);

    /**
     * This path is app/card/teamValues and takes no input. getTeamValuesList, at
     * app/card/getTeamValuesList, is a distinct route that takes a String map.
     */
    @POST("app/card/teamValues")
    Observable<Object> getCardTeamValues();

    /**
     * MatchTypeNumRequestBean is shared with matchInjury. It is a separate declared type from the
     * MatchNumRequestBean used by the live-info routes.
     */
    @POST("app/match/matchInfo")
    Observable<Object> matchInfo(@Body MatchTypeNumRequestBean matchTypeNumRequestBean);

    @POST("app/user/getUserVcRecord")
    Observable<Object> getUserVcRecord(@QueryMap Map<String, Object> map);

    @POST("index.php?p=user&c=user&do=checkDevice&v=2")
    Observable<Object> checkDevice(@QueryMap Map<String, String> map);

    @POST("app/live/liveStart")
    Observable<Object> startLive(@QueryMap Map<String, String> map);

    @POST("app/task/getInviteCode")
    Observable<Object> getInviteCode(@Body GetInviteCodeRequestBean getInviteCodeRequestBean);

    @POST("app/task/receiveGold")
    Observable<Object> receiveGold(@Body ReceiveGoldRequestBean receiveGoldRequestBean);

    @POST("index.php?p=user&c=expert&do=hotExpert&v=2")
    Observable<Object> hotExpert(@QueryMap Map<String,String> map);

    /**
     * helpFriends posts a HelpFriendsRequestBean, while hasHelp takes no input. Both sit in
     * app/task beside getInviteCode.
     */
    @POST("app/task/helpFriends")
    Observable<Object> helpFriends(@Body HelpFriendsRequestBean helpFriendsRequestBean);

    @POST("app/live/notice")
    Observable<Object> liveNotice(@QueryMap Map<String, String> map);

    @POST("app/user/autograph")
    Observable<Object> autograph();

    @POST("app/match/matchInjury")
    Observable<Object> matchInjury(@Body MatchTypeNumRequestBean matchTypeNumRequestBean);

    /**
     * closeChat and openChat share ChatOpenCloseRequestBean, so the same object can be sent to
     * either; they differ only by path.
     */
    @POST("app/chat/closeChat")
    Observable<Object> closeChat(@Body ChatOpenCloseRequestBean chatOpenCloseRequestBean);

    @POST("app/match/basketballLiveInfo")
    Observable<Object> basketballLiveInfo(@Body MatchNumRequestBean matchNumRequestBean);

    @POST("app/expert/getExpertRecordTotal")
    Observable<Object> getExpertRecordTotal(@QueryMap Map<String, Object> map);

    /**
     * cancelChat (app/chat/cancel) and followChat (app/chat/follow) take the same
     * FollowExpertAutoReplayRequestBean, so one object works for either route.
     */
    @POST("app/chat/cancel")
    Observable<Object> cancelChat(@Body FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean);

    @POST("app/groupChat/getLiveResource")
    Observable<Object> getLiveResource(@QueryMap Map<String,String> map);

    @POST("app/news/getVideoList")
    Observable<Object> getVideoList(@Body VideoListRequestBean videoListRequestBean);

    /**
     * feedback and submitComplaint both go to the index.php complaint handler, with do=feedback
     * and do=submit, and both take Object-valued maps. The do value alone selects the action.
     */
    @POST("index.php?p=user&c=complaint&do=feedback&v=2")
    Observable<Object> feedback(@QueryMap Map<String, Object> map);

    @POST("app/resource/buyList")
    Observable<Object> buyList(@Body MyBuyListRequestBean myBuyListRequestBean);

    @POST("app/news/relatedVideos")
    Observable<Object> relatedVideos(@Body RelatedVideoRequestBean relatedVideoRequestBean);

    /**
     * This is the only route outside both app/ and index.php. It carries a fixed time=1 query pair
     * in its path and also sends a BaseRequest body.
     */
    @POST("admin/expert/refreshRedMan?time=1")
    Observable<Object> refreshRedMan(@Body BaseRequest baseRequest);

    @POST("app/screen/getOpenScreenInfo")
    Observable<Object> getOpenScreenInfo(@Body BaseRequest baseRequest);

    @POST("app/chat/openChat")
    Observable<Object> openChat(@Body ChatOpenCloseRequestBean chatOpenCloseRequestBean);

    @POST("app/expert/redManResource")
    Observable<Object> redManResource(@Body RedManResourceRequestBean redManResourceRequestBean);

    @POST("app/resource/getExpertResourceListV2")
    Observable<Object> getExpertResourceListV2(@Body ExpertRecommendResourceListRequestBean expertRecommendResourceListRequestBean);

    /**
     * The index.php pay handler serves three routes here (do=orderInsufBce, do=vcOrder and
     * do=unifiedOrder), all with String maps. checkOrderStatus is a separate app/order route.
     */
    @POST("index.php?p=user&c=pay&do=orderInsufBce&v=2")
    Observable<Object> orderInsufficientBalance(@QueryMap Map<String, String> map);

    @POST("app/match/getNewLeague")
    Observable<Object> getNewLeague(@Body NewLeagueRequestBean newLeagueRequestBean);

    @POST("app/card/getWorldCupConfig")
    Observable<Object> getWorldCupConfig(@QueryMap Map<String,String> map);

    @POST("app/ai/aiBuyList")
    Observable<Object> aiBuyList(@QueryMap Map<String, Object> map);

    @POST("app/user/setJGInfo")
    Observable<Object> setJGInfo(@QueryMap Map<String, String> map);

    /**
     * Nothing in this interface repeats a request. A caller that checks a status more than once
     * must call again or resubscribe, and each subscription sends a fresh request.
     */
    @POST("app/order/checkOrderStatus")
    Observable<Object> checkOrderStatus(@QueryMap Map<String,String> map);

    @POST("app/ai/getHistory")
    Observable<Object> getAiHistory(@QueryMap Map<String, Object> map);

    @POST("app/expert/getExpertMonthRecord")
    Observable<Object> getExpertMonthRecord(@QueryMap Map<String, Object> map);

    /**
     * The parameter names here (relatedNewsRequest, and resourceDetailsRequest below) drop the
     * Bean suffix. Parameter names have no effect on the request; only the type and the annotation
     * do.
     */
    @POST("app/news/newsListRelated")
    Observable<Object> newsListRelated(@Body RelatedNewsRequestBean relatedNewsRequest);

    @POST("app/resource/resourceInfo")
    Observable<Object> resourceInfo(@Body ResourceDetailsRequestBean resourceDetailsRequest);

    @POST("app/banner/lists")
    Observable<Object> bannerLists(@Body BannerRequest bannerRequest);

    /**
     * sign, isSign and getSignList all take no argument, so calling sign twice sends two identical
     * requests.
     */
    @POST("app/task/sign")
    Observable<Object> sign();

    @POST("app/card/worldCupTaskList")
    Observable<Object> worldCupTaskList();

    /**
     * Every map value, including any free text, goes into the URL query string and is
     * percent-encoded by Retrofit, since the parameter is not marked as already encoded.
     */
    @POST("app/groupChat/onMessage")
    Observable<Object> onGroupMessage(@QueryMap Map<String,String> map);

    /**
     * followExpertResource shares MyFollowExpertListRequestBean with myExpertList, so one object
     * can serve both routes.
     */
    @POST("app/resource/followExpertResource")
    Observable<Object> followExpertResource(@Body MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    @POST("app/special/getAllCoverList")
    Observable<Object> getAllCoverList(@Body BaseRequest baseRequest);

    @POST("app/login/wxLogin")
    Observable<Object> wxLogin(@Body WxLoginRequestBean wxLoginRequestBean);

    @POST("app/expert/getExpertLeagueRecord")
    Observable<Object> getExpertLeagueRecord(@QueryMap Map<String, Object> map);

    /**
     * getEuroByExpertRank and getLeagueByExpertRank take the same ExpertByLeagueRequestBean; the
     * path is the only difference between them.
     */
    @POST("app/expert/getEuroByExpertRank")
    Observable<Object> getEuroByExpertRank(@Body ExpertByLeagueRequestBean expertByLeagueRequestBean);

    @POST("app/expert/leagueTopThree")
    Observable<Object> leagueTopThree(@Body ExpertDetailsRequestBean expertDetailsRequestBean);

    @POST("app/match/getNewMatchList")
    Observable<Object> getNewMatchList(@Body NewMatchListRequestBean newMatchListRequestBean);

    @POST("app/expert/otherSale")
    Observable<Object> otherSale(@Body OtherSaleExpertRequestBean otherSaleExpertRequestBean);
    /**
     * AIResourceRequestBean also feeds getAiExpertStat. Both routes sit under app/resource, not
     * app/ai, and take a body rather than a query map.
     */
    @POST("app/resource/getAiResource")
    Observable<Object> getAiResource(@Body AIResourceRequestBean aiResourceRequestBean);

    @POST("app/live/getLiveList")
    Observable<Object> getLiveList(@QueryMap Map<String,String> map);

    @POST("app/user/updateDevice")
    Observable<Object> updateDevice(@QueryMap Map<String,String> map);

    @POST("index.php?p=user&c=pay&do=vcOrder&v=2")
    Observable<Object> vcOrder(@QueryMap Map<String, String> map);

    @POST("app/report/getReportCate")
    Observable<Object> getReportCategory(@Body BaseRequest baseRequest);

    @POST("app/task/goldExchange")
    Observable<Object> goldExchange(@Body GoldExchangeRequestBean goldExchangeRequestBean);

    /**
     * This is the third method on the app/user/modifyPushConfig path. Changing the path in one of
     * the three does not change the others, so keep all three in step.
     */
    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyFootballPushConfig(@Body ModifyFootballPushConfigRequestBean modifyFootballPushConfigRequestBean);

    @POST("app/coupon/userCoupons")
    Observable<Object> userCoupons(@Body UserCouponListRequestBean userCouponListRequestBean);

    @POST("app/card/getTeamValuesList")
    Observable<Object> getTeamValuesList(@QueryMap Map<String,String> map);

    @POST("app/groupChat/addBlacklist")
    Observable<Object> addBlacklist(@QueryMap Map<String,String> map);

    @POST("app/task/getGoldExchange")
    Observable<Object> getGoldExchange();

    @POST("app/ai/getLeagueCount")
    Observable<Object> getLeagueCount(@QueryMap Map<String, Object> map);

    @POST("app/expert/myExpertList")
    Observable<Object> myExpertList(@Body MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    /**
     * ixlaRenConfig takes no input, while ixlaRenList takes a String map; both sit under
     * app/expert.
     */
    @POST("app/expert/ixlaRenConfig")
    Observable<Object> ixlaRenConfig();

    @POST("app/chat/follow")
    Observable<Object> followChat(@Body FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean);

    @POST("app/comment/commentInfo")
    Observable<Object> commentInfo(@Body CommentDetailsRequestBean commentDetailsRequestBean);

    @POST("app/ai/getModelInfo")
    Observable<Object> getModelInfo(@QueryMap Map<String, Object> map);

    @POST("app/expert/ixlaRenList")
    Observable<Object> ixlaRenList(@QueryMap Map<String,String> map);

    @POST("app/chat/messageList")
    Observable<Object> chatMessageList(@Body ChatMessageListRequestBean chatMessageListRequestBean);

    /**
     * This path is app/login/bind, while bindChat posts to app/chat/bind. The two routes differ by
     * prefix and by body type.
     */
    @POST("app/login/bind")
    Observable<Object> bindPhone(@Body BindPhoneRequestBean bindPhoneRequestBean);

    /**
     * isSubscribe and resourceSubscribe share SubscrebeRequestBean, so an object built for one
     * route can be sent unchanged to the other.
     */
    @POST("app/resource/isSubscribe")
    Observable<Object> isSubscribe(@Body SubscrebeRequestBean subscrebeRequestBean);

    @POST("app/comment/commentReply")
    Observable<Object> replyComment(@Body CommentReplyReleaseRequestBean commentReplyReleaseRequestBean);

    @POST("app/resource/getFreeBet")
    Observable<Object> getFreeBet(@Body BaseRequest baseRequest);

    @POST("app/task/hasHelp")
    Observable<Object> hasHelp();

    /**
     * This sends a SignPushRequestBean to app/user/updatePush, a different route from
     * modifyPushConfig and with a different body type.
     */
    @POST("app/user/updatePush")
    Observable<Object> updatePush(@Body SignPushRequestBean signPushRequestBean);

    /**
     * V2 appears in the do value as well as in v=2. Both are part of the fixed path text, and
     * neither changes with the map.
     */
    @POST("index.php?p=user&c=news&do=getNewsInfoV2&v=2")
    Observable<Object> getNewsInfoV2(@QueryMap Map<String, Object> map);

    @POST("app/expert/getAiExpert")
    Observable<Object> getAiExpert(@Body BaseRequest baseRequest);

    @POST("app/ai/leagueRecordByMonth")
    Observable<Object> leagueRecordByMonth(@QueryMap Map<String, Object> map);

    @POST("app/resource/getAiExpertStat")
    Observable<Object> getAiExpertStat(@Body AIResourceRequestBean aiResourceRequestBean);

    @POST("app/special/getLeagueSpecialInfo")
    Observable<Object> getLeagueSpecialInfo(@Body LeagueNumRequestBean leagueNumRequestBean);

    @POST("app/ai/getOdds")
    Observable<Object> getOdds(@QueryMap Map<String, Object> map);

    @POST("app/expert/soccerBasketRecommend")
    Observable<Object> soccerBasketRecommend(@Body RedManRequestBean redManRequestBean);

    /**
     * Updates use UpdateMatchConfigRequestBean, while getMatchConfigInfo and getAttentionMatchList
     * use MatchConfigRequestBean, so reads and writes do not share a body type.
     */
    @POST("app/match/updateMatchConfig")
    Observable<Object> updateMatchConfig(@Body UpdateMatchConfigRequestBean updateMatchConfigRequestBean);

    @POST("app/ai/oldRecord")
    Observable<Object> oldRecord(@QueryMap Map<String, Object> map);

    /**
     * This index.php route takes an Object map, whereas recordResourceView takes a body; the two
     * view routes expect input in different forms.
     */
    @POST("index.php?p=user&c=video&do=viewVideo&v=2")
    Observable<Object> viewVideo(@QueryMap Map<String, Object> map);

    @POST("app/comment/replyList")
    Observable<Object> replyList(@Body CommentDetailsRequestBean commentDetailsRequestBean);

    @POST("app/news/newsList")
    Observable<Object> newsList(@Body GetNewsListRequestBean getNewsListRequestBean);

    @POST("app/task/getSignList")
    Observable<Object> getSignList();

    @POST("app/ai/getHistoryDetail")
    Observable<Object> getHistoryDetail(@QueryMap Map<String, Object> map);

    @POST("app/match/getMatchConfigInfo")
    Observable<Object> getMatchConfigInfo(@Body MatchConfigRequestBean matchConfigRequestBean);

    @POST("app/match/basketballStat")
    Observable<Object> basketballStat(@Body BasketballStatRequestBean basketballStatRequestBean);

    @POST("app/user/pushConfigInfo")
    Observable<Object> pushConfigInfo();

    @POST("app/ai/getResourceAiList")
    Observable<Object> getResourceAiList(@QueryMap Map<String, Object> map);

    /**
     * This takes a MatchFollowRequestBean, while the related list route getAttentionMatchList uses
     * MatchConfigRequestBean.
     */
    @POST("app/match/attentMatch")
    Observable<Object> attentMatch(@Body MatchFollowRequestBean matchFollowRequestBean);

    @POST("app/card/myCardList")
    Observable<Object> myCardList(@QueryMap Map<String,String> map);

    @POST("app/news/getCategoryList")
    Observable<Object> getCategoryList(@Body NewsTabRequestBean newsTabRequestBean);

    @POST("index.php?p=user&c=complaint&do=submit&v=2")
    Observable<Object> submitComplaint(@QueryMap Map<String, Object> map);

    @POST("index.php?p=user&c=pay&do=unifiedOrder&v=2")
    Observable<Object> unifiedOrder(@QueryMap Map<String, String> map);

    @POST("app/resource/getExpertRecordResourceList")
    Observable<Object> getExpertRecordResourceList(@QueryMap Map<String, Object> map);

    @POST("app/expert/searchExpert")
    Observable<Object> searchExpert(@QueryMap Map<String, Object> map);

    /**
     * Chat messages go as a ChatMessageRequestBean body, while onGroupMessage sends group messages
     * as query parameters.
     */
    @POST("app/chat/onMessage")
    Observable<Object> chatOnMessage(@Body ChatMessageRequestBean chatMessageRequestBean);

    /**
     * getSystemConfig, showConfigList and getOpenScreenInfo are separate config routes. Only the
     * last two send a BaseRequest body; this one takes no argument.
     */
    @POST("app/system/getConfig")
    Observable<Object> getSystemConfig();

    @POST("app/avatar/getBuyAvatar")
    Observable<Object> getBuyAvatar(@Body BuyAvaterRequestBean buyAvaterRequestBean);

    @POST("app/live/liveSet")
    Observable<Object> liveSet(@QueryMap Map<String, String> map);

    @POST("app/ai/modelRace")
    Observable<Object> modelRace(@QueryMap Map<String, Object> map);

    @POST("app/resource/resourceSubscribe")
    Observable<Object> resourceSubscribe(@Body SubscrebeRequestBean subscrebeRequestBean);

    @POST("app/resource/getWordsLose")
    Observable<Object> getWordsLose();

    @POST("app/expert/getLeagueByExpertRank")
    Observable<Object> getLeagueByExpertRank(@Body ExpertByLeagueRequestBean expertByLeagueRequestBean);

    @POST("app/live/liveLikes")
    Observable<Object> liveLikes(@QueryMap Map<String,String> map);

    /**
     * login sends a RequestLoginBean body. flashLogin, wxLogin and bindPhone each use their own
     * bean type and their own path under app/login.
     */
    @POST("app/login/login")
    Observable<Object> login(@Body RequestLoginBean requestLoginBean);

    @POST("app/expert/expertFans")
    Observable<Object> expertFans(@QueryMap Map<String, Object> map);
}
