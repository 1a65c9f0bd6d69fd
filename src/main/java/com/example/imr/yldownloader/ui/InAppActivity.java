/*
 * Shows a full-screen subscription dialog offering monthly, yearly and lifetime plans, and starts
 * the chosen purchase through PurchaseManager. It is a plain class, not an Android activity: the
 * constructor logs a screen event, then builds and shows the dialog at once. Three boolean flags
 * hold the selection, starting on yearly. Each plan button sets exactly one flag and repaints the
 * three buttons. The purchase button reads the flags in monthly, yearly, lifetime order to choose
 * the billing call. Prices come from stored preference strings, and the close icon or a touch
 * outside dismisses the dialog.
 */
package com.example.imr.yldownloader.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.PurchaseManager;
import com.example.imr.yldownloader.ads.SharePrefs;

import kotlin.jvm.internal.Intrinsics;

public final class InAppActivity {
    /**
     * Each plan has a name label, a price label and a clickable container, all bound in
     * initializeFields. They are null before that, which is what the throwing checks below guard
     * against.
     */
    private TextView tvMonthly;
    private TextView tvYearly;
    private TextView tvLifetime;
    private TextView tvMonthlyPrice;
    private TextView tvYearlyPrice;
    private TextView tvLifetimePrice;
    private RelativeLayout btnMonthly;
    private RelativeLayout btnYearly;
    private RelativeLayout btnLifetime;
    /**
     * Selection flags. The constructor sets yearly, and every handler sets exactly one flag true,
     * so after construction one flag is always set when purchase is pressed.
     */
    private boolean monthly;
    private boolean yearly;
    private boolean lifetime;
    /**
     * context builds the dialog, reads preferences and resolves colours; activity is passed
     * alongside it to the billing calls.
     */
    private Context context;
    private Activity activity;

    /**
     * One billing helper per instance, created before the dialog exists so purchase clicks can use
     * it.
     */
    private PurchaseManager billingClass;

    /**
     * Order matters: the default yearly selection, both references and the billing helper are all
     * set before initializeFields shows the dialog. This means everything its handlers read is in
     * place before the user can tap.
     */
    public InAppActivity(Context context, Activity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.yearly = true;
        this.context = context;
        this.activity = activity;
        this.billingClass = new PurchaseManager();
        // A new event is logged for every instance, so each opening of the screen is counted once.
        new FirebaseEventLogger(this.context).saveEventsAnalytics("InAppActivity", "Subscription_Screen");
        initializeFields();
    }

    /**
     * Attaches the three plan handlers and relies on initializeFields having bound the buttons
     * first. Otherwise it throws, naming the first unbound button, before attaching the remaining
     * ones. Each lambda captures this instance.
     */
    private void clickListeners() {
        RelativeLayout relativeLayout = this.btnMonthly;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(view -> onMonthlySelected(this, view));
            RelativeLayout relativeLayout2 = this.btnYearly;
            if (relativeLayout2 != null) {
                relativeLayout2.setOnClickListener(view -> onYearlySelected(this, view));
                RelativeLayout relativeLayout3 = this.btnLifetime;
                if (relativeLayout3 != null) {
                    relativeLayout3.setOnClickListener(view -> onLifetimeSelected(this, view));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLifetime");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnYearly");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnMonthly");
            throw null;
        }
    }

    /**
     * Each of the three selection handlers clears the other two flags before repainting, so only
     * one plan is ever chosen. E.g. tapping Lifetime after Yearly leaves only lifetime true.
     */
    static final void onMonthlySelected(InAppActivity inAppActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
        inAppActivity.monthly = true;
        inAppActivity.yearly = false;
        inAppActivity.lifetime = false;
        inAppActivity.setButtonColors();
    }

    static final void onYearlySelected(InAppActivity inAppActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
        inAppActivity.monthly = false;
        inAppActivity.yearly = true;
        inAppActivity.lifetime = false;
        inAppActivity.setButtonColors();
    }

    static final void onLifetimeSelected(InAppActivity inAppActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
        inAppActivity.monthly = false;
        inAppActivity.yearly = false;
        inAppActivity.lifetime = true;
        inAppActivity.setButtonColors();
    }

    private void initializeFields() {
        // Uses a translucent, title-less theme, and the window is sized below to -1 by -1, which
        // is MATCH_PARENT, so the dialog fills the screen.
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        if (window != null) {
            window.setLayout(-1, -1);
        }
        // A touch outside closes the dialog just like the close icon. Neither path resets the
        // flags, but a new instance starts from yearly again.
        dialog.setCanceledOnTouchOutside(true);
        // Content must be set before any findViewById on the dialog. Every plan view is
        // null-checked with its id in the message.
        dialog.setContentView(LayoutRes.activity_in_app);
        View findViewById = dialog.findViewById(IdRes.btnMonthly);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.btnMonthly)");
        this.btnMonthly = (RelativeLayout) findViewById;
        View findViewById2 = dialog.findViewById(IdRes.tvMonthly);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.tvMonthly)");
        this.tvMonthly = (TextView) findViewById2;
        View findViewById3 = dialog.findViewById(IdRes.tvMonthlyPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.tvMonthlyPrice)");
        this.tvMonthlyPrice = (TextView) findViewById3;
        View findViewById4 = dialog.findViewById(IdRes.btnYearly);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "dialog.findViewById(R.id.btnYearly)");
        this.btnYearly = (RelativeLayout) findViewById4;
        View findViewById5 = dialog.findViewById(IdRes.tvYearly);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "dialog.findViewById(R.id.tvYearly)");
        this.tvYearly = (TextView) findViewById5;
        View findViewById6 = dialog.findViewById(IdRes.tvYearlyPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "dialog.findViewById(R.id.tvYearlyPrice)");
        this.tvYearlyPrice = (TextView) findViewById6;
        View findViewById7 = dialog.findViewById(IdRes.btnLifetime);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "dialog.findViewById(R.id.btnLifetime)");
        this.btnLifetime = (RelativeLayout) findViewById7;
        View findViewById8 = dialog.findViewById(IdRes.tvLifetime);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "dialog.findViewById(R.id.tvLifetime)");
        this.tvLifetime = (TextView) findViewById8;
        View findViewById9 = dialog.findViewById(IdRes.tvLifetimePrice);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "dialog.findViewById(R.id.tvLifetimePrice)");
        this.tvLifetimePrice = (TextView) findViewById9;
        // The purchase button and close icon are cast without a null check, so a layout missing
        // either fails when its listener is set below.
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(IdRes.btnPurchase);
        ImageView imageView = (ImageView) dialog.findViewById(IdRes.ivClose);
        TextView textView = this.tvMonthlyPrice;
        if (textView != null) {
            // Each price label shows a stored price string exactly as saved, read through a fresh
            // SharePrefs each time.
            textView.setText(new SharePrefs(this.context).getIN_APP_MONTHLY_PRICE_CONSOLE());
            TextView textView2 = this.tvYearlyPrice;
            if (textView2 != null) {
                textView2.setText(new SharePrefs(this.context).getIN_APP_YEARLY_PRICE_CONSOLE());
                TextView textView3 = this.tvLifetimePrice;
                if (textView3 != null) {
                    textView3.setText(new SharePrefs(this.context).getIN_APP_LIFETIME_PRICE_CONSOLE());
                    // Listeners are attached only after all nine plan views are bound and priced,
                    // and show() runs last, so the dialog appears fully wired.
                    clickListeners();
                    // The purchase lambda captures this instance so the click can read the current
                    // flags.
                    relativeLayout.setOnClickListener(view -> onPurchaseClicked(this, view));
                    imageView.setOnClickListener(view -> dismissDialog(dialog, view));
                    dialog.show();

                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvLifetimePrice");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPrice");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPrice");
        throw null;
    }

    /**
     * Checks the flags in a fixed order and calls only the first one set. With the yearly default,
     * pressing purchase without choosing a plan starts the yearly flow. Lifetime maps to
     * initPurchase. The dialog stays open after the call.
     */
    static final void onPurchaseClicked(InAppActivity inAppActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppActivity, "this$0");
        if (inAppActivity.monthly) {
            inAppActivity.billingClass.initPurchaseMonthly(inAppActivity.activity, inAppActivity.context);
        } else if (inAppActivity.yearly) {
            inAppActivity.billingClass.initPurchaseYearly(inAppActivity.activity, inAppActivity.context);
        } else if (inAppActivity.lifetime) {
            inAppActivity.billingClass.initPurchase(inAppActivity.activity, inAppActivity.context);
        }
    }

    /**
     * Closes the dialog captured in initializeFields; nothing else is reset.
     */
    static final void dismissDialog(Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * Paints the chosen plan's container with the selected drawable and its two labels white. The
     * other two containers get the unselected drawable and text_color labels. Each branch colours
     * eight views itself and leaves the last dimmed price label in textView, which the shared line
     * at the end colours. With no flag set, it returns and changes nothing.
     */
    private void setButtonColors() {
        TextView textView;
        // Monthly dims yearly, then lifetime, leaving tvLifetimePrice for the final line.
        if (this.monthly) {
            RelativeLayout relativeLayout = this.btnMonthly;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnMonthly");
                throw null;
            }
            relativeLayout.setBackgroundResource(DrawableRes.inapp_selected_button);
            TextView textView2 = this.tvMonthly;
            if (textView2 != null) {
                textView2.setTextColor(this.context.getResources().getColor(ColorRes.white));
                TextView textView3 = this.tvMonthlyPrice;
                if (textView3 != null) {
                    textView3.setTextColor(this.context.getResources().getColor(ColorRes.white));
                    RelativeLayout relativeLayout2 = this.btnYearly;
                    if (relativeLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnYearly");
                        throw null;
                    }
                    relativeLayout2.setBackgroundResource(DrawableRes.inapp_unselected_button);
                    TextView textView4 = this.tvYearly;
                    if (textView4 != null) {
                        textView4.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                        TextView textView5 = this.tvYearlyPrice;
                        if (textView5 != null) {
                            textView5.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                            RelativeLayout relativeLayout3 = this.btnLifetime;
                            if (relativeLayout3 != null) {
                                relativeLayout3.setBackgroundResource(DrawableRes.inapp_unselected_button);
                                TextView textView6 = this.tvLifetime;
                                if (textView6 != null) {
                                    textView6.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                                    // The empty branch only confirms the label is bound; it is
                                    // coloured after the if-chain.
                                    textView = this.tvLifetimePrice;
                                    if (textView != null) {
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvLifetimePrice");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvLifetime");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnLifetime");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPrice");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvYearly");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPrice");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvMonthly");
                throw null;
            }
        } else if (this.yearly) {
            RelativeLayout relativeLayout4 = this.btnYearly;
            if (relativeLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnYearly");
                throw null;
            }
            relativeLayout4.setBackgroundResource(DrawableRes.inapp_selected_button);
            TextView textView7 = this.tvYearly;
            if (textView7 != null) {
                textView7.setTextColor(this.context.getResources().getColor(ColorRes.white));
                TextView textView8 = this.tvYearlyPrice;
                if (textView8 != null) {
                    textView8.setTextColor(this.context.getResources().getColor(ColorRes.white));
                    RelativeLayout relativeLayout5 = this.btnMonthly;
                    if (relativeLayout5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnMonthly");
                        throw null;
                    }
                    relativeLayout5.setBackgroundResource(DrawableRes.inapp_unselected_button);
                    TextView textView9 = this.tvMonthly;
                    if (textView9 != null) {
                        textView9.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                        TextView textView10 = this.tvMonthlyPrice;
                        if (textView10 != null) {
                            textView10.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                            RelativeLayout relativeLayout6 = this.btnLifetime;
                            if (relativeLayout6 != null) {
                                relativeLayout6.setBackgroundResource(DrawableRes.inapp_unselected_button);
                                TextView textView11 = this.tvLifetime;
                                if (textView11 != null) {
                                    textView11.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                                    textView = this.tvLifetimePrice;
                                    if (textView != null) {
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvLifetimePrice");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvLifetime");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnLifetime");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPrice");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthly");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPrice");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvYearly");
                throw null;
            }
        } else if (this.lifetime) {
            RelativeLayout relativeLayout7 = this.btnLifetime;
            if (relativeLayout7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnLifetime");
                throw null;
            }
            relativeLayout7.setBackgroundResource(DrawableRes.inapp_selected_button);
            TextView textView12 = this.tvLifetime;
            if (textView12 != null) {
                textView12.setTextColor(this.context.getResources().getColor(ColorRes.white));
                TextView textView13 = this.tvLifetimePrice;
                if (textView13 != null) {
                    textView13.setTextColor(this.context.getResources().getColor(ColorRes.white));
                    RelativeLayout relativeLayout8 = this.btnYearly;
                    if (relativeLayout8 != null) {
                        relativeLayout8.setBackgroundResource(DrawableRes.inapp_unselected_button);
                        TextView textView14 = this.tvYearly;
                        if (textView14 != null) {
                            textView14.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                            TextView textView15 = this.tvYearlyPrice;
                            if (textView15 != null) {
                                textView15.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                                RelativeLayout relativeLayout9 = this.btnMonthly;
                                if (relativeLayout9 != null) {
                                    relativeLayout9.setBackgroundResource(DrawableRes.inapp_unselected_button);
                                    TextView textView16 = this.tvMonthly;
                                    if (textView16 != null) {
                                        textView16.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
                                        textView = this.tvMonthlyPrice;
                                        if (textView != null) {
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPrice");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthly");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnMonthly");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPrice");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearly");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnYearly");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvLifetimePrice");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvLifetime");
                throw null;
            }
        } else {
            // No plan flag is set: every view is left as it is.
            return;
        }
        // Runs for all three branches. E.g. after a Lifetime tap it sets tvMonthlyPrice to
        // text_color, completing the monthly dimming.
        textView.setTextColor(this.context.getResources().getColor(ColorRes.text_color));
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Replacing the activity or context only affects later billing calls and colour lookups; the
     * dialog already built keeps the context it was created with.
     */
    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }
}
