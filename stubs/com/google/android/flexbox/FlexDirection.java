/*
 * Replacement for flexbox-layout's FlexDirection (the library is not served by any registry):
 * the direction constant the app passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

public final class FlexDirection {
    /** Items run left to right and wrap into rows downwards. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
