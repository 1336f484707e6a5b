package com.privabex.freequotes;

public final class R {
    public static final class anim {
        public static final int interpolator = 0x7f040000;
        public static final int main_screen_in = 0x7f040001;
        public static final int next_page_in = 0x7f040002;
        public static final int next_page_out = 0x7f040003;
        public static final int prev_page_in = 0x7f040004;
        public static final int prev_page_out = 0x7f040005;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
    }
    public static final class color {
        public static final int authors_list_background = 0x7f070000;
        public static final int black = 0x7f070001;
        public static final int common_google_signin_btn_text_dark = 0x7f070013;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070003;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070004;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070005;
        public static final int common_google_signin_btn_text_light = 0x7f070014;
        public static final int common_google_signin_btn_text_light_default = 0x7f070006;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070007;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070008;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070009;
        public static final int common_plus_signin_btn_text_dark = 0x7f070015;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f07000a;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f07000b;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f07000c;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f07000d;
        public static final int common_plus_signin_btn_text_light = 0x7f070016;
        public static final int common_plus_signin_btn_text_light_default = 0x7f07000e;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f07000f;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f070010;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f070011;
        public static final int white = 0x7f070012;
    }
    public static final class dimen {
        public static final int km_10dp = 0x7f060000;
        public static final int km_18sp = 0x7f060001;
        public static final int km_20dp = 0x7f060002;
        public static final int km_30dp = 0x7f060003;
        public static final int km_30sp = 0x7f060004;
        public static final int km_35dp = 0x7f060005;
        public static final int km_35sp = 0x7f060006;
        public static final int km_38dp = 0x7f060007;
        public static final int km_3dp = 0x7f060008;
        public static final int km_40sp = 0x7f060009;
        public static final int km_4dp = 0x7f06000a;
        public static final int km_50dp = 0x7f06000b;
        public static final int km_52dp = 0x7f06000c;
    }
    public static final class drawable {
        public static final int application_background = 0x7f020000;
        public static final int close = 0x7f020001;
        public static final int common_full_open_on_phone = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020007;
        public static final int common_google_signin_btn_icon_light = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020011;
        public static final int common_google_signin_btn_text_light = 0x7f020012;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020013;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020014;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020015;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020016;
        public static final int common_ic_googleplayservices = 0x7f020017;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020018;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020019;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001a;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_light = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02001f;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020020;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020021;
        public static final int common_plus_signin_btn_text_dark = 0x7f020022;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020023;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020024;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020025;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020026;
        public static final int common_plus_signin_btn_text_light = 0x7f020027;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020028;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020029;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002a;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002b;
        public static final int dice = 0x7f02002c;
        public static final int favorite_dot = 0x7f02002d;
        public static final int fq_email = 0x7f02002e;
        public static final int fq_email_background = 0x7f02002f;
        public static final int fq_email_pressed = 0x7f020030;
        public static final int fq_facebook_icon = 0x7f020031;
        public static final int fq_favorite = 0x7f020032;
        public static final int fq_favorite_background = 0x7f020033;
        public static final int fq_home = 0x7f020034;
        public static final int fq_home_background = 0x7f020035;
        public static final int fq_home_pressed = 0x7f020036;
        public static final int fq_search_icon = 0x7f020037;
        public static final int fq_search_text_background = 0x7f020038;
        public static final int fq_twitter_icon = 0x7f020039;
        public static final int fq_unfavorite = 0x7f02003a;
        public static final int icon = 0x7f02003b;
        public static final int quote_background = 0x7f02003c;
        public static final int splash = 0x7f02003d;
        public static final int twitter_icon = 0x7f02003e;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int adwhirl_layout = 0x7f0a000b;
        public static final int auto = 0x7f0a0006;
        public static final int content = 0x7f0a000c;
        public static final int counter = 0x7f0a0014;
        public static final int dark = 0x7f0a0007;
        public static final int filter_edit = 0x7f0a0009;
        public static final int fq_bottom_padding_view = 0x7f0a0013;
        public static final int fq_facebook_button = 0x7f0a0010;
        public static final int fq_favorite_button = 0x7f0a000f;
        public static final int fq_home_button = 0x7f0a000e;
        public static final int fq_mail_button = 0x7f0a0012;
        public static final int fq_twitter_button = 0x7f0a0011;
        public static final int header = 0x7f0a000d;
        public static final int icon_only = 0x7f0a0003;
        public static final int layout_main = 0x7f0a000a;
        public static final int light = 0x7f0a0008;
        public static final int none = 0x7f0a0002;
        public static final int quote = 0x7f0a0016;
        public static final int quote_author = 0x7f0a0015;
        public static final int standard = 0x7f0a0004;
        public static final int web_view = 0x7f0a0017;
        public static final int wide = 0x7f0a0005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }
    public static final class layout {
        public static final int favorites_line = 0x7f030000;
        public static final int list_content = 0x7f030001;
        public static final int list_line = 0x7f030002;
        public static final int main_view = 0x7f030003;
        public static final int quote_page = 0x7f030004;
        public static final int random_line = 0x7f030005;
        public static final int splash = 0x7f030006;
        public static final int twitter_accsess = 0x7f030007;
    }
    public static final class string {
        public static final int Added_to_Favorites = 0x7f050014;
        public static final int Cancel = 0x7f050015;
        public static final int Close_App_Alert_Title = 0x7f050016;
        public static final int Close_App_Message = 0x7f050017;
        public static final int Email = 0x7f050018;
        public static final int Facebook = 0x7f050019;
        public static final int Favorites = 0x7f05001a;
        public static final int General_Error_Title = 0x7f05001b;
        public static final int Home = 0x7f05001c;
        public static final int Loading_Data = 0x7f05001d;
        public static final int No = 0x7f05001e;
        public static final int No_Favorites_Found_Message = 0x7f05001f;
        public static final int No_Favorites_Found_Title = 0x7f050020;
        public static final int No_Internet_Message = 0x7f050021;
        public static final int OK = 0x7f050022;
        public static final int Random = 0x7f050023;
        public static final int Rate_Us_Alert_Title = 0x7f050024;
        public static final int Rate_Us_Message = 0x7f050025;
        public static final int Rate_Us_Message_Amazon = 0x7f050026;
        public static final int Removed_from_Favorites = 0x7f050027;
        public static final int Search_author_query_hints = 0x7f050028;
        public static final int Show_All = 0x7f050029;
        public static final int Successful = 0x7f05002a;
        public static final int Tweet_Failure_Message = 0x7f05002b;
        public static final int Tweet_Failure_Title = 0x7f05002c;
        public static final int Tweet_Success_Message = 0x7f05002d;
        public static final int Tweet_Success_Title = 0x7f05002e;
        public static final int Twitter = 0x7f05002f;
        public static final int Twitter_Send_a_Tweet = 0x7f050030;
        public static final int Twitter_Server_Error_Timeout_Message = 0x7f050031;
        public static final int Twitter_Server_Error_Timeout_Title = 0x7f050032;
        public static final int accept = 0x7f050033;
        public static final int app_name = 0x7f050034;
        public static final int common_google_play_services_enable_button = 0x7f050000;
        public static final int common_google_play_services_enable_text = 0x7f050001;
        public static final int common_google_play_services_enable_title = 0x7f050002;
        public static final int common_google_play_services_install_button = 0x7f050003;
        public static final int common_google_play_services_install_text_phone = 0x7f050004;
        public static final int common_google_play_services_install_text_tablet = 0x7f050005;
        public static final int common_google_play_services_install_title = 0x7f050006;
        public static final int common_google_play_services_notification_ticker = 0x7f050007;
        public static final int common_google_play_services_unknown_issue = 0x7f050008;
        public static final int common_google_play_services_unsupported_text = 0x7f050009;
        public static final int common_google_play_services_unsupported_title = 0x7f05000a;
        public static final int common_google_play_services_update_button = 0x7f05000b;
        public static final int common_google_play_services_update_text = 0x7f05000c;
        public static final int common_google_play_services_update_title = 0x7f05000d;
        public static final int common_google_play_services_updating_text = 0x7f05000e;
        public static final int common_google_play_services_updating_title = 0x7f05000f;
        public static final int common_google_play_services_wear_update_text = 0x7f050010;
        public static final int common_open_on_phone = 0x7f050011;
        public static final int common_signin_button_text = 0x7f050012;
        public static final int common_signin_button_text_long = 0x7f050013;
        public static final int create_calendar_message = 0x7f050035;
        public static final int create_calendar_title = 0x7f050036;
        public static final int decline = 0x7f050037;
        public static final int hide_button = 0x7f050038;
        public static final int home_button = 0x7f050039;
        public static final int no_free_space_header = 0x7f05003a;
        public static final int no_free_space_message = 0x7f05003b;
        public static final int no_next_body = 0x7f05003c;
        public static final int no_next_header = 0x7f05003d;
        public static final int no_previous_body = 0x7f05003e;
        public static final int no_previous_header = 0x7f05003f;
        public static final int ok_button = 0x7f050040;
        public static final int quote_counter_row = 0x7f050041;
        public static final int store_picture_message = 0x7f050042;
        public static final int store_picture_title = 0x7f050043;
    }
    public static final class style {
        public static final int FreeQuotes = 0x7f090000;
        public static final int FreeQuotesTheme = 0x7f090003;
        public static final int FreeQuotesTheme_Splash = 0x7f090004;
        public static final int FreeQuotes_WindowAnimation = 0x7f090001;
        public static final int FreeQuotes_WindowAnimation_Splash = 0x7f090002;
        public static final int Theme_IAPTheme = 0x7f090005;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
