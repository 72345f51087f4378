/*
 * Horizontal scroller that holds a single horizontal LinearLayout and can centre a tapped child.
 * addItemView appends a child and tags it with an index, and onClicked reads that tag to find the
 * child by position and smooth-scroll so its centre lines up with the scroller's centre. The tags
 * only point at the right children if items are added with indexes 0, 1, 2… in order.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import gjhl.com.myapplication.R;

public class CenterShowHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mShowLinear;

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //先来实例化里面的LinearLayout
        mShowLinear = new LinearLayout(context);
        mShowLinear.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        //设置Gravity 意思是子视图停靠的位置
        mShowLinear.setGravity(Gravity.CENTER_VERTICAL);
        // A HorizontalScrollView takes only one direct child, so every item goes into mShowLinear
        // instead.
        addView(mShowLinear, params);
    }



    public void onClicked(View view){
        //取出来我们预先在View里面设置好的标记
        if(view.getTag(R.id.item_position) != null){
            //由于传递值的时候是int,所以这里取出来也是int类型
            int tag = (int) view.getTag(R.id.item_position);
            /*
             * 先获取被点击的View及其宽度，再获取当前控件宽度，
             * (width - view_width)/2 即偏移量ls，
             * view_left - ls 就是要滚动到的位置
             * */
            //然后取出指定下标的View
            View childAt = mShowLinear.getChildAt(tag);
            int childAtWidth = childAt.getWidth();
            int width = getWidth(); //得到当前控件宽度
            // ls is the gap left of a centred child; with width 1080 and child width 200, ls is
            // 440, so a child at left 900 scrolls to 460.
            int ls = (width/2-childAtWidth/2);
            int scrollToX = childAt.getLeft() - ls;
            // smoothScrollTo keeps the target within the scrollable range, so children near either
            // end cannot be fully centred.
            smoothScrollTo(scrollToX,0); //没有上下滚动，所以Y轴不管
        }
    }


    /**
     * Children added straight to this layout get no position tag, so onClicked ignores them.
     */
    public LinearLayout getLinear() {
        return mShowLinear;
    }

    //交给外面去设置，比较灵活
    public void addItemView(View child,int index){
        //在这里需要把index设置到View里面去
        child.setTag(R.id.item_position,index);
        // The child is appended to the end whatever index is, so the tag matches its position only
        // when indexes follow insertion order.
        mShowLinear.addView(child);
    }

}
