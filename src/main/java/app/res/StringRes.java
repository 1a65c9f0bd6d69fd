/*
 * Exposes 131 int values, 2131820544 to 2131820883, as public static fields of a final class that
 * cannot be instantiated from outside, rising strictly in declaration order. Fields with
 * capitalized names come first because capitals have lower character codes, and their values are
 * the lowest. The fields are not final, so they are not compile-time constants and any code may
 * reassign them.
 */
package app.res;

public final class StringRes {
  /**
   * The twelve capitalized fields from English to Vietnamese hold the unbroken run 2131820544 to
   * 2131820555, one apart each; the lowercase arabic and french fields lie outside that run at
   * 2131820593 and 2131820704.
   */
  public static int English = 2131820544;

  public static int Germany = 2131820545;

  public static int Indian = 2131820546;

  public static int Japanese = 2131820547;

  public static int Korean = 2131820548;

  public static int Malaysia = 2131820549;

  public static int Portuguese = 2131820550;

  public static int Russian = 2131820551;

  public static int Spanish = 2131820552;

  public static int Thai = 2131820553;

  public static int Turkey = 2131820554;

  public static int Vietnamese = 2131820555;

  public static int adaptive_banner = 2131820583;

  public static int advertisement_area = 2131820584;

  public static int allow = 2131820585;

  public static int allow_mobile_data_to_download_this_video = 2131820586;

  public static int allow_permission = 2131820587;

  public static int already_owned = 2131820588;

  /**
   * app_name and appname two lines down are separate fields, 2131820590 and 2131820592, differing
   * only by the underscore.
   */
  public static int app_name = 2131820590;

  public static int appname = 2131820592;

  public static int arabic = 2131820593;

  public static int are_you_sure_you_want_to_delete_this_video = 2131820594;

  public static int are_you_sure_you_want_to_exit = 2131820595;

  public static int back = 2131820596;

  public static int bigo = 2131820597;

  public static int billing_unavailable = 2131820598;

  public static int business_whatsapp = 2131820601;

  public static int cancel = 2131820609;

  public static int check_your_internet_connection = 2131820613;

  public static int choose_one = 2131820615;

  public static int choose_whatsapp = 2131820616;

  public static int collapsible_banner = 2131820618;

  public static int com_google_firebase_crashlytics_mapping_file_id = 2131820619;

  public static int confirmation = 2131820638;

  /**
   * The trailing underscore is required because continue is a reserved word in Java and cannot be
   * a field name.
   */
  public static int continue_ = 2131820639;

  public static int continue_with_ads = 2131820640;

  public static int dailymotion = 2131820641;

  public static int delete = 2131820642;

  public static int download = 2131820643;

  public static int downloader = 2131820644;

  public static int enjoy_your_video_with_us = 2131820645;

  public static int exit = 2131820647;

  public static int french = 2131820704;

  public static int gcm_defaultSenderId = 2131820705;

  public static int get_started = 2131820706;

  public static int go_premium = 2131820707;

  public static int google_api_key = 2131820708;

  public static int google_app_id = 2131820709;

  public static int google_crash_reporting_api_key = 2131820710;

  public static int google_storage_bucket = 2131820711;

  public static int hello_blank_fragment = 2131820712;

  public static int how_to_use = 2131820714;

  public static int inapp_desc = 2131820716;

  public static int interstitial = 2131820717;

  public static int interstitial_splash = 2131820718;

  /**
   * invalid_URL keeps its capital letters; invalid_url would be a different, undeclared identifier
   * and fail to compile.
   */
  public static int invalid_URL = 2131820719;

  public static int item_not_owned = 2131820720;

  /**
   * language and languages next hold consecutive values 2131820722 and 2131820723; the plural s
   * alone selects the other one.
   */
  public static int language = 2131820722;

  public static int languages = 2131820723;

  public static int large_native = 2131820724;

  public static int let_me_recommend_you_this_application = 2131820725;

  public static int lifetime_package = 2131820726;

  public static int likee = 2131820727;

  public static int loading = 2131820728;

  public static int main_collapsible_banner = 2131820754;

  public static int menu = 2131820775;

  public static int monthly_package = 2131820776;

  public static int more_apps = 2131820777;

  public static int my_downloads = 2131820814;

  public static int next = 2131820815;

  public static int no_data_found = 2131820816;

  public static int no_internet_connection_found = 2131820817;

  public static int no_product_found = 2131820818;

  public static int no_url_found = 2131820819;

  public static int no_video_found = 2131820820;

  public static int no_video_found_try_again = 2131820821;

  public static int open_ad = 2131820822;

  public static int others = 2131820823;

  /**
   * paste, paste_URL and paste_your_url_here are three fields; the URL part is capitalized in one
   * and lowercase in the other.
   */
  public static int paste = 2131820825;

  public static int paste_URL = 2131820826;

  public static int paste_the_link_of_the_video_you_want_to_download = 2131820827;

  public static int paste_your_url_here = 2131820828;

  public static int permission_is_necessary = 2131820833;

  public static int photo = 2131820834;

  public static int pinterest = 2131820835;

  public static int play = 2131820836;

  /**
   * Java sets no length limit on identifiers, so this long name is legal; references must repeat
   * it exactly.
   */
  public static int play_and_share_your_downloaded_videos_with_your_friends_while_you_track_the_progress_of_your_downloading_videos = 2131820837;

  public static int privacy = 2131820838;

  public static int project_id = 2131820839;

  public static int purchase = 2131820840;

  public static int quick_download = 2131820841;

  public static int rate_us = 2131820842;

  public static int refresh = 2131820843;

  public static int remove_ads = 2131820844;

  /**
   * The three remove_ads_product_id fields are consecutive ints, 2131820845 to 2131820847; each
   * holds only that number.
   */
  public static int remove_ads_product_id_lifetime = 2131820845;

  public static int remove_ads_product_id_monthly = 2131820846;

  public static int remove_ads_product_id_yearly = 2131820847;

  public static int rewarded_interstitial = 2131820848;

  public static int searching_video = 2131820850;

  public static int send_mail = 2131820851;

  public static int service_disconnected = 2131820852;

  public static int service_timeout = 2131820853;

  public static int service_unavailable = 2131820854;

  /**
   * setting and settings are adjacent fields, 2131820855 and 2131820856.
   */
  public static int setting = 2131820855;

  public static int settings = 2131820856;

  public static int share = 2131820857;

  public static int snack_video = 2131820858;

  public static int splash_open_ad = 2131820859;

  public static int status_saver = 2131820861;

  public static int subscribe_us_on = 2131820862;

  public static int thanks_for_leaving_a_nice = 2131820863;

  public static int this_action_may_contains_ad = 2131820864;

  public static int this_video_might_be_private = 2131820865;

  public static int to_use_fast_instagram_video_downloader_press_instagram_button_on_home_then_login_to_your_instagram_account_and_enjoy_direct_instagram_video_downloading = 2131820866;

  public static int to_use_fast_twitter_video_downloader_press_twitter_button_on_home_then_login_to_your_twitter_account_and_enjoy_direct_twitter_video_downloading = 2131820867;

  public static int to_use_this_premium = 2131820868;

  public static int url_not_found_this_video_might_be_private_or_a_video_ad = 2131820869;

  public static int url_only = 2131820870;

  public static int use_data_mobile_data_to_download_data = 2131820871;

  public static int user_cancelled = 2131820872;

  public static int video = 2131820873;

  public static int video_resolution = 2131820874;

  public static int vimeo = 2131820875;

  public static int watch_ad = 2131820876;

  public static int whatsapp = 2131820877;

  public static int whatsapp_is_not_installed = 2131820878;

  /**
   * Same name as IdRes.xs but a different value, 2131820879 against 2131362576, so a bare xs
   * brought in by static imports of both classes would be ambiguous and fail to compile where
   * used.
   */
  public static int xs = 2131820879;

  public static int xs_downloader = 2131820880;

  public static int yearly_package = 2131820881;

  public static int you_can_also_play_your_videos_in_built_in_player_and_select_your_desired_video_quality_to_download_the_videos = 2131820882;

  /**
   * Largest value in the class; ColorRes also declares a field with this name, holding 2131100287.
   */
  public static int youtube = 2131820883;

  /**
   * Private and empty, so the fields are reached only through the class name.
   */
  private StringRes() {
  }
}
