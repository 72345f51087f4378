/*
 * Hosts a two-page pager, with job listings on page 0 and resumes on page 1, under a scaling tab
 * strip, plus a publish button whose action depends on the page and the inner sub-tab on screen.
 * On creation it builds both pages, wires the button and sends two requests that fill in the
 * user's company id and type and resume id in the background. The page listener and the job page's
 * calls to setFbTextView keep smposition and smbigposition current. A click combines those two
 * indices with the fetched ids to choose a popup or screen. When a launched screen returns, the
 * ids are fetched again and the list pages reload.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;
import gjhl.com.myapplication.ui.main.PopupJob2;
import gjhl.com.myapplication.ui.main.Popupresume;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JobHomeActivity extends BaseActivity {
    private String []stitles = {"招聘","求职"};
    Fragment []fragments = new Fragment[2];
    /**
     * smposition is the inner sub-tab of the visible page and smbigposition the outer page index;
     * both start at 0 and steer the publish click.
     */
    private int smposition,smbigposition;
    private TextView fbPublish,mfbtextview,tvCache;
    private String minputcs,companyid,companytype,resumeid;
    /**
     * False from the moment a resume request is sent until its callback runs, so a click on the
     * resume page can tell "no answer yet" apart from "no resume".
     */
    private boolean resumeLoaded;
    private SlidingScaleTabLayout slidingtabLayout;
    private ViewPager mViewPager;

    public static void start(Activity activity){
        activity.startActivityForResult(new Intent(activity,JobHomeActivity.class),3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobhome);
        setBarColorBlack();
        tvFinish();
        // init must run before viewpagerqh, which reads mViewPager and the fragments array that
        // init fills; the requests only set fields read at click time.
        init(0,0);
        requestCompanyInfos();
        requestResumeInfos();
        fbPublish();
        viewpagerqh();
    }
    /**
     * The parameters shadow the fields of the same name, so init never changes the stored indices.
     * For outer index 0 or 1 both branches give the job page outer index 0 and the resume page 1,
     * each starting on sub-tab smposition; e.g. init(2,1) makes JobNewListFragment(0,2) and
     * ResumeListFragment(1,2).
     */
    private void init(int smposition,int smbigposition){
    if(smbigposition==1){
        fragments[0] = JobNewListFragment.newInstance(0,smposition);
        fragments[1] = ResumeListFragment.newInstance(smbigposition,smposition);

    }else {
        fragments[0] = JobNewListFragment.newInstance(smbigposition,smposition);
        fragments[1] = ResumeListFragment.newInstance(1,smposition);
    }
        mViewPager =findViewById(R.id.view_pager);
        fbPublish = findViewById(R.id.fbPublish);
        slidingtabLayout = findViewById(R.id.scaletablayout);
    }


    private void viewpagerqh(){
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments),Arrays.asList(stitles));
        mViewPager.setAdapter(adapter);
        slidingtabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(smbigposition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The publish mode follows the selected tab's own sub-tab.
                for (Fragment tab : getSupportFragmentManager().getFragments())
                    if (tab.getView() != null && (position == 0 ? tab instanceof JobNewListFragment : tab instanceof ResumeListFragment))
                        smposition = ((ViewPager) tab.getView().findViewById(R.id.viewpager_des)).getCurrentItem();
                // Stored after the loop; smposition keeps its old value when the chosen page has
                // no view yet.
                smbigposition = position;
                // Changing the outer tab swaps the publish button's label and background. Only the
                // resume tab forces the button visible.
                if(position==1){
                    init(0,1);
                    fbPublish.setText("注册简历");
                    fbPublish.setVisibility(View.VISIBLE);
                    fbPublish.setBackgroundResource(R.drawable.round_red_4);
                }else {
                    init(0, 0);
                    fbPublish.setText("发招聘");
                    fbPublish.setBackgroundResource(R.drawable.round_red_6);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * companyid and companytype stay null until the response arrives, and a publish click on the
     * job page takes the no-company path meanwhile.
     */
    private void requestCompanyInfos(){
        CompanyInfosApi api = new CompanyInfosApi();
        Map<String, String> mapData = new HashMap<>();

        mapData.put("user_id",""+UserSave.getSpUserId(this));
        api.setPath(mapData);
        api.setwBack(posts -> {
            companyid = posts.getId();
            companytype = posts.getType();
        });
        api.request(this);
    }

    /**
     * resumeid is read once the response has arrived; null then means the user has no resume yet.
     */
    private void requestResumeInfos(){
        // Cleared before sending, so a click on the resume page while this request is outstanding
        // only sends it again.
        resumeLoaded=false;
        ResumeDecApi api = new ResumeDecApi();
        Map<String, String> mapData = new HashMap<>();

        mapData.put("user_id",""+UserSave.getSpUserId(this));
        api.setPath(mapData);
        api.setwBack(posts -> {
            resumeid = posts.getId();
            resumeLoaded=true;
        });
        api.request(this);
    }



    private void fbPublish() {
        findViewById(R.id.fbPublish).setOnClickListener(v->{
            // The branch is chosen by the outer page, then by whether a company id has arrived,
            // then by the sub-tab in smposition.
            if(UserSave.isNotLogin(this))
                return;
            switch (mViewPager.getCurrentItem()){
                case 0:
                if(companyid==null){//没有公司id
                    if(smposition==3){
                        AddSmallCompanyActivity.start(this,"4","");
                    }else {
                        PopupJob2 popupjob2 = new PopupJob2();
                        popupjob2.setTypes("comptype");
                        popupjob2.setSmposition(smposition);

                        if(!popupjob2.isAdded()) {
                            popupjob2.show(getSupportFragmentManager(), "comptype");
                        }

                    }
                }else {//有公司id
                    if(smposition==0){
                        PopupJob2 popupjob2 = new PopupJob2();
                        popupjob2.setTypes("comptype");
                        popupjob2.setSmposition(smposition);
                        // Both ids arrive as strings and are parsed here, so each must hold a
                        // decimal integer whenever companyid is non-null, or parseInt throws.
                        popupjob2.setCompType(Integer.parseInt(companytype));
                        popupjob2.setCompId(Integer.parseInt(companyid));
                        if(!popupjob2.isAdded()) {
                            popupjob2.show(getSupportFragmentManager(), "comptype");
                        }

                    }else if(smposition==1){
                        // Type codes of 3 or more, except 5, open AddCompanyActivity in mode "3";
                        // e.g. "4" goes there, while "5" or "2" opens CompanyActivity.
                        if(Integer.parseInt(companytype)>=3&&Integer.parseInt(companytype)!=5){
                            AddCompanyActivity.start(this,"3",""+companyid);
                        }else {
                            CompanyActivity.start(this,3,""+companyid,Integer.parseInt(companytype));
                        }
                    }else if(smposition==2){
                        // Here the cut-off is 2 with no exception: type "2" opens
                        // AddCompanyActivity in mode "5", type "1" opens CompanyActivity.
                        if(Integer.parseInt(companytype)>=2){
                            AddCompanyActivity.start(this,"5",""+companyid);
                        }else {
                            CompanyActivity.start(this,5,""+companyid,Integer.parseInt(companytype));
                        }
                    }else if(smposition==3){
                        AddSmallCompanyActivity.start(this,"4",""+companyid);
                    }
                }
                break;

                case 1:
                    // Before the resume answer arrives, a click only sends the request again; a
                    // later click, after resumeLoaded is set, opens a screen.
                    if(!resumeLoaded){requestResumeInfos();break;}
                    // A null id after loading opens the resume form with an empty id; otherwise
                    // the popup gets the current sub-tab and outer page.
                    if(resumeid==null){
                        ResumeUserInfoActivity.start(this,"");
                    }else {
                        Popupresume popupresume = new Popupresume();
                        popupresume.setSmposition(smposition);
                        popupresume.setPostionid(smbigposition);
                        popupresume.setTypes("addtype");

                        if(!popupresume.isAdded()) {
                            popupresume.show(getSupportFragmentManager(), "resume");
                        }
                    }
                    break;
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After any returning screen, the company and resume ids are fetched again, since either
        // may have been created there.
        super.onActivityResult(requestCode, resultCode, data);
        requestResumeInfos();
        requestCompanyInfos();
        init(smposition,smbigposition);
        // the lists on screen load again (init only refills the array the pager no longer reads)
        for (Fragment tab : getSupportFragmentManager().getFragments())
            for (Fragment list : tab.getChildFragmentManager().getFragments())
                if (list instanceof JobListFragment) ((JobListFragment) list).update(null);

    }

    /**
     * Called by JobNewListFragment on creation and on each inner page change, with its sub-tab and
     * its outer index.
     */
    public void setFbTextView(int position,int smbigposition) {
        // the other tab's pager (made beside the visible one) must not set the mode
        if (smbigposition != mViewPager.getCurrentItem()) return;
        smposition = position;
        this.smbigposition = smbigposition;
        if(smposition==3)
            fbPublish.setVisibility(View.VISIBLE);
        else
            fbPublish.setVisibility(View.VISIBLE);


    }
}
