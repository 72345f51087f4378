/*
 * Fragment showing a paged DesignHomeApi list, filtered by an integer type and shown through
 * ThemeArticle3Adapter. When the view is first created it also builds a DynamicViewNew tied to the
 * same SwipeRec, and updateInfoListApi passes that object to the adapter when it starts the list.
 * setRequetZlInfoApiPara should be called before updateInfoListApi so that the requests carry the
 * wanted type.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DesignHomeApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.DynamicViewNew;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;

public class ThemeArticleList3Fragment extends Fragment {
    private View rootView;
    private int type;
    private int pagenum;
    private SwipeRec<DesignHomeBean.ListsBean> mSwipeRec;
    private DynamicViewNew dynamicViewNew;

    public static ThemeArticleList3Fragment newInstance() {
        return new ThemeArticleList3Fragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler3_view, container, false);
            mSwipeRec = new SwipeRec<>();
            // type and pagenum are turned into strings here, at view creation. DynamicViewNew gets
            // their values at that moment, for example "0" and "0" if no type has been set yet,
            // and later changes do not reach it through these arguments.
            this.dynamicView((RxAppCompatActivity) getActivity());

        }
        return rootView;
    }


    private String searchContent;
    public void requestMyZlListApi(int page) {
        DesignHomeApi infosApi = new DesignHomeApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        map.put("type", type+"");
        map.put("page", page+"");
        map.put("num", "10");
        infosApi.setPath(map);
        // Records the page of the latest request.
        pagenum = page;
        infosApi.setwBack(MB -> {
            //初始化数据
            mSwipeRec.setData(MB.getLists());
        });
        infosApi.request((RxAppCompatActivity) getActivity());
    }

    public void setRequetZlInfoApiPara(int type) {
        this.type = type;
    }

    /**
     * onCreateView must run first, because mSwipeRec and dynamicViewNew are created there.
     */
    public void updateInfoListApi() {
        mSwipeRec.initAdapterF(this::requestMyZlListApi, this, rootView, new ThemeArticle3Adapter(dynamicViewNew));
    }
    /**
     * 动态
     *
     * @param activity
     */
    private void dynamicView(RxAppCompatActivity activity) {
        dynamicViewNew = new DynamicViewNew();
        dynamicViewNew.init(activity, type+"", pagenum+"", mSwipeRec);
    }
}
