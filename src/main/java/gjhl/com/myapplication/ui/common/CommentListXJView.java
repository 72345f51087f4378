/*
 * Shows a paged list for one subject from SubjectInfosApi, turning each dated group into a text
 * row followed by that group's subject items. init creates a SwipeRec with six columns and a
 * SubjectAdapter3. It adds the given view as a header when style is "1" and as a footer otherwise.
 * For each page, the request callback converts the ThemeBean through sortData before giving it to
 * SwipeRec. The adapter therefore receives a mixed list of String and SubjectBean entries.
 */
package gjhl.com.myapplication.ui.common;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectAdapter3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//专题 续集时间 列表

public class CommentListXJView {
    private SwipeRec mSwipeRec;
    private RxAppCompatActivity activity;
    private String id;
    private String type;

    //style=1 时作为头部添加，否则作为尾部添加
    public void init(RxAppCompatActivity activity, String id, String type, View headerView, String style) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        mSwipeRec = new SwipeRec();
        // Calling equals on the constant sends a null style to the footer branch.
        if ("1".equals(style)) {
            commentList(activity, headerView);
        } else {
            commentList2(activity, headerView);
        }

    }

    private void commentList(final RxAppCompatActivity activity, View headerView) {
        SubjectAdapter3 adapter = new SubjectAdapter3();
        mSwipeRec.setmColumn(6);
        mSwipeRec.initAdapterA(i -> requestSubjectInfosxjsj(i), activity, adapter);
        adapter.addHeaderView(headerView);
    }

    private void commentList2(final RxAppCompatActivity activity, View headerView) {
        SubjectAdapter3 adapter = new SubjectAdapter3();
        mSwipeRec.setmColumn(6);
        mSwipeRec.initAdapterA(i -> requestSubjectInfosxjsj(i), activity, adapter);
        adapter.addFooterView(headerView);
    }

    //请求续集时间数据
    private void requestSubjectInfosxjsj(int page) {
        SubjectInfosApi subject = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        // Concatenation turns the stored user id into a string. Ten entries are asked for per
        // page, using the page number supplied by SwipeRec.
        map.put("user_id", "" + UserSave.getSpUserId(activity));
        map.put("subject_id", "24");
        map.put("totop", "nototop");
        map.put("todaystr", "");
        map.put("page", page + "");
        map.put("num", "10");
        subject.setPath(map);
        subject.setwBack(bean -> {
            // SwipeRec receives the flattened list, never the raw bean.
            mSwipeRec.setData(sortData(bean));
        });
        subject.request(activity);
    }

    //将带有时间的Bean转换成List
    private List<Object> sortData(ThemeBean bean) {
        List<Object> list = new ArrayList<>();
        List<ThemeBean.ListsBean> listsBeans = bean.getLists();
        // Null group data yields an empty list, so SwipeRec is handed an empty page rather than
        // null.
        if (listsBeans == null) {
            return list;
        }
        for (ThemeBean.ListsBean listsBean : listsBeans) {
            List<ThemeBean.ListsBean.SubjectBean> subjectBeans = listsBean.getSubjectLists();
            // Every group adds one comma-joined row of timetag, createtime, timeweek and is_check,
            // even if it has no subjects. For example, the values a, b, c and 1 give "a,b,c,1". A
            // null field appears as the text "null".
            list.add(listsBean.getTimetag() + "," + listsBean.getCreatetime() + "," + listsBean.getTimeweek() + "," + listsBean.getIs_check());
            // A null or empty subject list adds nothing after the group's row, so its row is
            // followed directly by the next group's row.
            if (subjectBeans != null && subjectBeans.size() > 0) {
                for (ThemeBean.ListsBean.SubjectBean subjectBean : subjectBeans) {
                    list.add(subjectBean);
                }
            }
        }
        return list;
    }

}
