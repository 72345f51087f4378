/*
 * Switches a four-page ViewPager of job sections and relabels the publish prompt. switchFl() binds
 * the buttons and opens page 0, and visible() moves the pager, selects the matching label and
 * writes the matching prompt into fbJobTxt.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;

/**
 * 职场动态切换页面
 */
public class SwitchView3 {

    private View rootView;
    private int position = 0;

    public SwitchView3(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Uses the same mapping as SwitchView: iv1 opens index 1, iv2 index 2, iv3 index 0 and
     * ivCircle index 3.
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
        ((ViewPager) rootView.findViewById(R.id.view_pager)).setCurrentItem(position);
        this.position = position;
        String[] titles = {"企业招聘", "人才简历", "职场动态", "填写资料"};
        String[] titles2 = {"我要发布招聘", "我要发布简历", "我要发布动态", "我要填写资料"};
        TextView text = (TextView) rootView.findViewById(R.id.fbJobTxt);
        int[] ivId = {R.id.tvDynamic, R.id.tvProduction, R.id.tvShare, R.id.ivCircleWz};
        // Only the matching index writes titles2 into fbJobTxt, so visible(0) shows "我要发布招聘"; an
        // index outside 0 to 3 selects nothing and leaves the text unchanged.
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                rootView.findViewById(ivId[i]).setSelected(true);
                text.setText(titles2[i]);
            } else {
                rootView.findViewById(ivId[i]).setSelected(false);
            }
        }
    }
}
