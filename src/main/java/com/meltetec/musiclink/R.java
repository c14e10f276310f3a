package com.meltetec.musiclink;

public final class R {
  private R() {}

  public static final class anim {
    public static final int translate_center_to_left = 2130772036;

    public static final int translate_center_to_right = 2130772037;

    public static final int translate_left_to_center = 2130772038;

    public static final int translate_right_to_center = 2130772039;

    private anim() {}
  }

  public static final class attr {
    /**
     * @attr name com.meltetec.musiclink:alignOnlyOneLine
     */
    public static final int alignOnlyOneLine = 2130903099;

    /**
     * @attr name com.meltetec.musiclink:icon
     */
    public static final int icon = 2130903670;

    /**
     * @attr name com.meltetec.musiclink:sc_border_width
     */
    public static final int sc_border_width = 2130904423;

    /**
     * @attr name com.meltetec.musiclink:sc_checked_text_color
     */
    public static final int sc_checked_text_color = 2130904424;

    /**
     * @attr name com.meltetec.musiclink:sc_corner_radius
     */
    public static final int sc_corner_radius = 2130904425;

    /**
     * @attr name com.meltetec.musiclink:sc_tint_color
     */
    public static final int sc_tint_color = 2130904426;

    /**
     * @attr name com.meltetec.musiclink:showArrow
     */
    public static final int showArrow = 2130904452;

    /**
     * @attr name com.meltetec.musiclink:showDivider
     */
    public static final int showDivider = 2130904455;

    /**
     * @attr name com.meltetec.musiclink:showFullDivider
     */
    public static final int showFullDivider = 2130904457;

    /**
     * @attr name com.meltetec.musiclink:title
     */
    public static final int title = 2130904683;

    private attr() {}
  }

  public static final class color {
    public static final int colorAccent = 2131034190;

    public static final int colorPrimary = 2131034191;

    public static final int colorPrimaryDark = 2131034192;

    public static final int color_all_2 = 2131034193;

    public static final int color_all_3 = 2131034194;

    public static final int color_all_7 = 2131034195;

    public static final int color_all_a = 2131034196;

    public static final int color_all_d = 2131034197;

    public static final int color_all_e = 2131034198;

    public static final int color_b3 = 2131034199;

    public static final int color_b6 = 2131034200;

    public static final int color_f9 = 2131034201;

    public static final int color_general_text = 2131034202;

    public static final int color_light_blue = 2131034203;

    public static final int selector_cardview_bg_color = 2131034478;

    public static final int white = 2131034517;

    private color() {}
  }

  public static final class dimen {
    public static final int design_bottom_navigation_active_text_size = 2131099786;

    public static final int design_bottom_navigation_text_size = 2131099795;

    public static final int one_and_a_half_grid_unit = 2131100093;

    public static final int sp_10 = 2131100122;

    public static final int sp_11 = 2131100123;

    public static final int sp_12 = 2131100124;

    public static final int sp_13 = 2131100125;

    public static final int sp_14 = 2131100126;

    public static final int sp_15 = 2131100127;

    public static final int sp_16 = 2131100128;

    public static final int sp_17 = 2131100129;

    public static final int sp_18 = 2131100130;

    public static final int three_grid_unit = 2131100147;

    private dimen() {}
  }

  public static final class drawable {
    public static final int account_delete = 2131165322;

    public static final int account_logout = 2131165323;

    public static final int account_password = 2131165324;

    public static final int add = 2131165325;

    public static final int add_a_subdomain = 2131165326;

    public static final int add_btn = 2131165327;

    public static final int add_more = 2131165328;

    public static final int add_service = 2131165329;

    public static final int artist_def = 2131165331;

    public static final int avatar = 2131165332;

    public static final int back_slide1 = 2131165335;

    public static final int back_slide2 = 2131165336;

    public static final int back_slide3 = 2131165337;

    public static final int back_slide4 = 2131165338;

    public static final int big_image_placeholder = 2131165339;

    public static final int close = 2131165351;

    public static final int correct = 2131165390;

    public static final int cover = 2131165391;

    public static final int delete = 2131165392;

    public static final int domain_pro = 2131165398;

    public static final int domain_warn = 2131165399;

    public static final int edit_back = 2131165401;

    public static final int edit_copy = 2131165402;

    public static final int edit_linksource = 2131165403;

    public static final int fade_blue = 2131165404;

    public static final int fb = 2131165405;

    public static final int filter_dialoge_ok = 2131165406;

    public static final int google_logo = 2131165407;

    public static final int guide1 = 2131165410;

    public static final int guide2 = 2131165411;

    public static final int guide3 = 2131165412;

    public static final int guide4 = 2131165413;

    public static final int ic_7digital = 2131165414;

    public static final int ic_8tracks = 2131165415;

    public static final int ic_amazon = 2131165416;

    public static final int ic_amazonalexa = 2131165417;

    public static final int ic_amazonmusic = 2131165418;

    public static final int ic_anghami = 2131165419;

    public static final int ic_applemusic = 2131165431;

    public static final int ic_audiomack = 2131165433;

    public static final int ic_awa = 2131165434;

    public static final int ic_bandcamp = 2131165435;

    public static final int ic_beatport = 2131165436;

    public static final int ic_bleep = 2131165437;

    public static final int ic_boomkat = 2131165438;

    public static final int ic_bugs = 2131165439;

    public static final int ic_deezer = 2131165441;

    public static final int ic_deezer_white = 2131165442;

    public static final int ic_delete_24px = 2131165443;

    public static final int ic_desktop = 2131165444;

    public static final int ic_drag = 2131165445;

    public static final int ic_emusic = 2131165446;

    public static final int ic_facebook = 2131165447;

    public static final int ic_flo = 2131165448;

    public static final int ic_gaana = 2131165449;

    public static final int ic_genie = 2131165450;

    public static final int ic_googleplay = 2131165451;

    public static final int ic_googleplaymusic = 2131165452;

    public static final int ic_groove = 2131165453;

    public static final int ic_hardwax = 2131165454;

    public static final int ic_hdtracks = 2131165455;

    public static final int ic_hungama = 2131165456;

    public static final int ic_iheartradio = 2131165457;

    public static final int ic_instagram = 2131165458;

    public static final int ic_itunes = 2131165459;

    public static final int ic_jiosaavn = 2131165460;

    public static final int ic_joox = 2131165461;

    public static final int ic_juno = 2131165462;

    public static final int ic_kkbox = 2131165464;

    public static final int ic_kting = 2131165465;

    public static final int ic_kugou = 2131165466;

    public static final int ic_kuting = 2131165467;

    public static final int ic_kuwo = 2131165468;

    public static final int ic_launcher_background = 2131165469;

    public static final int ic_linemusic = 2131165470;

    public static final int ic_linkedin = 2131165471;

    public static final int ic_lizhi = 2131165472;

    public static final int ic_melon = 2131165473;

    public static final int ic_migu = 2131165474;

    public static final int ic_migumusic = 2131165475;

    public static final int ic_mixcloud = 2131165476;

    public static final int ic_mixerbox = 2131165477;

    public static final int ic_mobile = 2131165478;

    public static final int ic_moove = 2131165479;

    public static final int ic_muamusic = 2131165484;

    public static final int ic_napster = 2131165485;

    public static final int ic_neteasecloudmusic = 2131165486;

    public static final int ic_network_error = 2131165487;

    public static final int ic_pandora = 2131165488;

    public static final int ic_patari = 2131165489;

    public static final int ic_patreon = 2131165490;

    public static final int ic_pulselocker = 2131165491;

    public static final int ic_qianqian = 2131165492;

    public static final int ic_qingting = 2131165493;

    public static final int ic_qobuz = 2131165494;

    public static final int ic_qq = 2131165495;

    public static final int ic_simfyafrica = 2131165496;

    public static final int ic_snapchat = 2131165497;

    public static final int ic_soundcloud = 2131165498;

    public static final int ic_spotify = 2131165499;

    public static final int ic_spotify_white = 2131165500;

    public static final int ic_suamusica = 2131165501;

    public static final int ic_tablet = 2131165502;

    public static final int ic_tidal = 2131165503;

    public static final int ic_traxsource = 2131165504;

    public static final int ic_twitter = 2131165505;

    public static final int ic_twitter_white = 2131165506;

    public static final int ic_unknown_location = 2131165507;

    public static final int ic_vevo = 2131165508;

    public static final int ic_vibe = 2131165509;

    public static final int ic_wangyi = 2131165510;

    public static final int ic_wasabeat = 2131165511;

    public static final int ic_website = 2131165512;

    public static final int ic_whatpeopleplay = 2131165513;

    public static final int ic_wifi_off_24px = 2131165514;

    public static final int ic_wimp = 2131165515;

    public static final int ic_wynkmusic = 2131165516;

    public static final int ic_xiami = 2131165517;

    public static final int ic_yandex = 2131165518;

    public static final int ic_youseemusik = 2131165519;

    public static final int ic_youtube = 2131165520;

    public static final int ic_youtube_white = 2131165521;

    public static final int ic_youtubemusic = 2131165522;

    public static final int ic_zingmp3 = 2131165523;

    public static final int icon_add_service = 2131165524;

    public static final int icon_clear = 2131165525;

    public static final int icon_close = 2131165526;

    public static final int icon_correct = 2131165527;

    public static final int icon_default_url = 2131165528;

    public static final int icon_dot = 2131165529;

    public static final int icon_setting_domain = 2131165530;

    public static final int icon_setting_fb = 2131165531;

    public static final int icon_setting_ins = 2131165532;

    public static final int icon_setting_language = 2131165533;

    public static final int icon_setting_messenger = 2131165534;

    public static final int icon_setting_privacy = 2131165535;

    public static final int icon_setting_rateus = 2131165536;

    public static final int icon_setting_share = 2131165537;

    public static final int icon_setting_terms = 2131165538;

    public static final int icon_sort = 2131165539;

    public static final int icon_youtube = 2131165540;

    public static final int image = 2131165541;

    public static final int image_def = 2131165542;

    public static final int insight_arrow_down = 2131165543;

    public static final int insight_device_def = 2131165544;

    public static final int insight_device_press = 2131165545;

    public static final int insight_links_def = 2131165546;

    public static final int insight_links_prss = 2131165547;

    public static final int insight_locations_def = 2131165548;

    public static final int insight_locations_press = 2131165549;

    public static final int insight_overview_def = 2131165550;

    public static final int insight_overview_press = 2131165551;

    public static final int insight_presave_def = 2131165552;

    public static final int insight_presave_press = 2131165553;

    public static final int insight_service_def = 2131165554;

    public static final int insight_service_press = 2131165555;

    public static final int insight_social_def = 2131165556;

    public static final int insight_social_hover = 2131165557;

    public static final int insight_source_def = 2131165558;

    public static final int insight_source_press = 2131165559;

    public static final int insight_tickets_def = 2131165560;

    public static final int insight_tickets_press = 2131165561;

    public static final int insight_users_def = 2131165562;

    public static final int insight_users_press = 2131165563;

    public static final int integrations = 2131165564;

    public static final int landing_page = 2131165565;

    public static final int landingpage = 2131165566;

    public static final int link = 2131165567;

    public static final int link_type_pro = 2131165568;

    public static final int links_analsiy = 2131165569;

    public static final int links_ayalisy = 2131165570;

    public static final int links_preview = 2131165571;

    public static final int links_share = 2131165572;

    public static final int linktype_artistpage = 2131165573;

    public static final int linktype_event = 2131165574;

    public static final int linktype_music = 2131165575;

    public static final int linktype_presave = 2131165576;

    public static final int linktype_smartlink = 2131165577;

    public static final int linktype_tickets = 2131165578;

    public static final int linktype_unlocksocial = 2131165579;

    public static final int location = 2131165580;

    public static final int logo_add = 2131165581;

    public static final int music_bg = 2131165602;

    public static final int music_service = 2131165603;

    public static final int music_services = 2131165604;

    public static final int musiclinks = 2131165605;

    public static final int musictype_event = 2131165606;

    public static final int musictype_music = 2131165607;

    public static final int musictype_presave = 2131165608;

    public static final int musictype_socialunlock = 2131165609;

    public static final int musictype_tickets = 2131165610;

    public static final int nav_back = 2131165611;

    public static final int nav_creat_link = 2131165612;

    public static final int nav_links_press = 2131165613;

    public static final int nav_linksmenu_def = 2131165614;

    public static final int nav_setting_def = 2131165615;

    public static final int nav_setting_press = 2131165616;

    public static final int nav_theme_def = 2131165617;

    public static final int nav_theme_press = 2131165618;

    public static final int next = 2131165620;

    public static final int no = 2131165621;

    public static final int no_results_found = 2131165622;

    public static final int open = 2131165635;

    public static final int password_eyeclose_btn = 2131165636;

    public static final int password_eyeopen_btn = 2131165637;

    public static final int pc_icon = 2131165638;

    public static final int phone_icon = 2131165639;

    public static final int premium_bg = 2131165640;

    public static final int preview = 2131165641;

    public static final int pro = 2131165642;

    public static final int pro_bg = 2131165643;

    public static final int pro_btn_close = 2131165644;

    public static final int product_image_icon_add = 2131165645;

    public static final int purchase_bg = 2131165708;

    public static final int rb_selected = 2131165744;

    public static final int rb_unselected = 2131165745;

    public static final int search_btn = 2131165746;

    public static final int selected = 2131165747;

    public static final int selector_tab_links_icon = 2131165750;

    public static final int selector_tab_settings_icon = 2131165751;

    public static final int selector_tab_theme_icon = 2131165752;

    public static final int set_back = 2131165753;

    public static final int set_email = 2131165754;

    public static final int set_membership = 2131165755;

    public static final int shape_button_text_border = 2131165756;

    public static final int shape_pro_bg = 2131165757;

    public static final int shape_thrid_party_login_button_bg = 2131165758;

    public static final int signup_closeeyes = 2131165759;

    public static final int signup_code = 2131165760;

    public static final int signup_email = 2131165761;

    public static final int signup_facebook = 2131165762;

    public static final int signup_google = 2131165763;

    public static final int signup_openeyes = 2131165764;

    public static final int signup_password = 2131165765;

    public static final int small_image_placeholder = 2131165766;

    public static final int social_madia = 2131165767;

    public static final int socialcard = 2131165768;

    public static final int sort = 2131165769;

    public static final int splash = 2131165771;

    public static final int splash_bg = 2131165772;

    public static final int theme_help = 2131165774;

    public static final int ticket_calender = 2131165775;

    public static final int ticket_customize_date = 2131165776;

    public static final int ticket_def = 2131165777;

    public static final int ticket_original_date = 2131165778;

    public static final int type_artistpage_gray = 2131165781;

    public static final int unselected = 2131165803;

    public static final int upload = 2131165804;

    public static final int uploadicon_button = 2131165805;

    public static final int verify = 2131165807;

    public static final int yes = 2131165808;

    private drawable() {}
  }

  public static final class font {
    public static final int maven_pro_black = 2131230720;

    public static final int maven_pro_medium = 2131230721;

    private font() {}
  }

  public static final class id {
    public static final int avi = 2131296358;

    public static final int blurView = 2131296367;

    public static final int bottom_navigation_view = 2131296372;

    public static final int browser = 2131296380;

    public static final int btn_action = 2131296390;

    public static final int btn_add_amazon_program = 2131296391;

    public static final int btn_add_button = 2131296392;

    public static final int btn_add_manually = 2131296393;

    public static final int btn_add_show = 2131296394;

    public static final int btn_add_subdomain = 2131296395;

    public static final int btn_cancel = 2131296396;

    public static final int btn_create_link = 2131296398;

    public static final int btn_customize = 2131296399;

    public static final int btn_delete_account = 2131296400;

    public static final int btn_done = 2131296401;

    public static final int btn_login = 2131296402;

    public static final int btn_ok = 2131296403;

    public static final int btn_pay = 2131296404;

    public static final int btn_register = 2131296405;

    public static final int btn_rescan = 2131296406;

    public static final int btn_save = 2131296407;

    public static final int btn_scan = 2131296408;

    public static final int btn_search = 2131296409;

    public static final int btn_setup_event = 2131296410;

    public static final int btn_setup_presave = 2131296411;

    public static final int btn_setup_smart = 2131296412;

    public static final int btn_setup_tickets = 2131296413;

    public static final int btn_setup_unlock = 2131296414;

    public static final int btn_upgrade = 2131296415;

    public static final int cardView = 2131296422;

    public static final int cardView_upgrade = 2131296423;

    public static final int card_date = 2131296424;

    public static final int card_integration = 2131296425;

    public static final int card_link_url = 2131296426;

    public static final int card_released = 2131296427;

    public static final int card_social_card = 2131296428;

    public static final int card_unrelease = 2131296429;

    public static final int cb_show_hide = 2131296432;

    public static final int chart_click = 2131296440;

    public static final int chart_presave = 2131296441;

    public static final int chart_visit = 2131296442;

    public static final int civ_avatar = 2131296454;

    public static final int civ_button_icon = 2131296455;

    public static final int civ_icon = 2131296456;

    public static final int civ_logo = 2131296457;

    public static final int civ_symbol = 2131296458;

    public static final int cl_annually = 2131296459;

    public static final int cl_big_card = 2131296460;

    public static final int cl_container = 2131296461;

    public static final int cl_date = 2131296462;

    public static final int cl_embed_youtube = 2131296463;

    public static final int cl_has_record = 2131296464;

    public static final int cl_left = 2131296465;

    public static final int cl_monthly = 2131296466;

    public static final int cl_no_record = 2131296467;

    public static final int cl_profile = 2131296468;

    public static final int cl_search_container = 2131296469;

    public static final int cl_toolbar = 2131296470;

    public static final int error_retry_view = 2131296561;

    public static final int error_view = 2131296562;

    public static final int et_action = 2131296564;

    public static final int et_affiliate_id = 2131296565;

    public static final int et_amazon_code = 2131296566;

    public static final int et_analytics_id = 2131296567;

    public static final int et_apple_partner_token = 2131296568;

    public static final int et_artist_or_url = 2131296569;

    public static final int et_button_text = 2131296570;

    public static final int et_confirm = 2131296571;

    public static final int et_confirm_password = 2131296572;

    public static final int et_confirm_pwd = 2131296573;

    public static final int et_current_password = 2131296574;

    public static final int et_default_url = 2131296575;

    public static final int et_desc = 2131296576;

    public static final int et_description = 2131296577;

    public static final int et_desktop_url = 2131296578;

    public static final int et_device_desktop_url = 2131296579;

    public static final int et_device_mobile_url = 2131296580;

    public static final int et_email = 2131296581;

    public static final int et_icon_name = 2131296582;

    public static final int et_link = 2131296584;

    public static final int et_link_text = 2131296585;

    public static final int et_link_url = 2131296586;

    public static final int et_location = 2131296587;

    public static final int et_mobile_url = 2131296588;

    public static final int et_msg = 2131296589;

    public static final int et_new_password = 2131296590;

    public static final int et_price_text = 2131296591;

    public static final int et_pwd = 2131296592;

    public static final int et_record = 2131296593;

    public static final int et_redirect_url = 2131296594;

    public static final int et_search = 2131296595;

    public static final int et_service_name = 2131296596;

    public static final int et_shortcode = 2131296597;

    public static final int et_shortcode2 = 2131296598;

    public static final int et_shortcode3 = 2131296599;

    public static final int et_site_tag = 2131296600;

    public static final int et_social_link = 2131296601;

    public static final int et_source = 2131296602;

    public static final int et_successful_msg = 2131296603;

    public static final int et_ticket_url = 2131296604;

    public static final int et_title = 2131296605;

    public static final int et_uri = 2131296606;

    public static final int et_url = 2131296607;

    public static final int et_username = 2131296608;

    public static final int et_venue_name = 2131296609;

    public static final int et_verify_code = 2131296610;

    public static final int et_youtube_url = 2131296611;

    public static final int fake_status_bar = 2131296616;

    public static final int fl_button_container = 2131296624;

    public static final int fl_container = 2131296625;

    public static final int fragment_container = 2131296630;

    public static final int group_artist = 2131296639;

    public static final int group_artist_profile = 2131296640;

    public static final int group_basic = 2131296641;

    public static final int group_blur = 2131296642;

    public static final int group_detail = 2131296643;

    public static final int group_device = 2131296644;

    public static final int group_event_detail = 2131296646;

    public static final int group_event_info = 2131296647;

    public static final int group_msg = 2131296657;

    public static final int group_other = 2131296658;

    public static final int group_redirect = 2131296659;

    public static final int group_search = 2131296660;

    public static final int group_tips = 2131296661;

    public static final int ib_facebook = 2131296673;

    public static final int ib_google = 2131296674;

    public static final int ib_price_switch = 2131296675;

    public static final int icon_container = 2131296677;

    public static final int item_change_pwd = 2131296698;

    public static final int item_delete_account = 2131296699;

    public static final int item_domain = 2131296700;

    public static final int item_email_account = 2131296701;

    public static final int item_fb = 2131296702;

    public static final int item_hide_logo = 2131296703;

    public static final int item_ins = 2131296704;

    public static final int item_language = 2131296705;

    public static final int item_logout = 2131296706;

    public static final int item_membership = 2131296707;

    public static final int item_messenger = 2131296708;

    public static final int item_privacy_policy = 2131296709;

    public static final int item_rate = 2131296710;

    public static final int item_share = 2131296711;

    public static final int item_terms = 2131296712;

    public static final int iv_analysis = 2131296718;

    public static final int iv_arrow = 2131296719;

    public static final int iv_artist_avatar = 2131296720;

    public static final int iv_avatar = 2131296721;

    public static final int iv_back = 2131296722;

    public static final int iv_bg = 2131296723;

    public static final int iv_big_image = 2131296724;

    public static final int iv_button_icon = 2131296725;

    public static final int iv_card_image = 2131296726;

    public static final int iv_checked_icon = 2131296727;

    public static final int iv_close = 2131296728;

    public static final int iv_confirm_pwd_toggle = 2131296729;

    public static final int iv_copy = 2131296730;

    public static final int iv_create_link = 2131296731;

    public static final int iv_device_img = 2131296732;

    public static final int iv_drag = 2131296733;

    public static final int iv_empty_image = 2131296734;

    public static final int iv_integration = 2131296736;

    public static final int iv_integration_next = 2131296737;

    public static final int iv_landing_page = 2131296738;

    public static final int iv_landing_page_next = 2131296739;

    public static final int iv_link = 2131296740;

    public static final int iv_link_next = 2131296741;

    public static final int iv_link_type = 2131296742;

    public static final int iv_logo = 2131296743;

    public static final int iv_music_cover = 2131296744;

    public static final int iv_national_flag = 2131296745;

    public static final int iv_network_error = 2131296746;

    public static final int iv_next = 2131296747;

    public static final int iv_preview = 2131296752;

    public static final int iv_pro_flag = 2131296753;

    public static final int iv_pwd_toggle = 2131296754;

    public static final int iv_right_arrow = 2131296755;

    public static final int iv_select_status = 2131296756;

    public static final int iv_selected = 2131296757;

    public static final int iv_share = 2131296758;

    public static final int iv_slogan = 2131296759;

    public static final int iv_small_image = 2131296760;

    public static final int iv_social_cards = 2131296761;

    public static final int iv_social_next = 2131296762;

    public static final int iv_sort = 2131296763;

    public static final int iv_switch = 2131296764;

    public static final int iv_theme_snapshot = 2131296765;

    public static final int iv_toggle_country_redirect = 2131296766;

    public static final int iv_toggle_device_redirect = 2131296767;

    public static final int iv_valid_icon = 2131296768;

    public static final int iv_verified_icon = 2131296769;

    public static final int iv_vip_symbol = 2131296770;

    public static final int link_text_label = 2131296788;

    public static final int link_url_label = 2131296789;

    public static final int ll_container = 2131296792;

    public static final int loading_view = 2131296800;

    public static final int multiple_status_view = 2131296867;

    public static final int navigation_links = 2131296875;

    public static final int navigation_settings = 2131296876;

    public static final int navigation_theme = 2131296877;

    public static final int preview_image = 2131296925;

    public static final int profile_image = 2131296926;

    public static final int rb_annually = 2131296972;

    public static final int rb_bandsintown = 2131296973;

    public static final int rb_customize = 2131296974;

    public static final int rb_domain = 2131296975;

    public static final int rb_eventbrite = 2131296976;

    public static final int rb_manual = 2131296977;

    public static final int rb_monthly = 2131296978;

    public static final int rb_premium = 2131296979;

    public static final int rb_pro = 2131296980;

    public static final int rb_subdomain = 2131296981;

    public static final int recyclerView = 2131296985;

    public static final int refreshLayout = 2131296987;

    public static final int rg_grade = 2131296989;

    public static final int rg_source = 2131296990;

    public static final int riv_logo = 2131296996;

    public static final int rootView = 2131296998;

    public static final int rv_actions = 2131297004;

    public static final int rv_amazon_programs = 2131297005;

    public static final int rv_artists = 2131297006;

    public static final int rv_buttons = 2131297007;

    public static final int rv_citys = 2131297008;

    public static final int rv_country_redirects = 2131297009;

    public static final int rv_devices = 2131297010;

    public static final int rv_domain = 2131297011;

    public static final int rv_domains = 2131297012;

    public static final int rv_events = 2131297013;

    public static final int rv_icons = 2131297014;

    public static final int rv_languages = 2131297015;

    public static final int rv_links = 2131297016;

    public static final int rv_platforms = 2131297017;

    public static final int rv_regions = 2131297018;

    public static final int rv_samples = 2131297019;

    public static final int rv_services = 2131297020;

    public static final int rv_socials = 2131297021;

    public static final int rv_sorts = 2131297022;

    public static final int rv_sources = 2131297023;

    public static final int rv_subdomain = 2131297024;

    public static final int rv_territories = 2131297025;

    public static final int rv_themes = 2131297026;

    public static final int rv_tickets = 2131297027;

    public static final int rv_types = 2131297029;

    public static final int rv_users = 2131297030;

    public static final int scrollView = 2131297040;

    public static final int segmentedGroup = 2131297053;

    public static final int shadow_affiliate = 2131297058;

    public static final int shadow_container = 2131297059;

    public static final int shadow_has_subdomain = 2131297060;

    public static final int shadow_integration = 2131297061;

    public static final int shadow_landing_page = 2131297062;

    public static final int shadow_link = 2131297063;

    public static final int shadow_no_subdomain = 2131297064;

    public static final int shadow_social_cards = 2131297065;

    public static final int source_image = 2131297082;

    public static final int space = 2131297084;

    public static final int spinner = 2131297087;

    public static final int spinner_type = 2131297088;

    public static final int srl_users = 2131297103;

    public static final int statusView = 2131297114;

    public static final int status_view = 2131297117;

    public static final int switchButton = 2131297125;

    public static final int tabLayout = 2131297127;

    public static final int textView = 2131297153;

    public static final int toolbar = 2131297175;

    public static final int toolbar_back = 2131297176;

    public static final int toolbar_iv_right = 2131297177;

    public static final int toolbar_right = 2131297178;

    public static final int toolbar_title = 2131297179;

    public static final int tv_account_status = 2131297196;

    public static final int tv_account_type = 2131297197;

    public static final int tv_action = 2131297198;

    public static final int tv_add = 2131297199;

    public static final int tv_after_unlock_desc = 2131297200;

    public static final int tv_after_unlocking = 2131297201;

    public static final int tv_already = 2131297202;

    public static final int tv_already_released = 2131297203;

    public static final int tv_amazon_affiliate = 2131297204;

    public static final int tv_annual_monthly_price = 2131297205;

    public static final int tv_annual_price = 2131297206;

    public static final int tv_annually_label = 2131297207;

    public static final int tv_apple_affiliate = 2131297208;

    public static final int tv_artist = 2131297209;

    public static final int tv_artist_label = 2131297210;

    public static final int tv_artist_name = 2131297211;

    public static final int tv_artist_title = 2131297212;

    public static final int tv_artist_uri = 2131297213;

    public static final int tv_avatar_label = 2131297215;

    public static final int tv_basic_tips = 2131297216;

    public static final int tv_big_desc = 2131297217;

    public static final int tv_big_link = 2131297218;

    public static final int tv_big_title = 2131297219;

    public static final int tv_button_text = 2131297220;

    public static final int tv_button_text_label = 2131297221;

    public static final int tv_cancel = 2131297222;

    public static final int tv_category_count = 2131297223;

    public static final int tv_change = 2131297224;

    public static final int tv_city = 2131297225;

    public static final int tv_city_count = 2131297226;

    public static final int tv_city_label = 2131297227;

    public static final int tv_click_count = 2131297228;

    public static final int tv_click_filter = 2131297229;

    public static final int tv_click_label = 2131297230;

    public static final int tv_click_throughs_label = 2131297231;

    public static final int tv_click_throungs_label = 2131297232;

    public static final int tv_confirm_label = 2131297234;

    public static final int tv_confirm_password = 2131297235;

    public static final int tv_contact_us = 2131297236;

    public static final int tv_control_appear = 2131297238;

    public static final int tv_count = 2131297239;

    public static final int tv_country = 2131297240;

    public static final int tv_country_code = 2131297241;

    public static final int tv_country_override = 2131297242;

    public static final int tv_country_redirect = 2131297243;

    public static final int tv_cover = 2131297244;

    public static final int tv_cover_image = 2131297245;

    public static final int tv_create = 2131297246;

    public static final int tv_ctr_label = 2131297247;

    public static final int tv_ctr_value = 2131297248;

    public static final int tv_current_flag = 2131297250;

    public static final int tv_current_password = 2131297251;

    public static final int tv_date = 2131297254;

    public static final int tv_date_and_location = 2131297255;

    public static final int tv_date_label = 2131297256;

    public static final int tv_day = 2131297257;

    public static final int tv_default_flag = 2131297258;

    public static final int tv_default_url = 2131297259;

    public static final int tv_delete = 2131297260;

    public static final int tv_desc = 2131297261;

    public static final int tv_desc_length = 2131297262;

    public static final int tv_description = 2131297263;

    public static final int tv_design = 2131297264;

    public static final int tv_device = 2131297265;

    public static final int tv_device_category = 2131297266;

    public static final int tv_device_label = 2131297267;

    public static final int tv_device_redirect = 2131297268;

    public static final int tv_display = 2131297269;

    public static final int tv_domain = 2131297270;

    public static final int tv_domain2 = 2131297271;

    public static final int tv_domain3 = 2131297272;

    public static final int tv_done = 2131297273;

    public static final int tv_dont_have = 2131297274;

    public static final int tv_edit = 2131297276;

    public static final int tv_email = 2131297277;

    public static final int tv_embed = 2131297278;

    public static final int tv_empty_desc = 2131297279;

    public static final int tv_empty_title = 2131297280;

    public static final int tv_event = 2131297281;

    public static final int tv_event_details = 2131297282;

    public static final int tv_event_location = 2131297283;

    public static final int tv_event_name = 2131297284;

    public static final int tv_event_time = 2131297285;

    public static final int tv_expired_hint = 2131297286;

    public static final int tv_feature = 2131297287;

    public static final int tv_final_url = 2131297288;

    public static final int tv_final_url2 = 2131297289;

    public static final int tv_forgotten_password = 2131297291;

    public static final int tv_from = 2131297292;

    public static final int tv_from_label = 2131297293;

    public static final int tv_general = 2131297294;

    public static final int tv_google_analytics = 2131297295;

    public static final int tv_hashtag = 2131297296;

    public static final int tv_hashtag_label = 2131297297;

    public static final int tv_hide_logo = 2131297298;

    public static final int tv_image = 2131297299;

    public static final int tv_integration = 2131297300;

    public static final int tv_label = 2131297301;

    public static final int tv_landing_page = 2131297302;

    public static final int tv_language = 2131297303;

    public static final int tv_latest_ticket = 2131297304;

    public static final int tv_link = 2131297305;

    public static final int tv_link_desc = 2131297306;

    public static final int tv_link_empty_desc = 2131297307;

    public static final int tv_link_invalid = 2131297308;

    public static final int tv_link_label = 2131297309;

    public static final int tv_link_settings = 2131297310;

    public static final int tv_link_to = 2131297311;

    public static final int tv_link_valid = 2131297312;

    public static final int tv_links_label = 2131297313;

    public static final int tv_location = 2131297314;

    public static final int tv_location_label = 2131297315;

    public static final int tv_login = 2131297316;

    public static final int tv_logo = 2131297317;

    public static final int tv_media_sample = 2131297318;

    public static final int tv_month = 2131297320;

    public static final int tv_monthly_label = 2131297321;

    public static final int tv_monthly_price = 2131297322;

    public static final int tv_msg = 2131297323;

    public static final int tv_music_service = 2131297324;

    public static final int tv_music_type = 2131297325;

    public static final int tv_name = 2131297326;

    public static final int tv_name_label = 2131297327;

    public static final int tv_new_password = 2131297328;

    public static final int tv_next = 2131297329;

    public static final int tv_no = 2131297330;

    public static final int tv_no_pwd_hint = 2131297331;

    public static final int tv_no_results = 2131297332;

    public static final int tv_or_label = 2131297333;

    public static final int tv_override = 2131297334;

    public static final int tv_overview = 2131297335;

    public static final int tv_paste = 2131297337;

    public static final int tv_percent_value = 2131297338;

    public static final int tv_platform = 2131297339;

    public static final int tv_pre_save = 2131297340;

    public static final int tv_pre_save_count = 2131297341;

    public static final int tv_pre_save_desc = 2131297342;

    public static final int tv_pre_save_type = 2131297343;

    public static final int tv_pre_saved_label = 2131297344;

    public static final int tv_presave_filter = 2131297345;

    public static final int tv_preview = 2131297346;

    public static final int tv_price_text_label = 2131297347;

    public static final int tv_pwd_label = 2131297349;

    public static final int tv_record = 2131297350;

    public static final int tv_redirect_url = 2131297351;

    public static final int tv_referrer = 2131297352;

    public static final int tv_referrer_label = 2131297353;

    public static final int tv_region_count = 2131297354;

    public static final int tv_region_label = 2131297355;

    public static final int tv_register_agreement = 2131297356;

    public static final int tv_release_date = 2131297357;

    public static final int tv_release_date_label = 2131297358;

    public static final int tv_released_date = 2131297359;

    public static final int tv_sample = 2131297360;

    public static final int tv_save = 2131297361;

    public static final int tv_save_rate = 2131297362;

    public static final int tv_save_rate_label = 2131297363;

    public static final int tv_section_name = 2131297364;

    public static final int tv_select_action = 2131297365;

    public static final int tv_select_domain = 2131297366;

    public static final int tv_select_timezone = 2131297368;

    public static final int tv_send_code = 2131297369;

    public static final int tv_service_count = 2131297370;

    public static final int tv_services_label = 2131297371;

    public static final int tv_sign_up = 2131297372;

    public static final int tv_small_desc = 2131297373;

    public static final int tv_small_link = 2131297374;

    public static final int tv_small_title = 2131297375;

    public static final int tv_social = 2131297376;

    public static final int tv_social_cards = 2131297377;

    public static final int tv_social_label = 2131297378;

    public static final int tv_social_media = 2131297379;

    public static final int tv_social_name = 2131297380;

    public static final int tv_social_off = 2131297381;

    public static final int tv_social_unlock = 2131297382;

    public static final int tv_social_unlock_desc = 2131297383;

    public static final int tv_something = 2131297384;

    public static final int tv_sort = 2131297385;

    public static final int tv_source = 2131297386;

    public static final int tv_source_count = 2131297387;

    public static final int tv_sources = 2131297388;

    public static final int tv_status = 2131297389;

    public static final int tv_successful_msg = 2131297390;

    public static final int tv_supported_sample = 2131297391;

    public static final int tv_territory = 2131297392;

    public static final int tv_theme = 2131297394;

    public static final int tv_ticket_url_label = 2131297395;

    public static final int tv_tickets = 2131297396;

    public static final int tv_tickets_count = 2131297397;

    public static final int tv_tickets_label = 2131297398;

    public static final int tv_time = 2131297399;

    public static final int tv_timezone = 2131297400;

    public static final int tv_title = 2131297401;

    public static final int tv_title_label = 2131297402;

    public static final int tv_title_length = 2131297403;

    public static final int tv_total_click = 2131297404;

    public static final int tv_total_ctr = 2131297405;

    public static final int tv_total_link = 2131297407;

    public static final int tv_total_platform = 2131297408;

    public static final int tv_total_pre_save = 2131297409;

    public static final int tv_total_presaved = 2131297410;

    public static final int tv_total_tickets = 2131297411;

    public static final int tv_total_visit = 2131297412;

    public static final int tv_tracker_count = 2131297413;

    public static final int tv_type = 2131297414;

    public static final int tv_type_desc = 2131297415;

    public static final int tv_type_label = 2131297416;

    public static final int tv_unlock_button = 2131297417;

    public static final int tv_unlock_type = 2131297418;

    public static final int tv_update = 2131297419;

    public static final int tv_upgrade = 2131297420;

    public static final int tv_upgrade_desc = 2131297421;

    public static final int tv_upgrade_for_amazon = 2131297422;

    public static final int tv_upgrade_for_google = 2131297423;

    public static final int tv_upload = 2131297424;

    public static final int tv_upload_icon = 2131297425;

    public static final int tv_url = 2131297426;

    public static final int tv_url_legality = 2131297427;

    public static final int tv_user_count = 2131297428;

    public static final int tv_username = 2131297429;

    public static final int tv_venue_name = 2131297430;

    public static final int tv_venue_name_label = 2131297431;

    public static final int tv_visit_count = 2131297432;

    public static final int tv_visit_filter = 2131297433;

    public static final int tv_visit_label = 2131297434;

    public static final int tv_warning = 2131297435;

    public static final int tv_week = 2131297436;

    public static final int tv_youtube = 2131297437;

    public static final int tv_youtube_off = 2131297438;

    public static final int viewPager = 2131297459;

    public static final int view_divider = 2131297461;

    public static final int view_divider2 = 2131297462;

    public static final int view_horizontal_divider = 2131297463;

    public static final int view_mask = 2131297464;

    public static final int view_top_bg = 2131297468;

    public static final int view_vertical_divider = 2131297473;

    public static final int webView = 2131297476;

    public static final int webView_container = 2131297477;

    private id() {}
  }

  public static final class layout {
    public static final int activity_account = 2131492906;

    public static final int activity_applied_links = 2131492907;

    public static final int activity_artist_cover_edit = 2131492908;

    public static final int activity_artist_page = 2131492909;

    public static final int activity_artist_page_button_list = 2131492910;

    public static final int activity_artist_page_customize = 2131492911;

    public static final int activity_button_edit = 2131492912;

    public static final int activity_change_password = 2131492913;

    public static final int activity_cover_edit = 2131492914;

    public static final int activity_create_link = 2131492915;

    public static final int activity_del_account = 2131492916;

    public static final int activity_domain = 2131492917;

    public static final int activity_event = 2131492918;

    public static final int activity_event_edit = 2131492919;

    public static final int activity_event_profile = 2131492920;

    public static final int activity_google_analytics = 2131492921;

    public static final int activity_html5 = 2131492922;

    public static final int activity_icon_library = 2131492923;

    public static final int activity_insights = 2131492924;

    public static final int activity_integration_affiliate = 2131492925;

    public static final int activity_landing_page = 2131492926;

    public static final int activity_language = 2131492927;

    public static final int activity_link_edit = 2131492928;

    public static final int activity_link_search = 2131492929;

    public static final int activity_link_url = 2131492930;

    public static final int activity_login = 2131492931;

    public static final int activity_main = 2131492932;

    public static final int activity_music_info_edit = 2131492933;

    public static final int activity_music_service_edit = 2131492934;

    public static final int activity_pre_save = 2131492935;

    public static final int activity_pre_save_edit = 2131492936;

    public static final int activity_pre_save_info_edit = 2131492937;

    public static final int activity_profile_edit = 2131492938;

    public static final int activity_purchase = 2131492939;

    public static final int activity_register = 2131492940;

    public static final int activity_select_theme = 2131492941;

    public static final int activity_set_pwd = 2131492942;

    public static final int activity_show_edit = 2131492943;

    public static final int activity_smart_edit = 2131492944;

    public static final int activity_smart_url = 2131492945;

    public static final int activity_social_cards = 2131492946;

    public static final int activity_social_edit = 2131492947;

    public static final int activity_social_unlock = 2131492948;

    public static final int activity_social_unlock_edit = 2131492949;

    public static final int activity_territory_edit = 2131492950;

    public static final int activity_ticket = 2131492951;

    public static final int activity_ticket_edit = 2131492952;

    public static final int activity_tickets_edit = 2131492953;

    public static final int activity_unlock_button_edit = 2131492954;

    public static final int activity_youtube_edit = 2131492955;

    public static final int add_affiliate_popup = 2131492956;

    public static final int add_music_service_bottom_popup = 2131492957;

    public static final int add_social_popup = 2131492958;

    public static final int add_subdomain_center_popup = 2131492959;

    public static final int add_territory_bottom_popup = 2131492960;

    public static final int add_territory_footer_view = 2131492961;

    public static final int choose_domain_popup = 2131492969;

    public static final int common_error_view = 2131492975;

    public static final int common_loading_view = 2131492976;

    public static final int custom_marker_view = 2131492978;

    public static final int custom_tab_view = 2131492979;

    public static final int empty_view_link_sort = 2131492996;

    public static final int empty_view_links = 2131492997;

    public static final int empty_view_search = 2131492998;

    public static final int forget_pwd_ppw = 2131493000;

    public static final int fragment_city = 2131493001;

    public static final int fragment_customize = 2131493002;

    public static final int fragment_device = 2131493003;

    public static final int fragment_event_customize = 2131493004;

    public static final int fragment_link_statistics = 2131493005;

    public static final int fragment_link_type_theme_list = 2131493006;

    public static final int fragment_links = 2131493007;

    public static final int fragment_location = 2131493008;

    public static final int fragment_overview = 2131493009;

    public static final int fragment_pre_save_analysis = 2131493010;

    public static final int fragment_pre_save_overview = 2131493011;

    public static final int fragment_preview = 2131493012;

    public static final int fragment_region = 2131493013;

    public static final int fragment_service = 2131493014;

    public static final int fragment_settings = 2131493015;

    public static final int fragment_smart_url_overview = 2131493016;

    public static final int fragment_social_statistics = 2131493017;

    public static final int fragment_social_unlock_overview = 2131493018;

    public static final int fragment_source = 2131493019;

    public static final int fragment_theme = 2131493020;

    public static final int fragment_ticket_customize = 2131493021;

    public static final int fragment_tickets = 2131493022;

    public static final int fragment_unlock_customize = 2131493023;

    public static final int fragment_users_analysis = 2131493024;

    public static final int header_view_artist_buttons = 2131493025;

    public static final int include_title = 2131493027;

    public static final int layout_add_custom_service_popup = 2131493028;

    public static final int layout_change_domain_prompt = 2131493030;

    public static final int layout_music_service_section = 2131493031;

    public static final int layout_service_section_item = 2131493032;

    public static final int layout_setting_item = 2131493033;

    public static final int layout_social_footer_view = 2131493034;

    public static final int layout_subdomain_footer_view = 2131493035;

    public static final int link_search_empty_view = 2131493036;

    public static final int loading_dialog = 2131493037;

    public static final int other_social_popup = 2131493098;

    public static final int overview_filter_popup = 2131493099;

    public static final int pre_save_service_header_view = 2131493102;

    public static final int recycle_item_add_social = 2131493129;

    public static final int recycle_item_amazon_program = 2131493130;

    public static final int recycle_item_artist = 2131493131;

    public static final int recycle_item_artist_button = 2131493132;

    public static final int recycle_item_choose_domain = 2131493133;

    public static final int recycle_item_city = 2131493134;

    public static final int recycle_item_device = 2131493135;

    public static final int recycle_item_domain = 2131493136;

    public static final int recycle_item_event = 2131493137;

    public static final int recycle_item_google_tag = 2131493138;

    public static final int recycle_item_icon = 2131493139;

    public static final int recycle_item_icon_type = 2131493140;

    public static final int recycle_item_language = 2131493141;

    public static final int recycle_item_link = 2131493142;

    public static final int recycle_item_link_domain = 2131493143;

    public static final int recycle_item_link_statistics = 2131493144;

    public static final int recycle_item_link_type = 2131493145;

    public static final int recycle_item_music_service = 2131493146;

    public static final int recycle_item_music_service_edit = 2131493147;

    public static final int recycle_item_platform = 2131493148;

    public static final int recycle_item_pre_save_analysis = 2131493149;

    public static final int recycle_item_pre_save_service = 2131493150;

    public static final int recycle_item_region = 2131493151;

    public static final int recycle_item_service_analysis = 2131493152;

    public static final int recycle_item_social = 2131493153;

    public static final int recycle_item_social_logo = 2131493154;

    public static final int recycle_item_social_statistics = 2131493155;

    public static final int recycle_item_sort = 2131493156;

    public static final int recycle_item_source = 2131493157;

    public static final int recycle_item_territory = 2131493158;

    public static final int recycle_item_theme = 2131493159;

    public static final int recycle_item_ticket = 2131493160;

    public static final int recycle_item_ticket_analysis = 2131493161;

    public static final int recycle_item_ticket_customize = 2131493162;

    public static final int recycle_item_ticket_edit = 2131493163;

    public static final int recycle_item_tutorial = 2131493164;

    public static final int recycle_item_user = 2131493165;

    public static final int select_action_bottom_popup = 2131493166;

    public static final int select_artist_bottom_popup = 2131493167;

    public static final int select_event_bottom_popup = 2131493171;

    public static final int select_link_type_bottom_popup = 2131493172;

    public static final int select_sample_bottom_popup = 2131493173;

    public static final int social_list_footer = 2131493174;

    public static final int social_list_popup = 2131493175;

    public static final int sort_bottom_popup = 2131493176;

    public static final int theme_preview_popup = 2131493196;

    public static final int upgrade_pro_popup = 2131493206;

    public static final int upload_icon_popup = 2131493207;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a AlignTextView.
     * @attr name com.meltetec.musiclink:alignOnlyOneLine
     */
    public static final int[] AlignTextView = {
      2130903099
    };

    /**
     * Attributes that can be used with a SettingItem.
     */
    public static final int[] SettingItem = {
      2130903670, 2130904452, 2130904455, 2130904457, 2130904683
    };

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#alignOnlyOneLine}
     * attribute's value can be found in the {@link #AlignTextView} array.
     *
     * @attr name com.meltetec.musiclink:alignOnlyOneLine
     */
    public static final int AlignTextView_alignOnlyOneLine = 0;

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#icon}
     * attribute's value can be found in the {@link #SettingItem} array.
     *
     * @attr name com.meltetec.musiclink:icon
     */
    public static final int SettingItem_icon = 0;

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#showArrow}
     * attribute's value can be found in the {@link #SettingItem} array.
     *
     * @attr name com.meltetec.musiclink:showArrow
     */
    public static final int SettingItem_showArrow = 1;

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#showDivider}
     * attribute's value can be found in the {@link #SettingItem} array.
     *
     * @attr name com.meltetec.musiclink:showDivider
     */
    public static final int SettingItem_showDivider = 2;

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#showFullDivider}
     * attribute's value can be found in the {@link #SettingItem} array.
     *
     * @attr name com.meltetec.musiclink:showFullDivider
     */
    public static final int SettingItem_showFullDivider = 3;

    /**
     * <p>This symbol is the offset where the {@link com.meltetec.musiclink.R.attr#title}
     * attribute's value can be found in the {@link #SettingItem} array.
     *
     * @attr name com.meltetec.musiclink:title
     */
    public static final int SettingItem_title = 4;

    private styleable() {}
  }

  public static final class string {
    public static final int _0_100 = 2131820544;

    public static final int _0_48 = 2131820545;

    public static final int _0_64 = 2131820546;

    public static final int _24_hours = 2131820547;

    public static final int _default = 2131820548;

    public static final int _save = 2131820549;

    public static final int account = 2131820577;

    public static final int account_password = 2131820578;

    public static final int add = 2131820579;

    public static final int add_a_subdomain = 2131820580;

    public static final int add_affiliate_id = 2131820581;

    public static final int add_amazon_affiliate_id = 2131820582;

    public static final int add_an_event_manual = 2131820583;

    public static final int add_button = 2131820584;

    public static final int add_manually = 2131820585;

    public static final int add_more = 2131820586;

    public static final int add_music_services = 2131820587;

    public static final int add_new_button_link = 2131820588;

    public static final int add_other = 2131820589;

    public static final int add_other_service = 2131820590;

    public static final int add_service = 2131820591;

    public static final int add_show = 2131820592;

    public static final int add_subdomain = 2131820593;

    public static final int add_subdomain_with_plus = 2131820594;

    public static final int add_territory = 2131820595;

    public static final int add_tickets_manual = 2131820596;

    public static final int after_setting_pwd = 2131820597;

    public static final int after_unlock_performing = 2131820598;

    public static final int after_unlocking = 2131820599;

    public static final int album = 2131820619;

    public static final int all = 2131820620;

    public static final int already_have_an_account = 2131820621;

    public static final int already_released = 2131820622;

    public static final int amazon_affiliate_id = 2131820623;

    public static final int amazon_affiliate_programs = 2131820624;

    public static final int analysis = 2131820625;

    public static final int and = 2131820626;

    public static final int annually = 2131820627;

    public static final int app_name = 2131820633;

    public static final int apple_affiliate_programs = 2131820635;

    public static final int apple_affiliate_token_hint = 2131820636;

    public static final int applied_links = 2131820637;

    public static final int artist = 2131820638;

    public static final int artist_name = 2131820639;

    public static final int artist_page = 2131820640;

    public static final int artist_with_colon = 2131820641;

    public static final int avatar = 2131820642;

    public static final int basic = 2131820643;

    public static final int basic_add_subdomain_tips = 2131820644;

    public static final int become_basic_hint = 2131820645;

    public static final int billed_annually = 2131820646;

    public static final int button_links = 2131820653;

    public static final int button_text = 2131820654;

    public static final int button_text_hint = 2131820655;

    public static final int buy = 2131820656;

    public static final int cancel = 2131820657;

    public static final int categories_with_count = 2131820658;

    public static final int change = 2131820659;

    public static final int change_domain_prompt = 2131820660;

    public static final int change_password = 2131820661;

    public static final int change_success = 2131820662;

    public static final int choose_from_album = 2131820667;

    public static final int choose_from_icon_library = 2131820668;

    public static final int choose_link_domain = 2131820669;

    public static final int cities = 2131820670;

    public static final int cities_with_hashtag = 2131820671;

    public static final int city = 2131820672;

    public static final int click_through = 2131820674;

    public static final int click_through_rate = 2131820675;

    public static final int clicks = 2131820676;

    public static final int com_crashlytics_android_build_id = 2131820677;

    public static final int confirm_new_password = 2131820719;

    public static final int confirm_not_match_new_hint = 2131820720;

    public static final int confirm_password = 2131820721;

    public static final int confirm_password_hint = 2131820722;

    public static final int confirm_pwd_invalid = 2131820723;

    public static final int confirm_pwd_with_colon = 2131820724;

    public static final int contact_us = 2131820725;

    public static final int control_how_appear = 2131820726;

    public static final int copy_success = 2131820727;

    public static final int country_or_region = 2131820728;

    public static final int country_redirect = 2131820729;

    public static final int cover = 2131820730;

    public static final int cover_image = 2131820731;

    public static final int create = 2131820732;

    public static final int create_date = 2131820733;

    public static final int create_music_desc = 2131820734;

    public static final int create_your_first_link = 2131820735;

    public static final int create_your_link = 2131820736;

    public static final int ctr = 2131820737;

    public static final int current = 2131820738;

    public static final int current_password = 2131820739;

    public static final int current_password_hint = 2131820740;

    public static final int current_pwd_invalid = 2131820741;

    public static final int custom_subdomain = 2131820742;

    public static final int customize = 2131820743;

    public static final int customize_final_display_interface = 2131820744;

    public static final int date = 2131820745;

    public static final int date_with_colon = 2131820746;

    public static final int day = 2131820747;

    public static final int deezer_artist_url = 2131820748;

    public static final int default_url = 2131820749;

    public static final int default_web_client_id = 2131820750;

    public static final int delete = 2131820751;

    public static final int delete_account = 2131820752;

    public static final int delete_account_explain = 2131820753;

    public static final int delete_account_prompt = 2131820754;

    public static final int delete_button = 2131820755;

    public static final int delete_button_prompt = 2131820756;

    public static final int delete_link = 2131820757;

    public static final int delete_link_message = 2131820758;

    public static final int delete_my_account = 2131820759;

    public static final int delete_service_message = 2131820760;

    public static final int delete_service_title = 2131820761;

    public static final int delete_subdomain = 2131820762;

    public static final int delete_subdomain_prompt = 2131820763;

    public static final int delete_territory = 2131820764;

    public static final int delete_territory_prompt = 2131820765;

    public static final int delete_ticket = 2131820766;

    public static final int delete_ticket_prompt = 2131820767;

    public static final int description = 2131820768;

    public static final int design_look_like = 2131820769;

    public static final int device = 2131820770;

    public static final int device_redirect = 2131820771;

    public static final int devices = 2131820772;

    public static final int devices_with_hashtag = 2131820773;

    public static final int display_social = 2131820774;

    public static final int do_not_have_an_account = 2131820775;

    public static final int domain = 2131820776;

    public static final int done = 2131820777;

    public static final int edit = 2131820778;

    public static final int edit_button = 2131820779;

    public static final int edit_button_text = 2131820780;

    public static final int edit_cover = 2131820781;

    public static final int edit_domain_prompt = 2131820782;

    public static final int edit_music_services = 2131820783;

    public static final int edit_profile = 2131820784;

    public static final int edit_social_media = 2131820785;

    public static final int edit_subdomain = 2131820786;

    public static final int edit_tickets = 2131820787;

    public static final int edit_youtube = 2131820788;

    public static final int email = 2131820789;

    public static final int email_address = 2131820790;

    public static final int email_sent_successfully = 2131820791;

    public static final int embed_youtube_desc = 2131820792;

    public static final int embed_youtube_video = 2131820793;

    public static final int enter_default_link_url = 2131820795;

    public static final int enter_desktop_url = 2131820796;

    public static final int enter_link_hint = 2131820797;

    public static final int enter_location_address = 2131820798;

    public static final int enter_mobile_url = 2131820799;

    public static final int enter_password = 2131820800;

    public static final int enter_redirect_url = 2131820801;

    public static final int enter_service_name = 2131820802;

    public static final int enter_social_link = 2131820803;

    public static final int enter_social_link_hint = 2131820804;

    public static final int enter_ticket_url = 2131820805;

    public static final int enter_uri_or_url_once_available = 2131820806;

    public static final int enter_url_hint = 2131820807;

    public static final int enter_url_once_available = 2131820808;

    public static final int enter_venue_name = 2131820809;

    public static final int enter_your_social_link = 2131820810;

    public static final int error_verify_code = 2131820812;

    public static final int event = 2131820814;

    public static final int event_desc = 2131820815;

    public static final int event_details = 2131820816;

    public static final int event_edit = 2131820817;

    public static final int facebook_app_id = 2131820821;

    public static final int facebook_client_token = 2131820822;

    public static final int fb_email_logged_hint = 2131820823;

    public static final int fb_login_failed = 2131820824;

    public static final int fb_login_protocol_scheme = 2131820825;

    public static final int fb_set_pwd_success_hint = 2131820826;

    public static final int firebase_database_url = 2131820834;

    public static final int follow = 2131820835;

    public static final int follow_us_on_fb = 2131820836;

    public static final int follow_us_on_ins = 2131820837;

    public static final int forget_password_message = 2131820838;

    public static final int forgotten_password = 2131820839;

    public static final int from = 2131820840;

    public static final int gcm_defaultSenderId = 2131820841;

    public static final int general = 2131820842;

    public static final int get_tickets = 2131820843;

    public static final int google_analytics = 2131820844;

    public static final int google_analytics_desc = 2131820845;

    public static final int google_analytics_id_hint = 2131820846;

    public static final int google_api_key = 2131820847;

    public static final int google_app_id = 2131820848;

    public static final int google_crash_reporting_api_key = 2131820849;

    public static final int google_email_logged_hint = 2131820850;

    public static final int google_login_failed = 2131820851;

    public static final int google_set_pwd_success_hint = 2131820852;

    public static final int google_storage_bucket = 2131820853;

    public static final int got_it = 2131820854;

    public static final int guide1_desc = 2131820855;

    public static final int guide2_desc = 2131820856;

    public static final int guide3_desc = 2131820857;

    public static final int guide4_desc = 2131820858;

    public static final int has_been_set = 2131820859;

    public static final int help_center = 2131820860;

    public static final int hide_logo = 2131820862;

    public static final int hour = 2131820863;

    public static final int icon = 2131820864;

    public static final int icon_library = 2131820866;

    public static final int icon_name = 2131820867;

    public static final int image = 2131820868;

    public static final int insights = 2131820869;

    public static final int integration_and_affiliate = 2131820870;

    public static final int integrations_and_affiliate_programs = 2131820871;

    public static final int integrations_desc = 2131820872;

    public static final int invalid_email_address = 2131820873;

    public static final int invalid_password = 2131820874;

    public static final int landing_page = 2131820876;

    public static final int landing_page_theme = 2131820877;

    public static final int language = 2131820878;

    public static final int last_30_days = 2131820879;

    public static final int last_7_days = 2131820880;

    public static final int last_update = 2131820881;

    public static final int latest_tickets = 2131820882;

    public static final int link = 2131820883;

    public static final int link_available = 2131820884;

    public static final int link_incorrectly_filled = 2131820885;

    public static final int link_invalid = 2131820886;

    public static final int link_settings = 2131820887;

    public static final int link_source = 2131820888;

    public static final int link_text = 2131820889;

    public static final int link_to_webpage = 2131820890;

    public static final int link_type = 2131820891;

    public static final int link_unavailable = 2131820892;

    public static final int link_url = 2131820893;

    public static final int links = 2131820894;

    public static final int links_applied = 2131820895;

    public static final int links_empty_desc = 2131820896;

    public static final int listen = 2131820897;

    public static final int load_from_bandsintown = 2131820898;

    public static final int location_address = 2131820899;

    public static final int locations = 2131820900;

    public static final int log_in = 2131820901;

    public static final int log_out = 2131820902;

    public static final int logged_in_with_email = 2131820903;

    public static final int logged_in_with_fb = 2131820904;

    public static final int logged_in_with_google = 2131820905;

    public static final int login = 2131820906;

    public static final int logo = 2131820907;

    public static final int logout_prompt = 2131820908;

    public static final int manage_music_links = 2131820909;

    public static final int media_sample = 2131820930;

    public static final int membership = 2131820931;

    public static final int message = 2131820932;

    public static final int messenger_us = 2131820933;

    public static final int minute = 2131820934;

    public static final int month = 2131820935;

    public static final int monthly = 2131820936;

    public static final int music = 2131820972;

    public static final int music_service_search_empty_desc = 2131820973;

    public static final int music_service_sort_tips = 2131820974;

    public static final int music_services = 2131820975;

    public static final int name = 2131820976;

    public static final int new_password = 2131820977;

    public static final int new_password_hint = 2131820978;

    public static final int new_pwd_invalid = 2131820979;

    public static final int new_same_as_current_hint = 2131820980;

    public static final int next = 2131820981;

    public static final int no_results_found = 2131820983;

    public static final int no_sample = 2131820984;

    public static final int not_set = 2131820985;

    public static final int off = 2131820986;

    public static final int ok = 2131820987;

    public static final int or_log_in_with_email = 2131820988;

    public static final int or_sign_up_with_email = 2131820989;

    public static final int other = 2131820990;

    public static final int override_default_url = 2131820991;

    public static final int overview = 2131820992;

    public static final int password_changed = 2131820993;

    public static final int paste_link_desc = 2131820995;

    public static final int payment_agreement = 2131821000;

    public static final int percentage = 2131821001;

    public static final int play = 2131821010;

    public static final int playlist = 2131821011;

    public static final int please_edit_your_event_information = 2131821012;

    public static final int please_enter_desc = 2131821013;

    public static final int please_enter_social_link = 2131821014;

    public static final int please_enter_title = 2131821015;

    public static final int please_enter_youtube_url = 2131821016;

    public static final int pre_add = 2131821017;

    public static final int pre_order = 2131821018;

    public static final int pre_save = 2131821019;

    public static final int pre_save_desc = 2131821020;

    public static final int pre_save_service_desc = 2131821021;

    public static final int pre_saved = 2131821022;

    public static final int premium = 2131821023;

    public static final int premium_account_warning = 2131821024;

    public static final int premium_annual_monthly_price = 2131821025;

    public static final int premium_annual_price = 2131821026;

    public static final int premium_feature = 2131821027;

    public static final int premium_monthly_price = 2131821028;

    public static final int premium_to_use_affiliate_programs = 2131821029;

    public static final int premium_to_use_analytics = 2131821030;

    public static final int preview = 2131821031;

    public static final int preview_theme = 2131821032;

    public static final int price_text = 2131821033;

    public static final int privacy_policy = 2131821034;

    public static final int pro = 2131821035;

    public static final int pro_account_warning = 2131821036;

    public static final int pro_annual_monthly_price = 2131821037;

    public static final int pro_annual_price = 2131821038;

    public static final int pro_feature = 2131821039;

    public static final int pro_monthly_price = 2131821040;

    public static final int project_id = 2131821041;

    public static final int promote = 2131821042;

    public static final int promote_your_music = 2131821043;

    public static final int publish = 2131821120;

    public static final int pwd_and_confirm_different = 2131821121;

    public static final int pwd_confirm_empty_hint = 2131821122;

    public static final int pwd_format_error_toast = 2131821123;

    public static final int pwd_too_long_toast = 2131821124;

    public static final int pwd_too_short_toast = 2131821125;

    public static final int pwd_with_colon = 2131821126;

    public static final int rate_us = 2131821129;

    public static final int redirect_to_url = 2131821130;

    public static final int referrer_with_hashtag = 2131821131;

    public static final int referrers_with_count = 2131821132;

    public static final int region = 2131821133;

    public static final int regions = 2131821134;

    public static final int regions_with_hashtag = 2131821135;

    public static final int release_date = 2131821136;

    public static final int release_date_with_colon = 2131821137;

    public static final int rescan = 2131821138;

    public static final int resend = 2131821139;

    public static final int save = 2131821140;

    public static final int save_rate = 2131821141;

    public static final int scan = 2131821142;

    public static final int scan_failed = 2131821143;

    public static final int search = 2131821144;

    public static final int search_bandsintown_artist_name_or_enter_url = 2131821145;

    public static final int search_eventbrite_artist_name_or_enter_url = 2131821146;

    public static final int search_eventbrite_event_name = 2131821147;

    public static final int search_for_service = 2131821148;

    public static final int search_for_territory = 2131821149;

    public static final int search_ticket_error_tips = 2131821151;

    public static final int search_your_link = 2131821152;

    public static final int select = 2131821153;

    public static final int select_action = 2131821154;

    public static final int select_an_event_from_bandsintown = 2131821155;

    public static final int select_an_event_from_eventbrite = 2131821156;

    public static final int select_artist = 2131821157;

    public static final int select_event = 2131821158;

    public static final int select_link_to_create = 2131821159;

    public static final int select_preview_source = 2131821160;

    public static final int select_social_first = 2131821161;

    public static final int select_territory = 2131821162;

    public static final int select_theme = 2131821163;

    public static final int select_time_zone = 2131821164;

    public static final int send_code = 2131821165;

    public static final int server_client_id = 2131821166;

    public static final int services = 2131821167;

    public static final int services_with_hashtag = 2131821168;

    public static final int set_password = 2131821169;

    public static final int settings = 2131821170;

    public static final int setup_event = 2131821171;

    public static final int setup_pre_save = 2131821172;

    public static final int setup_smart_url = 2131821173;

    public static final int setup_tickets = 2131821174;

    public static final int setup_unlock = 2131821175;

    public static final int share_app = 2131821176;

    public static final int share_to = 2131821177;

    public static final int shortcode = 2131821178;

    public static final int shortcode_empty_hint = 2131821179;

    public static final int shortcode_format_invalid_hint = 2131821180;

    public static final int shortcode_length_invalid_hint = 2131821181;

    public static final int sign_up = 2131821182;

    public static final int signing_up = 2131821183;

    public static final int site_tag_hint = 2131821184;

    public static final int smart_url = 2131821185;

    public static final int social = 2131821186;

    public static final int social_card_description_hint = 2131821187;

    public static final int social_card_title_hint = 2131821188;

    public static final int social_cards = 2131821189;

    public static final int social_media = 2131821190;

    public static final int social_media_desc = 2131821191;

    public static final int social_unlock = 2131821192;

    public static final int social_unlock_desc = 2131821193;

    public static final int social_unlock_desc2 = 2131821194;

    public static final int something_went_wrong = 2131821195;

    public static final int sort = 2131821196;

    public static final int sort_by = 2131821197;

    public static final int source = 2131821198;

    public static final int sources = 2131821199;

    public static final int spotify_artist_uri = 2131821200;

    public static final int start_now = 2131821218;

    public static final int subdomain = 2131821220;

    public static final int subscribe = 2131821221;

    public static final int successful_message = 2131821222;

    public static final int successful_msg_hint = 2131821223;

    public static final int successfully_published = 2131821224;

    public static final int terms_of_service = 2131821225;

    public static final int territory = 2131821226;

    public static final int theme = 2131821227;

    public static final int ticket_search_hint = 2131821228;

    public static final int ticket_url = 2131821229;

    public static final int tickets = 2131821230;

    public static final int tickets_desc = 2131821231;

    public static final int tickets_introduce = 2131821232;

    public static final int tickets_with_count = 2131821233;

    public static final int title = 2131821234;

    public static final int title_with_colon = 2131821235;

    public static final int to_use_analytics = 2131821236;

    public static final int total_visits = 2131821237;

    public static final int track = 2131821238;

    public static final int try_again = 2131821239;

    public static final int twitter_users_url = 2131821240;

    public static final int type = 2131821241;

    public static final int unknown = 2131821252;

    public static final int unlock_button = 2131821253;

    public static final int unlock_button_text = 2131821254;

    public static final int upgrade = 2131821255;

    public static final int upgrade_desc = 2131821256;

    public static final int upgrade_now = 2131821257;

    public static final int upgrade_see_more = 2131821258;

    public static final int upload_icon = 2131821259;

    public static final int upload_image = 2131821260;

    public static final int upload_image_hint = 2131821261;

    public static final int uploads = 2131821262;

    public static final int users = 2131821263;

    public static final int venue_name = 2131821264;

    public static final int verification_code = 2131821265;

    public static final int verify_code_expired = 2131821266;

    public static final int verify_code_sent_failed = 2131821267;

    public static final int verify_code_sent_success = 2131821268;

    public static final int verify_code_sent_too_much = 2131821269;

    public static final int visit = 2131821270;

    public static final int visits = 2131821271;

    public static final int year = 2131821275;

    public static final int yes = 2131821276;

    public static final int youtube = 2131821277;

    public static final int youtube_channel_url = 2131821278;

    private string() {}
  }

  public static final class style {
    public static final int Animation_Activity = 2131886092;

    public static final int AppTheme = 2131886103;

    public static final int AppTheme_Splash = 2131886104;

    public static final int LoadingDialogStyle = 2131886344;

    public static final int TabLayoutTextAppearance = 2131886475;

    public static final int ThemeTabLayoutTextStyle = 2131886705;

    public static final int itemTextAppearanceActive = 2131886921;

    public static final int itemTextAppearanceInactive = 2131886922;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 2132017152;

    private xml() {}
  }
}
