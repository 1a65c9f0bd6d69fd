// Stand-in (not served by any registry) for an R8-merged class of the Google Mobile Ads SDK
// (not a Glide class despite its package): with no arguments, the shaded Guava fixed-length split
// strategy the ads logger uses (4000 characters); with (12, 0), the rewarded-ad-creator binder
// converter handed to the dynamite loader.
package com.bumptech.glide.manager;

public class f_2 {
    public final int kind;
    public final int length;

    public f_2() {
        this.kind = -1;
        this.length = 4000;
    }

    public f_2(int kind, int unused) {
        this.kind = kind;
        this.length = 0;
    }
}
