/*
 * Exposes 31 int values as public static fields of a final class whose private constructor blocks
 * instances from outside, so callers read them through the class name. The fields are not final,
 * so they are not compile-time constants: each read fetches the current value, none can serve as a
 * switch case label, and any code may reassign one.
 */
package app.res;

public final class ColorRes {
  public static int background_color = 2131099677;

  public static int bigo_color = 2131099682;

  public static int black = 2131099683;

  public static int black_color = 2131099684;

  public static int card_color = 2131099695;

  public static int colors = 2131099701;

  public static int dailymotion_color = 2131099713;

  public static int facebook_color = 2131099765;

  public static int green_color = 2131099768;

  /**
   * Differs from instagram_color by one (2131099771 vs 2131099772), so the two names are not
   * interchangeable.
   */
  public static int insta_color = 2131099771;

  public static int instagram_color = 2131099772;

  public static int likee_color = 2131099773;

  public static int linkedin_color = 2131099774;

  public static int menu_btn_color = 2131100190;

  public static int normal = 2131100242;

  public static int orange_color = 2131100246;

  public static int pinterest_color = 2131100247;

  public static int ripple_color = 2131100257;

  public static int search_color = 2131100260;

  public static int search_text_color = 2131100261;

  public static int search_view_bg_color = 2131100262;

  public static int snackvideo_color = 2131100267;

  public static int stroke_color = 2131100268;

  public static int stroke_selected_color = 2131100269;

  public static int text_color = 2131100279;

  public static int tiktok_color = 2131100280;

  public static int transparent = 2131100283;

  public static int twitter_color = 2131100284;

  public static int vimeo_color = 2131100285;

  public static int white = 2131100286;

  public static int youtube = 2131100287;

  /**
   * Private and empty, so no instance can be made from outside the class.
   */
  private ColorRes() {
  }
}
