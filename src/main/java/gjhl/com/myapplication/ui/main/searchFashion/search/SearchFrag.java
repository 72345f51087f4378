/*
 * A search bar with two states: a placeholder made of vSearch1 and textView30, and an editable
 * area vSearch2 holding et_search2. Tapping the placeholder hides both placeholder views, shows
 * the edit area and opens the keyboard. Tapping tv_search shows the typed text in a toast, hides
 * the keyboard, appends the text to the private file "data", grays the text and hands it to the
 * host activity through BackW. onCreate casts the host activity to BackW, so any activity showing
 * this fragment must implement it.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class SearchFrag extends Fragment {

    private View vSearch1;
    private View vSearch2;
    /**
     * Views hidden together when the placeholder is tapped; initVSearch1s fills it with vSearch1
     * and textView30.
     */
    private View[] vSearch1s;
    private View rootView;
    private EditText et_search2;
    private TextView tv_search;

    private BackW backW;
    private InputMethodManager imm;

    public SearchFrag() {
    }

    public static SearchFrag newInstance() {
        SearchFrag fragment = new SearchFrag();
        return fragment;
    }

    /**
     * Must run before any listener is attached in onCreateView, and initVSearch1s relies on
     * vSearch1 and rootView already being set here.
     */
    private void findView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.search_top_fragment, container, false);
        vSearch1 = rootView.findViewById(R.id.v_search1);
        vSearch2 = rootView.findViewById(R.id.v_search2);
        et_search2 = rootView.findViewById(R.id.tv_search2);
        tv_search = rootView.findViewById(R.id.tv_search);
        initVSearch1s();
    }

    private void initVSearch1s() {
        vSearch1s = new View[2];
        vSearch1s[0] = vSearch1;
        vSearch1s[1] = rootView.findViewById(R.id.textView30);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement BackW.
        backW = (BackW)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        findView(inflater, container);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        vSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < vSearch1s.length; i++) {
                    // INVISIBLE keeps the placeholder's layout space, so the edit area appears
                    // without the bar changing size.
                    vSearch1s[i].setVisibility(View.INVISIBLE);
                }
                vSearch2.setVisibility(View.VISIBLE);

                KeyboardUtil.show(getActivity(), et_search2);
            }
        });
        clickSearch(et_search2, imm);
        et_search2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes what the search tap sets (hidden cursor, gray text), so the field looks
                // editable again.
                et_search2.setCursorVisible(true);
                et_search2.setTextColor(getResources().getColor(R.color.colorBlackText));
            }
        });
        return rootView;
    }

    private void clickSearch(EditText et_search, InputMethodManager imm) {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), et_search.getText(), Toast.LENGTH_SHORT).show();
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Clearing focus and hiding the cursor, with the gray color below, marks the query
                // as submitted until the field is tapped again.
                et_search.clearFocus();
                et_search.setCursorVisible(false);
                save(et_search.getText().toString());
                et_search2.setTextColor(getResources().getColor(R.color.colorGrayText9d));
                // Appending "" turns the Editable into a String for the callback.
                backW.search( et_search.getText()+"");
            }
        });
    }

    /**
     * Appends the content plus a trailing comma to the app-private file "data", so searching
     * "boots" and then "heels" leaves "boots,heels,"; an empty query still writes a lone comma. An
     * IOException is printed, not rethrown, so the search callback still runs.
     */
    public void save(String content){
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try{
            String writeText = content +",";
            // MODE_APPEND keeps earlier entries instead of overwriting them; MODE_PRIVATE limits
            // the file to this app.
            out = getActivity().openFileOutput("data", getActivity().MODE_PRIVATE|getActivity().MODE_APPEND);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(writeText);
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if(writer != null){
                try{
                    // Closing the writer flushes the buffered text and closes the underlying
                    // stream.
                    writer.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback the host activity implements to receive each submitted query.
     */
    public interface BackW {
        void search(String s);
    }
}
