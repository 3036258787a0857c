/*
 * Holds one int id per name, 1193 in all, with values running without gaps or repeats from
 * 2131296256 to 2131297448. Each name's value is one above the name listed before it. Names are
 * listed in character-code order, so an id's value depends on where its name sorts, not on any
 * number in the name. Most fields get their value in the declaration and are compile-time
 * constants; 88 are declared blank and get their value in the static initializer at the end, which
 * runs once when the class is first initialized. There are no methods, so callers only read
 * fields.
 */
package com.yy.yfgl;

/** View resource ids. */
public final class ResourceIds {
    /**
     * First value of the run. ALT is 2131296256 and each later name adds one, so BLOCK is
     * 2131296257 and the last field, year, is 2131296256 + 1192 = 2131297448, giving 1193 distinct
     * ids. Java accepts two fields with the same value, and every value here is a hand-written
     * literal. Keeping the run unique when a name is added is up to whoever edits the list.
     */
    public static final int ALT = 2131296256;
    /**
     * Written with a literal, this and every other initialized field here is a constant variable.
     * A class that reads ResourceIds.BLOCK gets 2131296257 copied into its own bytecode, so if a
     * value here changes, that class keeps the old number until it is recompiled.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    /**
     * Java names are case-sensitive, so BOTTOM (2131296259) and the lowercase bottom further down
     * (2131296377) are separate fields with separate values. The same holds for LEFT/left,
     * NONE/none, NORMAL/normal, RIGHT/right, TOP/top and TRIANGLE/triangle; getting the case wrong
     * in a caller silently picks the other id.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BUTTON_POSITIVE = 2131296260;
    public static final int CTRL = 2131296261;
    public static final int FUNCTION = 2131296262;
    /**
     * Mixed-case names sort among the uppercase ones by character code. FUNCTION precedes
     * FixedBehind because 'U' (85) is below 'i' (105), and FixedBehind precedes FixedFront because
     * 'B' is below 'F', giving 2131296262, 2131296263 and 2131296264.
     */
    public static final int FixedBehind = 2131296263;
    public static final int FixedFront = 2131296264;
    public static final int LEFT = 2131296265;
    public static final int META = 2131296266;
    /**
     * META precedes MatchLayout because 'E' (69) is below 'a' (97). The names starting with a
     * capital, ALT through WEB_VIEW_CLIENT_DELEGATE, fill 2131296256 to 2131296283, since every
     * uppercase letter code is below every lowercase one.
     */
    public static final int MatchLayout = 2131296267;
    public static final int NONE = 2131296268;
    public static final int NORMAL = 2131296269;
    public static final int NO_DEBUG = 2131296270;
    public static final int RIGHT = 2131296271;
    public static final int SELECT = 2131296272;
    public static final int SHIFT = 2131296273;
    public static final int SHOW_ALL = 2131296274;
    public static final int SHOW_PATH = 2131296275;
    public static final int SHOW_PROGRESS = 2131296276;
    public static final int SYM = 2131296277;
    /**
     * SYM precedes Scale because 'Y' (89) is below 'c' (99), so Scale gets 2131296278 and sits
     * after all the fully uppercase S names.
     */
    public static final int Scale = 2131296278;
    public static final int TOP = 2131296279;
    public static final int TRIANGLE = 2131296280;
    /**
     * TOP, TRIANGLE and Translate follow from 'O' < 'R' < 'r', giving 2131296279, 2131296280 and
     * 2131296281. The lowercase triangle is a different field at 2131297095.
     */
    public static final int Translate = 2131296281;
    public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131296282;
    public static final int WEB_VIEW_CLIENT_DELEGATE = 2131296283;
    /**
     * First name starting in lowercase, so its value is 2131296256 + 28 = 2131296284: the 28 names
     * starting with a capital take every value before it. The underscore (95) sorts after
     * uppercase letters and before lowercase ones, which decides many of the pairs that follow.
     */
    public static final int abnormal_layout = 2131296284;
    /**
     * Declared without an initializer, so this final gets 2131296285 in the static initializer.
     * That keeps it out of the constant variables. Reading ResourceIds.about_activity_app_version
     * happens at run time and first triggers initialization of this class, and the field cannot be
     * a switch case label or an annotation value.
     */
    public static final int about_activity_app_version;
    public static final int about_activity_bottom_view = 2131296286;
    public static final int about_activity_image = 2131296287;
    public static final int about_activity_layout1 = 2131296288;
    public static final int accelerate = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The numbered actions sort as text, not as numbers. _0 is 2131296291 and _1 is 2131296292,
     * then _10 through _19 take 2131296293 to 2131296302, and only then does _2 get 2131296303.
     * The id for action n therefore cannot be computed as _0 plus n.
     */
    public static final int accessibility_custom_action_0 = 2131296291;
    public static final int accessibility_custom_action_1 = 2131296292;
    public static final int accessibility_custom_action_10 = 2131296293;
    public static final int accessibility_custom_action_11 = 2131296294;
    public static final int accessibility_custom_action_12 = 2131296295;
    public static final int accessibility_custom_action_13 = 2131296296;
    public static final int accessibility_custom_action_14 = 2131296297;
    public static final int accessibility_custom_action_15 = 2131296298;
    public static final int accessibility_custom_action_16 = 2131296299;
    public static final int accessibility_custom_action_17 = 2131296300;
    public static final int accessibility_custom_action_18 = 2131296301;
    public static final int accessibility_custom_action_19 = 2131296302;
    /**
     * Worked case: _2 lands at 2131296303, twelve above _0, because _1 and the ten names _10 to
     * _19 sort before it. _20 to _29 then come before _3, which takes 2131296314.
     */
    public static final int accessibility_custom_action_2 = 2131296303;
    public static final int accessibility_custom_action_20 = 2131296304;
    public static final int accessibility_custom_action_21 = 2131296305;
    public static final int accessibility_custom_action_22 = 2131296306;
    public static final int accessibility_custom_action_23 = 2131296307;
    public static final int accessibility_custom_action_24 = 2131296308;
    public static final int accessibility_custom_action_25 = 2131296309;
    public static final int accessibility_custom_action_26 = 2131296310;
    public static final int accessibility_custom_action_27 = 2131296311;
    public static final int accessibility_custom_action_28 = 2131296312;
    public static final int accessibility_custom_action_29 = 2131296313;
    public static final int accessibility_custom_action_3 = 2131296314;
    public static final int accessibility_custom_action_30 = 2131296315;
    public static final int accessibility_custom_action_31 = 2131296316;
    /**
     * _4 to _9 run consecutively at 2131296317 to 2131296322 because no two-digit suffix here
     * starts with 4 to 9. A name such as _40, placed by the same ordering, would sit between _4
     * and _5.
     */
    public static final int accessibility_custom_action_4 = 2131296317;
    public static final int accessibility_custom_action_5 = 2131296318;
    public static final int accessibility_custom_action_6 = 2131296319;
    public static final int accessibility_custom_action_7 = 2131296320;
    public static final int accessibility_custom_action_8 = 2131296321;
    public static final int accessibility_custom_action_9 = 2131296322;
    /**
     * action, action0 and action_bar sort in that order because a shorter prefix comes first and
     * '0' (48) is below '_' (95), giving 2131296323, 2131296324 and 2131296325.
     */
    public static final int action = 2131296323;
    public static final int action0 = 2131296324;
    public static final int action_bar = 2131296325;
    public static final int action_bar_activity_content = 2131296326;
    public static final int action_bar_container = 2131296327;
    public static final int action_bar_root = 2131296328;
    public static final int action_bar_spinner = 2131296329;
    public static final int action_bar_subtitle = 2131296330;
    public static final int action_bar_title = 2131296331;
    public static final int action_container = 2131296332;
    public static final int action_context_bar = 2131296333;
    public static final int action_divider = 2131296334;
    public static final int action_image = 2131296335;
    public static final int action_menu_divider = 2131296336;
    public static final int action_menu_presenter = 2131296337;
    public static final int action_mode_bar = 2131296338;
    public static final int action_mode_bar_stub = 2131296339;
    public static final int action_mode_close_button = 2131296340;
    public static final int action_text = 2131296341;
    /**
     * actions comes after every action_ name, at 2131296342, because the underscore (95) is below
     * 's' (115). Placement goes by the full name, so related names such as action and actions need
     * not sit side by side.
     */
    public static final int actions = 2131296342;
    public static final int activityRoot = 2131296343;
    public static final int activity_chooser_view_content = 2131296344;
    public static final int activity_login_actv = 2131296345;
    public static final int activity_main = 2131296346;
    public static final int add = 2131296347;
    public static final int agentweb_webview_id = 2131296348;
    public static final int alertTitle = 2131296349;
    public static final int aligned = 2131296350;
    public static final int all = 2131296351;
    public static final int allsize_textview = 2131296352;
    public static final int always = 2131296353;
    public static final int animateToEnd = 2131296354;
    public static final int animateToStart = 2131296355;
    public static final int approval_fragment_container = 2131296356;
    public static final int appsize_textview = 2131296357;
    public static final int asConfigured = 2131296358;
    public static final int async = 2131296359;
    public static final int auto = 2131296360;
    public static final int autoComplete = 2131296361;
    public static final int autoCompleteToEnd = 2131296362;
    public static final int autoCompleteToStart = 2131296363;
    public static final int background_style_default = 2131296364;
    public static final int background_style_ripple = 2131296365;
    public static final int background_style_static = 2131296366;
    public static final int bannerContainer = 2131296367;
    public static final int bannerDefaultImage = 2131296368;
    public static final int bannerTitle = 2131296369;
    public static final int bannerViewPager = 2131296370;
    public static final int barrier = 2131296371;
    public static final int baseline = 2131296372;
    public static final int beginOnFirstDraw = 2131296373;
    public static final int beginning = 2131296374;
    public static final int big_pic = 2131296375;
    public static final int blocking = 2131296376;
    public static final int bottom = 2131296377;
    public static final int bottom_navigation_bar = 2131296378;
    public static final int bottom_navigation_bar_container = 2131296379;
    public static final int bottom_navigation_bar_item_container = 2131296380;
    public static final int bottom_navigation_bar_overLay = 2131296381;
    public static final int bottom_to_top = 2131296382;
    public static final int bounce = 2131296383;
    public static final int btnCancel = 2131296384;
    public static final int btnSubmit = 2131296385;
    /**
     * Blank final that the static initializer sets to 2131296386, the one value between btnSubmit
     * (2131296385) and btn_cancel (2131296387). btnSubmit sorts first because 'S' (83) is below
     * '_' (95).
     */
    public static final int btn_bind_company;
    public static final int btn_cancel = 2131296387;
    public static final int btn_cancel_report = 2131296388;
    public static final int btn_click = 2131296389;
    public static final int btn_commit = 2131296390;
    public static final int btn_danger_add = 2131296391;
    public static final int btn_danger_receiver = 2131296392;
    public static final int btn_danger_update = 2131296393;
    public static final int btn_done = 2131296394;
    public static final int btn_ignore = 2131296395;
    public static final int btn_login = 2131296396;
    public static final int btn_repair_action = 2131296397;
    public static final int btn_report_repair = 2131296398;
    public static final int btn_reset = 2131296399;
    /**
     * Set to 2131296400 in the static initializer, between the literals btn_reset (2131296399) and
     * btn_search (2131296401). "btn_sa" sorts before "btn_se" because 'a' is below 'e'.
     */
    public static final int btn_save_change;
    public static final int btn_search = 2131296401;
    public static final int btn_setting_logout = 2131296402;
    public static final int buttonPanel = 2131296403;
    public static final int button_grant_permission = 2131296404;
    public static final int cache_measures = 2131296405;
    public static final int cancel_action = 2131296406;
    public static final int cancel_bg = 2131296407;
    public static final int cancel_imageview = 2131296408;
    public static final int capture_container = 2131296409;
    public static final int capture_crop_view = 2131296410;
    public static final int capture_mask_bottom = 2131296411;
    public static final int capture_mask_left = 2131296412;
    public static final int capture_mask_right = 2131296413;
    public static final int capture_preview = 2131296414;
    public static final int capture_scan_line = 2131296415;
    public static final int card_view = 2131296416;
    public static final int cell_container = 2131296417;
    public static final int cell_data = 2131296418;
    public static final int cent_view = 2131296419;
    public static final int center = 2131296420;
    public static final int center_crop = 2131296421;
    public static final int center_horizontal = 2131296422;
    public static final int center_inside = 2131296423;
    public static final int center_vertical = 2131296424;
    public static final int chain = 2131296425;
    public static final int chains = 2131296426;
    public static final int changing = 2131296427;
    public static final int checkbox = 2131296428;
    public static final int checked = 2131296429;
    public static final int chronometer = 2131296430;
    public static final int circleIndicator = 2131296431;
    public static final int circular = 2131296432;
    public static final int clip_horizontal = 2131296433;
    public static final int clip_vertical = 2131296434;
    public static final int collapseActionView = 2131296435;
    public static final int column = 2131296436;
    public static final int column_header_container = 2131296437;
    public static final int column_header_sortButton = 2131296438;
    public static final int column_header_textView = 2131296439;
    public static final int column_reverse = 2131296440;
    public static final int company_pull_list_view = 2131296441;
    public static final int company_pull_swipeLayout = 2131296442;
    public static final int company_toolbar_action1 = 2131296443;
    public static final int company_toolbar_action2 = 2131296444;
    public static final int company_toolbar_title = 2131296445;
    public static final int container = 2131296446;
    public static final int content = 2131296447;
    public static final int contentPanel = 2131296448;
    public static final int content_container = 2131296449;
    public static final int content_layout = 2131296450;
    public static final int content_textview = 2131296451;
    public static final int coordinator = 2131296452;
    public static final int cos = 2131296453;
    public static final int crop_image = 2131296454;
    public static final int custom = 2131296455;
    public static final int customPanel = 2131296456;
    public static final int dangers_pull_swipeLayout = 2131296457;
    public static final int day = 2131296458;
    public static final int decelerate = 2131296459;
    public static final int decelerateAndComplete = 2131296460;
    public static final int decor_content_parent = 2131296461;
    public static final int default_activity_button = 2131296462;
    public static final int deltaRelative = 2131296463;
    public static final int dependency_ordering = 2131296464;
    public static final int design_bottom_sheet = 2131296465;
    public static final int design_menu_item_action_area = 2131296466;
    public static final int design_menu_item_action_area_stub = 2131296467;
    public static final int design_menu_item_text = 2131296468;
    public static final int design_navigation_view = 2131296469;
    public static final int dialog_button = 2131296470;
    public static final int dialogplus_content_container = 2131296471;
    public static final int dialogplus_footer_container = 2131296472;
    public static final int dialogplus_header_container = 2131296473;
    public static final int dialogplus_list = 2131296474;
    public static final int dialogplus_outmost_container = 2131296475;
    public static final int dialogplus_view_container = 2131296476;
    public static final int dimensions = 2131296477;
    public static final int direct = 2131296478;
    public static final int disableHome = 2131296479;
    public static final int disablePostScroll = 2131296480;
    public static final int disableScroll = 2131296481;
    public static final int divider = 2131296482;
    public static final int done_cancel_bar = 2131296483;
    public static final int download_info_progress = 2131296484;
    public static final int dragDown = 2131296485;
    public static final int dragEnd = 2131296486;
    public static final int dragLeft = 2131296487;
    public static final int dragRight = 2131296488;
    public static final int dragStart = 2131296489;
    public static final int dragUp = 2131296490;
    public static final int drawer = 2131296491;
    public static final int drawer_area_rv = 2131296492;
    public static final int drawer_faren_xueli_rv = 2131296493;
    public static final int drawer_faren_zhuanye_rv = 2131296494;
    public static final int drawer_huagong_fenlei_rv = 2131296495;
    public static final int drawer_huagongyuan_name_rv = 2131296496;
    public static final int drawer_weixianyuan_jibie_rv = 2131296497;
    public static final int drawer_xukezheng_fenlei_rv = 2131296498;
    public static final int dynamic = 2131296499;
    public static final int easeIn = 2131296500;
    public static final int easeInOut = 2131296501;
    public static final int easeOut = 2131296502;
    /**
     * Gets 2131296503 in the static initializer. It sorts before the edit_ and edtv_ names
     * because, after "ed", the underscore (95) is below both 'i' (105) and 't' (116).
     */
    public static final int ed_company_search;
    public static final int ed_danger_description = 2131296504;
    public static final int ed_repair_description = 2131296505;
    public static final int ed_repair_local = 2131296506;
    public static final int ed_repair_type = 2131296507;
    /**
     * Starts seven consecutive blank finals, ed_value_email to edit_old_psw1, which the static
     * initializer sets to 2131296508 through 2131296514 in the same order. The next name,
     * edit_psw, is the literal 2131296515, so the blank and literal fields together keep the run
     * unbroken.
     */
    public static final int ed_value_email;
    public static final int ed_value_name;
    public static final int ed_value_phone_num;
    public static final int edit_item;
    public static final int edit_new_psw1_change;
    public static final int edit_new_psw2_confirm_change;
    public static final int edit_old_psw1;
    public static final int edit_psw = 2131296515;
    public static final int edit_query = 2131296516;
    public static final int edit_username = 2131296517;
    /**
     * All edtv_ names come after all edit_ names because 'i' (105) is below 't' (116), so
     * edit_username at 2131296517 is followed directly by edtv_checkCommon at 2131296518.
     * edtv_checkCommon precedes edtv_checkfine because 'C' is below 'f'.
     */
    public static final int edtv_checkCommon = 2131296518;
    public static final int edtv_checkfine = 2131296519;
    public static final int edtv_drawer_company = 2131296520;
    public static final int edtv_drawer_companyLeader = 2131296521;
    public static final int edtv_drawer_companyLeaderPhone = 2131296522;
    public static final int edtv_drawer_companyfuzePerson = 2131296523;
    public static final int edtv_drawer_xukefanwei = 2131296524;
    public static final int edtv_hidden_place = 2131296525;
    public static final int edtv_hidden_position = 2131296526;
    public static final int edtv_search = 2131296527;
    public static final int edtv_zhenggai_bumen = 2131296528;
    public static final int end = 2131296529;
    public static final int end_padder = 2131296530;
    public static final int enterAlways = 2131296531;
    public static final int enterAlwaysCollapsed = 2131296532;
    public static final int errorMsg = 2131296533;
    public static final int error_view_refresh_btn = 2131296534;
    public static final int exitUntilCollapsed = 2131296535;
    public static final int expand_activities_button = 2131296536;
    public static final int expanded_menu = 2131296537;
    public static final int fab = 2131296538;
    public static final int fill = 2131296539;
    public static final int fill_horizontal = 2131296540;
    public static final int fill_vertical = 2131296541;
    public static final int filled = 2131296542;
    public static final int fit_center = 2131296543;
    public static final int fit_end = 2131296544;
    public static final int fit_start = 2131296545;
    public static final int fit_xy = 2131296546;
    public static final int fixed = 2131296547;
    public static final int fixed_bottom_navigation_badge = 2131296548;
    public static final int fixed_bottom_navigation_container = 2131296549;
    public static final int fixed_bottom_navigation_icon = 2131296550;
    public static final int fixed_bottom_navigation_icon_container = 2131296551;
    public static final int fixed_bottom_navigation_title = 2131296552;
    public static final int fl_simple_layout = 2131296553;
    public static final int flex_end = 2131296554;
    public static final int flex_start = 2131296555;
    public static final int flip = 2131296556;
    public static final int floatBtn = 2131296557;
    public static final int floatLayout = 2131296558;
    public static final int forever = 2131296559;
    public static final int fragment = 2131296560;
    public static final int fragment_container = 2131296561;
    public static final int fragment_container_view_tag = 2131296562;
    public static final int fragment_parent = 2131296563;
    public static final int frame_layout_album_select = 2131296564;
    public static final int ghost_view = 2131296565;
    public static final int gone = 2131296566;
    public static final int graph = 2131296567;
    public static final int graph_wrap = 2131296568;
    public static final int grid_view_album_select = 2131296569;
    public static final int grid_view_image_select = 2131296570;
    public static final int group_divider = 2131296571;
    public static final int grouping = 2131296572;
    public static final int groups = 2131296573;
    public static final int hms_message_text = 2131296574;
    public static final int hms_progress_bar = 2131296575;
    public static final int hms_progress_text = 2131296576;
    public static final int home = 2131296577;
    public static final int homeAsUp = 2131296578;
    public static final int home_pull_swipeLayout = 2131296579;
    public static final int honorRequest = 2131296580;
    public static final int horizontal = 2131296581;
    public static final int hour = 2131296582;
    public static final int hybird_container = 2131296583;
    public static final int ic_version = 2131296584;
    public static final int icon = 2131296585;
    public static final int icon_group = 2131296586;
    public static final int ifRoom = 2131296587;
    public static final int ignore = 2131296588;
    public static final int ignoreRequest = 2131296589;
    public static final int image = 2131296590;
    public static final int image_close = 2131296591;
    public static final int image_view_album_image = 2131296592;
    public static final int image_view_image_select = 2131296593;
    public static final int img_banner = 2131296594;
    public static final int img_check_person = 2131296595;
    public static final int img_check_time = 2131296596;
    public static final int img_company_icon = 2131296597;
    public static final int img_cun = 2131296598;
    public static final int img_danger = 2131296599;
    public static final int img_danger_addr = 2131296600;
    public static final int img_danger_fix_duty_man = 2131296601;
    public static final int img_danger_fix_duty_man_phone = 2131296602;
    public static final int img_danger_local = 2131296603;
    public static final int img_danger_local2 = 2131296604;
    public static final int img_danger_rectify_cost = 2131296605;
    public static final int img_danger_type = 2131296606;
    /**
     * Blank final set to 2131296607 in the static initializer, between the literals
     * img_danger_type (2131296606) and img_drop_area (2131296608). Code that compares against it
     * must use an ordinary equality test rather than a constant case label.
     */
    public static final int img_del_donghuo;
    public static final int img_drop_area = 2131296608;
    public static final int img_drop_faren_xueli = 2131296609;
    public static final int img_drop_faren_zhuanye = 2131296610;
    public static final int img_drop_huagong_fenlei = 2131296611;
    public static final int img_drop_huagongyuan_name = 2131296612;
    public static final int img_drop_isyouduwupin = 2131296613;
    public static final int img_drop_iszhibao = 2131296614;
    public static final int img_drop_juduwupin = 2131296615;
    public static final int img_drop_weixianhauxuepin = 2131296616;
    public static final int img_drop_weixianhauxuepingongyi = 2131296617;
    public static final int img_drop_weixianyuan_jibie = 2131296618;
    public static final int img_drop_xukezheng_fenlei = 2131296619;
    public static final int img_end_time = 2131296620;
    public static final int img_fix_deadline = 2131296621;
    public static final int img_fix_status = 2131296622;
    public static final int img_fix_type = 2131296623;
    /**
     * Set to 2131296624 in the static initializer, between img_fix_type (2131296623) and img_icon
     * (2131296625). Because it is not a constant variable, a class that reads it picks up the
     * value at run time without being recompiled, unlike the literal fields around it.
     */
    public static final int img_header_del;
    public static final int img_icon = 2131296625;
    public static final int img_item = 2131296626;
    public static final int img_item_selected = 2131296627;
    public static final int img_konwledge = 2131296628;
    public static final int img_label = 2131296629;
    public static final int img_label2 = 2131296630;
    public static final int img_label3 = 2131296631;
    public static final int img_label4 = 2131296632;
    /**
     * img_label_2 follows img_label4 because the digit '4' (52) is below the underscore (95). It
     * takes 2131296633, right after 2131296632, even though img_label2 sits three values earlier
     * at 2131296630.
     */
    public static final int img_label_2 = 2131296633;
    public static final int img_myself_qianming = 2131296634;
    public static final int img_news_fragment_back = 2131296635;
    public static final int img_notice_pic = 2131296636;
    public static final int img_receiver_person = 2131296637;
    public static final int img_receiver_person_phone = 2131296638;
    public static final int img_receiver_result = 2131296639;
    public static final int img_receiver_time = 2131296640;
    public static final int img_rectify_time = 2131296641;
    public static final int img_risk_level = 2131296642;
    public static final int img_risk_level_img = 2131296643;
    public static final int img_sheng = 2131296644;
    public static final int img_shi = 2131296645;
    public static final int img_simple_next = 2131296646;
    public static final int img_start_time = 2131296647;
    public static final int img_state = 2131296648;
    public static final int img_status = 2131296649;
    public static final int img_support = 2131296650;
    /**
     * Blank final that the static initializer sets to 2131296651, between img_support (2131296650)
     * and img_xian (2131296652). img_title_ sorts before img_x because 't' is below 'x'.
     */
    public static final int img_title_back;
    public static final int img_xian = 2131296652;
    public static final int img_xiang = 2131296653;
    public static final int indicatorInside = 2131296654;
    public static final int info = 2131296655;
    public static final int info_content = 2131296656;
    public static final int invisible = 2131296657;
    public static final int italic = 2131296658;
    public static final int item_arrow = 2131296659;
    public static final int item_icon = 2131296660;
    public static final int item_name = 2131296661;
    public static final int item_simpleLayout_checkBox = 2131296662;
    public static final int item_simpleLayout_title = 2131296663;
    public static final int item_text_top_ = 2131296664;
    public static final int item_text_version = 2131296665;
    public static final int item_touch_helper_previous_elevation = 2131296666;
    public static final int item_type = 2131296667;
    public static final int item_value = 2131296668;
    public static final int iv_back = 2131296669;
    public static final int iv_mudle = 2131296670;
    public static final int iv_tab_icon = 2131296671;
    public static final int jumpToEnd = 2131296672;
    public static final int jumpToStart = 2131296673;
    public static final int jwstr_decode = 2131296674;
    public static final int jwstr_decode_failed = 2131296675;
    public static final int jwstr_decode_succeeded = 2131296676;
    public static final int jwstr_quit = 2131296677;
    public static final int jwstr_restart_preview = 2131296678;
    public static final int jwstr_return_scan_result = 2131296679;
    public static final int label_2 = 2131296680;
    public static final int labeled = 2131296681;
    public static final int largeLabel = 2131296682;
    public static final int layout = 2131296683;
    public static final int layout_all = 2131296684;
    public static final int layout_container = 2131296685;
    public static final int layout_fileOPen = 2131296686;
    public static final int layout_fixed = 2131296687;
    public static final int layout_item_info = 2131296688;
    public static final int layout_items = 2131296689;
    public static final int layout_password = 2131296690;
    public static final int layout_password_new1 = 2131296691;
    public static final int layout_password_new2 = 2131296692;
    public static final int layout_password_old = 2131296693;
    public static final int layout_pcyh = 2131296694;
    public static final int layout_receiver = 2131296695;
    public static final int layout_scrollView = 2131296696;
    public static final int layout_search = 2131296697;
    public static final int layout_select_company = 2131296698;
    public static final int layout_step1 = 2131296699;
    public static final int layout_subscribe_info = 2131296700;
    public static final int layout_tab = 2131296701;
    public static final int layout_yhzgl = 2131296702;
    public static final int layout_zgyh = 2131296703;
    public static final int left = 2131296704;
    public static final int left_to_right = 2131296705;
    public static final int line1 = 2131296706;
    public static final int line3 = 2131296707;
    public static final int linear = 2131296708;
    public static final int linear_buttons = 2131296709;
    public static final int linear_icons = 2131296710;
    public static final int listMode = 2131296711;
    public static final int list_item = 2131296712;
    /**
     * Sorts before ll_addItem_after because '2' (50) is below 'd' (100). It keeps the literal
     * 2131296713, and the three ll_addItem_ blanks that follow get 2131296714 to 2131296716 from
     * the static initializer.
     */
    public static final int ll_a2_fenxiContainer = 2131296713;
    public static final int ll_addItem_after;
    public static final int ll_addItem_before;
    public static final int ll_addItem_middle;
    public static final int ll_anquanguanli_qianming;
    public static final int ll_area = 2131296718;
    public static final int ll_common_header = 2131296719;
    /**
     * ll_danwei_qianming and ll_donghuo_container are blank (2131296720, 2131296721),
     * ll_donghuo_qianming is the literal 2131296722, and ll_donghuoqian_qianming is blank again at
     * 2131296723. Whether a field is blank is set field by field, so neighbouring ids can differ
     * in whether they count as constants.
     */
    public static final int ll_danwei_qianming;
    public static final int ll_donghuo_container;
    public static final int ll_donghuo_qianming = 2131296722;
    public static final int ll_donghuoqian_qianming;
    public static final int ll_faren_xueli = 2131296724;
    public static final int ll_faren_zhuanye = 2131296725;
    public static final int ll_huagong_fenlei = 2131296726;
    public static final int ll_huagongyuan_name = 2131296727;
    public static final int ll_img_container = 2131296728;
    public static final int ll_isyouduwupin = 2131296729;
    public static final int ll_iszhibao = 2131296730;
    public static final int ll_juduwupin = 2131296731;
    public static final int ll_logo = 2131296732;
    public static final int ll_qianming;
    public static final int ll_risk_total = 2131296734;
    public static final int ll_tap = 2131296735;
    public static final int ll_wangong_qianming;
    public static final int ll_weixianhuaxuepin = 2131296737;
    public static final int ll_weixianhuaxuepingongyi = 2131296738;
    public static final int ll_weixianyuan_jibie = 2131296739;
    public static final int ll_weixunjian_total = 2131296740;
    public static final int ll_xukezheng_fenlei = 2131296741;
    public static final int ll_xunjianren = 2131296742;
    public static final int ll_yinhuan_chaoqi = 2131296743;
    public static final int ll_yixunjian_total = 2131296744;
    public static final int ll_zhanggai_bumen = 2131296745;
    public static final int login_layout = 2131296746;
    public static final int logo = 2131296747;
    public static final int logo_login = 2131296748;
    public static final int longText = 2131296749;
    /**
     * Set to 2131296750 in the static initializer. lv_danger_info and lv_risk_info after it are
     * literals at 2131296751 and 2131296752, so of these three ids only this one is read at run
     * time.
     */
    public static final int lv_company_info;
    public static final int lv_danger_info = 2131296751;
    public static final int lv_risk_info = 2131296752;
    /**
     * All three main_toolbar_ fields are blank and get 2131296753, 2131296754 and 2131296755.
     * action1 and action2 precede title because 'a' is below 't'.
     */
    public static final int main_toolbar_action1;
    public static final int main_toolbar_action2;
    public static final int main_toolbar_title;
    /**
     * The mainframe_ names follow main_toolbar_ because, at the fifth character, '_' (95) is below
     * 'f' (102), so mainframe_error_container_id takes 2131296756.
     */
    public static final int mainframe_error_container_id = 2131296756;
    public static final int mainframe_error_viewsub_id = 2131296757;
    public static final int masked = 2131296758;
    public static final int matrix = 2131296759;
    public static final int md_buttonDefaultNegative = 2131296760;
    public static final int md_buttonDefaultNeutral = 2131296761;
    public static final int md_buttonDefaultPositive = 2131296762;
    /**
     * md_colorA, md_colorALabel and md_colorAValue come in that order because a prefix sorts first
     * and 'L' is below 'V'. The B, G and R groups follow the same pattern, so each colour's three
     * ids are consecutive; for example, B is 2131296766 to 2131296768.
     */
    public static final int md_colorA = 2131296763;
    public static final int md_colorALabel = 2131296764;
    public static final int md_colorAValue = 2131296765;
    public static final int md_colorB = 2131296766;
    public static final int md_colorBLabel = 2131296767;
    public static final int md_colorBValue = 2131296768;
    public static final int md_colorChooserCustomFrame = 2131296769;
    public static final int md_colorG = 2131296770;
    public static final int md_colorGLabel = 2131296771;
    public static final int md_colorGValue = 2131296772;
    public static final int md_colorIndicator = 2131296773;
    public static final int md_colorR = 2131296774;
    public static final int md_colorRLabel = 2131296775;
    public static final int md_colorRValue = 2131296776;
    public static final int md_content = 2131296777;
    public static final int md_contentListViewFrame = 2131296778;
    public static final int md_contentRecyclerView = 2131296779;
    public static final int md_contentScrollView = 2131296780;
    public static final int md_control = 2131296781;
    public static final int md_customViewFrame = 2131296782;
    public static final int md_grid = 2131296783;
    public static final int md_hexInput = 2131296784;
    public static final int md_icon = 2131296785;
    public static final int md_label = 2131296786;
    public static final int md_minMax = 2131296787;
    public static final int md_promptCheckbox = 2131296788;
    public static final int md_root = 2131296789;
    public static final int md_title = 2131296790;
    public static final int md_titleFrame = 2131296791;
    /**
     * All md_ names precede the mdtp_ ones because the underscore (95) is below 't' (116), so
     * md_titleFrame at 2131296791 is followed directly by mdtp_am_label at 2131296792.
     */
    public static final int mdtp_am_label = 2131296792;
    public static final int mdtp_ampm_layout = 2131296793;
    public static final int mdtp_animator = 2131296794;
    public static final int mdtp_cancel = 2131296795;
    public static final int mdtp_center_view = 2131296796;
    public static final int mdtp_date_picker_day = 2131296797;
    public static final int mdtp_date_picker_header = 2131296798;
    public static final int mdtp_date_picker_month = 2131296799;
    public static final int mdtp_date_picker_month_and_day = 2131296800;
    public static final int mdtp_date_picker_year = 2131296801;
    public static final int mdtp_day_picker_selected_date_layout = 2131296802;
    public static final int mdtp_done_background = 2131296803;
    public static final int mdtp_hour_space = 2131296804;
    public static final int mdtp_hours = 2131296805;
    public static final int mdtp_minutes = 2131296806;
    public static final int mdtp_minutes_space = 2131296807;
    public static final int mdtp_month_text_view = 2131296808;
    public static final int mdtp_ok = 2131296809;
    public static final int mdtp_pager = 2131296810;
    public static final int mdtp_pm_label = 2131296811;
    public static final int mdtp_seconds = 2131296812;
    public static final int mdtp_seconds_space = 2131296813;
    public static final int mdtp_separator = 2131296814;
    public static final int mdtp_separator_seconds = 2131296815;
    public static final int mdtp_tabs = 2131296816;
    public static final int mdtp_time_display = 2131296817;
    public static final int mdtp_time_display_background = 2131296818;
    public static final int mdtp_time_picker = 2131296819;
    public static final int mdtp_time_picker_dialog = 2131296820;
    public static final int mdtp_time_picker_header = 2131296821;
    public static final int media_actions = 2131296822;
    public static final int menu_item_add_image = 2131296823;
    public static final int message = 2131296824;
    public static final int middle = 2131296825;
    public static final int min = 2131296826;
    public static final int mini = 2131296827;
    public static final int mode_default = 2131296828;
    public static final int mode_fixed = 2131296829;
    public static final int mode_fixed_no_title = 2131296830;
    public static final int mode_shifting = 2131296831;
    public static final int mode_shifting_no_title = 2131296832;
    public static final int month = 2131296833;
    public static final int motion_base = 2131296834;
    public static final int mtrl_child_content_container = 2131296835;
    public static final int mtrl_internal_children_alpha_tag = 2131296836;
    public static final int multiply = 2131296837;
    public static final int name_layout = 2131296838;
    public static final int name_textview = 2131296839;
    public static final int navigation_header_container = 2131296840;
    public static final int never = 2131296841;
    public static final int news_remind_checkbox = 2131296842;
    public static final int news_title_bar = 2131296843;
    public static final int nineGridLayout = 2131296844;
    public static final int node_header = 2131296845;
    public static final int node_items = 2131296846;
    public static final int node_selector = 2131296847;
    public static final int node_value = 2131296848;
    public static final int none = 2131296849;
    public static final int normal = 2131296850;
    public static final int normal_title_bar = 2131296851;
    public static final int notice_pull_swipeLayout = 2131296852;
    public static final int notification_background = 2131296853;
    public static final int notification_main_column = 2131296854;
    public static final int notification_main_column_container = 2131296855;
    public static final int nowrap = 2131296856;
    public static final int numIndicator = 2131296857;
    public static final int numIndicatorInside = 2131296858;
    public static final int off = 2131296859;
    public static final int on = 2131296860;
    public static final int options1 = 2131296861;
    public static final int options2 = 2131296862;
    public static final int options3 = 2131296863;
    public static final int optionspicker = 2131296864;
    public static final int outline = 2131296865;
    public static final int outmost_container = 2131296866;
    public static final int packed = 2131296867;
    public static final int parallax = 2131296868;
    public static final int parent = 2131296869;
    public static final int parentPanel = 2131296870;
    public static final int parentRelative = 2131296871;
    public static final int parent_matrix = 2131296872;
    public static final int path = 2131296873;
    public static final int pathRelative = 2131296874;
    public static final int percent = 2131296875;
    public static final int photo = 2131296876;
    public static final int photoView = 2131296877;
    public static final int pin = 2131296878;
    public static final int position = 2131296879;
    public static final int postLayout = 2131296880;
    public static final int progress_bar_album_select = 2131296881;
    public static final int progress_bar_image_select = 2131296882;
    public static final int progress_circular = 2131296883;
    public static final int progress_horizontal = 2131296884;
    public static final int push_big_bigtext_defaultView = 2131296885;
    public static final int push_big_bigview_defaultView = 2131296886;
    public static final int push_big_defaultView = 2131296887;
    public static final int push_big_notification = 2131296888;
    public static final int push_big_notification_content = 2131296889;
    public static final int push_big_notification_date = 2131296890;
    public static final int push_big_notification_icon = 2131296891;
    public static final int push_big_notification_icon2 = 2131296892;
    public static final int push_big_notification_title = 2131296893;
    public static final int push_big_pic_default_Content = 2131296894;
    public static final int push_big_text_notification_area = 2131296895;
    public static final int push_pure_bigview_banner = 2131296896;
    public static final int push_pure_bigview_expanded = 2131296897;
    public static final int qianmingView = 2131296898;
    public static final int radio = 2131296899;
    /**
     * radioFemale and radioMale are blank finals set to 2131296900 and 2131296902. The literal
     * radioGroup_sex sits between them at 2131296901 because 'F' < 'G' < 'M'.
     */
    public static final int radioFemale;
    public static final int radioGroup_sex = 2131296901;
    public static final int radioMale;
    public static final int ratio = 2131296903;
    public static final int rbtn_choose = 2131296904;
    public static final int rbtn_is = 2131296905;
    /**
     * Each rbtn_ base name that has _0 and _1 variants takes three consecutive values, here
     * 2131296906, 2131296907 and 2131296908, so in these triples _0 is base + 1 and _1 is base +
     * 2. That holds only because no other name sorts inside a triple; rbtn_no at 2131296918 falls
     * between the juduwupin and result triples instead.
     */
    public static final int rbtn_isHaveProblem = 2131296906;
    public static final int rbtn_isHaveProblem_0 = 2131296907;
    public static final int rbtn_isHaveProblem_1 = 2131296908;
    public static final int rbtn_isyouduwupin = 2131296909;
    public static final int rbtn_isyouduwupin_0 = 2131296910;
    public static final int rbtn_isyouduwupin_1 = 2131296911;
    public static final int rbtn_iszhibao = 2131296912;
    public static final int rbtn_iszhibao_0 = 2131296913;
    public static final int rbtn_iszhibao_1 = 2131296914;
    public static final int rbtn_juduwupin = 2131296915;
    public static final int rbtn_juduwupin_0 = 2131296916;
    public static final int rbtn_juduwupin_1 = 2131296917;
    public static final int rbtn_no = 2131296918;
    public static final int rbtn_result = 2131296919;
    public static final int rbtn_result_0 = 2131296920;
    public static final int rbtn_result_1 = 2131296921;
    public static final int rbtn_weixianhuaxuepin = 2131296922;
    public static final int rbtn_weixianhuaxuepin_0 = 2131296923;
    public static final int rbtn_weixianhuaxuepin_1 = 2131296924;
    public static final int rbtn_weixianhuaxuepingongyi = 2131296925;
    public static final int rbtn_weixianhuaxuepingongyi_0 = 2131296926;
    public static final int rbtn_weixianhuaxuepingongyi_1 = 2131296927;
    public static final int rectangles = 2131296928;
    public static final int recylerView = 2131296929;
    public static final int red_point = 2131296930;
    public static final int refreshLayout = 2131296931;
    public static final int repair_pull_list_view = 2131296932;
    public static final int repair_pull_swipeLayout = 2131296933;
    public static final int reverseSawtooth = 2131296934;
    public static final int right = 2131296935;
    public static final int right_btn = 2131296936;
    public static final int right_icon = 2131296937;
    public static final int right_side = 2131296938;
    public static final int right_to_left = 2131296939;
    public static final int risk_pull_swipeLayout = 2131296940;
    public static final int rl = 2131296941;
    public static final int rl_title = 2131296942;
    public static final int row = 2131296943;
    public static final int row_reverse = 2131296944;
    public static final int rtv_msg_tip = 2131296945;
    public static final int rv = 2131296946;
    public static final int rv_company_type = 2131296947;
    public static final int rv_complain_img_view = 2131296948;
    public static final int rv_danger_fixed_img_view = 2131296949;
    public static final int rv_danger_fixed_img_view_done = 2131296950;
    public static final int rv_danger_img_view = 2131296951;
    public static final int rv_gridView = 2131296952;
    public static final int rv_hangye_type = 2131296953;
    public static final int rv_hidden_level = 2131296954;
    public static final int rv_img = 2131296955;
    public static final int rv_jichuManage = 2131296956;
    public static final int rv_list = 2131296957;
    public static final int rv_main_bottomSheet = 2131296958;
    public static final int rv_repair_img_view = 2131296959;
    public static final int rv_server_view = 2131296960;
    public static final int rv_topbar = 2131296961;
    public static final int rv_xianchangManage = 2131296962;
    public static final int rv_zhengGaiWai = 2131296963;
    public static final int save_image_matrix = 2131296964;
    public static final int save_non_transition_alpha = 2131296965;
    public static final int save_scale_type = 2131296966;
    public static final int sawtooth = 2131296967;
    public static final int screen = 2131296968;
    public static final int scroll = 2131296969;
    public static final int scrollIndicatorDown = 2131296970;
    public static final int scrollIndicatorUp = 2131296971;
    public static final int scrollView = 2131296972;
    public static final int scroll_layout = 2131296973;
    public static final int scrollable = 2131296974;
    public static final int searchView = 2131296975;
    public static final int search_badge = 2131296976;
    public static final int search_bar = 2131296977;
    public static final int search_button = 2131296978;
    public static final int search_close_btn = 2131296979;
    public static final int search_edit_frame = 2131296980;
    public static final int search_go_btn = 2131296981;
    public static final int search_mag_icon = 2131296982;
    public static final int search_plate = 2131296983;
    public static final int search_src_text = 2131296984;
    public static final int search_voice_btn = 2131296985;
    public static final int second = 2131296986;
    public static final int select_dialog_listview = 2131296987;
    public static final int selected = 2131296988;
    public static final int sex_list_view = 2131296989;
    public static final int shifting_bottom_navigation_badge = 2131296990;
    public static final int shifting_bottom_navigation_container = 2131296991;
    public static final int shifting_bottom_navigation_icon = 2131296992;
    public static final int shifting_bottom_navigation_icon_container = 2131296993;
    public static final int shifting_bottom_navigation_title = 2131296994;
    public static final int shortcut = 2131296995;
    public static final int showCustom = 2131296996;
    public static final int showHome = 2131296997;
    public static final int showTitle = 2131296998;
    public static final int simpleLayout_parent = 2131296999;
    public static final int sin = 2131297000;
    public static final int size_layout = 2131297001;
    /**
     * smallLabel, small_btn and smallicon sort as 'L' (76) < '_' (95) < 'i' (105), giving
     * 2131297002, 2131297003 and 2131297004.
     */
    public static final int smallLabel = 2131297002;
    public static final int small_btn = 2131297003;
    public static final int smallicon = 2131297004;
    public static final int snackbar_action = 2131297005;
    public static final int snackbar_text = 2131297006;
    public static final int snap = 2131297007;
    public static final int snapMargins = 2131297008;
    public static final int space_around = 2131297009;
    public static final int space_between = 2131297010;
    public static final int space_evenly = 2131297011;
    public static final int spacer = 2131297012;
    public static final int spline = 2131297013;
    public static final int split_action_bar = 2131297014;
    public static final int spread = 2131297015;
    public static final int spread_inside = 2131297016;
    public static final int square = 2131297017;
    public static final int src_atop = 2131297018;
    public static final int src_in = 2131297019;
    public static final int src_over = 2131297020;
    public static final int srl_classics_arrow = 2131297021;
    public static final int srl_classics_center = 2131297022;
    public static final int srl_classics_progress = 2131297023;
    public static final int srl_classics_title = 2131297024;
    public static final int srl_classics_update = 2131297025;
    public static final int srl_tag = 2131297026;
    public static final int standard = 2131297027;
    public static final int start = 2131297028;
    public static final int startHorizontal = 2131297029;
    public static final int startVertical = 2131297030;
    public static final int staticLayout = 2131297031;
    public static final int staticPostLayout = 2131297032;
    public static final int status_bar_latest_event_content = 2131297033;
    public static final int stop = 2131297034;
    public static final int stretch = 2131297035;
    public static final int subTitle = 2131297036;
    public static final int submenuarrow = 2131297037;
    public static final int submit_area = 2131297038;
    public static final int tabMode = 2131297039;
    public static final int tab_layout_complain = 2131297040;
    public static final int tab_layout_news = 2131297041;
    public static final int tab_layout_repair = 2131297042;
    /**
     * Blank, set to 2131297043. The tag_ names after it start at 2131297044 because 'b' is below
     * 'g' when tab_ is compared with tag_.
     */
    public static final int tab_layout_yhlb;
    public static final int tag_accessibility_actions = 2131297044;
    public static final int tag_accessibility_clickable_spans = 2131297045;
    public static final int tag_accessibility_heading = 2131297046;
    public static final int tag_accessibility_pane_title = 2131297047;
    public static final int tag_item = 2131297048;
    public static final int tag_screen_reader_focusable = 2131297049;
    public static final int tag_transition_group = 2131297050;
    public static final int tag_unhandled_key_event_manager = 2131297051;
    public static final int tag_unhandled_key_listeners = 2131297052;
    public static final int text = 2131297053;
    public static final int text2 = 2131297054;
    public static final int textSpacerNoButtons = 2131297055;
    public static final int textSpacerNoTitle = 2131297056;
    public static final int textStart = 2131297057;
    public static final int textView4 = 2131297058;
    public static final int text_input_password_toggle = 2131297059;
    public static final int text_view_album_name = 2131297060;
    public static final int text_view_error = 2131297061;
    public static final int text_view_request_permission = 2131297062;
    public static final int textinput_counter = 2131297063;
    public static final int textinput_error = 2131297064;
    public static final int textinput_helper_text = 2131297065;
    public static final int textview_forget_psw = 2131297066;
    public static final int third_app_dl_progress_text = 2131297067;
    public static final int third_app_dl_progressbar = 2131297068;
    public static final int third_app_warn_text = 2131297069;
    public static final int time = 2131297070;
    public static final int timepicker = 2131297071;
    public static final int title = 2131297072;
    public static final int titleDividerNoCustom = 2131297073;
    public static final int titleView = 2131297074;
    public static final int title_back = 2131297075;
    public static final int title_bar_shadow_view = 2131297076;
    public static final int title_button = 2131297077;
    public static final int title_template = 2131297078;
    public static final int title_text = 2131297079;
    public static final int toggle = 2131297080;
    /**
     * toolbar and toolbar_action2_text are blank finals set to 2131297081 and 2131297082. The
     * literal top follows at 2131297083 because "too" sorts before "top" ('o' is below 'p').
     */
    public static final int toolbar;
    public static final int toolbar_action2_text;
    /**
     * top at 2131297083 shares only its spelling with TOP at 2131296279. The gap of 804 is just
     * the number of names that sort between them.
     */
    public static final int top = 2131297083;
    public static final int topPanel = 2131297084;
    public static final int top_to_bottom = 2131297085;
    public static final int touch_outside = 2131297086;
    public static final int transitionToEnd = 2131297087;
    public static final int transitionToStart = 2131297088;
    public static final int transition_current_scene = 2131297089;
    public static final int transition_layout_save = 2131297090;
    public static final int transition_position = 2131297091;
    public static final int transition_scene_layoutid_cache = 2131297092;
    public static final int transition_transform = 2131297093;
    public static final int tree_items = 2131297094;
    public static final int triangle = 2131297095;
    /**
     * tvTitle (2131297096) and tv_Save (2131297097) precede every other tv_ name because 'T' (84)
     * and 'S' (83) are below all lowercase letters. tvTitle comes first because 'T' is below '_'.
     */
    public static final int tvTitle = 2131297096;
    public static final int tv_Save = 2131297097;
    /**
     * Opens a run of five blank finals, tv_addItem_donghuo through tv_anquanguanli_choosePerson,
     * set to 2131297098 through 2131297102. tv_addItem_ sorts before tv_add_item_ because 'I' (73)
     * is below '_' (95).
     */
    public static final int tv_addItem_donghuo;
    public static final int tv_add_item_after;
    public static final int tv_add_item_before;
    public static final int tv_add_item_middle;
    public static final int tv_anquanguanli_choosePerson;
    public static final int tv_area_title_result = 2131297103;
    public static final int tv_attachment_label = 2131297104;
    public static final int tv_attachment_name = 2131297105;
    /**
     * Blank, given 2131297106 in the static initializer, between the literals tv_attachment_name
     * (2131297105) and tv_bottom_commit (2131297107), since a prefix sorts before any longer name.
     */
    public static final int tv_bottom;
    public static final int tv_bottom_commit = 2131297107;
    public static final int tv_capture_select_album_jwsd = 2131297108;
    public static final int tv_checkContent = 2131297109;
    public static final int tv_checkRequire = 2131297110;
    public static final int tv_checkYiJu = 2131297111;
    public static final int tv_check_person = 2131297112;
    public static final int tv_check_time = 2131297113;
    public static final int tv_checkremark = 2131297114;
    public static final int tv_choose_calendar = 2131297115;
    public static final int tv_choose_company = 2131297116;
    public static final int tv_choose_date = 2131297117;
    public static final int tv_companyName = 2131297118;
    public static final int tv_companyType = 2131297119;
    public static final int tv_companyTypeGongmao = 2131297120;
    public static final int tv_companyTypeWeiHua = 2131297121;
    public static final int tv_company_name = 2131297122;
    public static final int tv_complain_describe = 2131297123;
    public static final int tv_complain_status = 2131297124;
    public static final int tv_complain_time = 2131297125;
    public static final int tv_complain_title = 2131297126;
    public static final int tv_complain_title_label = 2131297127;
    public static final int tv_cun = 2131297128;
    public static final int tv_current_select_company = 2131297129;
    public static final int tv_danger_addr = 2131297130;
    public static final int tv_danger_describe = 2131297131;
    public static final int tv_danger_fix_duty_depart = 2131297132;
    public static final int tv_danger_fix_duty_man = 2131297133;
    public static final int tv_danger_fix_duty_man_phone = 2131297134;
    public static final int tv_danger_local = 2131297135;
    public static final int tv_danger_local2 = 2131297136;
    public static final int tv_danger_rectify_cost = 2131297137;
    public static final int tv_danger_type = 2131297138;
    /**
     * Set to 2131297139 in the static initializer. tv_donghuoqian_choosePerson, three below it, is
     * also blank at 2131297142, while tv_donghuo_choosePerson between them is the literal
     * 2131297141.
     */
    public static final int tv_danwei_choosePerson;
    public static final int tv_depart_user_name = 2131297140;
    public static final int tv_donghuo_choosePerson = 2131297141;
    public static final int tv_donghuoqian_choosePerson;
    public static final int tv_down = 2131297143;
    public static final int tv_drawer_reset = 2131297144;
    public static final int tv_drawer_search = 2131297145;
    /**
     * tv_endTime_a1 and tv_end_time are separate blank finals at 2131297146 and 2131297147,
     * ordered because 'T' (84) is below '_'. They differ only in spelling style, so a caller has
     * to use the exact name.
     */
    public static final int tv_endTime_a1;
    public static final int tv_end_time;
    public static final int tv_faren = 2131297148;
    public static final int tv_farenxueli_title_result = 2131297149;
    public static final int tv_farenzhuanye_title_result = 2131297150;
    public static final int tv_fix_deadline = 2131297151;
    public static final int tv_fix_deadline_time = 2131297152;
    public static final int tv_fix_state = 2131297153;
    public static final int tv_fix_status = 2131297154;
    public static final int tv_fix_type = 2131297155;
    public static final int tv_fix_way = 2131297156;
    public static final int tv_gridLayout_name = 2131297157;
    public static final int tv_guankong_level = 2131297158;
    public static final int tv_handle_person = 2131297159;
    public static final int tv_handle_result = 2131297160;
    public static final int tv_handle_time = 2131297161;
    public static final int tv_header_title = 2131297162;
    public static final int tv_hidden_level = 2131297163;
    public static final int tv_huagongfenlei_title_result = 2131297164;
    public static final int tv_huagongyuanmingcheng_title_result = 2131297165;
    public static final int tv_iszhibao_title_result = 2131297166;
    public static final int tv_item_card_name = 2131297167;
    public static final int tv_item_card_num = 2131297168;
    /**
     * tv_item_endTime_a1 (2131297169) and tv_item_startTime_a1 (2131297171) are blank, with the
     * literal tv_item_name at 2131297170 between them because 'e' < 'n' < 's'.
     */
    public static final int tv_item_endTime_a1;
    public static final int tv_item_name = 2131297170;
    public static final int tv_item_startTime_a1;
    public static final int tv_juduwupin_title_result = 2131297172;
    public static final int tv_jump = 2131297173;
    /**
     * Blank, given 2131297174, the first of the tv_label_ names and the only blank one until
     * tv_label_risk_type. The other labels around it are constant variables.
     */
    public static final int tv_label_bind_company;
    public static final int tv_label_check_person = 2131297175;
    public static final int tv_label_check_time = 2131297176;
    public static final int tv_label_cun = 2131297177;
    public static final int tv_label_danger_addr = 2131297178;
    public static final int tv_label_danger_desc = 2131297179;
    public static final int tv_label_danger_fix_duty_depart = 2131297180;
    public static final int tv_label_danger_fix_duty_man = 2131297181;
    public static final int tv_label_danger_fix_duty_man_phone = 2131297182;
    public static final int tv_label_danger_local = 2131297183;
    public static final int tv_label_danger_local2 = 2131297184;
    public static final int tv_label_danger_rectify_cost = 2131297185;
    public static final int tv_label_danger_type = 2131297186;
    public static final int tv_label_email = 2131297187;
    public static final int tv_label_end_time = 2131297188;
    public static final int tv_label_finish_edit = 2131297189;
    public static final int tv_label_fix_deadline = 2131297190;
    public static final int tv_label_fix_status = 2131297191;
    public static final int tv_label_fix_type = 2131297192;
    public static final int tv_label_fix_way = 2131297193;
    public static final int tv_label_hidden_level = 2131297194;
    public static final int tv_label_local = 2131297195;
    public static final int tv_label_name = 2131297196;
    public static final int tv_label_phone_num = 2131297197;
    public static final int tv_label_pic = 2131297198;
    public static final int tv_label_receiver_person = 2131297199;
    public static final int tv_label_receiver_person_phone = 2131297200;
    public static final int tv_label_receiver_result = 2131297201;
    public static final int tv_label_receiver_time = 2131297202;
    public static final int tv_label_report_time = 2131297203;
    public static final int tv_label_risk_D = 2131297204;
    public static final int tv_label_risk_base = 2131297205;
    public static final int tv_label_risk_code = 2131297206;
    public static final int tv_label_risk_detail_address = 2131297207;
    public static final int tv_label_risk_frequently = 2131297208;
    public static final int tv_label_risk_happen_probability = 2131297209;
    public static final int tv_label_risk_identify_method = 2131297210;
    public static final int tv_label_risk_level = 2131297211;
    public static final int tv_label_risk_lost_forecast = 2131297212;
    public static final int tv_label_risk_lost_ls = 2131297213;
    public static final int tv_label_risk_manager_depart = 2131297214;
    public static final int tv_label_risk_manager_level = 2131297215;
    public static final int tv_label_risk_manager_person = 2131297216;
    public static final int tv_label_risk_manager_person_phone = 2131297217;
    public static final int tv_label_risk_manger = 2131297218;
    public static final int tv_label_risk_name = 2131297219;
    public static final int tv_label_risk_probability_ls = 2131297220;
    public static final int tv_label_risk_report_person = 2131297221;
    public static final int tv_label_risk_result = 2131297222;
    public static final int tv_label_risk_tag = 2131297223;
    /**
     * Set to 2131297224 in the static initializer, between the literals tv_label_risk_tag
     * (2131297223) and tv_label_sex (2131297225). "risk_ty" sorts after "risk_ta" because 'y' is
     * above 'a'.
     */
    public static final int tv_label_risk_type;
    public static final int tv_label_sex = 2131297225;
    public static final int tv_label_sheng = 2131297226;
    public static final int tv_label_shi = 2131297227;
    public static final int tv_label_start = 2131297228;
    public static final int tv_label_subscribe = 2131297229;
    public static final int tv_label_support = 2131297230;
    public static final int tv_label_un_recv = 2131297231;
    public static final int tv_label_un_repair = 2131297232;
    public static final int tv_label_xian = 2131297233;
    public static final int tv_label_xiang = 2131297234;
    public static final int tv_legal_proxy = 2131297235;
    public static final int tv_line_1 = 2131297236;
    public static final int tv_line_2 = 2131297237;
    public static final int tv_manger_lbs = 2131297238;
    public static final int tv_manger_person = 2131297239;
    public static final int tv_msg_describe = 2131297240;
    public static final int tv_msg_time = 2131297241;
    public static final int tv_msg_title = 2131297242;
    public static final int tv_msg_type = 2131297243;
    public static final int tv_name = 2131297244;
    public static final int tv_notice_desc = 2131297245;
    /**
     * The three tv_notice_detail_ fields are blank and get 2131297246, 2131297247 and 2131297248.
     * content precedes time, and time precedes title, because "tim" sorts before "tit".
     */
    public static final int tv_notice_detail_content;
    public static final int tv_notice_detail_time;
    public static final int tv_notice_detail_title;
    public static final int tv_notice_time = 2131297249;
    public static final int tv_notice_title = 2131297250;
    public static final int tv_online_date = 2131297251;
    public static final int tv_online_line1 = 2131297252;
    public static final int tv_online_line2 = 2131297253;
    public static final int tv_online_line3 = 2131297254;
    public static final int tv_online_line4 = 2131297255;
    public static final int tv_online_line5 = 2131297256;
    public static final int tv_online_line6 = 2131297257;
    public static final int tv_online_type = 2131297258;
    public static final int tv_oper_search;
    public static final int tv_order_room_name = 2131297260;
    public static final int tv_order_status = 2131297261;
    public static final int tv_order_time = 2131297262;
    public static final int tv_phone = 2131297263;
    /**
     * tv_pop_all and tv_pop_xunjian are blank at 2131297264 and 2131297265, directly after the
     * blank tv_oper_search neighbours such as tv_phone (literal 2131297263).
     */
    public static final int tv_pop_all;
    public static final int tv_pop_xunjian;
    public static final int tv_public_person = 2131297266;
    public static final int tv_public_time = 2131297267;
    public static final int tv_receiver_person = 2131297268;
    public static final int tv_receiver_person_phone = 2131297269;
    public static final int tv_receiver_result = 2131297270;
    public static final int tv_receiver_time = 2131297271;
    public static final int tv_recv_state = 2131297272;
    public static final int tv_register = 2131297273;
    public static final int tv_repair_describe = 2131297274;
    public static final int tv_repair_status = 2131297275;
    public static final int tv_repair_time = 2131297276;
    public static final int tv_repair_title = 2131297277;
    public static final int tv_repair_title_label = 2131297278;
    public static final int tv_repair_type = 2131297279;
    /**
     * Blank at 2131297280, while tv_right_title2 just after it is the literal 2131297281; the
     * shorter name comes first as a prefix.
     */
    public static final int tv_right_title;
    public static final int tv_right_title2 = 2131297281;
    public static final int tv_riskName = 2131297282;
    /**
     * tv_risk_Total at 2131297283 and tv_risk_total at 2131297311 are two different fields. The
     * capital 'T' (84) sorts before every lowercase letter, so it comes ahead of tv_risk_bigger,
     * while the lowercase one comes after tv_risk_serious.
     */
    public static final int tv_risk_Total = 2131297283;
    public static final int tv_risk_bigger = 2131297284;
    /**
     * From tv_risk_code to tv_risk_type most fields are blank finals filled by the static
     * initializer. Literals such as tv_risk_duty_person (2131297288) and tv_risk_level_search
     * (2131297295) sit at the values the blanks skip, so checking a new entry here means reading
     * both lists together.
     */
    public static final int tv_risk_code;
    public static final int tv_risk_d;
    public static final int tv_risk_detail_address;
    public static final int tv_risk_duty_person = 2131297288;
    public static final int tv_risk_frequently;
    public static final int tv_risk_happen_lost;
    /**
     * tv_risk_happen_probability (2131297291) precedes tv_risk_happend_probability_ls (2131297292)
     * because, after "happen", the underscore (95) is below 'd' (100).
     */
    public static final int tv_risk_happen_probability;
    public static final int tv_risk_happend_probability_ls;
    public static final int tv_risk_identify_method;
    public static final int tv_risk_level;
    public static final int tv_risk_level_search = 2131297295;
    public static final int tv_risk_location = 2131297296;
    public static final int tv_risk_lost_forecast;
    public static final int tv_risk_lost_ls;
    public static final int tv_risk_lower = 2131297299;
    /**
     * The seven blanks tv_risk_manager_depart through tv_risk_name receive 2131297300 to
     * 2131297306 in order. tv_risk_manager_person_phone follows tv_risk_manager_person because a
     * prefix sorts first.
     */
    public static final int tv_risk_manager_depart;
    public static final int tv_risk_manager_handle_method;
    public static final int tv_risk_manager_level;
    public static final int tv_risk_manager_person;
    public static final int tv_risk_manager_person_phone;
    public static final int tv_risk_measureState;
    public static final int tv_risk_name;
    public static final int tv_risk_normal = 2131297307;
    public static final int tv_risk_report_person;
    public static final int tv_risk_report_time;
    public static final int tv_risk_serious = 2131297310;
    public static final int tv_risk_total = 2131297311;
    public static final int tv_risk_type;
    public static final int tv_search = 2131297313;
    public static final int tv_sheetTitle = 2131297314;
    public static final int tv_sheet_endDate = 2131297315;
    public static final int tv_sheet_zhenggai_type = 2131297316;
    public static final int tv_sheng = 2131297317;
    public static final int tv_shi = 2131297318;
    public static final int tv_shifoudupin_title_result = 2131297319;
    public static final int tv_simple = 2131297320;
    public static final int tv_simple_sub = 2131297321;
    /**
     * tv_startTime_a1 and tv_start_time are blank at 2131297322 and 2131297323, ordered by 'T'
     * below '_' just as the end-time pair is.
     */
    public static final int tv_startTime_a1;
    public static final int tv_start_time;
    public static final int tv_subscribe_time_end = 2131297324;
    public static final int tv_subscribe_time_start = 2131297325;
    public static final int tv_support_name;
    public static final int tv_tab_title = 2131297327;
    public static final int tv_title = 2131297328;
    public static final int tv_top;
    public static final int tv_value_local = 2131297330;
    public static final int tv_wangong_choosePerson;
    public static final int tv_weixianhuaxuepin_title_result = 2131297332;
    public static final int tv_weixianhuaxuepingongyi_title_result = 2131297333;
    public static final int tv_weixianyuanjibie_title_result = 2131297334;
    public static final int tv_weixuanjian_total = 2131297335;
    public static final int tv_xian = 2131297336;
    public static final int tv_xiang = 2131297337;
    public static final int tv_xukezhengfenlei_title_result = 2131297338;
    public static final int tv_xunjian_date = 2131297339;
    public static final int tv_xunjian_person = 2131297340;
    public static final int tv_xunjianzhanbi = 2131297341;
    /**
     * tv_yianhuan_pass, tv_yinhuan and tv_yinhuan_yianshou are blank at 2131297342, 2131297343 and
     * 2131297344. "yia" sorts before "yin" because 'a' is below 'n'.
     */
    public static final int tv_yianhuan_pass;
    public static final int tv_yinhuan;
    public static final int tv_yinhuan_yianshou;
    public static final int tv_yixuanjian_total = 2131297345;
    public static final int tv_zhifa = 2131297346;
    public static final int tv_zichaChaoqi = 2131297347;
    public static final int unchecked = 2131297348;
    public static final int uniform = 2131297349;
    public static final int unlabeled = 2131297350;
    public static final int up = 2131297351;
    public static final int useLogo = 2131297352;
    public static final int userName = 2131297353;
    public static final int user_avatar_iv = 2131297354;
    public static final int user_item_arrow = 2131297355;
    public static final int user_item_icon = 2131297356;
    public static final int user_item_label = 2131297357;
    public static final int user_item_title_name = 2131297358;
    public static final int user_name_tv = 2131297359;
    public static final int version_layout = 2131297360;
    public static final int version_textview = 2131297361;
    public static final int viewPager = 2131297362;
    /**
     * viewPager (literal 2131297362) and the blanks viewPager_yhlb and viewPager_yhxx (2131297363,
     * 2131297364) come before viewStub1 because 'P' (80) is below 'S' (83). All these camel-case
     * view names precede view_ because both capitals are below '_'.
     */
    public static final int viewPager_yhlb;
    public static final int viewPager_yhxx;
    /**
     * The stub suffixes skip 3, 7 and 8, but the ids do not: viewStub1 to viewStub9 take the six
     * consecutive values 2131297365 to 2131297370, so a suffix says nothing about the value.
     */
    public static final int viewStub1 = 2131297365;
    public static final int viewStub2 = 2131297366;
    public static final int viewStub4 = 2131297367;
    public static final int viewStub5 = 2131297368;
    public static final int viewStub6 = 2131297369;
    public static final int viewStub9 = 2131297370;
    public static final int view_alpha = 2131297371;
    public static final int view_change_psw = 2131297372;
    public static final int view_check_person = 2131297373;
    public static final int view_check_time = 2131297374;
    public static final int view_check_update;
    public static final int view_company_info = 2131297376;
    public static final int view_complain_name = 2131297377;
    public static final int view_complain_phone = 2131297378;
    public static final int view_complain_type = 2131297379;
    public static final int view_connect_name = 2131297380;
    public static final int view_connect_phone = 2131297381;
    public static final int view_content_type = 2131297382;
    public static final int view_cun = 2131297383;
    public static final int view_daili_info = 2131297384;
    public static final int view_danger_addr = 2131297385;
    public static final int view_danger_fix_deadline = 2131297386;
    public static final int view_danger_fix_duty_depart = 2131297387;
    public static final int view_danger_fix_duty_man = 2131297388;
    public static final int view_danger_fix_duty_man_phone = 2131297389;
    public static final int view_danger_local = 2131297390;
    public static final int view_danger_rectify_cost = 2131297391;
    public static final int view_danger_type = 2131297392;
    public static final int view_danger_type_name = 2131297393;
    public static final int view_divider = 2131297394;
    public static final int view_duty_depart_line = 2131297395;
    public static final int view_end_time = 2131297396;
    public static final int view_fix_cost_line = 2131297397;
    public static final int view_fix_deadline = 2131297398;
    public static final int view_fix_status = 2131297399;
    public static final int view_fix_type = 2131297400;
    public static final int view_fix_way = 2131297401;
    public static final int view_hidden_level = 2131297402;
    /**
     * view_in_center_vertical (2131297403) precedes view_inc_center (2131297404) because, after
     * "view_in", the underscore (95) is below 'c' (99).
     */
    public static final int view_in_center_vertical = 2131297403;
    public static final int view_inc_center = 2131297404;
    public static final int view_jianguan_info = 2131297405;
    public static final int view_jifen = 2131297406;
    public static final int view_line_vertical_left = 2131297407;
    public static final int view_line_vertical_right = 2131297408;
    public static final int view_offset_helper = 2131297409;
    public static final int view_pager_complain = 2131297410;
    public static final int view_pager_repair = 2131297411;
    public static final int view_receiver_person = 2131297412;
    public static final int view_receiver_person_phone = 2131297413;
    public static final int view_receiver_result = 2131297414;
    public static final int view_receiver_time = 2131297415;
    public static final int view_repair_name = 2131297416;
    public static final int view_repair_phone = 2131297417;
    public static final int view_repair_type = 2131297418;
    /**
     * view_risk_identify_LEC and view_risk_identify_LS are blank at 2131297419 and 2131297420,
     * ordered by 'E' below 'S'. The literal view_risk_level follows at 2131297421.
     */
    public static final int view_risk_identify_LEC;
    public static final int view_risk_identify_LS;
    public static final int view_risk_level = 2131297421;
    public static final int view_select_cancel = 2131297422;
    public static final int view_select_pic = 2131297423;
    public static final int view_setting_avatar = 2131297424;
    public static final int view_setting_email = 2131297425;
    public static final int view_setting_name = 2131297426;
    public static final int view_setting_sex = 2131297427;
    public static final int view_sheng = 2131297428;
    public static final int view_shi = 2131297429;
    public static final int view_start_time = 2131297430;
    public static final int view_support = 2131297431;
    public static final int view_takephoto = 2131297432;
    public static final int view_un_recv = 2131297433;
    public static final int view_un_repair = 2131297434;
    public static final int view_update = 2131297435;
    public static final int view_user_info = 2131297436;
    public static final int view_xian = 2131297437;
    public static final int view_xiang = 2131297438;
    public static final int visible = 2131297439;
    public static final int visible_removing_fragment_view_tag = 2131297440;
    /**
     * Blank, set to 2131297441, the last blank final declared. wb_ sorts before web_ because 'b'
     * is below 'e'.
     */
    public static final int wb_app_info_detail;
    public static final int web_parent_layout_id = 2131297442;
    public static final int webview_icon_back = 2131297443;
    public static final int withText = 2131297444;
    public static final int wrap = 2131297445;
    public static final int wrap_content = 2131297446;
    public static final int wrap_reverse = 2131297447;
    /**
     * Last name in sort order and the highest value, 2131297448. Larger values still fit a Java
     * int up to 2147483647, and a decimal int literal above that would not compile.
     */
    public static final int year = 2131297448;

    static {
        // Runs once, during initialization of ResourceIds; the literal constant variables are
        // already set before it starts. It gives each blank final its one value. Java rejects the
        // class if a blank static final is left unassigned or assigned twice, so each blank
        // declaration needs exactly one line here. The 88 assignments follow declaration order,
        // which makes the value run easy to check but is not required by Java.
        about_activity_app_version = 2131296285;
        btn_bind_company = 2131296386;
        btn_save_change = 2131296400;
        ed_company_search = 2131296503;
        ed_value_email = 2131296508;
        ed_value_name = 2131296509;
        ed_value_phone_num = 2131296510;
        edit_item = 2131296511;
        edit_new_psw1_change = 2131296512;
        edit_new_psw2_confirm_change = 2131296513;
        edit_old_psw1 = 2131296514;
        img_del_donghuo = 2131296607;
        img_header_del = 2131296624;
        img_title_back = 2131296651;
        // The three ll_addItem_ values, 2131296714 to 2131296716, continue directly from the
        // literal 2131296713 of ll_a2_fenxiContainer, and the blank ll_anquanguanli_qianming
        // continues at 2131296717.
        ll_addItem_after = 2131296714;
        ll_addItem_before = 2131296715;
        ll_addItem_middle = 2131296716;
        ll_anquanguanli_qianming = 2131296717;
        ll_danwei_qianming = 2131296720;
        ll_donghuo_container = 2131296721;
        ll_donghuoqian_qianming = 2131296723;
        ll_qianming = 2131296733;
        ll_wangong_qianming = 2131296736;
        lv_company_info = 2131296750;
        // These three consecutive values match the three adjacent blank declarations. After this
        // block they cannot change, since a final field cannot be reassigned once set.
        main_toolbar_action1 = 2131296753;
        main_toolbar_action2 = 2131296754;
        main_toolbar_title = 2131296755;
        radioFemale = 2131296900;
        radioMale = 2131296902;
        tab_layout_yhlb = 2131297043;
        // toolbar's 2131297081 is one below toolbar_action2_text's 2131297082 and two below the
        // literal top. The values between the tab_layout_yhlb assignment (2131297043) and this one
        // belong to literal fields.
        toolbar = 2131297081;
        toolbar_action2_text = 2131297082;
        tv_addItem_donghuo = 2131297098;
        tv_add_item_after = 2131297099;
        tv_add_item_before = 2131297100;
        tv_add_item_middle = 2131297101;
        tv_anquanguanli_choosePerson = 2131297102;
        tv_bottom = 2131297106;
        tv_danwei_choosePerson = 2131297139;
        tv_donghuoqian_choosePerson = 2131297142;
        tv_endTime_a1 = 2131297146;
        tv_end_time = 2131297147;
        tv_item_endTime_a1 = 2131297169;
        tv_item_startTime_a1 = 2131297171;
        tv_label_bind_company = 2131297174;
        // Fills 2131297224, the single blank in the stretch of tv_label_risk_ names, whose
        // neighbours are all literals.
        tv_label_risk_type = 2131297224;
        tv_notice_detail_content = 2131297246;
        tv_notice_detail_time = 2131297247;
        tv_notice_detail_title = 2131297248;
        tv_oper_search = 2131297259;
        tv_pop_all = 2131297264;
        tv_pop_xunjian = 2131297265;
        tv_right_title = 2131297280;
        // The longest stretch of assignments, tv_risk_code to tv_risk_type, spans 2131297285 to
        // 2131297312 but sets only 21 of those 28 values. The other seven belong to literal fields
        // declared among these names.
        tv_risk_code = 2131297285;
        tv_risk_d = 2131297286;
        tv_risk_detail_address = 2131297287;
        tv_risk_frequently = 2131297289;
        tv_risk_happen_lost = 2131297290;
        tv_risk_happen_probability = 2131297291;
        tv_risk_happend_probability_ls = 2131297292;
        tv_risk_identify_method = 2131297293;
        tv_risk_level = 2131297294;
        tv_risk_lost_forecast = 2131297297;
        tv_risk_lost_ls = 2131297298;
        tv_risk_manager_depart = 2131297300;
        tv_risk_manager_handle_method = 2131297301;
        tv_risk_manager_level = 2131297302;
        tv_risk_manager_person = 2131297303;
        tv_risk_manager_person_phone = 2131297304;
        tv_risk_measureState = 2131297305;
        tv_risk_name = 2131297306;
        tv_risk_report_person = 2131297308;
        tv_risk_report_time = 2131297309;
        tv_risk_type = 2131297312;
        tv_startTime_a1 = 2131297322;
        tv_start_time = 2131297323;
        tv_support_name = 2131297326;
        tv_top = 2131297329;
        tv_wangong_choosePerson = 2131297331;
        tv_yianhuan_pass = 2131297342;
        tv_yinhuan = 2131297343;
        tv_yinhuan_yianshou = 2131297344;
        // viewPager_yhlb and viewPager_yhxx take the two values right after the literal viewPager
        // (2131297362), in the order 'l' before 'x'.
        viewPager_yhlb = 2131297363;
        viewPager_yhxx = 2131297364;
        view_check_update = 2131297375;
        view_risk_identify_LEC = 2131297419;
        view_risk_identify_LS = 2131297420;
        // Final assignment. After it the class is fully initialized, and every field keeps its
        // value for the rest of the run, since none can be reassigned.
        wb_app_info_detail = 2131297441;
    }
}
