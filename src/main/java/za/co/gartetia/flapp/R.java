package za.co.gartetia.flapp;

/**
 * This class contains all application-specific resources.
 */
public final class R {
  public static final class anim {
    public static final int fade_in = 0x7f01001d;

    public static final int fade_out = 0x7f01001f;

    public static final int pop_hide = 0x7f01003c;

    public static final int pop_show = 0x7f01003d;

    public static final int slide_in_from_left = 0x7f01003f;

    public static final int slide_in_from_right = 0x7f010040;

    public static final int slide_out_to_left = 0x7f010043;

    public static final int slide_out_to_right = 0x7f010044;
  }

  public static final class color {
    public static final int blue_100 = 0x7f060031;

    public static final int blue_400 = 0x7f060032;

    public static final int blue_500 = 0x7f060033;

    public static final int blue_600 = 0x7f060034;

    public static final int blue_700 = 0x7f060035;

    public static final int blue_800 = 0x7f060036;

    public static final int checkout_color_accent = 0x7f060052;

    public static final int checkout_section_background_color_light = 0x7f060064;

    public static final int colorAccent = 0x7f06006e;

    public static final int dialog_background_color = 0x7f0600a3;

    public static final int facebook_blue = 0x7f0600ab;

    public static final int google_blue = 0x7f0600ae;

    public static final int neutral_10 = 0x7f060354;

    public static final int neutral_100 = 0x7f060355;

    public static final int neutral_200 = 0x7f060356;

    public static final int neutral_25 = 0x7f060357;

    public static final int neutral_400 = 0x7f060358;

    public static final int neutral_50 = 0x7f060359;

    public static final int neutral_600 = 0x7f06035a;

    public static final int neutral_800 = 0x7f06035b;

    public static final int neutral_800_overlay_80 = 0x7f06035c;

    public static final int neutral_900 = 0x7f06035d;

    public static final int purple_100 = 0x7f060373;

    public static final int purple_500 = 0x7f060374;

    public static final int red_100 = 0x7f060376;

    public static final int red_500 = 0x7f060377;

    public static final int shadow_bottom_color = 0x7f06037e;

    public static final int shadow_end_color = 0x7f06037f;

    public static final int shadow_start_color = 0x7f060380;

    public static final int teal_100 = 0x7f060388;

    public static final int teal_600 = 0x7f060389;

    public static final int transparent = 0x7f06038d;

    public static final int yellow_100 = 0x7f060398;

    public static final int yellow_600 = 0x7f060399;
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int amount_text_size = 0x7f070053;

    public static final int base_text_size = 0x7f070055;

    public static final int checkout_immediately_text_size = 0x7f07006c;

    public static final int title_text_size = 0x7f070366;
  }

  public static final class drawable {
    public static final int cab = 0x7f080092;

    public static final int flight = 0x7f0800c2;

    public static final int hotel = 0x7f0800cc;

    public static final int launch_background = 0x7f0801af;

    public static final int mytrips = 0x7f08020d;

    public static final int quick_actions = 0x7f080238;
  }

  public static final class font {
    public static final int helveticaneuebold = 0x7f090000;

    public static final int helveticaneuelight = 0x7f090001;

    public static final int helveticaneuemedium = 0x7f090002;

    public static final int helveticaneueregular = 0x7f090003;

    public static final int jost_book = 0x7f090004;

    public static final int jost_medium = 0x7f090005;
  }

  public static final class mipmap {
    public static final int cab = 0x7f100000;

    public static final int flight = 0x7f100001;

    public static final int hotel = 0x7f100002;

    public static final int ic_launcher = 0x7f100003;

    public static final int ic_notification = 0x7f100004;

    public static final int mytrips = 0x7f100005;

    public static final int tsplus = 0x7f100006;

    public static final int tsplus_round = 0x7f100007;
  }

  public static final class string {
    public static final int Add = 0x7f130000;

    public static final int action_bar_button_edit = 0x7f13001c;

    public static final int add = 0x7f130022;

    public static final int add_seats = 0x7f130023;

    public static final int adult = 0x7f130025;

    public static final int api_error_message_no_internet = 0x7f13002a;

    public static final int app_name = 0x7f13002c;

    public static final int appsflyer_token = 0x7f13002e;

    public static final int booking_fail_description = 0x7f130032;

    public static final int booking_failed_title = 0x7f130033;

    public static final int button_cancel = 0x7f13003a;

    public static final int button_ok = 0x7f13003b;

    public static final int button_pay_now = 0x7f13003c;

    public static final int button_proceed_to_checkout = 0x7f13003d;

    public static final int calendar_journey_msg = 0x7f13003e;

    public static final int calendar_journey_msg1 = 0x7f13003f;

    public static final int calendar_journey_msg2 = 0x7f130040;

    public static final int cancel = 0x7f130048;

    public static final int card_cvv_hint = 0x7f130049;

    public static final int card_expiry_month_hint = 0x7f13004a;

    public static final int card_expiry_year_hint = 0x7f13004b;

    public static final int card_holder_hint = 0x7f13004c;

    public static final int card_number_hint = 0x7f13004d;

    public static final int checkout_immediately_with = 0x7f130094;

    public static final int checkout_section_title_traveller = 0x7f1300c8;

    public static final int checkout_ui_callback_scheme = 0x7f1300cb;

    public static final int checkout_ui_title = 0x7f1300cc;

    public static final int child = 0x7f1300cd;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300d1;

    public static final int com_google_firebase_crashlytics_version_control_info = 0x7f1300d2;

    public static final int contact_us = 0x7f1300e6;

    public static final int custom_ui_callback_scheme = 0x7f1300ea;

    public static final int custom_ui_title = 0x7f1300eb;

    public static final int date_delimiter = 0x7f1300ed;

    public static final int default_web_client_id = 0x7f1300ef;

    public static final int done = 0x7f1300f3;

    public static final int error_empty_fields = 0x7f1300f6;

    public static final int error_message = 0x7f1300f8;

    public static final int facebook_app_id = 0x7f130108;

    public static final int facebook_client_token = 0x7f130109;

    public static final int fb_login_protocol_scheme = 0x7f13010d;

    public static final int firebase_database_url = 0x7f130116;

    public static final int gcm_defaultSenderId = 0x7f130117;

    public static final int google_api_key = 0x7f13011d;

    public static final int google_app_id = 0x7f13011e;

    public static final int google_crash_reporting_api_key = 0x7f13011f;

    public static final int google_storage_bucket = 0x7f130120;

    public static final int hello_blank_fragment = 0x7f130126;

    public static final int infant = 0x7f13012f;

    public static final int iterable_key = 0x7f130136;

    public static final int journey_added_to_calendar = 0x7f130138;

    public static final int label_add_seats = 0x7f130140;

    public static final int label_seat_selection = 0x7f130141;

    public static final int label_seat_unavailable = 0x7f130142;

    public static final int label_seats_for = 0x7f130143;

    public static final int loading_hint = 0x7f130144;

    public static final int loading_message_progress = 0x7f130145;

    public static final int message_payment_confirmation = 0x7f130173;

    public static final int message_successful_payment = 0x7f130174;

    public static final int message_unsuccessful_payment = 0x7f130175;

    public static final int payment_button_callback_scheme = 0x7f1301de;

    public static final int payment_button_title = 0x7f1301df;

    public static final int payment_fail_description = 0x7f1301e0;

    public static final int payment_failed = 0x7f1301e1;

    public static final int project_id = 0x7f1301e8;

    public static final int retry = 0x7f1301ed;

    public static final int retry_payment = 0x7f1301ee;

    public static final int reverse_error_message = 0x7f1301ef;

    public static final int sdk_version_number = 0x7f1301f1;

    public static final int seats = 0x7f1301f6;

    public static final int seats_terms_conditions_url = 0x7f1301f7;

    public static final int section_title_seats = 0x7f1301f8;

    public static final int select_flight = 0x7f1301fa;

    public static final int select_seat = 0x7f1301fb;

    public static final int total_price = 0x7f130206;

    public static final int traveller = 0x7f130207;

    public static final int visa = 0x7f13020e;

    public static final int webengage_licence_code = 0x7f130212;
  }

  public static final class style {
    public static final int AppTheme = 0x7f14000c;

    public static final int AppTheme_NoActionBar = 0x7f14000e;

    public static final int AppTheme_PromotionMultiRoute = 0x7f140010;

    public static final int AppTheme_Transparent = 0x7f140011;

    public static final int AppTheme_Transparent_NoActionBar = 0x7f140012;

    public static final int BottomSheetDialogTheme = 0x7f140128;

    public static final int BottomsheetStyle = 0x7f140129;

    public static final int FlappActionMode = 0x7f14016a;

    public static final int FlappActionMode_TitleTextStyle = 0x7f14016b;

    public static final int FlappCard = 0x7f14016c;

    public static final int FlappCard_Margin16dp = 0x7f14016d;

    public static final int FlappCard_Margin8dp = 0x7f14016e;

    public static final int FlappFlatButton = 0x7f14016f;

    public static final int FlappRaisedButton = 0x7f140170;

    public static final int FlappRaisedButton_CallOut = 0x7f140171;

    public static final int FlappText = 0x7f140172;

    public static final int FlappText_B1 = 0x7f140173;

    public static final int FlappText_B1_N200 = 0x7f140174;

    public static final int FlappText_B1_N400 = 0x7f140175;

    public static final int FlappText_B1_N600 = 0x7f140176;

    public static final int FlappText_B1_N800 = 0x7f140177;

    public static final int FlappText_B1_T600 = 0x7f140178;

    public static final int FlappText_B2 = 0x7f140179;

    public static final int FlappText_B2_B500 = 0x7f14017a;

    public static final int FlappText_B2_N400 = 0x7f14017b;

    public static final int FlappText_B2_N600 = 0x7f14017c;

    public static final int FlappText_B2_N800 = 0x7f14017d;

    public static final int FlappText_B2_T600 = 0x7f14017e;

    public static final int FlappText_B2_White = 0x7f14017f;

    public static final int FlappText_B2_Y600 = 0x7f140180;

    public static final int FlappText_Caption = 0x7f140181;

    public static final int FlappText_Caption_B500 = 0x7f140182;

    public static final int FlappText_Caption_N400 = 0x7f140183;

    public static final int FlappText_Caption_N600 = 0x7f140184;

    public static final int FlappText_Caption_N800 = 0x7f140185;

    public static final int FlappText_Caption_R500 = 0x7f140186;

    public static final int FlappText_Caption_T600 = 0x7f140187;

    public static final int FlappText_Caption_White = 0x7f140188;

    public static final int FlappText_Caption_Y600 = 0x7f140189;

    public static final int FlappText_H5 = 0x7f14018a;

    public static final int FlappText_H5_N400 = 0x7f14018b;

    public static final int FlappText_H5_N800 = 0x7f14018c;

    public static final int FlappText_H6 = 0x7f14018d;

    public static final int FlappText_H6_N800 = 0x7f14018e;

    public static final int FlappText_H6_T600 = 0x7f14018f;

    public static final int FlappText_OverLine = 0x7f140190;

    public static final int FlappText_OverLine_N400 = 0x7f140191;

    public static final int FlappText_S1Bold = 0x7f140192;

    public static final int FlappText_S1Bold_N400 = 0x7f140193;

    public static final int FlappText_S1Bold_N800 = 0x7f140194;

    public static final int FlappText_S1Bold_T600 = 0x7f140195;

    public static final int FlappText_S1Bold_White = 0x7f140196;

    public static final int FlappText_S2Bold = 0x7f140197;

    public static final int FlappText_S2Bold_N600 = 0x7f140198;

    public static final int FlappText_S2Bold_N800 = 0x7f140199;

    public static final int FlappText_SmallButton = 0x7f14019a;

    public static final int FlappText_SmallButton_B500 = 0x7f14019b;

    public static final int FlappText_SmallButton_N600 = 0x7f14019c;

    public static final int FlappToolbar = 0x7f14019d;

    public static final int FlappToolbar_AirportSelect = 0x7f14019e;

    public static final int LaunchTheme = 0x7f1401a0;

    public static final int LoadingProgressDialog = 0x7f1401a1;

    public static final int NormalTheme = 0x7f1401b6;

    public static final int QuickActions = 0x7f1401ee;

    public static final int RatingBar = 0x7f1401ef;

    public static final int TextAppearance_PromotionMultiRoute_Collapse = 0x7f1402c2;

    public static final int TextAppearance_PromotionMultiRoute_Expanded = 0x7f1402c3;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f1402dd;

    public static final int Theme_CustomDialog_dialog = 0x7f1402e3;
  }

  public static final class xml {
    public static final int my_backup_rules = 0x7f160005;

    public static final int my_rules = 0x7f160006;

    public static final int remote_config_defaults = 0x7f160008;
  }
}
