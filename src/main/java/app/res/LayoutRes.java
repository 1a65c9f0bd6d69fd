/*
 * Exposes 43 int values, 2131558428 to 2131558583, as public static fields of a final class that
 * cannot be instantiated from outside; the values rise strictly in declaration order with gaps.
 * The fields are not final, so each read gets the current value, which any code may have
 * reassigned.
 */
package app.res;

public final class LayoutRes {
  public static int activity_base = 2131558428;

  public static int activity_downloaded_status = 2131558429;

  public static int activity_downloaded_video = 2131558430;

  public static int activity_how_to_use = 2131558431;

  public static int activity_in_app = 2131558432;

  public static int activity_instagram_web = 2131558433;

  public static int activity_languages = 2131558434;

  public static int activity_main = 2131558435;

  public static int activity_menu = 2131558436;

  public static int activity_setting = 2131558437;

  public static int activity_show_video = 2131558438;

  public static int activity_splash = 2131558439;

  public static int activity_status_preview = 2131558440;

  public static int activity_status_saver = 2131558441;

  public static int activity_status_share = 2131558442;

  public static int activity_url = 2131558443;

  public static int activity_video_player = 2131558444;

  public static int activity_web_view_downloader = 2131558445;

  public static int applovin_native = 2131558447;

  public static int applovin_native_ad = 2131558448;

  public static int bottom_sheet_exit_dialog_layout = 2131558449;

  public static int datapermissiondialoglayout = 2131558451;

  public static int downloadedvideo = 2131558468;

  /**
   * downloading_design and downloadingdesign on the next line are two fields, 2131558469 and
   * 2131558470, told apart only by the underscore.
   */
  public static int downloading_design = 2131558469;

  public static int downloadingdesign = 2131558470;

  /**
   * drawerlayout here holds 2131558472, while IdRes.drawerLayout holds 2131362011; the class name
   * and the letter case both decide which value is read.
   */
  public static int drawerlayout = 2131558472;

  public static int fb_native_large = 2131558483;

  public static int fragment_downloading_history = 2131558484;

  public static int fragment_instagram = 2131558485;

  public static int fragment_link_paste = 2131558486;

  public static int fragment_photo = 2131558487;

  public static int fragment_resolution = 2131558488;

  public static int fragment_twitter = 2131558489;

  public static int fragment_video = 2131558490;

  public static int item_for_language_layout = 2131558493;

  public static int native_exit = 2131558540;

  public static int native_large_start_admob = 2131558541;

  public static int permission_dialog = 2131558557;

  public static int rewarded_layout = 2131558558;

  public static int status_design = 2131558564;

  public static int status_preview_design = 2131558565;

  public static int view_status_design = 2131558582;

  public static int whatsapp_selection_dialog = 2131558583;

  /**
   * Private and empty, so the class serves only as a holder of static fields.
   */
  private LayoutRes() {
  }
}
