/*
 * Shows a company's text introduction in a pull-to-refresh page. The factory packs the company id
 * and page position into the arguments, and onCreateView reads them and inflates the view once.
 * The first display and each swipe gesture send a company-info request, whose callback fills the
 * text and stops the spinner. The inflated view is kept in a field, so a later onCreateView call
 * returns it without a new request.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Collection.CollectionAdapter;

import java.util.HashMap;
import java.util.Map;

public class JobDetailCompTabFragment extends Fragment {
    /**
     * Arguments go into a Bundle rather than constructor parameters so the framework can restore
     * them when it recreates the fragment.
     */
    public static JobDetailCompTabFragment newInstance(String companyid,int position){
        JobDetailCompTabFragment mf = new JobDetailCompTabFragment();
        final Bundle args = new Bundle();
        args.putString("companyid",companyid);
        args.putInt("position",position);
        mf.setArguments(args);
        return mf;
    }

    private int mPosition;
    protected View mView;
    private TextView companyTxt;
    private CollectionAdapter adapter;
    private String companyid;
    private SwipeRec mSwipeRec;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getArguments()!=null){
            // A missing companyid argument falls back to the string "0", which is then sent as the
            // companyid request parameter.
            companyid = getArguments().getString("companyid","0");
            mPosition = getArguments().getInt("position",0);
        }

        // Inflation, listener setup and the first request happen only while mView is null, so a
        // second call reuses the cached view and does not reload.
        if(mView == null){
            mView = inflater.inflate(R.layout.fragment_company, container, false);//设置root
            mView.setTag(mPosition);
            companyTxt = (TextView) mView.findViewById(R.id.companyTxt);
            mSwipeRefreshLayout=(SwipeRefreshLayout)mView.findViewById(R.id.swipeLayout);
            mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                requestCompanyinfo();
            });
            // The spinner is switched on by hand because setRefreshing does not fire the refresh
            // listener; the request callback turns it off again.
            mSwipeRefreshLayout.setRefreshing(true);
            requestCompanyinfo();
        }
        return mView;
    }

    /**
     * Builds the parameters from the saved user id and companyid and sends the request through the
     * host activity, which must be an RxAppCompatActivity or the cast throws.
     */
    private void requestCompanyinfo(){
        CompanyInfosApi api = new CompanyInfosApi();
        api.setSwipeLayout(mSwipeRefreshLayout);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getContext()));
        map.put("companyid", companyid);
        api.setPath(map);
        api.setwBack(bean -> {
            // The text is replaced only when status is 1; any other status keeps the previous text
            // but still stops the spinner.
            if(bean.getStatus() == 1) companyTxt.setText(bean.getContent());
            mSwipeRefreshLayout.setRefreshing(false);
        });
        api.request((RxAppCompatActivity) getActivity());
    }
}
