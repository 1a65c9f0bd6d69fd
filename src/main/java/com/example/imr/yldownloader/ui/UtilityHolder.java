/*
 * Has no fields or behavior beyond a public no-argument constructor.
 */
package com.example.imr.yldownloader.ui;

public final class UtilityHolder {
    public UtilityHolder() {
    }
}
