/*
 * Shows one page of a multi-page job-posting form and hands its answers to the host
 * JobPositionActivity. onCreateView builds the view once, fills seven picker lists in init(), and
 * ties each picker text view to its own SpinerPopWindow through a shared click listener plus
 * per-picker item and dismiss listeners. A click on the submit button copies every field into the
 * public string fields and checks that each picker has left its placeholder text. It then calls
 * onNextFragment on the activity; on the last page it also calls requestAddCompanyJob. init() must
 * run before the pop windows are built, because it creates the lists they are given.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class JobItemFragment extends Fragment {

    /**
     * Zero-based index of this page, read from the "positionId" argument; it picks the page's
     * heading and image, becomes the root view's tag, and is compared with positionNum - 1 to
     * detect the last page.
     */
    private int positionId;
    /**
     * Total number of pages; on submit, the page whose positionId equals positionNum - 1 triggers
     * the final request.
     */
    private int positionNum;
    /**
     * Set on each valid submit by casting getActivity(), so the host must be a JobPositionActivity
     * or the cast throws ClassCastException.
     */
    private JobPositionActivity mActivity;
    private boolean mboolean;

    /**
     * Puts all four values into the arguments Bundle rather than into fields, so they survive
     * fragment re-creation; onCreateView reads them back under the same keys, so the key strings
     * here and there must match.
     */
    public static JobItemFragment newInstance(int typeId, int positionId, int positionNum, boolean mboolean) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        bundle.putInt("positionId", positionId);
        bundle.putInt("positionNum", positionNum);
        bundle.putBoolean("mboolean", mboolean);
        JobItemFragment fragment = new JobItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read from the "typeId" argument and stored; nothing else in this class reads it.
     */
    private int typeId;

    /**
     * Cached inflated view; once set, later onCreateView calls return it as is, and the fields,
     * lists and listeners are not rebuilt.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read and the view is built only on the first call, while rootView is still
        // null.
        if (rootView == null) {
            typeId = getArguments().getInt("typeId");
            positionId = getArguments().getInt("positionId");
            positionNum = getArguments().getInt("positionNum");
            mbooleans = getArguments().getBoolean("mboolean");
            rootView = inflater.inflate(R.layout.fragment_jobitem, container, false);

            rootView.setTag(positionId);
            tvtitlewz = rootView.findViewById(R.id.tvtitlewz);
            tv_submit = (TextView) rootView.findViewById(R.id.tv_submit);
            bjJobImgage = (ImageView) rootView.findViewById(R.id.bjJobImgage);
            // Only positionId 0 through 6 set a page-specific heading, button text and number
            // image; any other index keeps whatever the layout defines.
            if (positionId == 0) {
                tvtitlewz.setText("第一条职位");
                tv_submit.setText("第一条信息确认");
                bjJobImgage.setImageResource(R.drawable.num1);
            } else if (positionId == 1) {
                tvtitlewz.setText("第二条职位");
                tv_submit.setText("第二条信息确认");
                bjJobImgage.setImageResource(R.drawable.num2);
            } else if (positionId == 2) {
                tvtitlewz.setText("第三条职位");
                tv_submit.setText("第三条信息确认");
                bjJobImgage.setImageResource(R.drawable.num3);
            } else if (positionId == 3) {
                tvtitlewz.setText("第四条职位");
                tv_submit.setText("第四条信息确认");
                bjJobImgage.setImageResource(R.drawable.num4);
            } else if (positionId == 4) {
                tvtitlewz.setText("第五条职位");
                tv_submit.setText("第五条信息确认");
                bjJobImgage.setImageResource(R.drawable.num5);
            } else if (positionId == 5) {
                tvtitlewz.setText("第六条职位");
                tv_submit.setText("第六条信息确认");
                bjJobImgage.setImageResource(R.drawable.num6);
            } else if (positionId == 6) {
                tvtitlewz.setText("第七条职位");
                tv_submit.setText("第七条信息确认");
                bjJobImgage.setImageResource(R.drawable.num7);
            }
            // Must follow the tv_submit lookup, because init() may disable that button, and must
            // precede the SpinerPopWindow constructors below, which receive the lists init()
            // creates; in the other order they would receive null.
            init();
            tvValue_zw = rootView.findViewById(R.id.tv_zw);
            // One clickListener serves all seven pickers and tells them apart by view id, so a new
            // picker needs a matching case there.
            tvValue_zw.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tvValue_zw
            mSpinerPopWindow = new SpinerPopWindow<>(getContext(), list_zw, itemClickListener);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow.setOnDismissListener(dismissListener);

            tvValue_bm = rootView.findViewById(R.id.tv_bm);
            tvValue_bm.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tvValue_bm
            mSpinerPopWindow_bm = new SpinerPopWindow<>(getContext(), list_bm, itemClickListener_bm);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_bm.setOnDismissListener(dismissListener_bm);

            et_Conpeople = rootView.findViewById(R.id.et_conpeople);
            et_Contel = rootView.findViewById(R.id.et_contel);
            et_Content = rootView.findViewById(R.id.et_content);

            ck_Fldyone = rootView.findViewById(R.id.ck_fldyone);
            ck_Fldytow = rootView.findViewById(R.id.ck_fldytow);
            ck_Fldythr = rootView.findViewById(R.id.ck_fldythr);
            ck_Fldyfou = rootView.findViewById(R.id.ck_fldyfou);
            ck_Fldyfiv = rootView.findViewById(R.id.ck_fldyfiv);
            ck_Fldysix = rootView.findViewById(R.id.ck_fldysix);
            ck_Fldysen = rootView.findViewById(R.id.ck_fldysen);
            ck_Fldyeig = rootView.findViewById(R.id.ck_fldyeig);
            ck_Fldynine = rootView.findViewById(R.id.ck_fldynine);
            ck_Fldyten = rootView.findViewById(R.id.ck_fldyten);
            ck_Fldyelev = rootView.findViewById(R.id.ck_fldyelev);
            ck_Fldytwel = rootView.findViewById(R.id.ck_fldytwel);
            ck_Fldyother = rootView.findViewById(R.id.ck_fldyother);

            tv_Bdprice = rootView.findViewById(R.id.tv_bdprice);
            tv_Bdprice.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tv_Bdprice
            mSpinerPopWindow_bd = new SpinerPopWindow<>(getContext(), list_bd, itemClickListener_bd);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_bd.setOnDismissListener(dismissListener_bd);
            tv_Sex = rootView.findViewById(R.id.tv_sex);
            tv_Sex.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tv_Sex
            mSpinerPopWindow_sex = new SpinerPopWindow<>(getContext(), list_sex, itemClickListener_sex);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_sex.setOnDismissListener(dismissListener_sex);
            //工作地点
            tvValue_address = rootView.findViewById(R.id.tv_address);
            tvValue_address.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tvValue_address
            mSpinerPopWindow_address = new SpinerPopWindow<>(getContext(), list_address, itemClickListener_address);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_address.setOnDismissListener(dismissListener_address);
            //有效期
            tvValue_time = rootView.findViewById(R.id.tv_time);
            tvValue_time.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tvValue_time
            mSpinerPopWindow_time = new SpinerPopWindow<>(getContext(), list_time, itemClickListener_time);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_time.setOnDismissListener(dismissListener_time);
            //数量
            tvValue_nums = rootView.findViewById(R.id.tv_nums);
            tvValue_nums.setOnClickListener(clickListener);
            //mSpinerPopWindow attach to tvValue_nums
            mSpinerPopWindow_nums = new SpinerPopWindow<>(getContext(), list_nums, itemClickListener_nums);
            //listening spinerPopWindow dismiss event
            mSpinerPopWindow_nums.setOnDismissListener(dismissListener_nums);
            // Called last, after every view field is assigned, because the submit lambda reads
            // those fields when it runs.
            tvSubmit();
        }
        return rootView;
    }

    /**
     * Registers the submit handler on the button. On each click it snapshots every input into the
     * public *_str fields and validates the pickers. On success it reports to the activity and
     * greys out the button so this page cannot be submitted again.
     */
    private void tvSubmit() {
        rootView.findViewById(R.id.tv_submit).setOnClickListener(v -> {

            tvzw_str = tvValue_zw.getText().toString();
            tvbm_str = tvValue_bm.getText().toString();
            tvbdprice_str = tv_Bdprice.getText().toString();
            tvconpeople_str = et_Conpeople.getText().toString();
            tvcontel_str = et_Contel.getText().toString();
            tvcontent_str = et_Content.getText().toString();
            //福利待遇
            tvfldy_str = "";
            // Each checked box appends its label plus "*", in fixed box order, so the result
            // always ends with "*" when non-empty; for example, checking the first and third boxes
            // labelled A and C gives "A*C*".
            if (ck_Fldyone.isChecked()) {
                tvfldy_str += ck_Fldyone.getText().toString() + "*";
            }
            if (ck_Fldytow.isChecked()) {
                tvfldy_str += ck_Fldytow.getText().toString() + "*";
            }
            if (ck_Fldythr.isChecked()) {
                tvfldy_str += ck_Fldythr.getText().toString() + "*";
            }
            if (ck_Fldyfou.isChecked()) {
                tvfldy_str += ck_Fldyfou.getText().toString() + "*";
            }
            if (ck_Fldyfiv.isChecked()) {
                tvfldy_str += ck_Fldyfiv.getText().toString() + "*";
            }
            if (ck_Fldysix.isChecked()) {
                tvfldy_str += ck_Fldysix.getText().toString() + "*";
            }
            if (ck_Fldysen.isChecked()) {
                tvfldy_str += ck_Fldysen.getText().toString() + "*";
            }
            if (ck_Fldyeig.isChecked()) {
                tvfldy_str += ck_Fldyeig.getText().toString() + "*";
            }
            if (ck_Fldynine.isChecked()) {
                tvfldy_str += ck_Fldynine.getText().toString() + "*";
            }
            if (ck_Fldyten.isChecked()) {
                tvfldy_str += ck_Fldyten.getText().toString() + "*";
            }
            if (ck_Fldyelev.isChecked()) {
                tvfldy_str += ck_Fldyelev.getText().toString() + "*";
            }
            if (ck_Fldytwel.isChecked()) {
                tvfldy_str += ck_Fldytwel.getText().toString() + "*";
            }
            if (ck_Fldyother.isChecked()) {
                tvfldy_str += ck_Fldyother.getText().toString() + "*";
            }
            tvsex_str = tv_Sex.getText().toString();
            tvaddress_str = tvValue_address.getText().toString();
            tvtime_str = tvValue_time.getText().toString();
            tvnums_str = tvValue_nums.getText().toString();

            // Validation works by comparing each picker's current text with its layout
            // placeholder; the first picker still showing its placeholder gets a toast and stops
            // the submit. Contact fields, content, benefits and sex are not checked.
            if (tvzw_str.equals("职位名称")) {
                Toast.makeText(getContext(), "请选择职位名称", Toast.LENGTH_LONG).show();
            } else if (tvbm_str.equals("所属部门")) {
                Toast.makeText(getContext(), "请选择所属部门", Toast.LENGTH_LONG).show();
            } else if (tvbdprice_str.equals("薪资范围")) {
                Toast.makeText(getContext(), "请选择薪资范围", Toast.LENGTH_LONG).show();
            } else if (tvaddress_str.equals("工作地点")) {
                Toast.makeText(getContext(), "请选择工作地点", Toast.LENGTH_LONG).show();
            } else if (tvtime_str.equals("有效期")) {
                Toast.makeText(getContext(), "请选择有效期", Toast.LENGTH_LONG).show();
            } else if (tvnums_str.equals("数量")) {
                Toast.makeText(getContext(), "请选择数量", Toast.LENGTH_LONG).show();
            } else {
                // The activity is fetched only after validation passes, so an invalid click never
                // touches it.
                mActivity = (JobPositionActivity) getActivity();
                // Example: with positionNum 3, pages 0 and 1 only call onNextFragment, while page
                // 2 calls it and then requestAddCompanyJob, so the last page's data reaches the
                // activity before the request is made.
                if (positionId == positionNum - 1) {
                    mActivity.onNextFragment(positionId, tvzw_str, tvbm_str, tvbdprice_str, tvconpeople_str, tvcontel_str, tvcontent_str, tvfldy_str,
                            tvsex_str, tvaddress_str, tvtime_str, tvnums_str);
                    mActivity.requestAddCompanyJob();
                } else {
                    mActivity.onNextFragment(positionId, tvzw_str, tvbm_str, tvbdprice_str, tvconpeople_str, tvcontel_str, tvcontent_str, tvfldy_str,
                            tvsex_str, tvaddress_str, tvtime_str, tvnums_str);
                }

                // Disabling plus the grey colour mark this page as done; init() applies the same
                // look when mbooleans is true.
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(Color.parseColor("#848483"));
            }
        });
    }

    /**
     * Puts the given drawable at the end (right) of the text view, replacing any compound
     * drawables already there. setBounds with the drawable's minimum size is required because
     * setCompoundDrawables uses the drawable's bounds as they stand.
     */
    private void setTextImage(int resId, TextView tvs) {
        Drawable mdrawable = getResources().getDrawable(resId);
        mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
        tvs.setCompoundDrawables(null, null, mdrawable, null);
    }

    /**
     * Each dismiss listener puts the down arrow back on its own picker; this pairs with
     * clickListener, which shows the up arrow while the popup is open. The down arrow returns
     * however the popup closes, whether by outside tap or by an item click.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_zw);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_bm = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_bm);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_bd = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tv_Bdprice);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_sex = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tv_Sex);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_address = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_address);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_time = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_time);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_nums = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tvValue_nums);
        }
    };

    /**
     * The clicked position i indexes list_zw, the same list given to this picker's pop window. The
     * popup is dismissed first, which also fires dismissListener and restores the arrow, and then
     * the chosen text replaces the placeholder so validation passes.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow.dismiss();
            tvValue_zw.setText(list_zw.get(i));
        }
    };

    /**
     * Same pattern for the department picker: position i indexes list_bm and the text lands in
     * tvValue_bm.
     */
    private AdapterView.OnItemClickListener itemClickListener_bm = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_bm.dismiss();
            tvValue_bm.setText(list_bm.get(i));
        }
    };
    /**
     * Salary picker: position i indexes list_bd and the chosen range text replaces the salary
     * placeholder.
     */
    private AdapterView.OnItemClickListener itemClickListener_bd = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_bd.dismiss();
            tv_Bdprice.setText(list_bd.get(i));
        }
    };
    /**
     * Sex picker; its placeholder is not checked by validation, so leaving it unset does not block
     * submit.
     */
    private AdapterView.OnItemClickListener itemClickListener_sex = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_sex.dismiss();
            tv_Sex.setText(list_sex.get(i));
        }
    };
    /**
     * Location picker: position i indexes list_address and fills tvValue_address.
     */
    private AdapterView.OnItemClickListener itemClickListener_address = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_address.dismiss();
            tvValue_address.setText(list_address.get(i));
        }
    };
    /**
     * Validity-period picker: position i indexes list_time and fills tvValue_time.
     */
    private AdapterView.OnItemClickListener itemClickListener_time = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_time.dismiss();
            tvValue_time.setText(list_time.get(i));
        }
    };
    /**
     * Quantity picker: position i indexes list_nums, so the number text, not the index, ends up in
     * tvValue_nums.
     */
    private AdapterView.OnItemClickListener itemClickListener_nums = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_nums.dismiss();
            tvValue_nums.setText(list_nums.get(i));
        }
    };

    /**
     * For the clicked picker, sizes its popup to the picker's current width, shows it anchored
     * below the picker, and swaps in the up arrow. Ids with no case here do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_zw:
                    mSpinerPopWindow.setWidth(tvValue_zw.getWidth());
                    mSpinerPopWindow.showAsDropDown(tvValue_zw);
                    setTextImage(R.drawable.ic_arrow_up, tvValue_zw);
                    break;
                case R.id.tv_bm:
                    mSpinerPopWindow_bm.setWidth(tvValue_bm.getWidth());
                    mSpinerPopWindow_bm.showAsDropDown(tvValue_bm);
                    setTextImage(R.drawable.ic_arrow_up, tvValue_bm);
                    break;
                case R.id.tv_bdprice:
                    mSpinerPopWindow_bd.setWidth(tv_Bdprice.getWidth());
                    mSpinerPopWindow_bd.showAsDropDown(tv_Bdprice);
                    setTextImage(R.drawable.ic_arrow_up, tv_Bdprice);
                    break;
                case R.id.tv_sex:
                    mSpinerPopWindow_sex.setWidth(tv_Sex.getWidth());
                    mSpinerPopWindow_sex.showAsDropDown(tv_Sex);
                    setTextImage(R.drawable.ic_arrow_up, tv_Sex);
                    break;
                case R.id.tv_address:
                    mSpinerPopWindow_address.setWidth(tvValue_address.getWidth());
                    mSpinerPopWindow_address.showAsDropDown(tvValue_address);
                    setTextImage(R.drawable.ic_arrow_up, tvValue_address);
                    break;
                case R.id.tv_time:
                    mSpinerPopWindow_time.setWidth(tvValue_time.getWidth());
                    mSpinerPopWindow_time.showAsDropDown(tvValue_time);
                    setTextImage(R.drawable.ic_arrow_up, tvValue_time);
                    break;
                case R.id.tv_nums:
                    mSpinerPopWindow_nums.setWidth(tvValue_nums.getWidth());
                    mSpinerPopWindow_nums.showAsDropDown(tvValue_nums);
                    setTextImage(R.drawable.ic_arrow_up, tvValue_nums);
                    break;
            }
        }
    };

    /**
     * Builds the seven option lists that the pickers display and their item listeners index; if
     * mbooleans is set, starts with submit already disabled.
     */
    private void init() {
        if (mbooleans) {
            tv_submit.setEnabled(false);
            tv_submit.setTextColor(Color.parseColor("#848483"));
        }
        //职位名称 item
        arrstr_zw = new String[]{"设计师", "打版师", "销售", "财务", "车工"};
        // The copy loops run to the int array's length and index the string array with the same i,
        // so each int/string pair must keep the same length or the loop throws
        // ArrayIndexOutOfBoundsException.
        arrint_zw = new int[]{0, 1, 2, 3, 4};
        list_zw = new ArrayList<>();
        for (int i = 0; i < arrint_zw.length; i++) {
            list_zw.add(arrstr_zw[i]);
        }

        //所属部门 item
        arrstr_bm = new String[]{"设计部", "开发部", "销售部", "财务部", "生产部"};
        arrint_bm = new int[]{0, 1, 2, 3, 4};
        list_bm = new ArrayList<>();
        for (int i = 0; i < arrint_bm.length; i++) {
            list_bm.add(arrstr_bm[i]);
        }

        //薪资范围 item
        arrstr_bd = new String[]{"3000-5000元", "3000-6000元", "3500-5000元", "3500-6000元", "4000-7000元", "5000-10000元", "10000元以上", "15000元以上"};
        // Eight salary options, so arrint_bd runs 0 to 7 to match arrstr_bd one for one.
        arrint_bd = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
        list_bd = new ArrayList<>();
        for (int i = 0; i < arrint_bd.length; i++) {
            list_bd.add(arrstr_bd[i]);
        }

        //性别 item
        arrstr_sex = new String[]{"男", "女", "不限"};
        arrint_sex = new int[]{0, 1, 2};
        list_sex = new ArrayList<>();
        for (int i = 0; i < arrint_sex.length; i++) {
            list_sex.add(arrstr_sex[i]);
        }

        //工作地点 item
        arrstr_address = new String[]{"温州鹿城区", "温州瓯海区", "温州龙湾区", "永嘉瓯北"};
        arrint_address = new int[]{0, 1, 2, 3};
        list_address = new ArrayList<>();
        for (int i = 0; i < arrint_address.length; i++) {
            list_address.add(arrstr_address[i]);
        }

        //有效期 item
        arrstr_time = new String[]{"6个月", "3个月", "一个月", "15天", "一周"};
        arrint_time = new int[]{0, 1, 2, 3, 4};
        list_time = new ArrayList<>();
        for (int i = 0; i < arrint_time.length; i++) {
            list_time.add(arrstr_time[i]);
        }

        //数量 item
        arrstr_nums = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        // Ten quantity options; the int values 0 to 9 are one less than the labels "1" to "10",
        // and only the array length is used.
        arrint_nums = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        list_nums = new ArrayList<>();
        for (int i = 0; i < arrint_nums.length; i++) {
            list_nums.add(arrstr_nums[i]);
        }
    }

    /**
     * The int arrays are read only for their length in init(); the string arrays supply the
     * visible options.
     */
    private int[] arrint_zw;
    private String[] arrstr_zw;
    private int[] arrint_bm;
    private String[] arrstr_bm;
    private int[] arrint_bd;
    private String[] arrstr_bd;
    private int[] arrint_sex;
    private String[] arrstr_sex;
    private int[] arrint_address;
    private String[] arrstr_address;
    private int[] arrint_time;
    private String[] arrstr_time;
    private int[] arrint_nums;
    private String[] arrstr_nums;

    /**
     * Each list is shared by its SpinerPopWindow and its item click listener, which indexes it
     * with the clicked position, so both must see the same list in the same order.
     */
    private List<String> list_zw;
    private List<String> list_bm;
    private List<String> list_bd;
    private List<String> list_sex;
    private List<String> list_address;
    private List<String> list_time;
    private List<String> list_nums;

    //职位名称 value
    private TextView tvValue_zw;
    private SpinerPopWindow<String> mSpinerPopWindow;

    //所属部门 value
    private TextView tvValue_bm;
    private SpinerPopWindow<String> mSpinerPopWindow_bm;

    /**
     * Free-text contact person, phone and content fields; submit copies them as typed, with no
     * check.
     */
    private EditText et_Conpeople;
    private EditText et_Contel;
    private EditText et_Content;

    /**
     * Thirteen benefit check boxes; on submit, each checked box's label goes into tvfldy_str
     * followed by "*".
     */
    private CheckBox ck_Fldyone;
    private CheckBox ck_Fldytow;
    private CheckBox ck_Fldythr;
    private CheckBox ck_Fldyfou;
    private CheckBox ck_Fldyfiv;
    private CheckBox ck_Fldysix;
    private CheckBox ck_Fldysen;
    private CheckBox ck_Fldyeig;
    private CheckBox ck_Fldynine;
    private CheckBox ck_Fldyten;
    private CheckBox ck_Fldyelev;
    private CheckBox ck_Fldytwel;
    private CheckBox ck_Fldyother;

    //薪资范围 value
    private TextView tv_Bdprice;
    private SpinerPopWindow<String> mSpinerPopWindow_bd;
    //性别 value
    private TextView tv_Sex;
    private SpinerPopWindow<String> mSpinerPopWindow_sex;

    //工作地点 value
    private TextView tvValue_address;
    private SpinerPopWindow<String> mSpinerPopWindow_address;
    /**
     * Declared alongside the other pop windows but never assigned or shown here.
     */
    private SpinerPopWindow<String> mSpinerPopWindow_jj;
    private SpinerPopWindow<String> mSpinerPopWindow_jn;

    //有效期 value
    private TextView tvValue_time;
    private SpinerPopWindow<String> mSpinerPopWindow_time;

    //数量 value
    private TextView tvValue_nums;
    private SpinerPopWindow<String> mSpinerPopWindow_nums;

    //确认 按钮
    private TextView tv_submit;
    /**
     * Taken from the "mboolean" argument; when true, init() disables the submit button as soon as
     * the page is built.
     */
    private boolean mbooleans;

    private ImageView bjJobImgage;
    private TextView tvtitlewz;

    /**
     * Public snapshot of this page's inputs, overwritten on every submit click, even one that
     * fails validation. The same values are passed to onNextFragment in this order.
     */
    public String tvzw_str;
    public String tvbm_str;
    public String tvbdprice_str;
    public String tvconpeople_str;
    public String tvcontel_str;
    public String tvcontent_str;
    public String tvfldy_str;
    public String tvsex_str;
    public String tvaddress_str;
    public String tvtime_str;
    public String tvnums_str;

    /**
     * Public but never assigned here, so they stay null.
     */
    public String tvjn_str;
    public String tvjjprice_str;

}
