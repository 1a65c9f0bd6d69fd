// Stand-in (not served by any registry) for an R8-repackaged Google Play services class (not a Glide
// class despite its package): Preconditions.checkNotNull.
package com.bumptech.glide;

public class d_2 {
    public static Object h0(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
