/*
 * Shows one paged list inside a design-home section: type (1 to 4) selects the header texts,
 * padding, column count and adapter, and within type 1 topraise selects between the
 * latest-dynamics feed and the follow-style lists. update builds a SwipeRec3 once and wires it to
 * a page-loading callback; later calls only ask it to refresh. Each page request sends user_id,
 * type, page, topraise and a page size of 10 to a server API, and the returned list is handed to
 * mSwipeRec.setData. The SwipeRefreshLayout passed to update is kept in load and given to every
 * request built afterwards.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DesignHomeApi;
import gjhl.com.myapplication.http.encapsulation.DesignPicApi;
import gjhl.com.myapplication.http.encapsulation.DynamicFollowApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.DynamicViewNew2;
import gjhl.com.myapplication.ui.common.SDCircleImageView;
import gjhl.com.myapplication.ui.common.SDhorizontalscrollLayout;
import gjhl.com.myapplication.ui.common.SwipeRec3;
import gjhl.com.myapplication.ui.main.searchFashion.search.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设计主页 -->   4个 分页共用 list_Fragment
 */
public class DesignListFragment extends Fragment {

    public static final int REUEST_CODDE=0;

    /**
     * type and topraise come from the arguments; pagenum holds the last page requested through
     * DesignHomeApi, starting at 0.
     */
    private int type,topraise,pagenum;

    private View rootView,rebox;

    private RecyclerView rv_list;

    /**
     * designBeans receives the list returned by the picture request.
     */
    private List<DesignHomeBean.ListsBean> designBeans,visibleList;

    private LinearLayout gzTop,mviewline,sjswz,linercontainer;

    private HorizontalScrollView horizontalScrollView;

    private SDhorizontalscrollLayout rv_listTop;

    private int[] topimg={R.drawable.shoes01,  R.drawable.shoes03,
            R.drawable.shoes04};

    private TextView gzTopwz,wzTopmore,tvTitle_dtb,tvwz_dtb,tvTitle_zpxs,tvphw_zpxs,tvTitle_sjs,tvphw_sjs,tvTitle_qz,
            tvpl_qz,tvgy_qz,tvdc_qz,tvphy_zpxs,tvphy_sjs,gzTopline,gzTopdownline,nodatawz;

    private ViewPager mViewPagersmall;


    private SwipeRec3 mSwipeRec;

    private DynamicViewNew2 dynamicViewNew;

    /**
     * SwipeRefreshLayout from the latest update call, possibly null; requests created afterwards
     * are given it.
     */
    SwipeRefreshLayout load;

    /**
     * Both values go into the arguments bundle and are read back once, when the view is first
     * created.
     */
    public static DesignListFragment newInstance(int type,int topraise) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topraise", topraise);
        DesignListFragment fragment = new DesignListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the list setup are built only once; later calls return the cached rootView.
        if (rootView == null) {

            type = getArguments().getInt("type");
            topraise = getArguments().getInt("topraise");

            rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);

            gzTopwz=rootView.findViewById(R.id.gzTopwz);

            wzTopmore=rootView.findViewById(R.id.wzTopmore);

            gzTop=rootView.findViewById(R.id.gzTop);

            gzTopdownline=rootView.findViewById(R.id.gzTopdownline);

            gzTopline=rootView.findViewById(R.id.gzTopline);

            rv_listTop=rootView.findViewById(R.id.rv_listTop);

             //list列表不同的类型不同的布局
            rv_list=rootView.findViewById(R.id.rv_list);


            //设计师头部
            sjswz=rootView.findViewById(R.id.sjswz);

            //暂无数据文字
            nodatawz=rootView.findViewById(R.id.nodatawz);

            // The picture request is sent before the list is set up, and its result only fills
            // designBeans.
            requestDynamicListpicApi();

            // update must come after all the findViewById lookups, because its first run reads
            // rv_listTop, gzTop, gzTopwz, gzTopdownline, sjswz, nodatawz and rv_list.
            update(null);

            // The view's tag carries topraise, so code holding only the view can tell which tab
            // variant it shows.
            rootView.setTag(topraise);

        }
        return rootView;
    }
    public void update(SwipeRefreshLayout swipeLayout) {
        load=swipeLayout;
        // Once mSwipeRec exists, its adapter and page callback are already wired, so later calls
        // only refresh it.
        if(mSwipeRec!=null){
            mSwipeRec.refresh();
        }else{
            mSwipeRec = new SwipeRec3<>();
            // One column by default; types 2 and 4 change it to 2 and 3.
            mSwipeRec. setmColumn(1);
            List<Integer> imageDatas=new ArrayList<>();
            imageDatas.add(R.drawable.shoes01);
            imageDatas.add(R.drawable.shoes02);
            imageDatas.add(R.drawable.shoes03);
            imageDatas.add(R.drawable.shoes04);

            rv_listTop.setAvatarListListener(new SDhorizontalscrollLayout.ShowAvatarListener() {
                @Override
                public void showImageView(List<SDCircleImageView> images) {
                    int length=images.size();
                    int imagesize=imageDatas.size();
                    // With 6 image slots and 4 drawables, currentNum is 2: slots 0 and 1 are
                    // hidden and slots 2 to 5 get shoes04, shoes03, shoes02 and shoes01. With only
                    // 3 slots, currentNum is -1, every slot is shown with shoes03, shoes02 and
                    // shoes01, and shoes04 is never used.
                    int currentNum=length-imagesize;

                    for (int i = 0; i <length; i++) {
                        if (i >= currentNum) {//将图标放到指定位置
                            images.get(i).setImageResource(imageDatas.get(imagesize - (i-currentNum) - 1));//倒序放置
                            images.get(i).setVisibility(View.VISIBLE);
                        } else {//隐藏不显示的图片
                            images.get(i).setVisibility(View.GONE);
                        }
                    }

                }
            });

            // A type outside 1 to 4 leaves mSwipeRec with no adapter and no page callback.
            switch (type){
                case 1:
                    gzTop.setVisibility(View.GONE);
                    gzTopdownline.setVisibility(View.GONE);
                    gzTopwz.setText("朋友的新动态");
                    // topraise 0 is the latest-dynamics feed loaded through DesignHomeApi; 1, 2
                    // and 3 share DynamicFollowAdapter and DynamicFollowListApi and differ only in
                    // the empty-list text. Any other topraise reaches the outer break with no
                    // adapter set.
                    if(topraise==0){
                        // dynamicViewNew has to exist before DynamicAdapter is built, because the
                        // adapter is constructed with it.
                        dynamicView((RxAppCompatActivity) getActivity());
                        DynamicAdapter adapter=new DynamicAdapter(dynamicViewNew);
                        adapter.setView(rv_list);
                        mSwipeRec.initAdapterF(page -> {
                            requestDynamicListApi(page);
                        }, DesignListFragment.this,rootView,adapter);
                        break;
                    }else if (topraise==1){
                        dynamicView((RxAppCompatActivity) getActivity());
                        DynamicFollowAdapter adapter=new DynamicFollowAdapter();
                        adapter.setView(rv_list);
                        mSwipeRec.initAdapterF(page -> {
                            DynamicFollowListApi(page);
                        }, DesignListFragment.this,rootView,adapter);
                        nodatawz.setText("您现在还没有关注的对象，赶快行动吧");
                        break;
                    }else if (topraise==2){
                        dynamicView((RxAppCompatActivity) getActivity());
                        DynamicFollowAdapter adapter=new DynamicFollowAdapter();
                        adapter.setView(rv_list);
                        mSwipeRec.initAdapterF(page -> {
                            DynamicFollowListApi(page);
                        }, DesignListFragment.this,rootView,adapter);
                        nodatawz.setText("您现在还没有好友，赶快行动吧");
                        break;
                    }else if (topraise==3){
                        dynamicView((RxAppCompatActivity) getActivity());
                        DynamicFollowAdapter adapter=new DynamicFollowAdapter();
                        adapter.setView(rv_list);
                        mSwipeRec.initAdapterF(page -> {
                            DynamicFollowListApi(page);
                        }, DesignListFragment.this,rootView,adapter);
                        nodatawz.setText("您现在还没有粉丝，赶快行动吧");
                        break;
                    }
                    break;

                case 2:
                    gzTopdownline.setVisibility(View.GONE);
                    // setPadding takes raw pixels, so the 23 px side inset varies in physical size
                    // with screen density.
                    mSwipeRec. setmColumn(2);
                    gzTop.setVisibility(View.GONE);
                    rv_list.setPadding(23,0,23,0);
                    rv_list.setBackgroundColor(Color.argb(100, 229, 229, 229));
                    gzTopwz.setText("浏览量最高的作品");
                    mSwipeRec.initAdapterF(page -> {
                        requestDynamicListApi(page);
                    }, DesignListFragment.this,rootView,new WorksAdapter(null));
                    break;
                case 3:
                    gzTop.setVisibility(View.GONE);
                    sjswz.setVisibility(View.VISIBLE);
                    // The designer list keeps the one-column default and shows the sjswz header,
                    // which the other types leave alone.
                    rv_list.setPadding(15,0,15,0);
                    DesignAdapter adapter=new DesignAdapter(null);
                    adapter.setExeShare(true);
                    mSwipeRec.initAdapterF(page -> {
                        requestDynamicListApi(page);
                    }, DesignListFragment.this,rootView,adapter);
                    break;
                case 4:
                    mSwipeRec. setmColumn(3);
                    gzTop.setVisibility(View.GONE);
                    gzTopdownline.setVisibility(View.GONE);
                    gzTopwz.setText("最新皮料浏览榜");
                    mSwipeRec.initAdapterF(page -> {
                        requestDynamicListApi(page);
                    }, DesignListFragment.this,rootView,new QzAdapter(null));
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list already exists by now, so this reaches mSwipeRec.refresh(); load becomes null
        // for the requests that follow.
        update(null);
    }

    private void dynamicView(RxAppCompatActivity activity) {
        dynamicViewNew=new DynamicViewNew2();
        // type and pagenum are passed as strings, so DynamicViewNew2 gets their values at this
        // moment; on the first update pagenum is still 0 because no page has been requested yet.
        dynamicViewNew.init(activity,type+"",pagenum+"",mSwipeRec);
    }




    /**
     * 关注列表
     * @param page
     */
    private void DynamicFollowListApi(int page) {
        DynamicFollowApi api=new DynamicFollowApi();
        api.setSwipeLayout(load);
        Map map=new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(getActivity()) + "");
        map.put("type",type + "");
        map.put("page", page + "");
        map.put("topraise", topraise + "");
        // Page size is fixed at 10; the page number comes from mSwipeRec's callback. Unlike
        // requestDynamicListApi, this path leaves pagenum unchanged.
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            C.isHaveData(rootView,bean.getLists());
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }


    /**
     * 网络请求-数据
     * @param page page
     */
    private void requestDynamicListApi(int page) {
        DesignHomeApi designHomeApi = new DesignHomeApi();
        designHomeApi.setSwipeLayout(load);
        Map map=new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(getActivity()) + "");
        map.put("type",type + "");
        map.put("page", page + "");
        map.put("topraise", topraise + "");
        // pagenum is updated when the request is built, before any response, so it reflects the
        // last page asked for rather than the last one received.
        pagenum=page;
        map.put("num", "10");
        designHomeApi.setPath(map);
        designHomeApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        designHomeApi.request((RxAppCompatActivity) getActivity());

    }


    /**
     * 网络请求-图片
     */
    private void requestDynamicListpicApi() {
        // Sends only user_id and type, with no paging or topraise.
        DesignPicApi designHomeApi = new DesignPicApi();
        Map map=new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(getActivity()) + "");
        map.put("type",type + "");
        designHomeApi.setPath(map);
        designHomeApi.setwBack(bean -> designBeans=bean.getLists());
        designHomeApi.request((RxAppCompatActivity) getActivity());
    }


}
