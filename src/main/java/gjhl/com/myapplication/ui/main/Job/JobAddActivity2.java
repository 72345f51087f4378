/*
 * Builds a job-posting form whose text fields open drop-down pickers filled from fixed string
 * lists. onCreate calls init to fill the lists, then gives the zw, bm, address and time fields one
 * shared click listener plus their own SpinerPopWindow, item-click listener and dismiss listener.
 * Tapping a field sizes its popup to the field's width, shows it below the field and turns the
 * field's right arrow up. Picking an item dismisses the popup, writes the item into the field and
 * shows a toast, and the dismiss listener turns the arrow back down. start launches the screen
 * from a fragment, which gets the result under request code 3.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

import java.util.ArrayList;
import java.util.List;

public class JobAddActivity2 extends BasePublishActivity {
    private static final String TAG = "CompanyActivity";
    private TextView tvValue_zw, tvValue_bm, tvValue_jn, tvValue_address, tvValue_time;
    private SpinerPopWindow<String> mSpinerPopWindow, mSpinerPopWindow_bm, mSpinerPopWindow_jn, mSpinerPopWindow_address, mSpinerPopWindow_time;
    /**
     * Each picker has a parallel int/String array pair and a list built from the String array, and
     * that list is what its popup shows.
     */
    private int arrint_zw[];
    private String arrstr_zw[];
    private List<String> list_zw;
    private int arrint_bm[];
    private String arrstr_bm[];
    private List<String> list_bm;
    private int arrint_jn[];
    private String arrstr_jn[];
    private List<String> list_jn;
    private int arrint_address[];
    private String arrstr_address[];
    private List<String> list_address;
    private int arrint_time[];
    private String arrstr_time[];
    private List<String> list_time;

    /**
     * The activity is started through the fragment, so the result goes to that fragment's
     * onActivityResult with request code 3, and smalltype is read back in init.
     */
    public static void start(Activity activity, Fragment fragment, int smalltype) {
        Intent intent = new Intent(activity, JobAddActivity2.class);
        intent.putExtra("smalltype", smalltype);
        fragment.startActivityForResult(intent, 3);
    }

    /**
     * Dismiss listeners put the down arrow back on their own field; this runs however the popup
     * closes, including after an item is picked.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down,tvValue_zw);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_bm = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down,tvValue_bm);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_jn = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down,tvValue_jn);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_address = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down,tvValue_address);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_time = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down,tvValue_time);
        }
    };

    /**
     * position is an index into list_zw, the same list the popup was built from, so the text shown
     * always matches the row tapped; dismiss runs first, so the arrow is reset before the text
     * changes.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            tvValue_zw.setText(list_zw.get(position));
            Toast.makeText(JobAddActivity2.this, "点击了:" + list_zw.get(position) + "****" + id,
                    Toast.LENGTH_LONG).show();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_bm = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_bm.dismiss();
            tvValue_bm.setText(list_bm.get(position));
            Toast.makeText(JobAddActivity2.this, "点击了:" + list_bm.get(position),
                    Toast.LENGTH_LONG).show();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_jn = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_jn.dismiss();
            tvValue_jn.setText(list_jn.get(position));
            Toast.makeText(JobAddActivity2.this, "点击了:" + list_jn.get(position),
                    Toast.LENGTH_LONG).show();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_address = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_address.dismiss();
            tvValue_address.setText(list_address.get(position));
            Toast.makeText(JobAddActivity2.this, "点击了:" + list_address.get(position),
                    Toast.LENGTH_LONG).show();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_time = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_time.dismiss();
            tvValue_time.setText(list_time.get(position));
            Toast.makeText(JobAddActivity2.this, "点击了:" + list_time.get(position),
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * One listener serves all the wired fields and picks the popup by view id; setting the width
     * before showAsDropDown makes the popup exactly as wide as the field it hangs from.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_zw:
                    mSpinerPopWindow.setWidth(tvValue_zw.getWidth());
                    mSpinerPopWindow.showAsDropDown(tvValue_zw);
                    setTextImage(R.drawable.ic_arrow_up,tvValue_zw);
                    break;
                case R.id.tv_bm:
                    mSpinerPopWindow_bm.setWidth(tvValue_bm.getWidth());
                    mSpinerPopWindow_bm.showAsDropDown(tvValue_bm);
                    setTextImage(R.drawable.ic_arrow_up,tvValue_bm);
                    break;
                case R.id.tv_address:
                    mSpinerPopWindow_address.setWidth(tvValue_address.getWidth());
                    mSpinerPopWindow_address.showAsDropDown(tvValue_address);
                    setTextImage(R.drawable.ic_arrow_up,tvValue_address);
                    break;
                case R.id.tv_time:
                    mSpinerPopWindow_time.setWidth(tvValue_time.getWidth());
                    mSpinerPopWindow_time.showAsDropDown(tvValue_time);
                    setTextImage(R.drawable.ic_arrow_up,tvValue_time);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobadd);

        tvPublish();
        tvFinish();
        setLightMode();
        // init must run before the popups are built, because it is what creates list_zw, list_bm,
        // list_address and list_time, and each popup is given its list at construction.
        init();

        tvValue_zw = (TextView) findViewById(R.id.tv_zw);
        tvValue_zw.setOnClickListener(clickListener);
        // Each popup gets its own item-click listener, and its dismiss listener is attached right
        // after.
        mSpinerPopWindow=new SpinerPopWindow<String>(this, list_zw, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);

        tvValue_bm = (TextView) findViewById(R.id.tv_bm);
        tvValue_bm.setOnClickListener(clickListener);
        mSpinerPopWindow_bm=new SpinerPopWindow<String>(this, list_bm, itemClickListener_bm);
        mSpinerPopWindow_bm.setOnDismissListener(dismissListener_bm);

        tvValue_address = (TextView) findViewById(R.id.tv_address);
        tvValue_address.setOnClickListener(clickListener);
        mSpinerPopWindow_address=new SpinerPopWindow<String>(this, list_address, itemClickListener_address);
        mSpinerPopWindow_address.setOnDismissListener(dismissListener_address);

        tvValue_time = (TextView) findViewById(R.id.tv_time);
        tvValue_time.setOnClickListener(clickListener);
        mSpinerPopWindow_time=new SpinerPopWindow<String>(this, list_time, itemClickListener_time);
        mSpinerPopWindow_time.setOnDismissListener(dismissListener_time);
    }

    /**
     * Puts the given drawable at the right end of the TextView and leaves the other three sides
     * empty, which clears any icon set there before.
     */
    private void setTextImage(int R_drawable_id,TextView tv){
        Drawable drawable= getResources().getDrawable(R_drawable_id);
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set here to
        // its minimum size; without them the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Sets the inherited position, type and msmalltype fields, then builds the five lists the
     * pickers show.
     */
    private void init() {
        position = 3;
        type=4;
        // smalltype falls back to 1 when the launching intent does not carry that extra.
        msmalltype=getIntent().getIntExtra("smalltype",1);

        arrstr_zw = new String[] { "设计师", "打版师", "销售", "财务", "车工"};
        arrint_zw = new int[] { 0,1,2,3,4};
        list_zw = new ArrayList<String>();
        // The loop runs over the int array's length but reads the String array, so both arrays
        // must stay the same length or arrstr_zw[i] throws; here both have 5 entries, giving a
        // list of 5.
        for (int i = 0; i < arrint_zw.length; i++) {
            list_zw.add(arrstr_zw[i]);
        }

        arrstr_bm = new String[] { "设计部", "开发部", "销售部", "财务部", "生产部"};
        arrint_bm = new int[] { 0,1,2,3,4};
        list_bm = new ArrayList<String>();
        for (int i = 0; i < arrint_bm.length; i++) {
            list_bm.add(arrstr_bm[i]);
        }

        arrstr_jn = new String[] { "三年以上开发经验", "大专以上学历", "性格开朗", "能吃苦耐劳", "生产部"};
        arrint_jn = new int[] { 0,1,2,3,4};
        list_jn = new ArrayList<String>();
        for (int i = 0; i < arrint_jn.length; i++) {
            list_jn.add(arrstr_jn[i]);
        }

        // This pair has only 4 entries, so list_address gets 4 rows, indexes 0 to 3.
        arrstr_address = new String[] { "温州鹿城区", "温州瓯海区", "温州龙湾区", "永嘉瓯北"};
        arrint_address = new int[] { 0,1,2,3};
        list_address = new ArrayList<String>();
        for (int i = 0; i < arrint_address.length; i++) {
            list_address.add(arrstr_address[i]);
        }

        arrstr_time = new String[] { "6个月", "3个月", "一个月", "15天", "一周"};
        arrint_time = new int[] { 0,1,2,3,4};
        list_time = new ArrayList<String>();
        for (int i = 0; i < arrint_time.length; i++) {
            list_time.add(arrstr_time[i]);
        }
    }

    /**
     * Gives the publish button a click listener whose body is empty.
     */
    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(v -> {
        });
    }
}
