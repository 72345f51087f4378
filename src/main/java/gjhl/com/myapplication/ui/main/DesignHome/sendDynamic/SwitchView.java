/*
 * Drives a four-tab header inside a given root view. switchFl() binds four image buttons to tab
 * indexes and opens tab 0, and visible() shows the chosen tab's pager, tab layout and underline
 * while hiding the other three. The public position field keeps the last index, so callers can
 * read which tab is showing.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.view.View;
import android.widget.ImageView;

import gjhl.com.myapplication.R;

/**
 * 发布动态切换的页面
 */
public class SwitchView {

    private View rootView;
    public int position = 0;

    public SwitchView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Taps map iv1 to tab 1, iv2 to tab 2, iv3 to tab 0 and ivCircle to tab 3, so button order is
     * not index order; the final call sets tab 0 as the starting state.
     */
    public void switchFl() {
        ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv3);
        ImageView iv4 = (ImageView) rootView.findViewById(R.id.ivCircle);
        iv1.setOnClickListener(v -> visible(1));
        iv2.setOnClickListener(v -> visible(2));
        iv3.setOnClickListener(v -> visible(0));
        iv4.setOnClickListener(v -> visible(3));
        visible(0);
    }

    public void visible(int position) {
        this.position = position;
        String[] titles = {"动态吧", "作品欣赏", "设计师", "圈子"};
        String[] descriptions = {"高手在民间", "分享我的经验", "讲出你的故事，感动你，我，她...", "圈子..."};
        // fbBox is shown only for tab 3 and set to GONE for every other index.
        if (position == 3) {
            rootView.findViewById(R.id.fbBox).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.fbBox).setVisibility(View.GONE);
        }
        // These four arrays are indexed by position, so they must keep the same length and the
        // same tab order.
        int[] ivId = {R.id.tvDynamic, R.id.tvProduction, R.id.tvShare, R.id.ivCircleWz};
        int[] flId = {R.id.view_pager, R.id.view_pager2, R.id.view_pager3, R.id.view_pager4};
        int[] tabId = {R.id.scaletablayout, R.id.scaletablayout2, R.id.scaletablayout3, R.id.scaletablayout4};
        int[] viewId = {R.id.line_dt, R.id.line_dt2, R.id.line_dt3, R.id.line_dt4};
        // Example: visible(2) selects tvShare and shows view_pager3, scaletablayout3 and line_dt3,
        // while the other three sets become GONE; an index outside 0 to 3 matches no slot, so all
        // four are hidden and unselected.
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                rootView.findViewById(ivId[i]).setSelected(true);
                rootView.findViewById(flId[i]).setVisibility(View.VISIBLE);
                rootView.findViewById(tabId[i]).setVisibility(View.VISIBLE);
                rootView.findViewById(viewId[i]).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(ivId[i]).setSelected(false);
                rootView.findViewById(flId[i]).setVisibility(View.GONE);
                rootView.findViewById(tabId[i]).setVisibility(View.GONE);
                rootView.findViewById(viewId[i]).setVisibility(View.GONE);
            }
        }
    }
}
