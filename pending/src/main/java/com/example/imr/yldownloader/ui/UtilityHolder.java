package com.example.imr.yldownloader.ui;

public final class UtilityHolder {
    /**
     * The marker argument is never read. This constructor only delegates to the private one.
     */
    public UtilityHolder(fd.e_2 marker) {
        this();
    }

    private UtilityHolder() {
    }
}
