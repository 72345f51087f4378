package gjhl.com.flycotablayout_lib.listener;

/**
 * Told when the user taps a tab: a different tab (onTabSelect) or the current one again
 * (onTabReselect).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
