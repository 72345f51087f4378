/*
 * Switches between four notification pages held in one ViewPager. switchFl() binds four image
 * buttons to pages 0 to 3 and opens page 0, and visible() moves the pager and marks only the
 * matching indicator as selected.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import gjhl.com.myapplication.R;

/**
 * 消息通知切换的页面
 */
public class SwitchView2 {

    private View rootView;
    private int position = 0;

    public SwitchView2(View rootView) {
        this.rootView = rootView;
    }

    public void switchFl() {
        ImageView iv1 = (ImageView) rootView.findViewById(R.id.ivImage1);
        ImageView iv2 = (ImageView) rootView.findViewById(R.id.ivImage2);
        ImageView iv3 = (ImageView) rootView.findViewById(R.id.ivImage3);
        ImageView iv4 = (ImageView) rootView.findViewById(R.id.ivImage4);
        iv1.setOnClickListener(v -> visible(0));
        iv2.setOnClickListener(v -> visible(1));
        iv3.setOnClickListener(v -> visible(2));
        iv4.setOnClickListener(v -> visible(3));
        visible(0);
    }

    /**
     * The clicked views (ivImage1 to ivImage4) differ from the highlighted ones (iv1 to iv4), and
     * both follow the same index order, so visible(1) moves the pager to page 1 and selects only
     * iv2.
     */
    public void visible(int position) {
        ((ViewPager) rootView.findViewById(R.id.view_pager)).setCurrentItem(position);
        this.position = position;
        String[] titles = {"平台消息", "点赞通知", "评论通知", "互动通知"};
        int[] ivId = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4};
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                rootView.findViewById(ivId[i]).setSelected(true);
            } else {
                rootView.findViewById(ivId[i]).setSelected(false);
            }
        }
    }
}
