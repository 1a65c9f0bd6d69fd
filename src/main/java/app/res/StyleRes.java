/*
 * Exposes seven int values as public static, non-final fields of a final class that cannot be
 * instantiated from outside, rising in declaration order.
 */
package app.res;

public final class StyleRes {
  public static int AdTheme = 2131886080;

  public static int Base_Theme_YBDownLoader = 2131886196;

  public static int EditTextTheme = 2131886358;

  public static int MyTabLayoutTextAppearance = 2131886411;

  public static int SheetDialog = 2131886475;

  public static int Theme_YBDownLoader = 2131886696;

  public static int switch_style = 2131887142;

  private StyleRes() {
  }
}
