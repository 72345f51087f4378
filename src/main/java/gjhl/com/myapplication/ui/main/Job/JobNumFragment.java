/*
 * Shows a page with a drop-down picker of the values 0 to 7. onCreateView builds the view once,
 * fills list_zw through init, and makes the text field open a SpinerPopWindow sized to the
 * background box. Choosing an entry closes the popup and writes the value into the field. Each
 * time the popup closes, its arrow icon is reset to point down.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class JobNumFragment extends BaseFragment {

    private int[] arrint_zw;
    private String[] arrstr_zw;
    private List<String> list_zw;
    private View rootView;
    private TextView tvValue_zw;
    private LinearLayout bgBox;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private int bigPosition;

    /**
     * Stores the page index in the arguments; onCreateView reads it back and tags the root view
     * with it.
     */
    public static JobNumFragment newInstance(int valPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("bigPosition", valPosition);
        JobNumFragment timeFragment = new JobNumFragment();
        timeFragment.setArguments(bundle);
        return timeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is read without a null check, so this fragment must be created through
        // newInstance.
        if (rootView == null) {
            bigPosition = getArguments().getInt("bigPosition");
            rootView = inflater.inflate(R.layout.fragment_jobnum, container, false);
            rootView.setTag(bigPosition);
            fragment_act = JobNumFragment.this;
            // init must run before the popup is built, since SpinerPopWindow is handed list_zw and
            // would otherwise get null.
            init();
            tvValue_zw = (TextView) rootView.findViewById(R.id.spinner);
            bgBox = (LinearLayout) rootView.findViewById(R.id.bgBox);
            tvValue_zw.setOnClickListener(clickListener);

            mSpinerPopWindow = new SpinerPopWindow<>(getContext(), list_zw, itemClickListener);
            mSpinerPopWindow.setOnDismissListener(dismissListener);
        }
        return rootView;
    }

    private Fragment fragment_act, fragment, f1;

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_zw);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int pos, long id) {
            // Dismissing first fires dismissListener, which turns the arrow back down before the
            // chosen text is shown.
            mSpinerPopWindow.dismiss();
            tvValue_zw.setText(list_zw.get(pos));
            if (list_zw.get(pos).equals("0")) {
                Toast.makeText(getContext(), "点击了:" + list_zw.get(pos), Toast.LENGTH_LONG).show();
            } else {
                int selindex = Integer.parseInt(list_zw.get(pos));
            }

        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.spinner) {
                // Width and height are read at click time, after layout, so the popup matches the
                // box's measured size.
                mSpinerPopWindow.setWidth(bgBox.getWidth());
                mSpinerPopWindow.setHeight(bgBox.getHeight());
                mSpinerPopWindow.showAsDropDown(tvValue_zw);
                View mLl_spinner_bg = rootView.findViewById(R.id.bgBox);

                setTextImage(R.drawable.ic_arrow_up, tvValue_zw);
            }

        }
    };


    /**
     * Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * uses the drawable's existing bounds. The icon goes to the right of the text.
     */
    private void setTextImage(int ic_arrow, TextView tvValue_zw) {
        Drawable drawable = getResources().getDrawable(ic_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvValue_zw.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * The two arrays are parallel: the loop runs over the int array's length and copies the
     * matching strings, giving list_zw the entries "0" through "7".
     */
    private void init() {
        arrstr_zw = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
        arrint_zw = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
        list_zw = new ArrayList<>();
        for (int i = 0; i < arrint_zw.length; i++) {
            list_zw.add(arrstr_zw[i]);
        }

    }

}
