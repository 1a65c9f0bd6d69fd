/*
 * Exposes 226 int values as public static fields of a final class whose private constructor blocks
 * instances from outside. The values run from 2131361792 to 2131362576 and rise strictly in
 * declaration order, so all are distinct, but with gaps: 785 numbers are covered by 226 fields.
 * Several names differ only in letter case or spelling, and Java treats each as its own field with
 * its own value. The fields are not final, so they are not compile-time constants and cannot label
 * switch cases; code that branches on them has to compare with if-else.
 */
package app.res;

public final class IdRes {
  /**
   * The only name here starting with a capital letter, declared first and holding the smallest
   * value; capitals have lower character codes than lowercase letters, which matches where it
   * sits.
   */
  public static int AD = 2131361792;

  /**
   * adView precedes ad_advertiser because V has a lower character code than the underscore, and
   * the values follow the same order, 2131361864 then 2131361865.
   */
  public static int adView = 2131361864;

  public static int ad_advertiser = 2131361865;

  public static int ad_app_icon = 2131361866;

  public static int ad_body = 2131361867;

  public static int ad_call_to_action = 2131361868;

  public static int ad_choices_container = 2131361869;

  public static int ad_headline = 2131361870;

  public static int ad_media = 2131361871;

  public static int ad_price = 2131361872;

  public static int ad_store = 2131361873;

  public static int ad_unit = 2131361874;

  public static int addeslay = 2131361876;

  public static int advertiser_textView = 2131361879;

  public static int body_text_view = 2131361903;

  public static int bottomLayout = 2131361905;

  public static int btnBackPress = 2131361910;

  /**
   * btnCancel here and btncancel further down are different fields, 2131361911 and 2131361924,
   * since identifiers are case-sensitive.
   */
  public static int btnCancel = 2131361911;

  public static int btnDownload = 2131361912;

  public static int btnGetPremium = 2131361913;

  public static int btnLifetime = 2131361914;

  public static int btnMonthly = 2131361915;

  public static int btnMyStatus = 2131361916;

  public static int btnNext = 2131361917;

  public static int btnPaste = 2131361918;

  public static int btnPurchase = 2131361919;

  public static int btnSetting = 2131361920;

  public static int btnWatchAd = 2131361921;

  public static int btnYearly = 2131361922;

  public static int btnYoutube = 2131361923;

  public static int btncancel = 2131361924;

  public static int businessWhatsApp = 2131361925;

  public static int button_play = 2131361927;

  public static int cancelDialog = 2131361930;

  public static int caption = 2131361933;

  public static int cta_button = 2131361967;

  public static int cvFlag = 2131361972;

  public static int cvThumbnail = 2131361973;

  public static int dataSwitch = 2131361975;

  public static int dialogButtons = 2131361988;

  public static int downloadbtn = 2131361998;

  public static int downloaded_recycler = 2131361999;

  public static int downloadingid = 2131362000;

  public static int downlodvide = 2131362001;

  /**
   * drawer and drawerLayout are adjacent fields, 2131362010 and 2131362011; LayoutRes has its own
   * drawerlayout, all lowercase, with an unrelated value.
   */
  public static int drawer = 2131362010;

  public static int drawerLayout = 2131362011;

  public static int etSearchView = 2131362025;

  public static int fb = 2131362080;

  public static int feedbackDialog = 2131362081;

  public static int file_progress = 2131362082;

  public static int file_status = 2131362083;

  public static int filesize = 2131362084;

  public static int frameLayout = 2131362098;

  /**
   * icon1 and icon3 hold consecutive values, 2131362123 and 2131362124, so the digit in a name
   * says nothing about its number.
   */
  public static int icon1 = 2131362123;

  public static int icon3 = 2131362124;

  public static int iconDownload = 2131362125;

  public static int iconImage = 2131362126;

  public static int iconPlay = 2131362127;

  public static int icon_image_view = 2131362129;

  public static int idExoPlayerVIew = 2131362131;

  /**
   * im_fullViewImage and im_vpPlay come before image because the underscore has a lower character
   * code than a, and their values, 2131362135 and 2131362136, stay below image at 2131362137.
   */
  public static int im_fullViewImage = 2131362135;

  public static int im_vpPlay = 2131362136;

  public static int image = 2131362137;

  public static int instagram = 2131362141;

  public static int instagramWebView = 2131362142;

  public static int ivAppIcon = 2131362148;

  public static int ivBack = 2131362149;

  public static int ivBigo = 2131362150;

  public static int ivClose = 2131362151;

  public static int ivCross = 2131362152;

  public static int ivDailymotion = 2131362153;

  public static int ivData = 2131362154;

  public static int ivDisplayImage = 2131362155;

  public static int ivDownload = 2131362156;

  public static int ivDownloaded = 2131362157;

  public static int ivDownloadedStatus = 2131362158;

  public static int ivFlag = 2131362159;

  public static int ivHowToUse = 2131362160;

  public static int ivLanguages = 2131362161;

  public static int ivLikee = 2131362162;

  public static int ivMenu = 2131362163;

  public static int ivMoreApps = 2131362164;

  public static int ivPinterest = 2131362165;

  public static int ivPlay = 2131362166;

  public static int ivPlayIcon = 2131362167;

  public static int ivPrivacy = 2131362168;

  public static int ivRateUs = 2131362169;

  public static int ivRefresh = 2131362170;

  public static int ivShare = 2131362171;

  public static int ivSnackVideo = 2131362172;

  public static int ivThumbnail = 2131362173;

  public static int ivTick = 2131362174;

  public static int ivVimeo = 2131362175;

  /**
   * The lL prefix on this group differs from the ll prefix used further down, so lLStatusSaver and
   * llStatusSaver would be different identifiers; only the lL spelling is declared for these six
   * fields.
   */
  public static int lLFacebook = 2131362178;

  public static int lLInstagram = 2131362179;

  public static int lLLinkedIn = 2131362180;

  public static int lLStatusSaver = 2131362181;

  public static int lLTiktok = 2131362182;

  public static int lLTwitter = 2131362183;

  public static int label = 2131362184;

  public static int layoutTabs = 2131362187;

  public static int line = 2131362192;

  public static int linearLayout = 2131362196;

  public static int linearLayout2 = 2131362197;

  public static int linearLayout3 = 2131362198;

  public static int linearLayout4 = 2131362199;

  public static int linkedin = 2131362200;

  public static int llBigo = 2131362203;

  public static int llDailymotion = 2131362204;

  public static int llDeleteVideo = 2131362205;

  /**
   * llDownload, llDownloader and llDownloading are three fields with consecutive values 2131362206
   * to 2131362208.
   */
  public static int llDownload = 2131362206;

  public static int llDownloader = 2131362207;

  public static int llDownloading = 2131362208;

  public static int llLanguages = 2131362209;

  public static int llLikee = 2131362210;

  public static int llMainDownloaded = 2131362211;

  public static int llMoreApps = 2131362212;

  public static int llNoSearch = 2131362213;

  public static int llNoVideo = 2131362214;

  public static int llPinterest = 2131362215;

  public static int llPlayVideo = 2131362216;

  public static int llPrivacyPolicy = 2131362217;

  public static int llProgress = 2131362218;

  public static int llRateUs = 2131362219;

  public static int llRemoveAds = 2131362220;

  public static int llSearch = 2131362221;

  public static int llSettings = 2131362222;

  public static int llShare = 2131362223;

  public static int llShareVideo = 2131362224;

  public static int llSnackVideo = 2131362225;

  public static int llVimeo = 2131362226;

  public static int ll_advertiser = 2131362227;

  public static int ll_bottom = 2131362228;

  /**
   * lldownload is lowercase throughout and distinct from llDownload above, holding 2131362229
   * against 2131362206.
   */
  public static int lldownload = 2131362229;

  public static int loadingProgressBar = 2131362230;

  public static int lottieAnimationView = 2131362231;

  /**
   * main, mainCard and mainLayout are three separate fields with values 2131362233 to 2131362235.
   */
  public static int main = 2131362233;

  public static int mainCard = 2131362234;

  public static int mainLayout = 2131362235;

  public static int media_view_container = 2131362260;

  public static int nativeArea = 2131362295;

  public static int native_ad_body = 2131362296;

  public static int native_ad_call_to_action = 2131362297;

  public static int native_ad_cta_button = 2131362298;

  public static int native_ad_description = 2131362299;

  public static int native_ad_icon = 2131362300;

  public static int native_ad_media = 2131362301;

  public static int native_ad_social_context = 2131362302;

  public static int native_ad_sponsored_label = 2131362303;

  public static int native_ad_title = 2131362304;

  public static int navigationView = 2131362305;

  public static int options_view = 2131362328;

  public static int pause = 2131362341;

  public static int photo_view = 2131362344;

  /**
   * progressBar and progressbar two lines down hold 2131362349 and 2131362352; mixing up the case
   * selects the other value and still compiles.
   */
  public static int progressBar = 2131362349;

  public static int progressbar = 2131362352;

  public static int progressshape = 2131362353;

  public static int quitDialog = 2131362354;

  public static int quitText = 2131362355;

  public static int rateUsDialog = 2131362357;

  public static int rate_animation = 2131362358;

  public static int rate_heading = 2131362359;

  public static int recyclerView = 2131362362;

  /**
   * relativeLayout and relativeLayout2 are consecutive, 2131362363 and 2131362364; the numeric
   * suffix is just part of the name.
   */
  public static int relativeLayout = 2131362363;

  public static int relativeLayout2 = 2131362364;

  public static int resolution_recycler = 2131362366;

  public static int rlAdmobAdoptive = 2131362374;

  public static int rlAdmobBanner = 2131362375;

  public static int rlAppBar = 2131362376;

  public static int rlBanner = 2131362377;

  public static int rlBottom = 2131362378;

  public static int rlData = 2131362379;

  public static int rlDownload = 2131362380;

  public static int rlHeading = 2131362381;

  public static int rlHowToUse = 2131362382;

  public static int rlLanguageMain = 2131362383;

  public static int rlLanguages = 2131362384;

  public static int rlMoreApps = 2131362385;

  public static int rlPlayVideo = 2131362386;

  public static int rlPrivacyPolicy = 2131362387;

  public static int rlRateUs = 2131362388;

  public static int rlShare = 2131362389;

  public static int rl_main = 2131362390;

  public static int rl_rating = 2131362391;

  /**
   * rvDownloaded is a separate field from downloaded_recycler, holding 2131362394 against
   * 2131361999.
   */
  public static int rvDownloaded = 2131362394;

  public static int rvLanguage = 2131362395;

  public static int scrollView = 2131362404;

  public static int searchProgressBar = 2131362406;

  public static int searchingWebview = 2131362417;

  public static int starAnimation = 2131362451;

  public static int startLoading = 2131362454;

  public static int status = 2131362459;

  public static int thumbnail_status = 2131362502;

  /**
   * thumnail is spelled as declared and is a different field from thumbnail_status just above.
   */
  public static int thumnail = 2131362503;

  public static int tiktok = 2131362504;

  public static int title = 2131362506;

  public static int title_text_view = 2131362509;

  public static int toolbarLayout = 2131362511;

  public static int tvAdArea = 2131362523;

  public static int tvCurrentType = 2131362524;

  public static int tvDescription = 2131362525;

  public static int tvFileSize = 2131362526;

  public static int tvLanguageName = 2131362527;

  public static int tvLifetime = 2131362528;

  public static int tvLifetimePrice = 2131362529;

  public static int tvMonthly = 2131362530;

  public static int tvMonthlyPrice = 2131362531;

  public static int tvNoDataFound = 2131362532;

  public static int tvPaste = 2131362533;

  public static int tvPlay = 2131362534;

  public static int tvSize = 2131362535;

  public static int tvTitle = 2131362536;

  public static int tvUrl = 2131362537;

  public static int tvVideoName = 2131362538;

  public static int tvYearly = 2131362539;

  public static int tvYearlyPrice = 2131362540;

  public static int tvprivacy = 2131362541;

  public static int tvprogress = 2131362542;

  public static int twitter = 2131362543;

  /**
   * viewPager here and viewpager next hold 2131362551 and 2131362558, seven apart, and are not
   * aliases of each other.
   */
  public static int viewPager = 2131362551;

  public static int viewpager = 2131362558;

  public static int webView = 2131362561;

  public static int whatsApp = 2131362563;

  public static int worm_dots_indicator = 2131362569;

  public static int wvTwitter = 2131362573;

  /**
   * Largest value in this class; StringRes also declares an xs field, but with 2131820879, so the
   * qualifying class name decides which number a reference gets.
   */
  public static int xs = 2131362576;

  /**
   * Private and empty, so no instance of this holder can be created from outside it.
   */
  private IdRes() {
  }
}
