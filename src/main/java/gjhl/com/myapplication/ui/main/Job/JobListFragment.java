/*
 * A Fragment that shows one paged list, chosen by its "type" and "smalltype" arguments, above
 * several header sections that each have their own request. onCreateView inflates the layout once,
 * caches the views in fields, starts the header requests and calls update(null). On its first call
 * update builds a SwipeRec2 with an adapter and a page-loading lambda for the chosen combination;
 * later calls only refresh it. Each request fills a string map (user id, page, page size and so
 * on), registers a callback with setwBack and runs against the host activity cast to
 * RxAppCompatActivity. Callbacks either feed mSwipeRec.setData or attach adapters to header
 * RecyclerViews. The fields resortag, load, compid and compname carry state between the click
 * handlers, update and those callbacks.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobNumApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobTopInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJpTopApi;
import gjhl.com.myapplication.http.encapsulation.DesignHomeApi;
import gjhl.com.myapplication.http.encapsulation.DesignPicApi;
import gjhl.com.myapplication.http.encapsulation.InfoInformationaApi;
import gjhl.com.myapplication.http.encapsulation.ResumeGroupDataListApi;
import gjhl.com.myapplication.http.encapsulation.ResumeGroupListApi;
import gjhl.com.myapplication.http.encapsulation.ResumeListApi;
import gjhl.com.myapplication.http.encapsulation.ResumeNumApi;
import gjhl.com.myapplication.http.encapsulation.ResumeSendNumApi;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.ui.common.AllAnimationFunction;
import gjhl.com.myapplication.ui.common.CompJobView;
import gjhl.com.myapplication.ui.common.RecyclerViewHeader;
import gjhl.com.myapplication.ui.common.SwipeRec2;
import gjhl.com.myapplication.ui.main.DesignHome.QzAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.C;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.trojx.dancingnumber.DancingNumberView;

public class JobListFragment extends Fragment {
    private View rootView, topView;
    private RecyclerView rv_list, rv_jpTop, rv_clTop, rv_clph;
    private RecyclerViewHeader recyclerView_header;
    private CompJobView compjobView;
    private int topimg[] = {R.drawable.shoes01, R.drawable.shoes03, R.drawable.shoes04};
    /**
     * designBeans is replaced with the list from each requestDynamicListpicApi response.
     */
    private List<DesignHomeBean.ListsBean> designBeans, visibleList;
    private TextView vJointb, currentTitle, line, currentTitle2, tjres, topres;
    private int type;
    private LinearLayout topresume, topcj, topzw, rczjtop, resume_top, jptb_top;
    private int smalltype;
    private View zcbox;
    private DancingNumberView totalcount;
    private ConstraintLayout mqjobtop, tophdtb;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Holds the last page number that requestjpJobInfos asked for.
     */
    private int pagenum;
    private LinearLayout alltop, topdayjob;
    private RecyclerView compjobrec;
    private TextView currentDate, tomorelist, nodatawz, linetag;
    /**
     * resortag stays null until one of the two resume tabs is tapped, and it is sent as the
     * "resortag" parameter of the resume list requests. compname and compid stay null until the
     * requestCompanyInfos response arrives.
     */
    private String resortag, compname, compid;
    private boolean isopenmore;
    private LinearLayout linercontainer;
    private TextView zcmore, compsd;
    private String numsend;
    private ConstraintLayout compsdbox;
    /**
     * Sent as the "topraise" parameter of requestDynamicListApi, where it carries the int default
     * 0 unless set.
     */
    private int topraise;

    /**
     * The factory stores both values in the arguments Bundle so they survive when the framework
     * recreates the fragment. The parameter order (smalltype, type) is the reverse of the order in
     * which the keys are written.
     */
    public static JobListFragment newInstance(int smalltype, int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("smalltype", smalltype);
        JobListFragment fragment = new JobListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. When the fragment's view is created again, the same tree
        // comes back without another set of requests, and the fields keep their earlier values.
        if (rootView == null) {
            // getArguments() must be non-null; newInstance guarantees this.
            type = getArguments().getInt("type");
            smalltype = getArguments().getInt("smalltype");
            rootView = inflater.inflate(R.layout.fragment_job, container, false);
            topdayjob = rootView.findViewById(R.id.topdayjob);
            compjobrec = rootView.findViewById(R.id.compjobrec);
            tomorelist = rootView.findViewById(R.id.tomorelist);
            nodatawz = rootView.findViewById(R.id.nodatawz);
            mqjobtop = rootView.findViewById(R.id.mqjobtop);
            rv_jpTop = rootView.findViewById(R.id.rv_jpTop);
            zcbox = rootView.findViewById(R.id.zcbox);
            rv_clTop = rootView.findViewById(R.id.rv_clTop);
            rv_clph = rootView.findViewById(R.id.rv_clph);
            zcmore = rootView.findViewById(R.id.zcmore);
            compsdbox = rootView.findViewById(R.id.compsdbox);
            // compid and compname are read when the tap happens, so a tap before the company info
            // response passes nulls.
            compsdbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumesdActivity.start(JobListFragment.this.getActivity(), compid, compname);
                }
            });
            zcbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zcPhActivity.start(JobListFragment.this.getActivity());
                }
            });
            tjres = rootView.findViewById(R.id.tjres);
            topres = rootView.findViewById(R.id.topres);
            // Starts with topres styled as selected (bold and dark) and tjres plain, while
            // resortag is still null.
            tjres.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            topres.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            topres.setTextColor(Color.parseColor("#2c2c2c"));
            jptb_top = rootView.findViewById(R.id.jptb_top);
            resume_top = rootView.findViewById(R.id.resume_top);
            rv_list = rootView.findViewById(R.id.rv_list);
            recyclerView_header = rootView.findViewById(R.id.recyclerView_header);
            currentTitle = rootView.findViewById(R.id.currentTitle);
            line = rootView.findViewById(R.id.line);
            linetag = rootView.findViewById(R.id.linetag);
            currentTitle2 = rootView.findViewById(R.id.currentTitle2);
            topresume = rootView.findViewById(R.id.topresume);
            tophdtb = rootView.findViewById(R.id.tophdtb);
            topcj = rootView.findViewById(R.id.topcj);
            topzw = rootView.findViewById(R.id.topzw);
            currentDate = rootView.findViewById(R.id.currentDate);
            rczjtop = rootView.findViewById(R.id.rczjtop);
            alltop = rootView.findViewById(R.id.alltop);
            totalcount = rootView.findViewById(R.id.totalcount);
            compsd = rootView.findViewById(R.id.compsd);
            // The header requests run for every type and smalltype. Each callback binds only its
            // own view, whether or not that section is visible.
            requestDynamicListpicApi();

            requestjpTopInfos();
            requestclph();
            requestclTop();
            tjresclick();
            // The first call creates and configures mSwipeRec. It must come after all the
            // findViewById calls because update uses those fields.
            update(null);

            zcmoreclick();
            // requestSendResume itself decides whether the shaking badge shows, based on type and
            // smalltype.
            requestSendResume();
            requestCompanyInfos();
        }
        return rootView;
    }

    /**
     * Fetches the current user's company and keeps its name and id for the compsdbox click
     * handler.
     */
    private void requestCompanyInfos() {
        CompanyInfosApi companyInfosApi = new CompanyInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        companyInfosApi.setPath(map);
        companyInfosApi.setwBack(res -> {
            compname = res.getCompanyname();
            compid = res.getId();
        });
        companyInfosApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Opens ResumezcActivity when zcmore is tapped.
     */
    public void zcmoreclick() {
        zcmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumezcActivity.start(getActivity());
            }
        });
    }

    /**
     * The two tabs choose which resume ordering is requested. Each tap records its tag in
     * resortag, swaps the bold and colour styling between the two labels, and calls update(null).
     * Because mSwipeRec already exists by then, that call only refreshes, and the page loader
     * reads the new resortag. Passing null also clears load.
     */
    public void tjresclick() {
        tjres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resortag = "tjres";
                tjres.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tjres.setTextColor(Color.parseColor("#2c2c2c"));
                topres.setTextColor(Color.parseColor("#666666"));
                topres.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                update(null);
            }
        });
        topres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resortag = "topres";
                topres.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tjres.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                topres.setTextColor(Color.parseColor("#2c2c2c"));
                tjres.setTextColor(Color.parseColor("#666666"));
                update(null);
            }
        });
    }

    /**
     * load is the swipe layout given to the latest update call. Some requests pass it to their Api
     * through setSwipeLayout so that the layout's indicator is tied to that request.
     */
    SwipeRefreshLayout load;
    /**
     * mSwipeRec is created only once, so the adapter and loader picked in update stay fixed for
     * the fragment's lifetime.
     */
    private SwipeRec2 mSwipeRec;

    /**
     * On later calls update stores load and triggers a refresh that reloads through the loader
     * chosen on the first call. A change to type or smalltype after that first call has no effect
     * on the list.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            this.mSwipeRec.refresh();
            return;
        }
        mSwipeRec = new SwipeRec2();
        // Defaults to one column; type 3 switches it to a three-column grid below.
        mSwipeRec.setmColumn(1);
        vJointb = rootView.findViewById(R.id.vJointb);
        vJointb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JobDtActivity.start(getActivity());
            }
        });

        // A type or smalltype value not matched below leaves mSwipeRec without an adapter or
        // loader.
        switch (type) {
            case 0:
                currentTitle.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                rv_list.setPadding(0, 0, 0, 0);
                switch (smalltype) {
                    case 1:
                        // Job postings arrive grouped and are flattened by sortData into header
                        // strings and job items, so JobArticleAdapter receives mixed entries.
                        mSwipeRec.initAdapterF(page -> this.requestCompanyJobInfos(page),
                                this, rootView, new JobArticleAdapter());
                        tophdtb.setVisibility(View.VISIBLE);
                        requestCompanyJobnum();
                        break;
                    case 2:
                        mqjobtop.setVisibility(View.VISIBLE);
                        mSwipeRec.initAdapterF(page -> this.requestCompanyJob(page),
                                this, rootView, new CompJobAdapter());
                        break;
                    case 3:
                        JobsJsAdapter adapter = new JobsJsAdapter();
                        // The header is inflated against rv_list's parent so it gets layout
                        // params, but it is not attached there. It is added to the adapter after
                        // initAdapterF.
                        topView = getLayoutInflater().inflate(R.layout.top_jobtj, (ViewGroup) rootView.findViewById(R.id.rv_list).getParent(), false);
                        mSwipeRec.initAdapterF(page -> this.requestsjJobInfos(page),
                                this, rootView, adapter);
                        adapter.addHeaderView(topView);
                        break;
                    case 4:
                        recyclerView_header.setVisibility(View.VISIBLE);
                        jptb_top.setVisibility(View.VISIBLE);
                        topcj.setVisibility(View.GONE);
                        // The CompJobView must exist before JPJobAdapter is built because the
                        // adapter takes it. It also receives mSwipeRec, which was created just
                        // above.
                        compjobView((RxAppCompatActivity) getActivity());
                        JPJobAdapter adapter0 = new JPJobAdapter(compjobView);
                        mSwipeRec.initAdapterF(page -> this.requestjpJobInfos(page),
                                this, rootView, adapter0);
                        nodatawz.setText("现在还没有发布急聘贴吧，期待后续更新");
                        break;
                }
                break;
            case 1:
                currentDate.setVisibility(View.GONE);
                // The date is formatted as year/month/day with slashes, for example 2024/03/05,
                // even though the view was just hidden.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date = new Date(System.currentTimeMillis());
                currentDate.setText(sdf.format(date));
                rv_list.setPadding(0, 0, 0, 0);
                if (smalltype == 1) {
                    // Padding values are in pixels, not dp.
                    rv_list.setPadding(28, 0, 28, 0);
                    topresume.setVisibility(View.GONE);
                    rczjtop.setVisibility(View.VISIBLE);
                    // The resume count fills currentTitle2 independently of the list loading.
                    requestResumeNum();
                    mSwipeRec.initAdapterF(page -> this.requestResumeListApi(page),
                            this, rootView, new ResumeAllAdapter());
                } else if (smalltype == 2) {
                    currentTitle.setText("人才简历");
                    mSwipeRec.initAdapterF(page -> this.requestResumesjsListApi(page),
                            this, rootView, new ResumeGroupAdapter());
                    topresume.setVisibility(View.VISIBLE);
                    linetag.setVisibility(View.VISIBLE);
                    alltop.setVisibility(View.GONE);
                } else if (smalltype == 3) {
                    recyclerView_header.setVisibility(View.VISIBLE);
                    resume_top.setVisibility(View.VISIBLE);
                    mSwipeRec.initAdapterF(page -> this.ResumeZCList(page),
                            this, rootView, new ResumezcAdapter());
                    topresume.setVisibility(View.GONE);
                    rczjtop.setVisibility(View.GONE);
                }
                break;
            case 2:
                currentTitle.setText("最新职场动态");
                rv_list.setPadding(15, 0, 15, 0);
                JobzjAdapter adapter1 = new JobzjAdapter(null);
                adapter1.setExeShare(true);
                // setExeShare(true) is set on the adapter before it is handed to mSwipeRec.
                this.mSwipeRec.initAdapterF(page -> this.requestDynamicListApi(page), this, this.rootView, adapter1);
                break;
            case 3:
                currentTitle.setText("最新资料更新");
                // The grid column count must be set before initAdapterF, since this SwipeRec2 gets
                // its column setting from setmColumn.
                mSwipeRec.setmColumn(3);
                mSwipeRec.initAdapterF(page -> this.requestDynamicListApi(page),
                        this, rootView, new QzAdapter(null));
                break;
        }
    }

    /**
     * Requests the resume count with a fixed "timeweak" flag. The title is set only when status is
     * 1; any other status is ignored silently.
     */
    private void requestResumeNum() {
        ResumeNumApi requestApi = new ResumeNumApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("timeweak", "timeweak");
        requestApi.setPath(map);
        requestApi.setwBack(res -> {
            if (res.getStatus() == 1) {
                currentTitle2.setText(res.getNumscount());
            }
        });
        requestApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Shows the badge only on the job list with type 0 and smalltype 1, and only when the count is
     * above zero. For example, "3" shows "3" with the shake animation, while "0" hides the box. A
     * status other than 1 shows the server's info text as a toast. Integer.parseInt throws
     * NumberFormatException if numscount is not a plain integer.
     */
    public void requestSendResume() {
        ResumeSendNumApi requestApi = new ResumeSendNumApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        requestApi.setPath(map);
        requestApi.setwBack(res -> {
            if (res.getStatus() == 1) {
                numsend = res.getNumscount();
                if (Integer.parseInt(numsend) > 0 && smalltype == 1 && type == 0) {
                    compsd.setText(numsend);
                    compsdbox.setVisibility(View.VISIBLE);
                    compsdbox.setAnimation(AllAnimationFunction.shakeAnimationCenter(6));
                } else {
                    compsdbox.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getActivity(), res.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        requestApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Builds the CompJobView used as the urgent-job header, passing smalltype as a string together
     * with the fixed value "1" and the shared SwipeRec2.
     */
    private void compjobView(RxAppCompatActivity activity) {
        this.compjobView = new CompJobView();
        String smalltype = "" + this.smalltype;
        compjobView.init(activity, smalltype, "1", mSwipeRec);
    }

    /**
     * Page loader for smalltype 2. It sends the page with a size of 10 under the fixed "moredate"
     * flag and passes the raw list to the SwipeRec2.
     */
    private void requestCompanyJob(int pag) {
        CompanyJobTopInfosApi compMQjobApi = new CompanyJobTopInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("moredate", "moredata");
        map.put("page", "" + pag);
        map.put("num", "10");
        compMQjobApi.setPath(map);
        compMQjobApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        compMQjobApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * A null list hides the whole topdayjob section. Otherwise each response installs a new
     * vertical layout manager and a new adapter on compjobrec.
     */
    private void requestCompanyJobTop(String tag) {
        CompanyJobTopInfosApi companyMqJobTopApi = new CompanyJobTopInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("moredate", tag);
        companyMqJobTopApi.setPath(map);
        companyMqJobTopApi.setwBack(res -> {
            if (res.getLists() == null) {
                topdayjob.setVisibility(View.GONE);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                compjobrec.setLayoutManager(linearLayoutManager);
                CompJobTopAdapter compJobTopAdapter = new CompJobTopAdapter(res.getLists());
                if (tag == "moredata") {
                    compJobTopAdapter.notifyDataSetChanged();
                }
                compjobrec.setAdapter(compJobTopAdapter);
            }
        });
        companyMqJobTopApi.request((RxAppCompatActivity) this.getActivity());
    }

    //----------招聘求职----------
    private void requestCompanyInfos(int page) {
        // This overload sends the same parameters as requestsjJobInfos but passes the list without
        // flattening it.
        CompanyJobInfosApi companyjobApi = new CompanyJobInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("smalltype", "" + smalltype);
        map.put("num", "10");
        companyjobApi.setPath(map);
        companyjobApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        companyjobApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Page loader for smalltype 3. Grouped results are flattened by sortData before they reach the
     * SwipeRec2.
     */
    private void requestsjJobInfos(int page) {
        CompanyJobInfosApi companyjobApi = new CompanyJobInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("smalltype", "" + smalltype);
        map.put("num", "10");
        companyjobApi.setPath(map);
        companyjobApi.setwBack(res -> mSwipeRec.setData(sortData(res)));
        companyjobApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Fetches the job total with type "1". On status 1 the DancingNumberView counts up to that
     * value over 1000 ms, shown as a whole number because of the "%.0f" format.
     */
    public void requestCompanyJobnum() {
        CompanyJobNumApi companyJobNumApi = new CompanyJobNumApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "1");
        companyJobNumApi.setPath(map);
        companyJobNumApi.setwBack(res -> {
            if (res.getStatus() == 1) {
                totalcount.setText(res.getCountnum());
                totalcount.setDuration(1000); // 动画时长
                totalcount.setFormat("%.0f"); // 使用 String.format() 的格式
                totalcount.dance();
            }
        });
        companyJobNumApi.request((RxAppCompatActivity) getActivity());
    }

    //----------- 急聘----------
    private void requestjpJobInfos(int page) {
        // Page loader for the urgent-job list (smalltype 4). The list goes to C.isHaveData
        // together with rootView, and then to the SwipeRec2.
        CompanyJobInfosApi companyjobApi = new CompanyJobInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        pagenum = page;
        map.put("smalltype", "" + smalltype);
        map.put("num", "10");
        companyjobApi.setPath(map);
        companyjobApi.setwBack(res -> {
            C.isHaveData(rootView, res.getLists());
            mSwipeRec.setData(res.getLists());
        });
        companyjobApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Fills the vertical rv_clTop header with a fixed count of two items (topnum 2) for the given
     * category and label.
     */
    private void requestclTop() {
        InfoInformationaApi infoInformationaApi = new InfoInformationaApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("category_id", "47");
        map.put("label_id", "19");
        map.put("topnum", "2");
        infoInformationaApi.setPath(map);
        infoInformationaApi.setwBack(res -> {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_clTop.setLayoutManager(linearLayoutManager);
            rv_clTop.setAdapter(new ResumeclTopAdapter(res.getLists()));
        });
        infoInformationaApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Page loader for resume smalltype 3. It uses the same category and label as requestclph, but
     * paged 10 at a time instead of a fixed top count.
     */
    private void ResumeZCList(int page) {
        InfoInformationaApi infoInformationaApi = new InfoInformationaApi();
        infoInformationaApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("category_id", "47");
        map.put("label_id", "24");
        map.put("page", "" + page);
        map.put("num", "10");
        infoInformationaApi.setPath(map);
        infoInformationaApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        infoInformationaApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Fills the horizontal rv_clph strip with up to ten items. The decoration gives every item
     * except the last a right offset of -10 px, so neighbours overlap. With 10 items, positions 0
     * to 8 get -10 and position 9 gets 0. Each response adds one more decoration, so a repeated
     * call stacks a further offset.
     */
    private void requestclph() {
        InfoInformationaApi infoInformationaApi = new InfoInformationaApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("category_id", "47");
        map.put("label_id", "24");
        map.put("topnum", "10");
        infoInformationaApi.setPath(map);
        infoInformationaApi.setwBack(res -> {
            rv_clph.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildPosition(view) != res.getLists().size() - 1) {
                        outRect.right = -10;
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_clph.setLayoutManager(linearLayoutManager);
            rv_clph.setAdapter(new ResumeclPhAdapter(res.getLists()));
        });
        infoInformationaApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Fills the horizontal urgent-job header rv_jpTop for the current user.
     */
    private void requestjpTopInfos() {
        CompanyJpTopApi companyjpTopApi = new CompanyJpTopApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        companyjpTopApi.setPath(map);
        companyjpTopApi.setwBack(res -> {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_jpTop.setLayoutManager(linearLayoutManager);
            rv_jpTop.setAdapter(new JPJobTopAdapter(res.getLists()));
        });
        companyjpTopApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Page loader for smalltype 1. It adds the fixed subject_id 16 and flattens the groups with
     * sortData.
     */
    private void requestCompanyJobInfos(int page) {
        CompanyJobInfosApi companyjobApi = new CompanyJobInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("subject_id", "16");
        map.put("page", "" + page);
        map.put("smalltype", "" + smalltype);
        map.put("num", "10");
        companyjobApi.setPath(map);
        companyjobApi.setwBack(res -> mSwipeRec.setData(sortData(res)));
        companyjobApi.request((RxAppCompatActivity) getActivity());
    }

    //----------职位----------
    private void requestCompanyJobZwInfos(int page) {
        // Loads job groups and keeps only the groups marked as subscribed, through sortZwData.
        CompanyJobInfosApi companyjobApi = new CompanyJobInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("smalltype", "" + smalltype);
        map.put("num", "10");
        companyjobApi.setPath(map);
        companyjobApi.setwBack(res -> mSwipeRec.setData(sortZwData(res)));
        companyjobApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Flattens grouped postings into one list. Each group gives a header String
     * "createtime,is_check,counter" followed by its JobBean items. Two groups, the first with two
     * jobs and the second with none, give [header1, job1, job2, header2]. A group with a null or
     * empty job list still gets its header, but res.getLists() itself must be non-null or the loop
     * throws.
     */
    private List<Object> sortData(CompanyJobListBean res) {
        List<CompanyJobListBean.ListsBean> groupannlist = res.getLists();
        List<Object> list = new ArrayList<Object>();
        for (CompanyJobListBean.ListsBean item : groupannlist) {
            List<CompanyJobListBean.ListsBean.JobBean> listbean = item.getJobLists();
            list.add(item.getCreatetime() + "," + item.getIs_check() + "," + item.getCounter());
            if (listbean != null && listbean.size() > 0) {
                for (CompanyJobListBean.ListsBean.JobBean litem : listbean) {
                    list.add(litem);
                }
            }
        }
        return list;
    }

    /**
     * Works like sortData, but it skips groups whose subtag is not "true". The header joins
     * zwname, is_check, subtag and id with ">". Calling equals on getSubtag requires every group's
     * subtag to be non-null.
     */
    private List<Object> sortZwData(CompanyJobListBean res) {
        List<CompanyJobListBean.ListsBean> groupannlist = res.getLists();
        List<Object> list = new ArrayList<Object>();
        for (CompanyJobListBean.ListsBean item : groupannlist) {
            if (item.getSubtag().equals("true")) {
                List<CompanyJobListBean.ListsBean.JobBean> listbean = item.getJobLists();
                list.add(item.getZwname() + ">" + item.getIs_check() + ">" + item.getSubtag() + ">" + item.getId());
                if (listbean != null && listbean.size() > 0) {
                    for (CompanyJobListBean.ListsBean.JobBean litem : listbean) {
                        list.add(litem);
                    }
                }
            }
        }
        return list;
    }

    //----------人才简历----------
    private void GroupResumeListApi(int page) {
        // Loads resume groups and flattens them with sortResumeData. The swipe layout from the
        // latest update call is passed along.
        ResumeGroupDataListApi groupDataListApi = new ResumeGroupDataListApi();
        groupDataListApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("num", "10");
        groupDataListApi.setPath(map);
        groupDataListApi.setwBack(res -> mSwipeRec.setData(sortResumeData(res)));
        groupDataListApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Flattens resume groups into a createtime header String followed by that group's ResumeBean
     * entries. A group with no resumes yields only its header.
     */
    private List<Object> sortResumeData(ResumeListBean res) {
        List<ResumeListBean.ListsBean> groupannlist = res.getLists();
        List<Object> list = new ArrayList<Object>();
        for (ResumeListBean.ListsBean item : groupannlist) {
            List<ResumeListBean.ListsBean.ResumeBean> listbean = item.getResumeLists();
            list.add(item.getCreatetime());
            if (listbean != null && listbean.size() > 0) {
                for (ResumeListBean.ListsBean.ResumeBean litem : listbean) {
                    list.add(litem);
                }
            }
        }
        return list;
    }

    /**
     * Page loader for resume smalltype 1. No user_id is sent, and resortag, which may still be
     * null, selects the ordering.
     */
    private void requestResumeListApi(int page) {
        ResumeListApi resumeListApi = new ResumeListApi();
        resumeListApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("num", "10");
        map.put("resortag", resortag);
        resumeListApi.setPath(map);
        resumeListApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        resumeListApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Same request as requestResumeListApi, with the added "sjstag" flag.
     */
    private void requestResumesjsListApi(int page) {
        ResumeListApi resumeListApi = new ResumeListApi();
        resumeListApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("num", "10");
        map.put("resortag", resortag);
        map.put("sjstag", "sjstag");
        resumeListApi.setPath(map);
        resumeListApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        resumeListApi.request((RxAppCompatActivity) getActivity());
    }

    private void requestResumeListGroupApi(int page) {
        // Loads the user's resume groups and flattens them with sortReData.
        ResumeGroupListApi resumeListApi = new ResumeGroupListApi();
        resumeListApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("num", "10");
        resumeListApi.setPath(map);
        resumeListApi.setwBack(res -> mSwipeRec.setData(sortReData(res)));
        resumeListApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Only groups whose subtag is "true" are kept. Each kept group gives a header "zwName>subtag"
     * followed by its resumes and then one extra bean with isadd set, an empty nickname and the
     * group's zwId as its id. A group with 3 resumes therefore yields one header and 4 beans.
     */
    private List<Object> sortReData(ResumeListBean res) {
        List<ResumeListBean.ListsBean> groupannlist = res.getLists();
        List<Object> list = new ArrayList<Object>();
        for (ResumeListBean.ListsBean item : groupannlist) {
            if (item.getSubtag().equals("true")) {
                List<ResumeListBean.ListsBean.ResumeBean> listbean = item.getResumeLists();
                // trailing "add" entry appended to each group
                ResumeListBean.ListsBean.ResumeBean rbean = new ResumeListBean.ListsBean.ResumeBean();
                rbean.setNickname("");
                rbean.setFace("http://www.app-host.example/Uploads/Picture/ic_arrow_gray8.png");
                rbean.setId(item.getZwId());
                rbean.setIsadd(true);
                // The list is appended to before the null check below, so a group's resume list
                // must be non-null.
                listbean.add(listbean.size(), rbean);
                list.add(item.getZwName() + ">" + item.getSubtag());
                if (listbean != null && listbean.size() > 0) {
                    for (ResumeListBean.ListsBean.ResumeBean litem : listbean) {
                        list.add(litem);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Page loader for types 2 and 3. It sends type and topraise to pick the feed and hands the raw
     * list to the SwipeRec2.
     */
    private void requestDynamicListApi(int page) {
        DesignHomeApi designHomeApi = new DesignHomeApi();
        designHomeApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("topraise", ""+topraise);
        map.put("num", "10");
        designHomeApi.setPath(map);
        designHomeApi.setwBack(res -> mSwipeRec.setData(res.getLists()));
        designHomeApi.request(((RxAppCompatActivity) getActivity()));
    }

    /**
     * Fetches items for the current type and stores them in designBeans.
     */
    private void requestDynamicListpicApi() {
        DesignPicApi designpicApi = new DesignPicApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        designpicApi.setPath(map);
        designpicApi.setwBack(res -> {
            this.designBeans = res.getLists();
        });
        designpicApi.request(((RxAppCompatActivity) getActivity()));
    }
}
