/*
 * Replacement for flexbox-layout's JustifyContent (the library is not served by any registry):
 * the justification constant the app passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

public final class JustifyContent {
    /** Items of a row are packed against its start edge. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
