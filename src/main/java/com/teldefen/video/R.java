package com.teldefen.video;

public final class R {

    public static final class color {
        private color() {}

        public static final int background_blue = 0x7f060047;

        public static final int background_white = 0x7f06004c;

        public static final int black = 0x7f06004d;

        public static final int bottom_nav_bg = 0x7f06004f;

        public static final int bottom_text = 0x7f060050;

        public static final int colorAccent = 0x7f060061;

        public static final int colorPrimary = 0x7f060062;

        public static final int colorPrimaryDark = 0x7f060063;

        public static final int container_bg = 0x7f06006f;

        public static final int container_desc = 0x7f060070;

        public static final int container_title = 0x7f060071;

        public static final int dark = 0x7f060072;

        public static final int ic_launcher_background = 0x7f0600b7;

        public static final int item_bg = 0x7f0600b8;

        public static final int item_selector = 0x7f0600b9;

        public static final int item_text_normal = 0x7f0600ba;

        public static final int item_text_selector = 0x7f0600bb;

        public static final int main_color = 0x7f060203;

        public static final int main_font_color = 0x7f060204;

        public static final int module_bg = 0x7f06026d;

        public static final int movie_item_bg = 0x7f06026e;

        public static final int movie_item_text = 0x7f06026f;

        public static final int nav_search_backgroud = 0x7f0602a7;

        public static final int page_bg = 0x7f0602ab;

        public static final int rank_1 = 0x7f0602b5;

        public static final int rank_2 = 0x7f0602b6;

        public static final int rank_3 = 0x7f0602b7;

        public static final int rank_other = 0x7f0602b8;

        public static final int search_item = 0x7f0602bb;

        public static final int search_text = 0x7f0602bc;

        public static final int signNightThemeBackground = 0x7f0602ca;

        public static final int signThemeColorPrimary = 0x7f0602cb;

        public static final int signThemeHighlightColor = 0x7f0602cc;

        public static final int style_color = 0x7f0602cd;

        public static final int top_back = 0x7f0602d6;

        public static final int translucent = 0x7f0602d7;

        public static final int translucent_white_05 = 0x7f0602d8;

        public static final int translucent_white_10 = 0x7f0602d9;

        public static final int translucent_white_15 = 0x7f0602da;

        public static final int translucent_white_20 = 0x7f0602db;

        public static final int translucent_white_25 = 0x7f0602dc;

        public static final int translucent_white_30 = 0x7f0602dd;

        public static final int translucent_white_35 = 0x7f0602de;

        public static final int translucent_white_40 = 0x7f0602df;

        public static final int translucent_white_45 = 0x7f0602e0;

        public static final int translucent_white_50 = 0x7f0602e1;

        public static final int translucent_white_55 = 0x7f0602e2;

        public static final int translucent_white_60 = 0x7f0602e3;

        public static final int translucent_white_65 = 0x7f0602e4;

        public static final int translucent_white_70 = 0x7f0602e5;

        public static final int translucent_white_75 = 0x7f0602e6;

        public static final int translucent_white_80 = 0x7f0602e7;

        public static final int translucent_white_90 = 0x7f0602e8;

        public static final int translucent_white_95 = 0x7f0602e9;

        public static final int white = 0x7f0602ea;

        public static final int white_text_color = 0x7f0602eb;

    }

    public static final class dimen {
        private dimen() {}

        public static final int banner_height_size = 0x7f070085;

        public static final int big_font_size = 0x7f070086;

        public static final int border_size = 0x7f070087;

        public static final int container_padding_size = 0x7f070096;

        public static final int dp_0 = 0x7f0700cc;

        public static final int dp_1 = 0x7f0700cd;

        public static final int dp_10 = 0x7f0700ce;

        public static final int dp_100 = 0x7f0700cf;

        public static final int dp_11 = 0x7f0700d0;

        public static final int dp_12 = 0x7f0700d1;

        public static final int dp_120 = 0x7f0700d2;

        public static final int dp_13 = 0x7f0700d3;

        public static final int dp_14 = 0x7f0700d4;

        public static final int dp_15 = 0x7f0700d5;

        public static final int dp_150 = 0x7f0700d6;

        public static final int dp_16 = 0x7f0700d7;

        public static final int dp_17 = 0x7f0700d8;

        public static final int dp_18 = 0x7f0700d9;

        public static final int dp_19 = 0x7f0700da;

        public static final int dp_2 = 0x7f0700db;

        public static final int dp_20 = 0x7f0700dc;

        public static final int dp_200 = 0x7f0700dd;

        public static final int dp_21 = 0x7f0700de;

        public static final int dp_22 = 0x7f0700df;

        public static final int dp_23 = 0x7f0700e0;

        public static final int dp_24 = 0x7f0700e1;

        public static final int dp_25 = 0x7f0700e2;

        public static final int dp_250 = 0x7f0700e3;

        public static final int dp_26 = 0x7f0700e4;

        public static final int dp_27 = 0x7f0700e5;

        public static final int dp_28 = 0x7f0700e6;

        public static final int dp_29 = 0x7f0700e7;

        public static final int dp_3 = 0x7f0700e8;

        public static final int dp_30 = 0x7f0700e9;

        public static final int dp_300 = 0x7f0700ea;

        public static final int dp_31 = 0x7f0700eb;

        public static final int dp_32 = 0x7f0700ec;

        public static final int dp_35 = 0x7f0700ed;

        public static final int dp_350 = 0x7f0700ee;

        public static final int dp_40 = 0x7f0700f0;

        public static final int dp_5 = 0x7f0700f1;

        public static final int dp_6 = 0x7f0700f2;

        public static final int dp_60 = 0x7f0700f3;

        public static final int dp_600 = 0x7f0700f4;

        public static final int dp_700 = 0x7f0700f5;

        public static final int dp_8 = 0x7f0700f6;

        public static final int dp_80 = 0x7f0700f7;

        public static final int dp_800 = 0x7f0700f8;

        public static final int lg_border_radius_size = 0x7f07013a;

        public static final int lg_img_size = 0x7f07013b;

        public static final int line_width_size = 0x7f07013c;

        public static final int md_avater_size = 0x7f070231;

        public static final int md_img_size = 0x7f070232;

        public static final int movie_height = 0x7f070233;

        public static final int movie_history_height = 0x7f070234;

        public static final int movie_history_width = 0x7f070235;

        public static final int movie_width = 0x7f070236;

        public static final int post_media_height = 0x7f070309;

        public static final int small_img_size = 0x7f070315;

        public static final int small_margin_size = 0x7f070316;

        public static final int sp_10 = 0x7f070317;

        public static final int sp_12 = 0x7f070318;

        public static final int sp_14 = 0x7f070319;

        public static final int sp_16 = 0x7f07031a;

        public static final int sp_18 = 0x7f07031b;

        public static final int sp_20 = 0x7f07031c;

        public static final int sp_24 = 0x7f07031d;

        public static final int sp_30 = 0x7f07031e;

        public static final int sp_36 = 0x7f07031f;

        public static final int sp_40 = 0x7f070320;

        public static final int sp_6 = 0x7f070321;

        public static final int sp_8 = 0x7f070322;

    }

    public static final class drawable {
        private drawable() {}

        public static final int about_background = 0x7f08007c;

        public static final int border_radius = 0x7f080106;

        public static final int bottom_navigation_filter = 0x7f080107;

        public static final int bottom_navigation_home = 0x7f080108;

        public static final int bottom_navigation_me = 0x7f080109;

        public static final int bottom_navigation_text = 0x7f08010a;

        public static final int empty_bg = 0x7f08012c;

        public static final int error_btn_img = 0x7f08012e;

        public static final int gradient_color_1 = 0x7f080182;

        public static final int gradient_color_2 = 0x7f080183;

        public static final int gradient_color_3 = 0x7f080184;

        public static final int gradient_color_4 = 0x7f080185;

        public static final int gradient_color_5 = 0x7f080186;

        public static final int home_banner = 0x7f080187;

        public static final int ic_launcher_background = 0x7f08018b;

        public static final int ic_launcher_foreground = 0x7f08018c;

        public static final int item_border_radius = 0x7f080194;

        public static final int label_bg = 0x7f080195;

        public static final int label_text_color = 0x7f080196;

        public static final int loading_bg = 0x7f080197;

        public static final int logo_background = 0x7f080199;

        public static final int nav_search_text = 0x7f0801d1;

        public static final int page_background = 0x7f0801df;

        public static final int pic_movie_pre = 0x7f0801e0;

        public static final int pic_movie_pre_background = 0x7f0801e1;

        public static final int pic_toolbar_backgroud = 0x7f0801e2;

        public static final int rounded_corner_search_box = 0x7f0801e4;

        public static final int selector_item_bg = 0x7f0801e5;

        public static final int site_border_radius = 0x7f0801f7;

        public static final int splash_background = 0x7f0801f8;

        public static final int video_enlarge = 0x7f080207;

        public static final int video_next = 0x7f08020e;

        public static final int video_shrink = 0x7f080218;

        public static final int welcome_bg = 0x7f08021d;

        public static final int welcome_logo = 0x7f08021e;

    }

    public static final class id {
        private id() {}

        public static final int action_pic_download = 0x7f0a0061;

        public static final int ad_advertiser = 0x7f0a0066;

        public static final int ad_app_icon = 0x7f0a0067;

        public static final int ad_body = 0x7f0a0068;

        public static final int ad_call_to_action = 0x7f0a0069;

        public static final int ad_headline = 0x7f0a006d;

        public static final int ad_media = 0x7f0a006e;

        public static final int ad_price = 0x7f0a0071;

        public static final int ad_stars = 0x7f0a0073;

        public static final int ad_store = 0x7f0a0074;

        public static final int ad_template = 0x7f0a0075;

        public static final int ad_view_container = 0x7f0a0077;

        public static final int area_labels = 0x7f0a00c5;

        public static final int area_scroll = 0x7f0a00c6;

        public static final int avater_layout = 0x7f0a00cd;

        public static final int back = 0x7f0a00ce;

        public static final int back_tiny = 0x7f0a00cf;

        public static final int bottom_nav = 0x7f0a00df;

        public static final int bottom_nav_filter = 0x7f0a00e0;

        public static final int bottom_nav_home = 0x7f0a00e1;

        public static final int bottom_nav_me = 0x7f0a00e2;

        public static final int button = 0x7f0a00f4;

        public static final int cardView = 0x7f0a00fb;

        public static final int category_content_layout = 0x7f0a00fd;

        public static final int category_title = 0x7f0a00fe;

        public static final int changeBtn = 0x7f0a0107;

        public static final int changeLayout = 0x7f0a0108;

        public static final int change_Scale = 0x7f0a0109;

        public static final int change_speed = 0x7f0a010a;

        public static final int child_classify_labels = 0x7f0a010d;

        public static final int child_classify_scroll = 0x7f0a010e;

        public static final int classify_labels = 0x7f0a0112;

        public static final int classify_scroll = 0x7f0a0113;

        public static final int collectBtn = 0x7f0a011b;

        public static final int collectLayout = 0x7f0a011c;

        public static final int contentPage = 0x7f0a0122;

        public static final int cover_loading = 0x7f0a012b;

        public static final int current = 0x7f0a012e;

        public static final int deleteHistory = 0x7f0a013a;

        public static final int detailActors = 0x7f0a0144;

        public static final int detailArea = 0x7f0a0145;

        public static final int detailDerictor = 0x7f0a0146;

        public static final int detailTime = 0x7f0a0148;

        public static final int detailType = 0x7f0a0149;

        public static final int detail_movie_name = 0x7f0a014a;

        public static final int detail_movie_plot = 0x7f0a014b;

        public static final int detail_player = 0x7f0a014c;

        public static final int detail_serial_recycler = 0x7f0a014d;

        public static final int detail_serial_title = 0x7f0a014e;

        public static final int detail_series_layout = 0x7f0a014f;

        public static final int detail_star_layout = 0x7f0a0150;

        public static final int detail_star_text = 0x7f0a0151;

        public static final int detail_star_title = 0x7f0a0152;

        public static final int downloadBtn = 0x7f0a015c;

        public static final int downloadCardView = 0x7f0a015d;

        public static final int downloadLayout = 0x7f0a015e;

        public static final int downloadProgressBar = 0x7f0a015f;

        public static final int downloadRecycler = 0x7f0a0160;

        public static final int download_pager = 0x7f0a0161;

        public static final int download_tab_layout = 0x7f0a0162;

        public static final int editTextTextEmailAddress = 0x7f0a0172;

        public static final int editTextTextMultiLine = 0x7f0a0173;

        public static final int errImgBt = 0x7f0a017c;

        public static final int filter_result_recyclerview = 0x7f0a01b7;

        public static final int fullscreen = 0x7f0a01c7;

        public static final int helpBtn = 0x7f0a01d6;

        public static final int home_search_layout = 0x7f0a01da;

        public static final int imageView = 0x7f0a01e6;

        public static final int imageView3 = 0x7f0a01e7;

        public static final int img_back = 0x7f0a01e9;

        public static final int img_doWork = 0x7f0a01ea;

        public static final int img_picture = 0x7f0a01eb;

        public static final int img_picture_download = 0x7f0a01ec;

        public static final int item_ranking_list_layout = 0x7f0a01f6;

        public static final int item_ranking_list_num = 0x7f0a01f7;

        public static final int item_ranking_list_text = 0x7f0a01f8;

        public static final int item_ranking_recyclerview = 0x7f0a01f9;

        public static final int item_ranking_title = 0x7f0a01fa;

        public static final int item_relativeLayout = 0x7f0a01fb;

        public static final int largeRecyclerView = 0x7f0a0201;

        public static final int layout_bottom = 0x7f0a0203;

        public static final int layout_title_bar = 0x7f0a0204;

        public static final int layout_top = 0x7f0a0205;

        public static final int loading = 0x7f0a0214;

        public static final int lock_screen = 0x7f0a0218;

        public static final int logo = 0x7f0a0219;

        public static final int logo_layout = 0x7f0a021a;

        public static final int ly_main_actionbar = 0x7f0a021c;

        public static final int main_layout = 0x7f0a021d;

        public static final int main_tab_layout = 0x7f0a021e;

        public static final int moduleRightImg = 0x7f0a023e;

        public static final int moduleRightLayout = 0x7f0a023f;

        public static final int moduleRightText = 0x7f0a0240;

        public static final int module_title = 0x7f0a0241;

        public static final int movieBanner = 0x7f0a0249;

        public static final int movie_actor = 0x7f0a024a;

        public static final int movie_category_layout = 0x7f0a024b;

        public static final int movie_desc = 0x7f0a024c;

        public static final int movie_img = 0x7f0a024d;

        public static final int movie_item = 0x7f0a024e;

        public static final int movie_name = 0x7f0a024f;

        public static final int movie_plot_content = 0x7f0a0250;

        public static final int movie_recycler_view = 0x7f0a0251;

        public static final int movie_remark = 0x7f0a0252;

        public static final int movie_score = 0x7f0a0253;

        public static final int movie_score_layout = 0x7f0a0254;

        public static final int nestedScrollView = 0x7f0a027b;

        public static final int play_next = 0x7f0a029d;

        public static final int progress = 0x7f0a02a6;

        public static final int progressBar = 0x7f0a02a7;

        public static final int progressBar2 = 0x7f0a02a8;

        public static final int ranking_frame_layout = 0x7f0a02ac;

        public static final int ranking_layout = 0x7f0a02ad;

        public static final int ranking_recyclerview = 0x7f0a02ae;

        public static final int recyclerView = 0x7f0a02b2;

        public static final int refreshLayout = 0x7f0a02b4;

        public static final int relativeLayout = 0x7f0a02b5;

        public static final int scrollView = 0x7f0a02cc;

        public static final int search_all_recycler = 0x7f0a02ce;

        public static final int search_header = 0x7f0a02d5;

        public static final int search_history_labels = 0x7f0a02d6;

        public static final int search_history_layout = 0x7f0a02d7;

        public static final int search_img_back = 0x7f0a02d8;

        public static final int search_item_collect = 0x7f0a02d9;

        public static final int search_key = 0x7f0a02da;

        public static final int search_layout = 0x7f0a02db;

        public static final int search_searchview = 0x7f0a02de;

        public static final int serial_item = 0x7f0a02e7;

        public static final int serial_num = 0x7f0a02e8;

        public static final int serial_playing = 0x7f0a02e9;

        public static final int settingRecyclerViewA = 0x7f0a02ea;

        public static final int settingRecyclerViewB = 0x7f0a02eb;

        public static final int setting_toolbar_search = 0x7f0a02ec;

        public static final int shareBtn = 0x7f0a02ed;

        public static final int shareLayout = 0x7f0a02ee;

        public static final int siteLayout = 0x7f0a02f8;

        public static final int site_name = 0x7f0a02f9;

        public static final int small_close = 0x7f0a02fd;

        public static final int start = 0x7f0a0318;

        public static final int surface_container = 0x7f0a0326;

        public static final int textView = 0x7f0a0340;

        public static final int thumb = 0x7f0a034d;

        public static final int title = 0x7f0a034f;

        public static final int toGroup = 0x7f0a0352;

        public static final int toPlot = 0x7f0a0353;

        public static final int toolbar = 0x7f0a0355;

        public static final int toolbar_layout = 0x7f0a0357;

        public static final int top_btn_collection = 0x7f0a035a;

        public static final int top_btn_download = 0x7f0a035b;

        public static final int top_btn_history = 0x7f0a035c;

        public static final int total = 0x7f0a035d;

        public static final int txt_file_size_download = 0x7f0a036a;

        public static final int txt_hotword = 0x7f0a036b;

        public static final int txt_link = 0x7f0a036c;

        public static final int txt_plot = 0x7f0a036d;

        public static final int txt_progress = 0x7f0a036e;

        public static final int txt_progress_download = 0x7f0a036f;

        public static final int txt_site_name = 0x7f0a0370;

        public static final int txt_status_download = 0x7f0a0371;

        public static final int txt_sub_title_download = 0x7f0a0372;

        public static final int txt_title = 0x7f0a0373;

        public static final int txt_title_download = 0x7f0a0374;

        public static final int v_include_status_bar_height_dynamic = 0x7f0a037a;

        public static final int versionText = 0x7f0a037b;

        public static final int welcome_bg = 0x7f0a0388;

        public static final int welcome_layout = 0x7f0a0389;

        public static final int year_labels = 0x7f0a0396;

        public static final int year_scroll = 0x7f0a0397;

    }

    public static final class layout {
        private layout() {}

        public static final int activity_about = 0x7f0d001e;

        public static final int activity_collect_history = 0x7f0d001f;

        public static final int activity_detail = 0x7f0d0020;

        public static final int activity_download_manage = 0x7f0d0021;

        public static final int activity_error = 0x7f0d0022;

        public static final int activity_feedback = 0x7f0d0023;

        public static final int activity_filter = 0x7f0d0024;

        public static final int activity_local_search = 0x7f0d0025;

        public static final int activity_main = 0x7f0d0026;

        public static final int activity_setting = 0x7f0d0027;

        public static final int activity_watch_history = 0x7f0d0028;

        public static final int ad_unified = 0x7f0d0029;

        public static final int bottom_detail_info = 0x7f0d0036;

        public static final int empty_view = 0x7f0d004a;

        public static final int fragment_category = 0x7f0d0057;

        public static final int fragment_download_manage = 0x7f0d0058;

        public static final int fragment_movie = 0x7f0d0059;

        public static final int fragment_topbar = 0x7f0d005a;

        public static final int item_ad_native = 0x7f0d005e;

        public static final int item_category_movie = 0x7f0d005f;

        public static final int item_category_movie_hight = 0x7f0d0060;

        public static final int item_category_movie_long = 0x7f0d0061;

        public static final int item_category_movie_search = 0x7f0d0062;

        public static final int item_detail_serial = 0x7f0d0063;

        public static final int item_download_history = 0x7f0d0064;

        public static final int item_download_serial = 0x7f0d0065;

        public static final int item_history = 0x7f0d0066;

        public static final int item_ranking = 0x7f0d0067;

        public static final int item_ranking_list = 0x7f0d0068;

        public static final int layout_title_bar = 0x7f0d0069;

        public static final int loading_view = 0x7f0d006a;

        public static final int module_title = 0x7f0d0090;

        public static final int search_hotwords_item = 0x7f0d00ce;

        public static final int setting_item = 0x7f0d00d2;

        public static final int sheet_bottom = 0x7f0d00d3;

        public static final int sheet_download = 0x7f0d00d4;

        public static final int sheet_searchall = 0x7f0d00d5;

        public static final int toolbar_layout = 0x7f0d00dd;

        public static final int underline = 0x7f0d00de;

        public static final int video_layout_landscape = 0x7f0d00e2;

        public static final int video_layout_portrait = 0x7f0d00e4;

    }

    public static final class menu {
        private menu() {}

        public static final int bottom_nav = 0x7f0f0000;

        public static final int setting_toolbar_menu = 0x7f0f0002;

    }

    public static final class mipmap {
        private mipmap() {}

        public static final int back = 0x7f100000;

        public static final int ic_delete = 0x7f100001;

        public static final int ic_delete_gray = 0x7f100002;

        public static final int ic_launcher = 0x7f100003;

        public static final int ic_launcher_foreground = 0x7f100004;

        public static final int ic_launcher_round = 0x7f100005;

        public static final int ic_setting_about = 0x7f100006;

        public static final int ic_setting_clear = 0x7f100007;

        public static final int ic_setting_collection = 0x7f100008;

        public static final int ic_setting_config = 0x7f100009;

        public static final int ic_setting_history = 0x7f10000a;

        public static final int ic_setting_state = 0x7f10000b;

        public static final int ic_setting_user = 0x7f10000c;

        public static final int ic_setting_version = 0x7f10000d;

        public static final int icon_change_black = 0x7f10000e;

        public static final int icon_close = 0x7f10000f;

        public static final int icon_collect_active = 0x7f100010;

        public static final int icon_collect_black = 0x7f100011;

        public static final int icon_collection = 0x7f100012;

        public static final int icon_collection_active = 0x7f100013;

        public static final int icon_disclaimer = 0x7f100014;

        public static final int icon_download = 0x7f100015;

        public static final int icon_download_black = 0x7f100016;

        public static final int icon_download_small = 0x7f100017;

        public static final int icon_filter = 0x7f100018;

        public static final int icon_filter_active = 0x7f100019;

        public static final int icon_help = 0x7f10001a;

        public static final int icon_history = 0x7f10001b;

        public static final int icon_home = 0x7f10001c;

        public static final int icon_home_active = 0x7f10001d;

        public static final int icon_me = 0x7f10001e;

        public static final int icon_me_active = 0x7f10001f;

        public static final int icon_pause = 0x7f100020;

        public static final int icon_play_circle = 0x7f100021;

        public static final int icon_playing = 0x7f100022;

        public static final int icon_right = 0x7f100023;

        public static final int icon_right_black = 0x7f100024;

        public static final int icon_search = 0x7f100025;

        public static final int icon_search_white = 0x7f100026;

        public static final int icon_share = 0x7f100027;

        public static final int icon_share_black = 0x7f100028;

        public static final int loading_naomal = 0x7f100029;

        public static final int top_logo = 0x7f10002a;

    }

    public static final class string {
        private string() {}

        public static final int Admod_InterstitialId = 0x7f130000;

        public static final int Admod_bannerId = 0x7f130001;

        public static final int Admod_detail_nativeId = 0x7f130002;

        public static final int Admod_nativeId = 0x7f130003;

        public static final int Admod_rewardedId = 0x7f130004;

        public static final int ad_attribution = 0x7f130029;

        public static final int all = 0x7f130060;

        public static final int app_name = 0x7f130062;

        public static final int cancel = 0x7f130070;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130075;

        public static final int default_web_client_id = 0x7f13008a;

        public static final int detail_star = 0x7f13008c;

        public static final int error_msg = 0x7f13008f;

        public static final int feedback_email = 0x7f1300cc;

        public static final int feedback_text = 0x7f1300cd;

        public static final int gcm_defaultSenderId = 0x7f1300ce;

        public static final int google_api_key = 0x7f1300cf;

        public static final int google_app_id = 0x7f1300d0;

        public static final int google_crash_reporting_api_key = 0x7f1300d1;

        public static final int google_storage_bucket = 0x7f1300d2;

        public static final int movie_plot = 0x7f130101;

        public static final int nav_filter = 0x7f13013a;

        public static final int nav_home = 0x7f13013b;

        public static final int nav_me = 0x7f13013c;

        public static final int nav_movie = 0x7f13013d;

        public static final int nav_tv = 0x7f13013e;

        public static final int no_update_tips = 0x7f130140;

        public static final int ok = 0x7f13014a;

        public static final int project_id = 0x7f130151;

        public static final int search_hint = 0x7f130159;

        public static final int search_no_data = 0x7f13015b;

        public static final int setting_toolbar_search = 0x7f13015c;

        public static final int share_content = 0x7f13015d;

        public static final int update = 0x7f13017c;

        public static final int user_favorite = 0x7f13017d;

        public static final int user_favorite_count = 0x7f13017e;

        public static final int video_player_multiple = 0x7f130181;

        public static final int video_player_scale = 0x7f130182;

    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f140028;

        public static final int AppTheme_AdAttribution = 0x7f140029;

        public static final int BottomSheetSignNightTheme = 0x7f140134;

        public static final int SplashThemeLayer = 0x7f140214;

        public static final int Widget_SearchView = 0x7f1404c4;

        public static final int empty_img = 0x7f1404e8;

        public static final int fragment_layout = 0x7f1404e9;

        public static final int load_bg = 0x7f1404ea;

        public static final int md_icon_size_style = 0x7f1404eb;

        public static final int sm_icon_size_style = 0x7f1404ec;

        public static final int user_category_style = 0x7f1404ed;

    }

}
