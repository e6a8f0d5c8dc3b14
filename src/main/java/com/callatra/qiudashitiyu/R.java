package com.callatra.qiudashitiyu;

public final class R {
  public static final class id {
    public static final int LinearLayout_football_formation_formation = 2131230733;

    public static final int agreement = 2131230808;

    public static final int alertButtonListView = 2131230809;

    public static final int appBar_ai = 2131230819;

    public static final int appBar_basketball_detail = 2131230820;

    public static final int appBar_football_detail = 2131230821;

    public static final int appBar_redmanrank = 2131230822;

    public static final int appbar_discoverFragment = 2131230823;

    public static final int appbar_leagueFragment = 2131230824;

    public static final int avatarListLayout_headList = 2131230831;

    public static final int background = 2131230833;

    public static final int balck = 2131230834;

    public static final int banner = 2131230835;

    public static final int banner_discoverFragment = 2131230838;

    public static final int beiyesi_bar_view = 2131230845;

    public static final int btn_close = 2131230859;

    public static final int btn_commit = 2131230860;

    public static final int btn_confirm = 2131230861;

    public static final int btn_go = 2131230863;

    public static final int btn_liaodou = 2131230864;

    public static final int btn_liaodou_pay = 2131230865;

    public static final int btn_start_luck = 2131230868;

    public static final int btn_test = 2131230869;

    public static final int button_bindPhone = 2131230872;

    public static final int button_bindPhone_getVerificationCode = 2131230873;

    public static final int button_cancel = 2131230874;

    public static final int button_close = 2131230875;

    public static final int button_closepush_tip_cancle = 2131230876;

    public static final int button_closepush_tip_confirm = 2131230877;

    public static final int button_comment_send = 2131230878;

    public static final int button_confirm = 2131230879;

    public static final int button_exitAccount = 2131230880;

    public static final int button_feedback_release = 2131230881;

    public static final int button_getVerificationCode = 2131230882;

    public static final int button_item_compose_compose = 2131230883;

    public static final int button_item_coupon_shiyong = 2131230884;

    public static final int button_item_exchange_shiyong = 2131230885;

    public static final int button_item_task_welfare_compose = 2131230886;

    public static final int button_phoneNum_login = 2131230887;

    public static final int button_register_login = 2131230888;

    public static final int button_report_release = 2131230889;

    public static final int button_tankuang = 2131230890;

    public static final int button_toTaskCenter = 2131230891;

    public static final int button_type1_confirm = 2131230892;

    public static final int button_type2_confirm = 2131230893;

    public static final int button_voucherCenter = 2131230894;

    public static final int bvp_count = 2131230895;

    public static final int bvp_follow_count = 2131230896;

    public static final int bvp_room_plans_count = 2131230897;

    public static final int card = 2131230902;

    public static final int cctv = 2131230905;

    public static final int chart = 2131230920;

    public static final int chart_ai = 2131230921;

    public static final int chart_ai_1 = 2131230922;

    public static final int chart_ai_2 = 2131230923;

    public static final int checkBox_popular_expert = 2131230924;

    public static final int check_view = 2131230925;

    public static final int checkbox_agreement = 2131230927;

    public static final int checkbox_ai_agreement = 2131230928;

    public static final int checkbox_order_agreement = 2131230929;

    public static final int checkbox_vouchercenter_agreement = 2131230930;

    public static final int collapsingToobar_basketball_detail = 2131230945;

    public static final int collapsingToobar_football_detail = 2131230946;

    public static final int complete_container = 2131230947;

    public static final int container = 2131230951;

    public static final int content_container = 2131230954;

    public static final int continuous = 2131230956;

    public static final int count = 2131230960;

    public static final int czTv = 2131230966;

    public static final int d = 2131230967;

    public static final int desc = 2131230976;

    public static final int details_label = 2131230982;

    public static final int edit_bindPhone_inputPhone = 2131231004;

    public static final int edit_bindPhone_inputVerificationCode = 2131231005;

    public static final int edit_chat_message = 2131231006;

    public static final int edit_comment_input = 2131231007;

    public static final int edit_feedback_text = 2131231008;

    public static final int edit_lianxifangshi = 2131231009;

    public static final int edit_login_inputPhone = 2131231010;

    public static final int edit_login_inputVerificationCode = 2131231011;

    public static final int edit_nickname = 2131231012;

    public static final int edit_report_text = 2131231014;

    public static final int edit_resource_feedback_amount = 2131231015;

    public static final int edit_taskcenter_inputInvitation = 2131231016;

    public static final int edit_text = 2131231017;

    public static final int etSearch = 2131231024;

    public static final int et_notice = 2131231025;

    public static final int et_send_msg = 2131231026;

    public static final int et_title = 2131231027;

    public static final int expert = 2131231055;

    public static final int fansCount = 2131231057;

    public static final int fl_net_warning = 2131231069;

    public static final int follow_no = 2131231073;

    public static final int frameLayout_resource_details_content = 2131231078;

    public static final int frameLayout_specialFragment = 2131231079;

    public static final int frame_content = 2131231080;

    public static final int group = 2131231089;

    public static final int head = 2131231093;

    public static final int imageView_about_us_logo = 2131231107;

    public static final int imageView_ad = 2131231108;

    public static final int imageView_ai_calculate_result = 2131231109;

    public static final int imageView_arrow_youhuiquan = 2131231110;

    public static final int imageView_banner_title = 2131231111;

    public static final int imageView_basketball_detail_match_team_1_logo = 2131231112;

    public static final int imageView_basketball_detail_match_team_2_logo = 2131231113;

    public static final int imageView_bg = 2131231114;

    public static final int imageView_chat_fromUser = 2131231115;

    public static final int imageView_chat_send = 2131231116;

    public static final int imageView_chat_toUser = 2131231117;

    public static final int imageView_close = 2131231118;

    public static final int imageView_collect_empty = 2131231119;

    public static final int imageView_coupon_empty = 2131231120;

    public static final int imageView_cover = 2131231121;

    public static final int imageView_dialog_matchEvent_goal = 2131231122;

    public static final int imageView_expert_follow = 2131231123;

    public static final int imageView_expert_head = 2131231124;

    public static final int imageView_expert_headview = 2131231125;

    public static final int imageView_expert_shanchang = 2131231126;

    public static final int imageView_football_detail_match_team_1_logo = 2131231127;

    public static final int imageView_football_detail_match_team_2_logo = 2131231128;

    public static final int imageView_football_event_card_left = 2131231129;

    public static final int imageView_football_event_card_right = 2131231130;

    public static final int imageView_football_formation_guest_head = 2131231131;

    public static final int imageView_football_formation_host_head = 2131231132;

    public static final int imageView_football_injury_empty = 2131231133;

    public static final int imageView_index_close = 2131231134;

    public static final int imageView_inputPhone_delete = 2131231135;

    public static final int imageView_item_analyze_schedule_collected = 2131231136;

    public static final int imageView_item_basketball_collected = 2131231137;

    public static final int imageView_item_collect_schedule = 2131231138;

    public static final int imageView_item_comment_head = 2131231139;

    public static final int imageView_item_feedback = 2131231140;

    public static final int imageView_item_football_collected = 2131231141;

    public static final int imageView_item_league_expert_follow = 2131231142;

    public static final int imageView_item_league_expert_head = 2131231143;

    public static final int imageView_item_league_expert_rank_head = 2131231144;

    public static final int imageView_item_match_notice_team_1_logo = 2131231145;

    public static final int imageView_item_match_notice_team_2_logo = 2131231146;

    public static final int imageView_item_menu = 2131231147;

    public static final int imageView_item_newsImage = 2131231148;

    public static final int imageView_item_newsImage_1 = 2131231149;

    public static final int imageView_item_newsImage_2 = 2131231150;

    public static final int imageView_item_newsImage_3 = 2131231151;

    public static final int imageView_item_newsImage_video = 2131231152;

    public static final int imageView_item_purchased_head = 2131231153;

    public static final int imageView_item_purchased_schedule = 2131231154;

    public static final int imageView_item_relatedVideo = 2131231155;

    public static final int imageView_item_sign = 2131231156;

    public static final int imageView_item_standings_team_logo = 2131231157;

    public static final int imageView_item_videotab = 2131231158;

    public static final int imageView_leagueImage = 2131231159;

    public static final int imageView_league_close = 2131231160;

    public static final int imageView_match_content_right_1 = 2131231161;

    public static final int imageView_match_content_right_2 = 2131231162;

    public static final int imageView_match_content_right_3 = 2131231163;

    public static final int imageView_match_content_zhutui_1 = 2131231164;

    public static final int imageView_match_content_zhutui_2 = 2131231165;

    public static final int imageView_match_content_zhutui_3 = 2131231166;

    public static final int imageView_match_empty = 2131231167;

    public static final int imageView_match_leftSetting = 2131231168;

    public static final int imageView_match_rightScreen = 2131231169;

    public static final int imageView_message_bg = 2131231170;

    public static final int imageView_my_head = 2131231171;

    public static final int imageView_newsDetail_comment = 2131231172;

    public static final int imageView_newsDetail_formation = 2131231173;

    public static final int imageView_newsDetail_formation_1_1 = 2131231174;

    public static final int imageView_newsDetail_formation_2_1 = 2131231175;

    public static final int imageView_newsDetail_formation_2_2 = 2131231176;

    public static final int imageView_newsDetail_formation_3_1 = 2131231177;

    public static final int imageView_newsDetail_formation_3_2 = 2131231178;

    public static final int imageView_newsDetail_formation_3_3 = 2131231179;

    public static final int imageView_newsDetail_formation_4_1 = 2131231180;

    public static final int imageView_newsDetail_formation_4_2 = 2131231181;

    public static final int imageView_newsDetail_formation_4_3 = 2131231182;

    public static final int imageView_newsDetail_formation_4_4 = 2131231183;

    public static final int imageView_newsDetail_formation_5_1 = 2131231184;

    public static final int imageView_newsDetail_formation_5_2 = 2131231185;

    public static final int imageView_newsDetail_formation_5_3 = 2131231186;

    public static final int imageView_newsDetail_formation_5_4 = 2131231187;

    public static final int imageView_newsDetail_formation_5_5 = 2131231188;

    public static final int imageView_newsDetail_share = 2131231189;

    public static final int imageView_newsDetail_support = 2131231190;

    public static final int imageView_notification_expert_close = 2131231191;

    public static final int imageView_onlinePackage_close_dialog = 2131231192;

    public static final int imageView_onlinePackage_dialog = 2131231193;

    public static final int imageView_otherLoginMethods_phone = 2131231194;

    public static final int imageView_otherLoginMethods_wechat = 2131231195;

    public static final int imageView_personal_setting_head = 2131231196;

    public static final int imageView_personal_setting_head_arrow = 2131231197;

    public static final int imageView_popular_expert_close = 2131231198;

    public static final int imageView_purchase_empty = 2131231199;

    public static final int imageView_resourceDetails_match_team_1_logo = 2131231200;

    public static final int imageView_resourceDetails_match_team_2_logo = 2131231201;

    public static final int imageView_resourceDetails_recommend_result = 2131231202;

    public static final int imageView_right_collected = 2131231203;

    public static final int imageView_right_title = 2131231204;

    public static final int imageView_share_bitmap = 2131231205;

    public static final int imageView_share_close = 2131231206;

    public static final int imageView_share_content_img = 2131231207;

    public static final int imageView_share_expert = 2131231208;

    public static final int imageView_share_session = 2131231209;

    public static final int imageView_share_timeline = 2131231210;

    public static final int imageView_specialFragment_tabBg = 2131231211;

    public static final int imageView_textView_item_ratetuikuan = 2131231212;

    public static final int imageView_verificationCode_delete = 2131231213;

    public static final int imageView_wechate_login = 2131231214;

    public static final int image_item_coupon_yishixiao = 2131231216;

    public static final int image_item_coupon_yishiyong = 2131231217;

    public static final int image_item_headImage_image = 2131231218;

    public static final int index = 2131231230;

    public static final int indexView_allExpert = 2131231231;

    public static final int indexView_league_screen = 2131231232;

    public static final int ivBack = 2131231237;

    public static final int iv_action_ruler = 2131231242;

    public static final int iv_add_black = 2131231243;

    public static final int iv_ai_logo_1 = 2131231244;

    public static final int iv_ai_logo_2 = 2131231245;

    public static final int iv_back = 2131231247;

    public static final int iv_battery = 2131231248;

    public static final int iv_card = 2131231249;

    public static final int iv_close = 2131231250;

    public static final int iv_cover = 2131231251;

    public static final int iv_explain = 2131231253;

    public static final int iv_head = 2131231256;

    public static final int iv_icon = 2131231259;

    public static final int iv_level = 2131231260;

    public static final int iv_like = 2131231261;

    public static final int iv_living_status = 2131231262;

    public static final int iv_more = 2131231265;

    public static final int iv_next = 2131231266;

    public static final int iv_no_speaking = 2131231267;

    public static final int iv_replay = 2131231273;

    public static final int iv_share = 2131231274;

    public static final int iv_start_play = 2131231276;

    public static final int iv_stop_fullscreen = 2131231277;

    public static final int iv_task_explain = 2131231278;

    public static final int iv_team_1_logo = 2131231279;

    public static final int iv_team_2_logo = 2131231280;

    public static final int iv_team_guest = 2131231281;

    public static final int iv_team_host = 2131231282;

    public static final int iv_team_record_point = 2131231283;

    public static final int iv_thumb = 2131231284;

    public static final int jsTv = 2131231285;

    public static final int jz = 2131231288;

    public static final int ksGroup = 2131231289;

    public static final int ksIm = 2131231290;

    public static final int ksTv = 2131231291;

    public static final int label = 2131231292;

    public static final int layout_basketball_lineup_empty = 2131231296;

    public static final int layout_basketball_player_statistics_empty = 2131231297;

    public static final int layout_basketball_player_statistics_guestTeam_title = 2131231298;

    public static final int layout_basketball_player_statistics_hostTeam_title = 2131231299;

    public static final int layout_expert = 2131231300;

    public static final int layout_expert_follow = 2131231301;

    public static final int layout_followExpert = 2131231302;

    public static final int layout_football_information_empty = 2131231303;

    public static final int layout_football_injury_guestTeam = 2131231304;

    public static final int layout_football_injury_hostTeam = 2131231305;

    public static final int layout_football_lineup_empty = 2131231306;

    public static final int layout_football_statistics_empty = 2131231307;

    public static final int layout_huibao = 2131231308;

    public static final int layout_mingzhong = 2131231309;

    public static final int layout_newDetail_formation = 2131231310;

    public static final int layout_no_followExpert = 2131231311;

    public static final int layout_no_login = 2131231312;

    public static final int layout_profit = 2131231313;

    public static final int layout_recyclerview_expert_all_rate = 2131231314;

    public static final int layout_recyclerview_followExpert_rate = 2131231315;

    public static final int layout_toolbar = 2131231316;

    public static final int league_id = 2131231317;

    public static final int levelView = 2131231321;

    public static final int likeAnimationLayout = 2131231323;

    public static final int like_view = 2131231324;

    public static final int lineChart = 2131231328;

    public static final int lineChartRecord = 2131231329;

    public static final int lineChart_expertDetails_betRecord = 2131231330;

    public static final int linearLayout = 2131231332;

    public static final int linearLayout_activate_ai = 2131231333;

    public static final int linearLayout_analyse_history = 2131231334;

    public static final int linearLayout_analyse_integral_rank = 2131231335;

    public static final int linearLayout_analyse_recent_result = 2131231336;

    public static final int linearLayout_analyse_schedule = 2131231337;

    public static final int linearLayout_balance_insufficient = 2131231338;

    public static final int linearLayout_basketball_lineup_data = 2131231339;

    public static final int linearLayout_basketball_lineup_formation = 2131231340;

    public static final int linearLayout_basketball_setting_follow_push = 2131231341;

    public static final int linearLayout_basketball_setting_tipLimit = 2131231342;

    public static final int linearLayout_basketball_statistics_data = 2131231343;

    public static final int linearLayout_basketball_statistics_guestTeamPalyer = 2131231344;

    public static final int linearLayout_basketball_statistics_hostTeamPalyer = 2131231345;

    public static final int linearLayout_dialog_bottom_cancel = 2131231346;

    public static final int linearLayout_dialog_bottom_title = 2131231347;

    public static final int linearLayout_expertDetails_betRecord = 2131231348;

    public static final int linearLayout_expert_all_rate = 2131231349;

    public static final int linearLayout_expert_rank = 2131231350;

    public static final int linearLayout_follow_expert = 2131231351;

    public static final int linearLayout_football_event_ass_left = 2131231352;

    public static final int linearLayout_football_event_ass_right = 2131231353;

    public static final int linearLayout_football_event_bottom = 2131231354;

    public static final int linearLayout_football_event_card_left = 2131231355;

    public static final int linearLayout_football_event_card_right = 2131231356;

    public static final int linearLayout_football_event_goal_left = 2131231357;

    public static final int linearLayout_football_event_goal_right = 2131231358;

    public static final int linearLayout_football_event_top = 2131231359;

    public static final int linearLayout_football_information_data = 2131231360;

    public static final int linearLayout_football_lineup_data = 2131231361;

    public static final int linearLayout_football_lineup_formation = 2131231362;

    public static final int linearLayout_football_lineup_info = 2131231363;

    public static final int linearLayout_football_setting_follow_push = 2131231364;

    public static final int linearLayout_football_setting_guest_goal_voice = 2131231365;

    public static final int linearLayout_football_setting_host_goal_voice = 2131231366;

    public static final int linearLayout_football_setting_tipLimit = 2131231367;

    public static final int linearLayout_hide_type_match_expert_identity = 2131231368;

    public static final int linearLayout_hide_type_pay_mine_payMode = 2131231369;

    public static final int linearLayout_hide_type_pay_mine_task = 2131231370;

    public static final int linearLayout_index_bottom = 2131231371;

    public static final int linearLayout_index_top = 2131231372;

    public static final int linearLayout_item_compose_right = 2131231373;

    public static final int linearLayout_item_football_half_corner = 2131231374;

    public static final int linearLayout_item_league_expert_rank = 2131231375;

    public static final int linearLayout_item_messageCenter = 2131231376;

    public static final int linearLayout_item_recharge = 2131231377;

    public static final int linearLayout_item_task_welfare_progress = 2131231378;

    public static final int linearLayout_item_task_welfare_progress_value = 2131231379;

    public static final int linearLayout_layout_share_bottom = 2131231380;

    public static final int linearLayout_league_bottom = 2131231381;

    public static final int linearLayout_league_top = 2131231382;

    public static final int linearLayout_login = 2131231383;

    public static final int linearLayout_match_content_2 = 2131231384;

    public static final int linearLayout_match_screen_information = 2131231385;

    public static final int linearLayout_match_screen_league = 2131231386;

    public static final int linearLayout_match_screen_resource = 2131231387;

    public static final int linearLayout_match_screen_size = 2131231388;

    public static final int linearLayout_match_screen_yazhi = 2131231389;

    public static final int linearLayout_message_fromUser = 2131231390;

    public static final int linearLayout_message_toUser = 2131231391;

    public static final int linearLayout_mine_sex = 2131231392;

    public static final int linearLayout_mine_top_login = 2131231393;

    public static final int linearLayout_mine_top_unlogin = 2131231394;

    public static final int linearLayout_neatTenBet = 2131231395;

    public static final int linearLayout_newsDetail_comment_content = 2131231396;

    public static final int linearLayout_newsDetail_related = 2131231397;

    public static final int linearLayout_no_follow_expert = 2131231398;

    public static final int linearLayout_notification = 2131231399;

    public static final int linearLayout_notification_basketball = 2131231400;

    public static final int linearLayout_notification_football = 2131231401;

    public static final int linearLayout_other_expert = 2131231402;

    public static final int linearLayout_other_recommend = 2131231403;

    public static final int linearLayout_other_resource = 2131231404;

    public static final int linearLayout_resourceDetails_bottom = 2131231405;

    public static final int linearLayout_resourceDetails_lookNumber = 2131231406;

    public static final int linearLayout_resource_details_expert = 2131231407;

    public static final int linearLayout_resource_details_match = 2131231408;

    public static final int linearLayout_share = 2131231409;

    public static final int linearLayout_share_expert_save = 2131231410;

    public static final int linearLayout_share_expert_session = 2131231411;

    public static final int linearLayout_share_expert_timeline = 2131231412;

    public static final int linearLayout_statistics_team_1_total = 2131231413;

    public static final int linearLayout_statistics_team_2_total = 2131231414;

    public static final int linearLayout_test = 2131231415;

    public static final int linearLayout_time = 2131231416;

    public static final int linearLayout_videoDetail_comment_content = 2131231417;

    public static final int linearLayout_videoDetail_related = 2131231418;

    public static final int linearLayout_webView = 2131231419;

    public static final int ll_add_black_list = 2131231422;

    public static final int ll_bottom = 2131231423;

    public static final int ll_center_bar = 2131231425;

    public static final int ll_hot_living = 2131231428;

    public static final int ll_introduce = 2131231429;

    public static final int ll_living_status = 2131231431;

    public static final int ll_new_recommend = 2131231432;

    public static final int ll_nospeaking = 2131231433;

    public static final int ll_notice = 2131231434;

    public static final int ll_price = 2131231436;

    public static final int ll_progress = 2131231437;

    public static final int ll_replay = 2131231438;

    public static final int ll_report = 2131231439;

    public static final int ll_root = 2131231440;

    public static final int ll_s1_after = 2131231441;

    public static final int ll_s1_before = 2131231442;

    public static final int ll_search = 2131231443;

    public static final int ll_star = 2131231445;

    public static final int ll_statistic = 2131231446;

    public static final int ll_tab = 2131231447;

    public static final int ll_title_container = 2131231448;

    public static final int ll_yesterday_hit_count = 2131231450;

    public static final int ll_yesterday_hit_count_2 = 2131231451;

    public static final int llyChart = 2131231452;

    public static final int llyChartTitle = 2131231453;

    public static final int llyCountdown = 2131231454;

    public static final int llyGoodAtLeague = 2131231455;

    public static final int llyHead = 2131231456;

    public static final int llyMatchComplete = 2131231457;

    public static final int llyNewRecommend = 2131231458;

    public static final int llyStartMatch = 2131231459;

    public static final int lly_ai = 2131231460;

    public static final int lly_beyes = 2131231461;

    public static final int lly_empty = 2131231462;

    public static final int lly_ola = 2131231463;

    public static final int lly_ola_logo = 2131231464;

    public static final int loAlertButtons = 2131231465;

    public static final int loAlertHeader = 2131231466;

    public static final int logo = 2131231475;

    public static final int lszj = 2131231476;

    public static final int ly_beyes_logo = 2131231477;

    public static final int ly_ola_logo = 2131231478;

    public static final int ly_ola_more_guess = 2131231479;

    public static final int ly_record = 2131231480;

    public static final int ly_record_ola = 2131231481;

    public static final int ly_total_red_1 = 2131231482;

    public static final int ly_total_red_2 = 2131231483;

    public static final int modelType = 2131231493;

    public static final int month = 2131231494;

    public static final int msgCount_tv = 2131231502;

    public static final int myRv = 2131231526;

    public static final int my_ld = 2131231527;

    public static final int name = 2131231528;

    public static final int nearTenBetRv = 2131231530;

    public static final int nestedScrolllView_newsDetails = 2131231531;

    public static final int nestedScrolllView_videoDetails = 2131231532;

    public static final int newCount = 2131231536;

    public static final int newaddfans = 2131231537;

    public static final int newfa = 2131231538;

    public static final int nodataLl = 2131231541;

    public static final int notification_large_icon = 2131231546;

    public static final int notification_text = 2131231549;

    public static final int notification_text2 = 2131231550;

    public static final int notification_text3 = 2131231551;

    public static final int notification_title = 2131231552;

    public static final int nowLl = 2131231553;

    public static final int outmost_container = 2131231559;

    public static final int payLl = 2131231570;

    public static final int pb_loading = 2131231572;

    public static final int player_container = 2131231579;

    public static final int price = 2131231584;

    public static final int progressBar = 2131231587;

    public static final int race = 2131231607;

    public static final int radioButton_do_not_usercoupons = 2131231609;

    public static final int radioButton_item_coupon_select = 2131231610;

    public static final int radioButton_item_league_select = 2131231611;

    public static final int radioButton_pay_ali = 2131231612;

    public static final int radioButton_pay_wechat = 2131231613;

    public static final int radioGroup = 2131231614;

    public static final int radioGroup_feedback_type = 2131231615;

    public static final int raidoButton_feedback_1 = 2131231616;

    public static final int raidoButton_feedback_2 = 2131231617;

    public static final int raidoButton_feedback_3 = 2131231618;

    public static final int raidoButton_report_type = 2131231619;

    public static final int rb1 = 2131231621;

    public static final int rb2 = 2131231622;

    public static final int rb3 = 2131231623;

    public static final int rb4 = 2131231624;

    public static final int realtiveLayout_item_sign = 2131231625;

    public static final int recyclerView = 2131231628;

    public static final int recyclerView_analyse_integral_rank = 2131231629;

    public static final int recyclerView_analyse_schedule_team_1 = 2131231630;

    public static final int recyclerView_analyse_schedule_team_2 = 2131231631;

    public static final int recyclerView_available_coupons = 2131231632;

    public static final int recyclerView_basketball_actual_live = 2131231633;

    public static final int recyclerView_basketball_lineup_alternate_guest = 2131231634;

    public static final int recyclerView_basketball_lineup_alternate_host = 2131231635;

    public static final int recyclerView_basketball_statistics_guestPlayer = 2131231636;

    public static final int recyclerView_basketball_statistics_hostPlayer = 2131231637;

    public static final int recyclerView_basketball_team_scores = 2131231638;

    public static final int recyclerView_basketball_team_stat = 2131231639;

    public static final int recyclerView_chat = 2131231640;

    public static final int recyclerView_chatMessageCentre = 2131231641;

    public static final int recyclerView_collected = 2131231642;

    public static final int recyclerView_comment = 2131231643;

    public static final int recyclerView_comment_reply = 2131231644;

    public static final int recyclerView_compose = 2131231645;

    public static final int recyclerView_coupon = 2131231646;

    public static final int recyclerView_dialog_bottom = 2131231647;

    public static final int recyclerView_dialog_matchEvent = 2131231648;

    public static final int recyclerView_discoverFragment_expert = 2131231649;

    public static final int recyclerView_discoverFragment_match_notice = 2131231650;

    public static final int recyclerView_discoverFragment_resource = 2131231651;

    public static final int recyclerView_exchange = 2131231652;

    public static final int recyclerView_expertList = 2131231653;

    public static final int recyclerView_expert_league = 2131231654;

    public static final int recyclerView_expert_rank = 2131231655;

    public static final int recyclerView_feedBack = 2131231656;

    public static final int recyclerView_followExpert = 2131231657;

    public static final int recyclerView_followExpertResource = 2131231658;

    public static final int recyclerView_football_actual_live_event = 2131231659;

    public static final int recyclerView_football_actual_live_text = 2131231660;

    public static final int recyclerView_football_formation_alternate_guest = 2131231661;

    public static final int recyclerView_football_formation_alternate_host = 2131231662;

    public static final int recyclerView_football_lineup_alternate_guest = 2131231663;

    public static final int recyclerView_football_lineup_alternate_host = 2131231664;

    public static final int recyclerView_football_resource = 2131231665;

    public static final int recyclerView_football_team_stat = 2131231666;

    public static final int recyclerView_freeResource = 2131231667;

    public static final int recyclerView_headImageSetting = 2131231668;

    public static final int recyclerView_highProfitResource = 2131231669;

    public static final int recyclerView_history_battle = 2131231670;

    public static final int recyclerView_history_calculate = 2131231671;

    public static final int recyclerView_history_recommend = 2131231672;

    public static final int recyclerView_hotExpert = 2131231673;

    public static final int recyclerView_index_screen = 2131231674;

    public static final int recyclerView_item_comment_reply = 2131231675;

    public static final int recyclerView_league = 2131231676;

    public static final int recyclerView_leagueFragment_resource = 2131231677;

    public static final int recyclerView_league_expert = 2131231678;

    public static final int recyclerView_league_expert_rank = 2131231679;

    public static final int recyclerView_league_match_notice = 2131231680;

    public static final int recyclerView_league_screen = 2131231681;

    public static final int recyclerView_league_standings = 2131231682;

    public static final int recyclerView_litem_league_standings = 2131231683;

    public static final int recyclerView_matchList = 2131231684;

    public static final int recyclerView_messageCenter = 2131231685;

    public static final int recyclerView_nearTenBet = 2131231686;

    public static final int recyclerView_newDetail_Injury = 2131231687;

    public static final int recyclerView_new_recommend = 2131231688;

    public static final int recyclerView_newsDetail_nomal = 2131231689;

    public static final int recyclerView_newsDetail_relatedNews = 2131231690;

    public static final int recyclerView_news_other = 2131231691;

    public static final int recyclerView_news_toutiao = 2131231692;

    public static final int recyclerView_other_expert = 2131231693;

    public static final int recyclerView_other_recommend = 2131231694;

    public static final int recyclerView_other_resource = 2131231695;

    public static final int recyclerView_popular_expert = 2131231696;

    public static final int recyclerView_purchased = 2131231697;

    public static final int recyclerView_recentRedResource = 2131231698;

    public static final int recyclerView_recent_result_team_1 = 2131231699;

    public static final int recyclerView_recent_result_team_2 = 2131231700;

    public static final int recyclerView_recharge = 2131231701;

    public static final int recyclerView_redManRank_expert = 2131231702;

    public static final int recyclerView_redManRank_resource = 2131231703;

    public static final int recyclerView_relatedVideo_List = 2131231704;

    public static final int recyclerView_report_type = 2131231705;

    public static final int recyclerView_resourceDetails_match = 2131231706;

    public static final int recyclerView_taskcenter_sign = 2131231707;

    public static final int recyclerView_taskcenter_task = 2131231708;

    public static final int recyclerView_taskcenter_welfare = 2131231709;

    public static final int recyclerView_today_calculate = 2131231710;

    public static final int recyclerView_valorous = 2131231711;

    public static final int recyclerView_video_List = 2131231712;

    public static final int recyclerView_video_tab = 2131231713;

    public static final int red = 2131231714;

    public static final int redCount = 2131231715;

    public static final int redIm = 2131231716;

    public static final int redRl = 2131231717;

    public static final int red_tv = 2131231718;

    public static final int refresh = 2131231719;

    public static final int refreshLayout_ai = 2131231720;

    public static final int refreshLayout_coupon = 2131231721;

    public static final int refreshLayout_discoverFragment = 2131231722;

    public static final int refreshLayout_expertList = 2131231723;

    public static final int refreshLayout_follow_expert = 2131231724;

    public static final int refreshLayout_follow_expertResource = 2131231725;

    public static final int refreshLayout_freeResourceFragment = 2131231726;

    public static final int refreshLayout_highProfitResourceFragment = 2131231727;

    public static final int refreshLayout_league = 2131231728;

    public static final int refreshLayout_league_expert = 2131231729;

    public static final int refreshLayout_matchList = 2131231730;

    public static final int refreshLayout_messageCenter = 2131231731;

    public static final int refreshLayout_newsOtherFragment = 2131231732;

    public static final int refreshLayout_recentRedResourceFragment = 2131231733;

    public static final int refreshLayout_redManeRank = 2131231734;

    public static final int refreshLayout_toutiaoFragment = 2131231735;

    public static final int refreshLayout_videoFragment = 2131231736;

    public static final int relativeLayout_ai_match = 2131231737;

    public static final int relativeLayout_ali_pay = 2131231738;

    public static final int relativeLayout_chat = 2131231739;

    public static final int relativeLayout_commonDialogView_type_1 = 2131231740;

    public static final int relativeLayout_commonDialogView_type_2 = 2131231741;

    public static final int relativeLayout_coupon_tiyan = 2131231742;

    public static final int relativeLayout_do_not_usercoupons = 2131231743;

    public static final int relativeLayout_expert_rank = 2131231744;

    public static final int relativeLayout_expert_shanchang_league = 2131231745;

    public static final int relativeLayout_football_formation_guest_shitNum = 2131231746;

    public static final int relativeLayout_helpFridend = 2131231747;

    public static final int relativeLayout_hide_type_match_expert_identity = 2131231748;

    public static final int relativeLayout_hide_type_pay_resource = 2131231749;

    public static final int relativeLayout_item_collected_schedule = 2131231750;

    public static final int relativeLayout_item_compose_right = 2131231751;

    public static final int relativeLayout_item_coupon = 2131231752;

    public static final int relativeLayout_item_coupon_left = 2131231753;

    public static final int relativeLayout_item_coupon_right = 2131231754;

    public static final int relativeLayout_item_exchange_left = 2131231755;

    public static final int relativeLayout_item_exchange_right = 2131231756;

    public static final int relativeLayout_item_league = 2131231757;

    public static final int relativeLayout_item_schedule = 2131231758;

    public static final int relativeLayout_match_content_1 = 2131231759;

    public static final int relativeLayout_match_content_2 = 2131231760;

    public static final int relativeLayout_match_content_3 = 2131231761;

    public static final int relativeLayout_messageCentre_head = 2131231762;

    public static final int relativeLayout_mine_about_us = 2131231763;

    public static final int relativeLayout_mine_account_and_security = 2131231764;

    public static final int relativeLayout_mine_account_phone = 2131231765;

    public static final int relativeLayout_mine_account_wechat = 2131231766;

    public static final int relativeLayout_mine_collected = 2131231767;

    public static final int relativeLayout_mine_coupon = 2131231768;

    public static final int relativeLayout_mine_customer_service = 2131231769;

    public static final int relativeLayout_mine_feedback = 2131231770;

    public static final int relativeLayout_mine_message_centre = 2131231771;

    public static final int relativeLayout_mine_notification_basketball = 2131231772;

    public static final int relativeLayout_mine_notification_corner_kick = 2131231773;

    public static final int relativeLayout_mine_notification_end = 2131231774;

    public static final int relativeLayout_mine_notification_football = 2131231775;

    public static final int relativeLayout_mine_notification_goal = 2131231776;

    public static final int relativeLayout_mine_notification_launch_constitute = 2131231777;

    public static final int relativeLayout_mine_notification_newProgramme = 2131231778;

    public static final int relativeLayout_mine_notification_not_Disturb = 2131231779;

    public static final int relativeLayout_mine_notification_receive_basketball = 2131231780;

    public static final int relativeLayout_mine_notification_receive_football = 2131231781;

    public static final int relativeLayout_mine_notification_red_card = 2131231782;

    public static final int relativeLayout_mine_notification_setting = 2131231783;

    public static final int relativeLayout_mine_notification_start = 2131231784;

    public static final int relativeLayout_mine_notification_switch = 2131231785;

    public static final int relativeLayout_mine_notification_yellow_card = 2131231786;

    public static final int relativeLayout_mine_personal_setting = 2131231787;

    public static final int relativeLayout_mine_personal_setting_head = 2131231788;

    public static final int relativeLayout_mine_personal_setting_nickname = 2131231789;

    public static final int relativeLayout_mine_personal_setting_sex = 2131231790;

    public static final int relativeLayout_mine_privacy_data_list = 2131231791;

    public static final int relativeLayout_mine_privacy_policy = 2131231792;

    public static final int relativeLayout_mine_purchased = 2131231793;

    public static final int relativeLayout_mine_remove_account = 2131231794;

    public static final int relativeLayout_mine_setting = 2131231795;

    public static final int relativeLayout_mine_third_party_agreement = 2131231796;

    public static final int relativeLayout_mine_user_agreement = 2131231797;

    public static final int relativeLayout_newsDetail_comment = 2131231798;

    public static final int relativeLayout_newsDetail_comment_layout = 2131231799;

    public static final int relativeLayout_newsDetail_support = 2131231800;

    public static final int relativeLayout_otherLoginMethods = 2131231801;

    public static final int relativeLayout_recommentMessage = 2131231802;

    public static final int relativeLayout_removeAccountDialogView_type_2 = 2131231803;

    public static final int relativeLayout_resourceDetails_pay = 2131231804;

    public static final int relativeLayout_resourceDetails_recommendShow = 2131231805;

    public static final int relativeLayout_resourceDetails_recommendUnShow = 2131231806;

    public static final int relativeLayout_resource_details_payFocusMatch_tip = 2131231807;

    public static final int relativeLayout_share_content_video = 2131231808;

    public static final int relativeLayout_subscribe = 2131231809;

    public static final int relativeLayout_toTaskCenter = 2131231810;

    public static final int relativeLayout_videoDetail_comment_layout = 2131231811;

    public static final int relativeLayout_wechat_pay = 2131231812;

    public static final int relative_item_compose_left = 2131231813;

    public static final int relative_item_task_welfare_left = 2131231814;

    public static final int rl_plan = 2131231823;

    public static final int rl_plans = 2131231824;

    public static final int rl_root = 2131231825;

    public static final int rl_setting = 2131231826;

    public static final int rl_start_or_close_live = 2131231827;

    public static final int rl_tab_plan = 2131231828;

    public static final int rl_tab_statistic = 2131231829;

    public static final int rl_user_manager = 2131231831;

    public static final int rv = 2131231837;

    public static final int rvCostHistory = 2131231838;

    public static final int rv_all_record = 2131231839;

    public static final int rv_all_record_ola = 2131231840;

    public static final int rv_card = 2131231841;

    public static final int rv_chat = 2131231842;

    public static final int rv_hot_living = 2131231843;

    public static final int rv_palns = 2131231844;

    public static final int rv_task = 2131231845;

    public static final int rv_today_guess = 2131231846;

    public static final int rv_today_guess_1 = 2131231847;

    public static final int rv_today_guess_2 = 2131231848;

    public static final int searchTv = 2131231859;

    public static final int send_serve = 2131231875;

    public static final int shape_circle = 2131231901;

    public static final int shape_oval = 2131231902;

    public static final int shape_rectangle = 2131231903;

    public static final int shape_round_rectangle = 2131231904;

    public static final int space_expertDetails_betRecord = 2131231922;

    public static final int space_expert_nearTenBet = 2131231923;

    public static final int space_expert_newRecommend = 2131231924;

    public static final int space_expert_rank = 2131231925;

    public static final int space_expert_shanchang_league = 2131231926;

    public static final int swipRefreshLayout = 2131231954;

    public static final int swipeRefreshLayout = 2131231955;

    public static final int switch_basketball_setting_shake = 2131231956;

    public static final int switch_basketball_setting_show_rank = 2131231957;

    public static final int switch_basketball_setting_voice = 2131231958;

    public static final int switch_football_setting_goal_dialog = 2131231959;

    public static final int switch_football_setting_goal_shake = 2131231960;

    public static final int switch_football_setting_goal_voice = 2131231961;

    public static final int switch_football_setting_redCard_dialog = 2131231962;

    public static final int switch_football_setting_redCard_shake = 2131231963;

    public static final int switch_football_setting_redCard_voice = 2131231964;

    public static final int switch_football_setting_show_rank = 2131231965;

    public static final int switch_football_setting_show_red_yellow_card = 2131231966;

    public static final int switch_newProgramme = 2131231967;

    public static final int switch_notDisturb = 2131231968;

    public static final int switch_notifacation = 2131231969;

    public static final int switch_notifacation_corner_kick = 2131231970;

    public static final int switch_notifacation_end = 2131231971;

    public static final int switch_notifacation_goal = 2131231972;

    public static final int switch_notifacation_launch_constitute = 2131231973;

    public static final int switch_notifacation_receive_basketball = 2131231974;

    public static final int switch_notifacation_receive_football = 2131231975;

    public static final int switch_notifacation_red_card = 2131231976;

    public static final int switch_notifacation_start = 2131231977;

    public static final int switch_notifacation_yellow_card = 2131231978;

    public static final int switch_resource_details_payFocusMatch_tip = 2131231979;

    public static final int switch_taskcenter_notifacation = 2131231980;

    public static final int tabIcon = 2131231981;

    public static final int tabLayout = 2131231982;

    public static final int tabLayout_basketball_detail = 2131231983;

    public static final int tabLayout_coupon = 2131231984;

    public static final int tabLayout_discoverFragment_expert = 2131231985;

    public static final int tabLayout_discoverFragment_resource = 2131231986;

    public static final int tabLayout_exchange_center = 2131231987;

    public static final int tabLayout_expert = 2131231988;

    public static final int tabLayout_expertList = 2131231989;

    public static final int tabLayout_follow = 2131231990;

    public static final int tabLayout_football_detail = 2131231991;

    public static final int tabLayout_leagueFragment = 2131231992;

    public static final int tabLayout_mainActivity = 2131231993;

    public static final int tabLayout_match = 2131231994;

    public static final int tabLayout_newsFragment = 2131231995;

    public static final int tabLayout_recommentFragment = 2131231996;

    public static final int tabLayout_specialFragment = 2131231997;

    public static final int tab_newsFragment_textview = 2131231999;

    public static final int tab_recommendFragment_textview = 2131232000;

    public static final int textView_about_us_name = 2131232024;

    public static final int textView_about_us_version = 2131232025;

    public static final int textView_account_balance = 2131232026;

    public static final int textView_account_phone = 2131232027;

    public static final int textView_account_wechat = 2131232028;

    public static final int textView_ad_time = 2131232029;

    public static final int textView_aiExpert_description = 2131232030;

    public static final int textView_aiExpert_name = 2131232031;

    public static final int textView_ai_agreement = 2131232032;

    public static final int textView_ai_calculate_content = 2131232033;

    public static final int textView_ai_calculate_leagueName = 2131232034;

    public static final int textView_ai_calculate_time = 2131232035;

    public static final int textView_ai_confirm_order = 2131232036;

    public static final int textView_ai_match_score = 2131232037;

    public static final int textView_ai_match_team_1 = 2131232038;

    public static final int textView_ai_match_team_2 = 2131232039;

    public static final int textView_ai_order_price = 2131232040;

    public static final int textView_ai_order_resource = 2131232041;

    public static final int textView_ai_price = 2131232042;

    public static final int textView_ai_total_price = 2131232043;

    public static final int textView_analyze_match_result_corner = 2131232044;

    public static final int textView_analyze_match_result_des = 2131232045;

    public static final int textView_analyze_match_result_score = 2131232046;

    public static final int textView_analyze_match_result_teamName = 2131232047;

    public static final int textView_analyze_match_result_team_1 = 2131232048;

    public static final int textView_analyze_match_result_team_2 = 2131232049;

    public static final int textView_analyze_schedule_teamName = 2131232050;

    public static final int textView_analyze_schedule_team_1 = 2131232051;

    public static final int textView_analyze_schedule_team_2 = 2131232052;

    public static final int textView_banner_title = 2131232053;

    public static final int textView_basketball_detail_half_score = 2131232054;

    public static final int textView_basketball_detail_overtime = 2131232055;

    public static final int textView_basketball_detail_pace = 2131232056;

    public static final int textView_basketball_detail_score = 2131232057;

    public static final int textView_basketball_scores_1 = 2131232058;

    public static final int textView_basketball_scores_2 = 2131232059;

    public static final int textView_basketball_scores_3 = 2131232060;

    public static final int textView_basketball_scores_4 = 2131232061;

    public static final int textView_basketball_scores_ot = 2131232062;

    public static final int textView_basketball_scores_team = 2131232063;

    public static final int textView_basketball_scores_team_name = 2131232064;

    public static final int textView_basketball_scores_total = 2131232065;

    public static final int textView_basketball_setting_follow_match_push = 2131232066;

    public static final int textView_basketball_setting_tipLimit = 2131232067;

    public static final int textView_basketball_statistics_player_chuchang = 2131232068;

    public static final int textView_basketball_statistics_player_defen = 2131232069;

    public static final int textView_basketball_statistics_player_lanban = 2131232070;

    public static final int textView_basketball_statistics_player_name = 2131232071;

    public static final int textView_basketball_statistics_player_weizhi = 2131232072;

    public static final int textView_basketball_statistics_player_zhugong = 2131232073;

    public static final int textView_basketball_statistics_team = 2131232074;

    public static final int textView_basketball_textlive_content = 2131232075;

    public static final int textView_basketball_textlive_score = 2131232076;

    public static final int textView_basketball_textlive_time = 2131232077;

    public static final int textView_can_not_use = 2131232078;

    public static final int textView_center_time = 2131232079;

    public static final int textView_chat_fromUser = 2131232080;

    public static final int textView_chat_toUser = 2131232081;

    public static final int textView_comment_content_num = 2131232082;

    public static final int textView_comment_num = 2131232083;

    public static final int textView_comment_reply_num = 2131232084;

    public static final int textView_commonDialogView_content = 2131232085;

    public static final int textView_commonDialogView_title = 2131232086;

    public static final int textView_compose_textContent = 2131232087;

    public static final int textView_confirm_order = 2131232088;

    public static final int textView_confirm_vouchercenter = 2131232089;

    public static final int textView_dialog_bottom_cancel = 2131232090;

    public static final int textView_dialog_bottom_title = 2131232091;

    public static final int textView_dialog_matchEvent_card = 2131232092;

    public static final int textView_dialog_matchEvent_guestTeam = 2131232093;

    public static final int textView_dialog_matchEvent_guestTeam_score = 2131232094;

    public static final int textView_dialog_matchEvent_hostTeam = 2131232095;

    public static final int textView_dialog_matchEvent_hostTeam_score = 2131232096;

    public static final int textView_dialog_matchEvent_time = 2131232097;

    public static final int textView_dialog_matchSetting = 2131232098;

    public static final int textView_dialog_top_content = 2131232099;

    public static final int textView_exchange_current_jinbi = 2131232100;

    public static final int textView_exchange_jinbi = 2131232101;

    public static final int textView_exit_app = 2131232102;

    public static final int textView_expertDetails_description = 2131232103;

    public static final int textView_expert_follow = 2131232104;

    public static final int textView_expert_hit = 2131232105;

    public static final int textView_expert_identity = 2131232106;

    public static final int textView_expert_name = 2131232107;

    public static final int textView_expert_rank = 2131232108;

    public static final int textView_expert_recentRed = 2131232109;

    public static final int textView_expert_shanchang = 2131232110;

    public static final int textView_expert_shanchang_league_1 = 2131232111;

    public static final int textView_expert_shanchang_league_2 = 2131232112;

    public static final int textView_expert_shanchang_league_3 = 2131232113;

    public static final int textView_feedback_picture_num = 2131232114;

    public static final int textView_feedback_text_num = 2131232115;

    public static final int textView_focusBasketball = 2131232116;

    public static final int textView_focusFootball = 2131232117;

    public static final int textView_follow = 2131232118;

    public static final int textView_followExpert_update = 2131232119;

    public static final int textView_follow_not_follow = 2131232120;

    public static final int textView_follow_not_login = 2131232121;

    public static final int textView_football_actual_live_event = 2131232122;

    public static final int textView_football_actual_live_text = 2131232123;

    public static final int textView_football_actual_team_1 = 2131232124;

    public static final int textView_football_actual_team_2 = 2131232125;

    public static final int textView_football_detail_half_score = 2131232126;

    public static final int textView_football_detail_overtime = 2131232127;

    public static final int textView_football_detail_pace = 2131232128;

    public static final int textView_football_detail_score = 2131232129;

    public static final int textView_football_event_ass_player_left = 2131232130;

    public static final int textView_football_event_ass_player_right = 2131232131;

    public static final int textView_football_event_bottom = 2131232132;

    public static final int textView_football_event_card_left = 2131232133;

    public static final int textView_football_event_card_right = 2131232134;

    public static final int textView_football_event_goal_ass_player_left = 2131232135;

    public static final int textView_football_event_goal_ass_player_right = 2131232136;

    public static final int textView_football_event_goal_left = 2131232137;

    public static final int textView_football_event_goal_player_left = 2131232138;

    public static final int textView_football_event_goal_player_right = 2131232139;

    public static final int textView_football_event_goal_right = 2131232140;

    public static final int textView_football_event_player_left = 2131232141;

    public static final int textView_football_event_player_right = 2131232142;

    public static final int textView_football_event_time = 2131232143;

    public static final int textView_football_event_top = 2131232144;

    public static final int textView_football_fomation_alternate = 2131232145;

    public static final int textView_football_fomation_guest_formation = 2131232146;

    public static final int textView_football_fomation_guest_name = 2131232147;

    public static final int textView_football_fomation_host_formation = 2131232148;

    public static final int textView_football_fomation_host_name = 2131232149;

    public static final int textView_football_formation_guest_name = 2131232150;

    public static final int textView_football_formation_guest_pos = 2131232151;

    public static final int textView_football_formation_guest_shitNum = 2131232152;

    public static final int textView_football_formation_host_name = 2131232153;

    public static final int textView_football_formation_host_pos = 2131232154;

    public static final int textView_football_formation_host_shitNum = 2131232155;

    public static final int textView_football_information_injury_analysis = 2131232156;

    public static final int textView_football_injury_analysis = 2131232157;

    public static final int textView_football_injury_guestTeam = 2131232158;

    public static final int textView_football_injury_hostTeam = 2131232159;

    public static final int textView_football_injury_leagueName = 2131232160;

    public static final int textView_football_injury_team = 2131232161;

    public static final int textView_football_injury_team_name = 2131232162;

    public static final int textView_football_injury_time = 2131232163;

    public static final int textView_football_lineup_formation_team_1 = 2131232164;

    public static final int textView_football_lineup_formation_team_2 = 2131232165;

    public static final int textView_football_setting_follow_match_push = 2131232166;

    public static final int textView_football_setting_guest_goal_voice = 2131232167;

    public static final int textView_football_setting_host_goal_voice = 2131232168;

    public static final int textView_football_setting_tipLimit = 2131232169;

    public static final int textView_football_textlive_content = 2131232170;

    public static final int textView_football_textlive_score = 2131232171;

    public static final int textView_football_textlive_time = 2131232172;

    public static final int textView_friendList_empty = 2131232173;

    public static final int textView_game_end = 2131232174;

    public static final int textView_game_start = 2131232175;

    public static final int textView_head_gfg = 2131232176;

    public static final int textView_head_score = 2131232177;

    public static final int textView_head_wdl = 2131232178;

    public static final int textView_historyRecommend = 2131232179;

    public static final int textView_history_host_guest = 2131232180;

    public static final int textView_history_match = 2131232181;

    public static final int textView_index_confirm = 2131232182;

    public static final int textView_index_description = 2131232183;

    public static final int textView_index_reverse_selection = 2131232184;

    public static final int textView_index_select_all = 2131232185;

    public static final int textView_index_title = 2131232186;

    public static final int textView_injury_biaoxian = 2131232187;

    public static final int textView_injury_name = 2131232188;

    public static final int textView_injury_weizhi = 2131232189;

    public static final int textView_injury_zhuangtai = 2131232190;

    public static final int textView_injury_zhuli = 2131232191;

    public static final int textView_insufficient_balance = 2131232192;

    public static final int textView_item_analyze_match_result_corner = 2131232193;

    public static final int textView_item_analyze_match_result_date = 2131232194;

    public static final int textView_item_analyze_match_result_guest = 2131232195;

    public static final int textView_item_analyze_match_result_halfScore = 2131232196;

    public static final int textView_item_analyze_match_result_host = 2131232197;

    public static final int textView_item_analyze_match_result_league = 2131232198;

    public static final int textView_item_analyze_match_result_rang = 2131232199;

    public static final int textView_item_analyze_match_result_score = 2131232200;

    public static final int textView_item_analyze_match_result_size = 2131232201;

    public static final int textView_item_analyze_rank_gfg = 2131232202;

    public static final int textView_item_analyze_rank_matchs = 2131232203;

    public static final int textView_item_analyze_rank_name = 2131232204;

    public static final int textView_item_analyze_rank_rank = 2131232205;

    public static final int textView_item_analyze_rank_score = 2131232206;

    public static final int textView_item_analyze_rank_wdl = 2131232207;

    public static final int textView_item_analyze_schedule_date = 2131232208;

    public static final int textView_item_analyze_schedule_guest = 2131232209;

    public static final int textView_item_analyze_schedule_host = 2131232210;

    public static final int textView_item_analyze_schedule_interval = 2131232211;

    public static final int textView_item_analyze_schedule_league = 2131232212;

    public static final int textView_item_basketball_league = 2131232213;

    public static final int textView_item_basketball_pace = 2131232214;

    public static final int textView_item_basketball_resource = 2131232215;

    public static final int textView_item_basketball_team_1_leagueRank = 2131232216;

    public static final int textView_item_basketball_team_1_name = 2131232217;

    public static final int textView_item_basketball_team_1_overtime_score = 2131232218;

    public static final int textView_item_basketball_team_1_rangfen = 2131232219;

    public static final int textView_item_basketball_team_1_section_1_score = 2131232220;

    public static final int textView_item_basketball_team_1_section_2_score = 2131232221;

    public static final int textView_item_basketball_team_1_section_3_score = 2131232222;

    public static final int textView_item_basketball_team_1_section_4_score = 2131232223;

    public static final int textView_item_basketball_team_1_totalScore = 2131232224;

    public static final int textView_item_basketball_team_2_leagueRank = 2131232225;

    public static final int textView_item_basketball_team_2_name = 2131232226;

    public static final int textView_item_basketball_team_2_overtime_score = 2131232227;

    public static final int textView_item_basketball_team_2_rangfen = 2131232228;

    public static final int textView_item_basketball_team_2_section_1_score = 2131232229;

    public static final int textView_item_basketball_team_2_section_2_score = 2131232230;

    public static final int textView_item_basketball_team_2_section_3_score = 2131232231;

    public static final int textView_item_basketball_team_2_section_4_score = 2131232232;

    public static final int textView_item_basketball_team_2_totalScore = 2131232233;

    public static final int textView_item_basketball_time = 2131232234;

    public static final int textView_item_basketball_type = 2131232235;

    public static final int textView_item_bet_status = 2131232236;

    public static final int textView_item_collected_shcedule_name = 2131232237;

    public static final int textView_item_collected_shcedule_team1 = 2131232238;

    public static final int textView_item_collected_shcedule_team2 = 2131232239;

    public static final int textView_item_collected_shcedule_time = 2131232240;

    public static final int textView_item_collected_shcedule_vs = 2131232241;

    public static final int textView_item_comment = 2131232242;

    public static final int textView_item_comment_content = 2131232243;

    public static final int textView_item_comment_name = 2131232244;

    public static final int textView_item_comment_reply = 2131232245;

    public static final int textView_item_comment_reply_more = 2131232246;

    public static final int textView_item_comment_support = 2131232247;

    public static final int textView_item_comment_time = 2131232248;

    public static final int textView_item_compose_ = 2131232249;

    public static final int textView_item_compose_detail = 2131232250;

    public static final int textView_item_compose_liaodou_value = 2131232251;

    public static final int textView_item_compose_name = 2131232252;

    public static final int textView_item_compose_num = 2131232253;

    public static final int textView_item_compose_type = 2131232254;

    public static final int textView_item_compose_use = 2131232255;

    public static final int textView_item_coupon_detail = 2131232256;

    public static final int textView_item_coupon_name = 2131232257;

    public static final int textView_item_coupon_num = 2131232258;

    public static final int textView_item_coupon_time = 2131232259;

    public static final int textView_item_coupon_type = 2131232260;

    public static final int textView_item_dialog_bottom_data = 2131232261;

    public static final int textView_item_exchange_detail = 2131232262;

    public static final int textView_item_exchange_jinbiNum = 2131232263;

    public static final int textView_item_exchange_name = 2131232264;

    public static final int textView_item_exchange_num = 2131232265;

    public static final int textView_item_exchange_type = 2131232266;

    public static final int textView_item_expert_follow = 2131232267;

    public static final int textView_item_expert_head = 2131232268;

    public static final int textView_item_expert_league_hitRate = 2131232269;

    public static final int textView_item_expert_league_hitRate_hit = 2131232270;

    public static final int textView_item_expert_league_match_count = 2131232271;

    public static final int textView_item_expert_league_name = 2131232272;

    public static final int textView_item_expert_name = 2131232273;

    public static final int textView_item_expert_tag = 2131232274;

    public static final int textView_item_fit = 2131232275;

    public static final int textView_item_fit_rate = 2131232276;

    public static final int textView_item_football_corner = 2131232277;

    public static final int textView_item_football_half = 2131232278;

    public static final int textView_item_football_information = 2131232279;

    public static final int textView_item_football_league = 2131232280;

    public static final int textView_item_football_lineup = 2131232281;

    public static final int textView_item_football_other_info = 2131232282;

    public static final int textView_item_football_pace = 2131232283;

    public static final int textView_item_football_resource = 2131232284;

    public static final int textView_item_football_score = 2131232285;

    public static final int textView_item_football_team_1_leagueRank = 2131232286;

    public static final int textView_item_football_team_1_name = 2131232287;

    public static final int textView_item_football_team_1_red = 2131232288;

    public static final int textView_item_football_team_1_yellow = 2131232289;

    public static final int textView_item_football_team_2_leagueRank = 2131232290;

    public static final int textView_item_football_team_2_name = 2131232291;

    public static final int textView_item_football_team_2_red = 2131232292;

    public static final int textView_item_football_team_2_yellow = 2131232293;

    public static final int textView_item_football_time = 2131232294;

    public static final int textView_item_football_type = 2131232295;

    public static final int textView_item_headImage_head = 2131232296;

    public static final int textView_item_hit = 2131232297;

    public static final int textView_item_hit_rate = 2131232298;

    public static final int textView_item_league_expert_hitRate = 2131232299;

    public static final int textView_item_league_expert_hitRate_hit = 2131232300;

    public static final int textView_item_league_expert_match_count = 2131232301;

    public static final int textView_item_league_expert_name = 2131232302;

    public static final int textView_item_league_expert_rank = 2131232303;

    public static final int textView_item_league_expert_rank_count = 2131232304;

    public static final int textView_item_league_expert_rank_name = 2131232305;

    public static final int textView_item_league_head = 2131232306;

    public static final int textView_item_league_name = 2131232307;

    public static final int textView_item_league_screen_count = 2131232308;

    public static final int textView_item_league_screen_name = 2131232309;

    public static final int textView_item_match_notice_shcedule_name = 2131232310;

    public static final int textView_item_match_notice_shcedule_ongoing = 2131232311;

    public static final int textView_item_match_notice_shcedule_time = 2131232312;

    public static final int textView_item_match_notice_team_1 = 2131232313;

    public static final int textView_item_match_notice_team_1_score = 2131232314;

    public static final int textView_item_match_notice_team_2 = 2131232315;

    public static final int textView_item_match_notice_team_2_score = 2131232316;

    public static final int textView_item_match_screen_index = 2131232317;

    public static final int textView_item_matchlist_head = 2131232318;

    public static final int textView_item_max_red = 2131232319;

    public static final int textView_item_max_red_text = 2131232320;

    public static final int textView_item_messageCenter_content = 2131232321;

    public static final int textView_item_messageCenter_time = 2131232322;

    public static final int textView_item_messageCenter_title = 2131232323;

    public static final int textView_item_newsDetail_nomal_image = 2131232324;

    public static final int textView_item_newsDetail_nomal_text = 2131232325;

    public static final int textView_item_profit = 2131232326;

    public static final int textView_item_profit_rate = 2131232327;

    public static final int textView_item_purchased_buyTime = 2131232328;

    public static final int textView_item_purchased_description = 2131232329;

    public static final int textView_item_purchased_liaodou = 2131232330;

    public static final int textView_item_purchased_look = 2131232331;

    public static final int textView_item_purchased_name = 2131232332;

    public static final int textView_item_purchased_releaseTime = 2131232333;

    public static final int textView_item_purchased_tuikuan = 2131232334;

    public static final int textView_item_rate = 2131232335;

    public static final int textView_item_rate_fit = 2131232336;

    public static final int textView_item_rate_profit = 2131232337;

    public static final int textView_item_ratedescription = 2131232338;

    public static final int textView_item_ratehot = 2131232339;

    public static final int textView_item_rateliaodou = 2131232340;

    public static final int textView_item_rateliaodou_final = 2131232341;

    public static final int textView_item_rateliaodou_yuanjia = 2131232342;

    public static final int textView_item_ratelook = 2131232343;

    public static final int textView_item_raterecommend = 2131232344;

    public static final int textView_item_ratereleaseTime = 2131232345;

    public static final int textView_item_ratetuikuan = 2131232346;

    public static final int textView_item_recentRed = 2131232347;

    public static final int textView_item_recentRed_expert_recentRed = 2131232348;

    public static final int textView_item_recentRed_text = 2131232349;

    public static final int textView_item_redManRank_show = 2131232350;

    public static final int textView_item_relatedVideo_title = 2131232351;

    public static final int textView_item_shcedule_name = 2131232352;

    public static final int textView_item_shcedule_team1 = 2131232353;

    public static final int textView_item_shcedule_team2 = 2131232354;

    public static final int textView_item_shcedule_time = 2131232355;

    public static final int textView_item_shcedule_vs = 2131232356;

    public static final int textView_item_standings_groupName = 2131232357;

    public static final int textView_item_standings_rank = 2131232358;

    public static final int textView_item_standings_team_defeat = 2131232359;

    public static final int textView_item_standings_team_draw = 2131232360;

    public static final int textView_item_standings_team_goal = 2131232361;

    public static final int textView_item_standings_team_integral = 2131232362;

    public static final int textView_item_standings_team_match = 2131232363;

    public static final int textView_item_standings_team_name = 2131232364;

    public static final int textView_item_standings_team_victory = 2131232365;

    public static final int textView_item_standings_team_winningProbabilit = 2131232366;

    public static final int textView_item_task_sign_day = 2131232367;

    public static final int textView_item_task_sign_name = 2131232368;

    public static final int textView_item_task_welfare_name = 2131232369;

    public static final int textView_item_task_welfare_progress_ = 2131232370;

    public static final int textView_item_task_welfare_progress_complete = 2131232371;

    public static final int textView_item_task_welfare_progress_total = 2131232372;

    public static final int textView_item_task_welfare_value = 2131232373;

    public static final int textView_item_time = 2131232374;

    public static final int textView_item_title = 2131232375;

    public static final int textView_item_videotab_title = 2131232376;

    public static final int textView_item_views = 2131232377;

    public static final int textView_jinbi = 2131232378;

    public static final int textView_jinbi_value = 2131232379;

    public static final int textView_league_confirm = 2131232380;

    public static final int textView_league_description = 2131232381;

    public static final int textView_league_expert_head = 2131232382;

    public static final int textView_league_expert_head_more = 2131232383;

    public static final int textView_league_reverse_selection = 2131232384;

    public static final int textView_league_screen_all = 2131232385;

    public static final int textView_league_screen_beidan = 2131232386;

    public static final int textView_league_screen_jingcai = 2131232387;

    public static final int textView_league_screen_recommend = 2131232388;

    public static final int textView_league_select_all = 2131232389;

    public static final int textView_left_league = 2131232390;

    public static final int textView_liaodou = 2131232391;

    public static final int textView_liaodou_value = 2131232392;

    public static final int textView_loadmore = 2131232393;

    public static final int textView_login_agreement = 2131232394;

    public static final int textView_look_more = 2131232395;

    public static final int textView_markerView = 2131232396;

    public static final int textView_matchSelect_basketball = 2131232397;

    public static final int textView_matchSelect_football = 2131232398;

    public static final int textView_match_content_title_1 = 2131232399;

    public static final int textView_match_content_title_2 = 2131232400;

    public static final int textView_match_content_title_3 = 2131232401;

    public static final int textView_match_content_value_1 = 2131232402;

    public static final int textView_match_content_value_2 = 2131232403;

    public static final int textView_match_content_value_3 = 2131232404;

    public static final int textView_match_empty = 2131232405;

    public static final int textView_match_empty_follow = 2131232406;

    public static final int textView_match_screen_information = 2131232407;

    public static final int textView_match_screen_league = 2131232408;

    public static final int textView_match_screen_resource = 2131232409;

    public static final int textView_match_screen_size = 2131232410;

    public static final int textView_match_screen_yazhi = 2131232411;

    public static final int textView_match_tab_follow = 2131232412;

    public static final int textView_match_tab_follow_num = 2131232413;

    public static final int textView_messageCentre_content = 2131232414;

    public static final int textView_messageCentre_expertName = 2131232415;

    public static final int textView_messageCentre_time = 2131232416;

    public static final int textView_message_time = 2131232417;

    public static final int textView_mine_sign = 2131232418;

    public static final int textView_needPay = 2131232419;

    public static final int textView_network_continue = 2131232420;

    public static final int textView_network_message = 2131232421;

    public static final int textView_network_size = 2131232422;

    public static final int textView_network_time = 2131232423;

    public static final int textView_newRecommend = 2131232424;

    public static final int textView_newsDetail_auther = 2131232425;

    public static final int textView_newsDetail_comment = 2131232426;

    public static final int textView_newsDetail_formation_name = 2131232427;

    public static final int textView_newsDetail_time = 2131232428;

    public static final int textView_newsDetail_title = 2131232429;

    public static final int textView_open_expert_notification = 2131232430;

    public static final int textView_open_rule = 2131232431;

    public static final int textView_order_agreement = 2131232432;

    public static final int textView_order_discount = 2131232433;

    public static final int textView_order_price = 2131232434;

    public static final int textView_order_resource = 2131232435;

    public static final int textView_other_expert_num = 2131232436;

    public static final int textView_other_login_methods = 2131232437;

    public static final int textView_other_recommend_highProfit = 2131232438;

    public static final int textView_other_recommend_recordRed = 2131232439;

    public static final int textView_other_resource_num = 2131232440;

    public static final int textView_pay_explain = 2131232441;

    public static final int textView_popular_follow = 2131232442;

    public static final int textView_qitadenglufangshi = 2131232443;

    public static final int textView_recent_result_host_guest = 2131232444;

    public static final int textView_recent_result_match = 2131232445;

    public static final int textView_recharge_liaodou = 2131232446;

    public static final int textView_recharge_price = 2131232447;

    public static final int textView_recharge_tag = 2131232448;

    public static final int textView_redManRank_date = 2131232449;

    public static final int textView_redManRank_update = 2131232450;

    public static final int textView_removeAccountDialogView_content = 2131232451;

    public static final int textView_removeAccountDialogView_title = 2131232452;

    public static final int textView_remove_account = 2131232453;

    public static final int textView_report_popupwindow = 2131232454;

    public static final int textView_report_resource_title = 2131232455;

    public static final int textView_report_text_num = 2131232456;

    public static final int textView_resourceDetails_half_score = 2131232457;

    public static final int textView_resourceDetails_look = 2131232458;

    public static final int textView_resourceDetails_match_lable = 2131232459;

    public static final int textView_resourceDetails_match_league_name = 2131232460;

    public static final int textView_resourceDetails_match_team_1 = 2131232461;

    public static final int textView_resourceDetails_match_team_2 = 2131232462;

    public static final int textView_resourceDetails_match_time = 2131232463;

    public static final int textView_resourceDetails_pay = 2131232464;

    public static final int textView_resourceDetails_pay_discount = 2131232465;

    public static final int textView_resourceDetails_pay_yuanjia = 2131232466;

    public static final int textView_resourceDetails_recommendContent = 2131232467;

    public static final int textView_resourceDetails_releaseTime = 2131232468;

    public static final int textView_resourceDetails_report = 2131232469;

    public static final int textView_resourceDetails_score = 2131232470;

    public static final int textView_resourceDetails_title = 2131232471;

    public static final int textView_resourceDetails_toPay = 2131232472;

    public static final int textView_resourceDetails_view_num = 2131232473;

    public static final int textView_resourceDetails_view_num_more = 2131232474;

    public static final int textView_resource_details_match_title_1 = 2131232475;

    public static final int textView_resource_details_match_value_1 = 2131232476;

    public static final int textView_resource_details_more = 2131232477;

    public static final int textView_resource_details_payFocusMatch_tip = 2131232478;

    public static final int textView_select_head_cancle = 2131232479;

    public static final int textView_select_head_default = 2131232480;

    public static final int textView_select_head_picture = 2131232481;

    public static final int textView_select_head_take_photo = 2131232482;

    public static final int textView_service_privacy_confirm = 2131232483;

    public static final int textView_service_privacy_content = 2131232484;

    public static final int textView_sex_man = 2131232485;

    public static final int textView_sex_woman = 2131232486;

    public static final int textView_share_content = 2131232487;

    public static final int textView_share_expert_cancel = 2131232488;

    public static final int textView_share_popupwindow = 2131232489;

    public static final int textView_share_time = 2131232490;

    public static final int textView_share_title = 2131232491;

    public static final int textView_signsuccess_confirm = 2131232492;

    public static final int textView_signsuccess_content = 2131232493;

    public static final int textView_signsuccess_day = 2131232494;

    public static final int textView_signsuccess_plus = 2131232495;

    public static final int textView_staistics_name = 2131232496;

    public static final int textView_statistics_actual_team_1 = 2131232497;

    public static final int textView_statistics_actual_team_2 = 2131232498;

    public static final int textView_statistics_team_1_scores = 2131232499;

    public static final int textView_statistics_team_1_value = 2131232500;

    public static final int textView_statistics_team_2_scores = 2131232501;

    public static final int textView_statistics_team_2_value = 2131232502;

    public static final int textView_subscribe_context = 2131232503;

    public static final int textView_subsribe = 2131232504;

    public static final int textView_support_num = 2131232505;

    public static final int textView_taskcenter_exchange_coupon = 2131232506;

    public static final int textView_taskcenter_helpFriend = 2131232507;

    public static final int textView_taskcenter_helpFriend_click = 2131232508;

    public static final int textView_taskcenter_inputInvitation = 2131232509;

    public static final int textView_taskcenter_top_jinbi = 2131232510;

    public static final int textView_taskcenter_top_jinbiText = 2131232511;

    public static final int textView_tips_VerificationCode = 2131232512;

    public static final int textView_tips_newResource = 2131232513;

    public static final int textView_tips_phone = 2131232514;

    public static final int textView_today_calculate = 2131232515;

    public static final int textView_total_price = 2131232516;

    public static final int textView_unUsedCoupon_toExchange = 2131232517;

    public static final int textView_uname = 2131232518;

    public static final int textView_videoDetails_introduction = 2131232519;

    public static final int textView_videoDetails_time = 2131232520;

    public static final int textView_videoDetails_title = 2131232521;

    public static final int textView_videoDetails_views = 2131232522;

    public static final int textView_vouchercenter_agreement = 2131232523;

    public static final int time = 2131232535;

    public static final int tipNumberView_messageCentre = 2131232536;

    public static final int tipNumberView_messageCount = 2131232537;

    public static final int tipNumberView_newsDetail_formation_number = 2131232538;

    public static final int toast_bg = 2131232545;

    public static final int toast_content = 2131232546;

    public static final int toast_root = 2131232547;

    public static final int toast_title = 2131232548;

    public static final int toolbar = 2131232550;

    public static final int total = 2131232555;

    public static final int tvAccount = 2131232565;

    public static final int tvAlert = 2131232566;

    public static final int tvAlertCancel = 2131232567;

    public static final int tvAlertMsg = 2131232568;

    public static final int tvAlertTitle = 2131232569;

    public static final int tvBadge = 2131232570;

    public static final int tvBuZhongTui = 2131232571;

    public static final int tvCopyEmail = 2131232574;

    public static final int tvCopyWechat = 2131232575;

    public static final int tvCost = 2131232576;

    public static final int tvCouponCount = 2131232577;

    public static final int tvData = 2131232578;

    public static final int tvDou = 2131232579;

    public static final int tvGoodAtLeague = 2131232580;

    public static final int tvHH = 2131232581;

    public static final int tvIcon = 2131232582;

    public static final int tvLabelCoupon = 2131232583;

    public static final int tvMM = 2131232584;

    public static final int tvNewRecommendTitle = 2131232585;

    public static final int tvRegID = 2131232586;

    public static final int tvSS = 2131232588;

    public static final int tvTab = 2131232589;

    public static final int tvTag = 2131232590;

    public static final int tvTips1 = 2131232591;

    public static final int tvTotalRedCount = 2131232593;

    public static final int tvType = 2131232594;

    public static final int tv_action_time = 2131232595;

    public static final int tv_ai_desc_1 = 2131232596;

    public static final int tv_ai_desc_title_1 = 2131232597;

    public static final int tv_ai_desc_title_2 = 2131232598;

    public static final int tv_ai_title_1 = 2131232599;

    public static final int tv_ai_title_2 = 2131232600;

    public static final int tv_beiyesi_more_league_match_record = 2131232602;

    public static final int tv_beiyesi_more_record = 2131232603;

    public static final int tv_center_percent = 2131232604;

    public static final int tv_center_text = 2131232605;

    public static final int tv_change_point = 2131232606;

    public static final int tv_content = 2131232608;

    public static final int tv_continue_time = 2131232609;

    public static final int tv_count = 2131232610;

    public static final int tv_count_down_day = 2131232611;

    public static final int tv_count_down_time = 2131232612;

    public static final int tv_current_point = 2131232615;

    public static final int tv_current_season_star = 2131232616;

    public static final int tv_data = 2131232618;

    public static final int tv_data_1 = 2131232619;

    public static final int tv_data_2 = 2131232620;

    public static final int tv_data_title_1 = 2131232622;

    public static final int tv_data_title_2 = 2131232623;

    public static final int tv_date = 2131232624;

    public static final int tv_email = 2131232626;

    public static final int tv_error = 2131232627;

    public static final int tv_exchange_rule = 2131232628;

    public static final int tv_expert_level_list = 2131232629;

    public static final int tv_expert_name = 2131232630;

    public static final int tv_follow = 2131232632;

    public static final int tv_g_url = 2131232633;

    public static final int tv_hot_count = 2131232634;

    public static final int tv_index = 2131232635;

    public static final int tv_league_match = 2131232636;

    public static final int tv_left_percent = 2131232637;

    public static final int tv_left_text = 2131232638;

    public static final int tv_living_status = 2131232639;

    public static final int tv_match_time = 2131232640;

    public static final int tv_max_star = 2131232641;

    public static final int tv_max_v5_count = 2131232642;

    public static final int tv_mingzhong = 2131232645;

    public static final int tv_month_title = 2131232646;

    public static final int tv_more_league_match_statistic = 2131232647;

    public static final int tv_more_month_statistic = 2131232648;

    public static final int tv_my_card_count = 2131232649;

    public static final int tv_my_team_point = 2131232650;

    public static final int tv_name = 2131232651;

    public static final int tv_no_speaking_count = 2131232652;

    public static final int tv_notice = 2131232653;

    public static final int tv_ola_desc = 2131232654;

    public static final int tv_ola_new = 2131232655;

    public static final int tv_once_team_value = 2131232656;

    public static final int tv_p_url = 2131232657;

    public static final int tv_progress = 2131232659;

    public static final int tv_report = 2131232661;

    public static final int tv_right_percent = 2131232663;

    public static final int tv_right_text = 2131232664;

    public static final int tv_score = 2131232665;

    public static final int tv_season = 2131232666;

    public static final int tv_send_serve_1 = 2131232668;

    public static final int tv_send_serve_2 = 2131232669;

    public static final int tv_start_or_close_live = 2131232671;

    public static final int tv_sys_time = 2131232672;

    public static final int tv_sys_volume = 2131232673;

    public static final int tv_tab_plan = 2131232674;

    public static final int tv_tab_statistic = 2131232675;

    public static final int tv_tag = 2131232676;

    public static final int tv_team_1_name = 2131232677;

    public static final int tv_team_2_name = 2131232678;

    public static final int tv_team_guest_name = 2131232679;

    public static final int tv_team_host_name = 2131232680;

    public static final int tv_team_point = 2131232681;

    public static final int tv_text = 2131232682;

    public static final int tv_time = 2131232683;

    public static final int tv_tips = 2131232684;

    public static final int tv_title = 2131232685;

    public static final int tv_total_1 = 2131232686;

    public static final int tv_total_2 = 2131232687;

    public static final int tv_user_name = 2131232690;

    public static final int tv_vs = 2131232691;

    public static final int tv_wechat = 2131232692;

    public static final int tv_yesterday_1 = 2131232693;

    public static final int tv_yesterday_2 = 2131232694;

    public static final int twinkleTextView_basketball_detail_pace = 2131232695;

    public static final int twinkleTextView_football_detail_pace = 2131232696;

    public static final int twinkleTextView_item_basketball_pace = 2131232697;

    public static final int twinkleTextView_item_football_pace = 2131232698;

    public static final int txt_center_title = 2131232699;

    public static final int txt_left_back = 2131232700;

    public static final int txt_left_title = 2131232701;

    public static final int txt_main_title = 2131232702;

    public static final int txt_right_title = 2131232703;

    public static final int typeIm = 2131232704;

    public static final int upush_notification1 = 2131232715;

    public static final int upush_notification2 = 2131232716;

    public static final int v_center_percent = 2131232722;

    public static final int v_left_percent = 2131232723;

    public static final int v_right_percent = 2131232724;

    public static final int v_tab_plan_indicator = 2131232725;

    public static final int v_tab_statistic_indicator = 2131232726;

    public static final int video_player_view = 2131232732;

    public static final int video_videoDetails = 2131232733;

    public static final int viewAiTitleLine = 2131232734;

    public static final int viewPager = 2131232736;

    public static final int viewPager_basketball_detail = 2131232737;

    public static final int viewPager_coupon = 2131232738;

    public static final int viewPager_discoverFragment_expert = 2131232739;

    public static final int viewPager_exchange_center = 2131232740;

    public static final int viewPager_expert = 2131232741;

    public static final int viewPager_follow = 2131232742;

    public static final int viewPager_football_detail = 2131232743;

    public static final int viewPager_leagueFragment_resource = 2131232744;

    public static final int viewPager_mainActivity = 2131232745;

    public static final int viewPager_newsFragment = 2131232746;

    public static final int viewPager_recommentFragment = 2131232747;

    public static final int viewPager_specialFragment = 2131232748;

    public static final int viewStubHorizontal = 2131232749;

    public static final int viewStubVertical = 2131232750;

    public static final int view_alerbutton_top = 2131232751;

    public static final int view_discover_top = 2131232752;

    public static final int view_event_live = 2131232753;

    public static final int view_indicator_beyes = 2131232754;

    public static final int view_indicator_ola = 2131232755;

    public static final int view_item_basketball_team_1_rangfen = 2131232756;

    public static final int view_item_basketball_team_2_rangfen = 2131232757;

    public static final int view_item_feedback_delete = 2131232758;

    public static final int view_item_league = 2131232759;

    public static final int view_item_task_welfare_progress = 2131232760;

    public static final int view_league_screen_beidan = 2131232761;

    public static final int view_recommendFragment_tab = 2131232763;

    public static final int view_resourceDetails_match_view = 2131232764;

    public static final int view_share_view = 2131232765;

    public static final int view_statistics_team_1_value = 2131232766;

    public static final int view_statistics_team_2_value = 2131232767;

    public static final int viewpager = 2131232772;

    public static final int yesFollow = 2131232786;

    public static final int yester = 2131232787;

    public static final int zsGroup = 2131232790;

    public static final int zsIm = 2131232791;

    public static final int zstv = 2131232792;

    private id() {
    }
  }
}
