/*
 * Wraps a dropdown menu inflated from the addpop layout in a PopupWindow and exposes its five row
 * views so callers can attach click handlers; the constructor measures the content once so show
 * can right-align the menu under an anchor.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import gjhl.com.myapplication.R;

public class AddPop {
    public LinearLayout chartgroup_add,chartgroup_jb,chartgroup_jl,chartgroup_set, chartgroup_out;
    public PopupWindow pop;

    public AddPop(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.addpop, null, false);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the window
        // close it.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);
        // Measuring with zero (unspecified) specs fills getMeasuredWidth before the window is ever
        // shown, which show relies on.
        pop.getContentView().measure(0, 0);
        pop.setFocusable(true);
        chartgroup_jb = view.findViewById(R.id.chartgroup_jb);
        chartgroup_add = view.findViewById(R.id.chartgroup_add);
        chartgroup_jl = view.findViewById(R.id.chartgroup_jl);
        chartgroup_set = view.findViewById(R.id.chartgroup_set);
        chartgroup_out = view.findViewById(R.id.chartgroup_out);

    }


    public void show(View view) {
        if (pop != null) {
            // Shifting left by the width difference lines up both right edges: a 300px menu under
            // a 100px anchor gets xoff -200, placed 8px below.
            pop.showAsDropDown(view, -(pop.getContentView().getMeasuredWidth() - view.getWidth()), 8);
        }
    }

    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }
}
