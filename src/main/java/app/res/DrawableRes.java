/*
 * Exposes 98 int values, from 2131230819 to 2131231099, as public static fields of a final class
 * that cannot be instantiated from outside. Values rise strictly in declaration order yet leave
 * gaps, so no value can be derived from a neighbour by adding an offset. Because the fields are
 * not final, callers get each value at run time rather than having it copied into their own code,
 * and a reassignment anywhere changes what every later reader sees.
 */
package app.res;

public final class DrawableRes {
  /**
   * Smallest value here; it sits above every ColorRes value, whose largest is 2131100287, so the
   * two classes never share a number.
   */
  public static int app_icon = 2131230819;

  public static int arabic_flag = 2131230820;

  public static int banner_bg = 2131230823;

  public static int bg_premium = 2131230824;

  public static int button_ripple = 2131230833;

  public static int card_bg = 2131230834;

  public static int card_ripple = 2131230835;

  public static int downloadicon = 2131230861;

  public static int english_flag = 2131230862;

  public static int facebook_button = 2131230944;

  public static int french_flag = 2131230945;

  public static int german_flag = 2131230946;

  public static int green_button = 2131230949;

  public static int hindi_flag = 2131230950;

  public static int ic_back = 2131230951;

  public static int ic_bigo = 2131230952;

  public static int ic_cancel = 2131230959;

  public static int ic_circle = 2131230960;

  public static int ic_cross = 2131230962;

  public static int ic_crown = 2131230963;

  public static int ic_dailymotion = 2131230964;

  public static int ic_data = 2131230965;

  public static int ic_delete = 2131230966;

  /**
   * Distinct from downloadicon above (2131230967 vs 2131230861), although both names contain
   * download; pick the field by its exact name.
   */
  public static int ic_download = 2131230967;

  public static int ic_downloaded = 2131230968;

  public static int ic_facebook = 2131230969;

  public static int ic_how_to_use = 2131230970;

  public static int ic_image = 2131230971;

  public static int ic_instagram = 2131230972;

  public static int ic_languages = 2131230974;

  public static int ic_launcher_background = 2131230975;

  public static int ic_launcher_foreground = 2131230976;

  public static int ic_likee = 2131230977;

  public static int ic_linkedin = 2131230978;

  public static int ic_menu = 2131230982;

  public static int ic_mobile_data = 2131230983;

  public static int ic_more_apps = 2131230984;

  public static int ic_pause = 2131230989;

  public static int ic_photos_status = 2131230990;

  public static int ic_pinterest = 2131230991;

  public static int ic_play = 2131230992;

  public static int ic_play_video = 2131230993;

  public static int ic_policy = 2131230994;

  public static int ic_privacy_policy = 2131230995;

  public static int ic_rate_us = 2131230996;

  public static int ic_refresh = 2131230997;

  public static int ic_remove_ad = 2131230998;

  public static int ic_repost = 2131230999;

  public static int ic_setting = 2131231000;

  /**
   * ic_shar and the next field ic_share are separate entries with values 2131231001 and
   * 2131231002; a one-letter slip in the name selects the other value without a compile error.
   */
  public static int ic_shar = 2131231001;

  public static int ic_share = 2131231002;

  public static int ic_snack_video = 2131231003;

  public static int ic_tick = 2131231004;

  /**
   * The trailing underscore makes this an identifier distinct from ic_tick, holding 2131231005
   * rather than 2131231004.
   */
  public static int ic_tick_ = 2131231005;

  public static int ic_tiktok = 2131231006;

  public static int ic_twitter = 2131231007;

  public static int ic_videos_status = 2131231008;

  public static int ic_vimeo = 2131231009;

  public static int ic_web_downloaded = 2131231010;

  public static int ic_whatsapp = 2131231011;

  public static int ic_youtube = 2131231012;

  public static int inapp_selected_button = 2131231013;

  public static int inapp_unselected_button = 2131231014;

  public static int instagram_button = 2131231015;

  public static int japanese_flag = 2131231016;

  public static int korean_flag = 2131231017;

  public static int linkedin_button = 2131231018;

  public static int ll_ripple = 2131231019;

  /**
   * Example of a gap: ll_ripple holds 2131231019 and this field 2131231028, so eight numbers are
   * skipped between neighbouring declarations.
   */
  public static int malaysia_flag = 2131231028;

  public static int menu_ripple = 2131231039;

  public static int native_background = 2131231050;

  public static int orange_button = 2131231065;

  public static int orange_ripple = 2131231066;

  public static int portuguese_flag = 2131231067;

  public static int ripple_bigo = 2131231068;

  public static int ripple_dailymotion = 2131231069;

  public static int ripple_effect_black = 2131231070;

  public static int ripple_green = 2131231071;

  public static int ripple_likee = 2131231072;

  public static int ripple_pinterest = 2131231073;

  public static int ripple_snackvideo = 2131231074;

  public static int ripple_vimeo = 2131231075;

  public static int rounded_scrollbar = 2131231076;

  public static int russian_flag = 2131231077;

  public static int scrollbar_thumb = 2131231078;

  public static int scrollbar_track = 2131231079;

  public static int search_bg = 2131231080;

  public static int seekbar_progress = 2131231081;

  public static int seekbar_style = 2131231082;

  public static int spainish_flag = 2131231083;

  public static int thai_flag = 2131231088;

  public static int tiktok_button = 2131231089;

  public static int turkish_flag = 2131231092;

  public static int twitter_button = 2131231093;

  public static int vietnamese_flag = 2131231094;

  /**
   * youtub is the name as declared and is a separate field from the two declared after it, which
   * hold 2131231098 and 2131231099.
   */
  public static int youtub = 2131231097;

  public static int youtube_bg = 2131231098;

  public static int youtube_bg_square = 2131231099;

  /**
   * Private and empty, so the class is used only through its static fields.
   */
  private DrawableRes() {
  }
}
