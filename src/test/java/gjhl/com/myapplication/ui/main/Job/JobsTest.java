/*
 * Exercises the jobs area through its own screens against the StubServer: the agreement gate, the
 * job home's posting and talent lists, company pages and chat, sending and receiving resumes,
 * resume forms with pickers, company registration and posting, recalling urgent posts, favourites,
 * career articles and the home screen's jobs tab. The helpers put the user in the user preferences
 * and on JMessage, idle the main looper after steps that queue work, and find fragments by class
 * and argument. They also lay lists out at 1080 by 1920 so rows get bound, and click row views by
 * binding a fresh view holder. Most checks go both ways: what a screen shows once loaded, and what
 * the server stores after an action.
 */
package gjhl.com.myapplication.ui.main.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import cn.jpush.im.android.api.JMessageClient;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.Popupresume;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import stubserver.Store;
import stubserver.StubServer;

/** The jobs area through its own screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Started in setUp before each test; tests seed or edit its store before they open screens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Logged in as the backend's user uid, also on the chat service as LoginActivity does it. */
    private static void login(long uid) {
        // commit() writes at once, so the userId is in place before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putLong("userId", uid).commit();
        // The chat account is registered and then logged in, with names built from uid; for uid 1
        // these are 1wzszw and 12020_wzszw.
        JMessageClient.register(uid + "wzszw", uid + "2020_wzszw", null);
        JMessageClient.login(uid + "wzszw", uid + "2020_wzszw", null);
    }

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted
     * callbacks.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once; the class name must equal the expected one.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Fragment> T fragment(List<Fragment> fs, Class<T> type, Predicate<T> which) {
        // Returns the first fragment of the type that the predicate accepts, in the fragment
        // manager's order, or fails the test.
        for (Fragment f : fs) if (type.isInstance(f) && which.test(type.cast(f))) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the jobs home's first tab for smalltype (1 all, 2 top companies, 3 design, 4 urgent). */
    private static JobListFragment jobList(JobHomeActivity home, int smalltype) {
        // The jobs tab is the first JobNewListFragment among the home's fragments; its inner pager
        // counts from 0, so smalltype 1 is page 0.
        JobNewListFragment tab = fragment(home.getSupportFragmentManager().getFragments(), JobNewListFragment.class, f -> true);
        ((ViewPager) tab.getView().findViewById(R.id.viewpager_des)).setCurrentItem(smalltype - 1);
        idle();
        // The child list is found by its smalltype argument rather than by position, so the lookup
        // works whatever pages the pager has kept.
        return fragment(tab.getChildFragmentManager().getFragments(), JobListFragment.class,
                f -> f.getArguments().getInt("smalltype") == smalltype);
    }

    /** Lays the whole screen out at phone size (as a frame would). */
    private static void layout(View v) {
        View top = v.getRootView();
        // Measuring and laying out the root at exactly 1080 by 1920 gives the RecyclerView a real
        // size; with none it binds no rows.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The list's rows as laid out on a phone screen (rows coming into view ask for the next page). */
    private static BaseQuickAdapter<?, ?> adapter(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        layout(rv);
        // Scrolling to the last item brings the end of the list into view, and the second layout
        // applies that scroll.
        if (rv.getAdapter() != null) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        // The adapter is cast to BaseQuickAdapter so getData gives the items behind the rows,
        // header items included.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter();
    }

    private static long count(List<?> data, Class<?> type) {
        // Counts only items of the given type, so day-group headers mixed into the data are left
        // out.
        return data.stream().filter(type::isInstance).count();
    }

    /** Clicks the view id in a row the list's adapter makes for the item at position (counted from the data). */
    private static void clickRow(View root, int position, int id) {
        clickRow((RecyclerView) root.findViewById(R.id.rv_list), position, id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clickRow(RecyclerView rv, int position, int id) {
        RecyclerView.Adapter ad = rv.getAdapter();
        int p = position; // the lists clicked here have no header rows
        // A new holder is created and bound for the position, so a row outside the visible area
        // can be clicked; the click reaches whatever listener the binding set up.
        RecyclerView.ViewHolder row = ad.createViewHolder(rv, ad.getItemViewType(p));
        ad.bindViewHolder(row, p);
        row.itemView.findViewById(id).performClick();
        idle();
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        A a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private static CompanyJobListBean.ListsBean.JobBean posting(List<?> data, String id) {
        // Searches mixed data for the JobBean with that id, skipping group headers, and fails the
        // test if the posting is not there.
        for (Object o : data) {
            if (o instanceof CompanyJobListBean.ListsBean.JobBean && ((CompanyJobListBean.ListsBean.JobBean) o).getId().equals(id)) {
                return (CompanyJobListBean.ListsBean.JobBean) o;
            }
        }
        throw new AssertionError("posting " + id + " not listed");
    }

    // ---- the agreement gate, then the job home with its two tabs ---------------------------

    @Test
    public void agreementGateOpensJobHome() {
        login(1);
        JobLoginActivity gate = Robolectric.buildActivity(JobLoginActivity.class).setup().get();
        // The terms link opens JobxyActivity, whose content must mention 招聘.
        gate.findViewById(R.id.jobxy).performClick();
        gjhl.com.myapplication.ui.main.JobxyActivity terms = open(gjhl.com.myapplication.ui.main.JobxyActivity.class,
                next(gate, gjhl.com.myapplication.ui.main.JobxyActivity.class));
        assertTrue(((TextView) terms.findViewById(R.id.tvContent)).getText().toString().contains("招聘"));
        // Confirming before the box is ticked only shows the toast and starts nothing.
        gate.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请勾选查看并同意", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).getNextStartedActivity());

        ((CheckBox) gate.findViewById(R.id.chread)).setChecked(true);
        gate.findViewById(R.id.tv_confirm).performClick();
        Intent home = next(gate, JobHomeActivity.class);
        // Accepting stores acceptjobser 1 in user 1's row and closes the gate.
        TestServer.waitFor(() -> "1".equals(Store.str(server.store().find("users", "id", "1"), "acceptjobser")));
        assertTrue(gate.isFinishing());

        JobHomeActivity a = open(JobHomeActivity.class, home);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The home has two tabs, 招聘 and then 求职.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("招聘", pager.getAdapter().getPageTitle(0));
        assertEquals("求职", pager.getAdapter().getPageTitle(1));
    }

    // ---- the four lists, the total, paging -------------------------------------------------

    @Test
    public void browsesTheFourPostingLists() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment all = jobList(home, 1);
        // 15 postings that are not urgent posts: two pages of 10, grouped by day
        TestServer.waitFor(() -> count(adapter(all.getView()).getData(), CompanyJobListBean.ListsBean.JobBean.class) == 15);
        // Two seconds of main-looper time run the delayed tasks; the total then reads 16, one more
        // than the 15 JobBean rows counted above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("16", ((TextView) all.getView().findViewById(R.id.totalcount)).getText().toString());

        JobListFragment top = jobList(home, 2);
        // The top-companies list holds one company item, so getData entries here are ListsBean and
        // not JobBean.
        TestServer.waitFor(() -> adapter(top.getView()).getData().size() == 1);
        assertEquals("锦绣鞋业有限公司", ((CompanyJobListBean.ListsBean) adapter(top.getView()).getData().get(0)).getCompanyName());

        JobListFragment design = jobList(home, 3);
        // The design list counts JobBean items only; posting 3 is 鞋样设计助理.
        TestServer.waitFor(() -> count(adapter(design.getView()).getData(), CompanyJobListBean.ListsBean.JobBean.class) == 1);
        assertEquals("鞋样设计助理", posting(adapter(design.getView()).getData(), "3").getJobTitle());

        JobListFragment urgent = jobList(home, 4);
        // The urgent list holds one ListsBean whose content is the urgent text itself.
        TestServer.waitFor(() -> adapter(urgent.getView()).getData().size() == 1);
        assertEquals("急招车位工5名，包住，月休2天", ((CompanyJobListBean.ListsBean) adapter(urgent.getView()).getData().get(0)).getContent());
    }

    // ---- a company's page, profile, postings; one posting; message the poster --------------

    @Test
    public void companyPagePostingAndChat() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment all = jobList(home, 1);
        // At least 10 postings means the first page has loaded.
        TestServer.waitFor(() -> count(adapter(all.getView()).getData(), CompanyJobListBean.ListsBean.JobBean.class) >= 10);
        // The row positions below are indexes into this data, headers included, which is what
        // clickRow expects.
        List<?> data = adapter(all.getView()).getData();

        // a top company's posting opens its recruiting page
        clickRow(all.getView(), data.indexOf(posting(data, "1")), R.id.vAll);
        CompanyJobHomeActivity company = open(CompanyJobHomeActivity.class, next(home, CompanyJobHomeActivity.class));
        TestServer.waitFor(() -> ((TextView) company.findViewById(R.id.companydec)).getText().toString().equals("专注女鞋设计与生产二十年"));
        TestServer.waitFor(() -> ((TextView) company.findViewById(R.id.companyjobnum)).getText().toString().contains("3个职位"));
        company.findViewById(R.id.company).performClick();
        CompanyJobActivity profile = open(CompanyJobActivity.class, next(company, CompanyJobActivity.class));
        // The profile is opened for company 1.
        assertEquals("1", profile.getIntent().getStringExtra("companyid"));

        company.findViewById(R.id.decmore).performClick();
        CompanyJobListActivity postings = open(CompanyJobListActivity.class, next(company, CompanyJobListActivity.class));
        // The company's list holds three postings, the same number as 3个职位 above.
        TestServer.waitFor(() -> adapter(postings.getWindow().getDecorView()).getData().size() == 3);
        // the company's reply names the poster, whom the chat button talks to
        TestServer.waitFor(() -> ((TextView) postings.findViewById(R.id.tvBarTitle)).getText().length() > 0);
        JMessageClient.register("2wzszw", "22020_wzszw", null); // the poster is on the chat service too
        postings.findViewById(R.id.jobzxbox).performClick();
        idle();
        Intent chat = next(postings, ChatActivity.class);
        // The chat is opened with 2wzszw, the chat name that login builds for uid 2.
        assertEquals("2wzszw", chat.getStringExtra("targetId"));

        // a plain company's posting opens the posting itself
        clickRow(all.getView(), data.indexOf(posting(data, "16")), R.id.vAll);
        JobDetail3Activity detail = open(JobDetail3Activity.class, next(home, JobDetail3Activity.class));
        // Posting 16's detail shows its skill text, and its validity reads 15天.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tvskill)).getText().toString().equals("三年以上打版经验"));
        assertEquals("15天", ((TextView) detail.findViewById(R.id.tvvalidityperiod)).getText().toString());
    }

    // ---- send my resume; the company sees it -----------------------------------------------

    @Test
    public void noResumeOpensTheResumeForm() {
        login(1);
        // Opened directly on posting 16 of company 3 as user 1, who has no resume here; the next
        // test inserts one.
        SjsJobActivity posting = open(SjsJobActivity.class, new Intent().putExtra("companyid", "3").putExtra("id", "16"));
        // once the resume check has answered, "send" opens the resume form
        TestServer.waitFor(() -> {
            // The click is repeated inside the condition because clicks made before the resume
            // check answers start nothing; peek leaves the intent in place for next() to check.
            posting.findViewById(R.id.sendresume).performClick();
            idle();
            return shadowOf(posting).peekNextStartedActivity() != null;
        });
        Intent form = next(posting, ResumeUserInfoActivity.class);
        // An empty resid asks the form for a new resume.
        assertEquals("", form.getStringExtra("resid"));
    }

    @Test
    public void sendsMyResumeAndTheCompanySeesIt() {
        JsonObject mine = new JsonObject();
        mine.addProperty("user_id", "1");
        mine.addProperty("zwid", "4");
        mine.addProperty("edu", "3");
        mine.addProperty("tel", "13800000000");
        mine.addProperty("content", "平面设计三年");
        mine.addProperty("createtime", Store.now());
        // Keeps the id that insert gave the resume, since the job_sent rows are matched on it.
        String rid = Store.str(server.store().insert("job_resumes", mine), "id");

        login(1);
        SjsJobActivity posting = open(SjsJobActivity.class, new Intent().putExtra("companyid", "1").putExtra("id", "1"));
        // once the resume check has answered, "send" offers my resumes
        TestServer.waitFor(() -> {
            posting.findViewById(R.id.sendresume).performClick();
            idle();
            // With a resume on file, send shows the popup tagged resume instead of opening the
            // form.
            return posting.getSupportFragmentManager().findFragmentByTag("resume") != null;
        });
        Popupresume pick = (Popupresume) posting.getSupportFragmentManager().findFragmentByTag("resume");
        pick.getView().findViewById(R.id.tv_oldresume).performClick();
        idle();
        MyResumeActivity list = open(MyResumeActivity.class, next(posting, MyResumeActivity.class));
        TestServer.waitFor(() -> adapter(list.getWindow().getDecorView()).getData().size() == 1);
        clickRow(list.getWindow().getDecorView(), 0, R.id.vAll);
        ResumeDecActivity resume = open(ResumeDecActivity.class, next(list, ResumeDecActivity.class));
        // Opened from the send flow, box2 is visible; from the talent list it is box1.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.box2).getVisibility());
        resume.findViewById(R.id.resumesend).performClick();
        TestServer.waitFor(() -> !server.store().findAll("job_sent", "resumeid", rid).isEmpty());
        // The sent row ties the resume to company 1 and posting 1, the ids SjsJobActivity was
        // opened with.
        assertEquals("1", Store.str(server.store().find("job_sent", "resumeid", rid), "compid"));
        assertEquals("1", Store.str(server.store().find("job_sent", "resumeid", rid), "jobid"));

        // the company's owner (user 2) sees the badge, the resume, and marks them viewed
        login(2);
        // login(2) has replaced the stored userId and the chat login, so this home is opened as
        // the owner.
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment all = jobList(home, 1);
        // compsd, the count of received resumes, reads 1.
        TestServer.waitFor(() -> ((TextView) all.getView().findViewById(R.id.compsd)).getText().toString().equals("1"));
        all.getView().findViewById(R.id.compsdbox).performClick();
        ResumesdActivity received = open(ResumesdActivity.class, next(home, ResumesdActivity.class));
        TestServer.waitFor(() -> adapter(received.getWindow().getDecorView()).getData().size() == 1);
        received.findViewById(R.id.tvFinish).performClick();
        // tvFinish on the received list sets isview to 1 on the sent row.
        TestServer.waitFor(() -> "1".equals(Store.str(server.store().find("job_sent", "resumeid", rid), "isview")));
    }


    // ---- create and edit my resume with the pickers ----------------------------------------

    /** Picks the row whose text is label in the picker dialog shown under tag. */
    private static void pick(FragmentActivity a, String tag, String label) {
        // Waits for the dialog's list, then binds each row in turn and clicks the first whose
        // zwname text equals the label; binding a fresh holder for each row means rows need not be
        // visible. Fails if no row matches.
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        TestServer.waitFor(() -> adapter(d.getView()).getData().size() > 0);
        List<?> rows = adapter(d.getView()).getData();
        for (int i = 0; i < rows.size(); i++) {
            RecyclerView rv = d.getView().findViewById(R.id.rv_list);
            @SuppressWarnings({"unchecked", "rawtypes"})
            RecyclerView.ViewHolder row = ((RecyclerView.Adapter) rv.getAdapter()).createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.zwname);
            if (name.getText().toString().equals(label)) {
                name.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + tag);
    }

    private static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    @Test
    public void createsAndEditsMyResume() {
        login(1);
        ResumeUserInfoActivity form = open(ResumeUserInfoActivity.class, new Intent().putExtra("resid", ""));
        type(form, R.id.et_tel, "13800000000");
        // With only the phone filled, submit refuses with 请选择应聘的职位.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择应聘的职位", ShadowToast.getTextOfLatestToast());

        // Tapping et_zw shows the caozuo picker; the education picker uses the same tag.
        form.findViewById(R.id.et_zw).performClick();
        idle();
        pick(form, "caozuo", "平面设计");
        assertEquals("平面设计", ((TextView) form.findViewById(R.id.et_zw)).getText().toString());
        form.findViewById(R.id.et_edu).performClick();
        idle();
        pick(form, "caozuo", "本科");
        type(form, R.id.et_glnum, "3");
        type(form, R.id.et_qwpric, "9000");
        type(form, R.id.et_workdirection, "品牌视觉");
        form.findViewById(R.id.tv_submit).performClick();
        // The skills field is required: submit refuses until et_techexper is filled.
        assertEquals("请填写技术特长", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_techexper, "配色");
        form.findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(form::isFinishing);
        JsonObject mine = server.store().find("job_resumes", "user_id", "1");
        // The row stores ids, not labels: 平面设计 is stored as zwid 4 and 本科 as edu 4.
        assertEquals("4", Store.str(mine, "zwid"));
        assertEquals("4", Store.str(mine, "edu"));
        assertEquals("3", Store.str(mine, "glnum"));

        // edit: the form comes filled from the server, the change is what the server returns next
        String rid = Store.str(mine, "id");
        ResumeUserInfoActivity edit = open(ResumeUserInfoActivity.class, new Intent().putExtra("resid", rid));
        // The price field reading 9000 shows the stored resume has loaded into the form.
        TestServer.waitFor(() -> ((TextView) edit.findViewById(R.id.et_qwpric)).getText().toString().equals("9000"));
        assertEquals("本科", ((TextView) edit.findViewById(R.id.et_edu)).getText().toString());
        type(edit, R.id.et_qwpric, "12000");
        edit.findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(edit::isFinishing);
        // Opened with types addtype and an empty compid to show the saved resume.
        ResumeDecActivity shown = open(ResumeDecActivity.class, new Intent().putExtra("resid", rid).putExtra("types", "addtype").putExtra("compid", ""));
        TestServer.waitFor(() -> ((TextView) shown.findViewById(R.id.resumeprice)).getText().toString().equals("12000"));
        assertEquals("平面设计", ((TextView) shown.findViewById(R.id.tvresumetitle)).getText().toString());
        // The edit changed the existing row; user 1 still has one resume.
        assertEquals(1, server.store().findAll("job_resumes", "user_id", "1").size());
    }

    // ---- browse talent, view a resume, collect and uncollect it ----------------------------

    @Test
    public void browsesTalentAndCollectsAResume() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the home pager is the talent side, whose first inner list has smalltype 1.
        idle();
        ResumeListFragment tab = fragment(home.getSupportFragmentManager().getFragments(), ResumeListFragment.class, f -> true);
        JobListFragment all = fragment(tab.getChildFragmentManager().getFragments(), JobListFragment.class,
                f -> f.getArguments().getInt("smalltype") == 1);
        TestServer.waitFor(() -> adapter(all.getView()).getData().size() == 1);
        // The header title being filled shows the list's header data has arrived too before the
        // row is clicked.
        TestServer.waitFor(() -> ((TextView) all.getView().findViewById(R.id.currentTitle2)).getText().length() > 0);
        clickRow(all.getView(), 0, R.id.vAll);
        ResumeDecActivity resume = open(ResumeDecActivity.class, next(home, ResumeDecActivity.class));
        TestServer.waitFor(() -> ((TextView) resume.findViewById(R.id.tvNickname)).getText().toString().equals("设计师小王"));
        // Opened from the talent list, box1 is visible.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.box1).getVisibility());
        // the owner's work experience
        TestServer.waitFor(() -> adapter(resume.getWindow().getDecorView()).getData().size() == 2);

        resume.findViewById(R.id.resumecollect).performClick();
        // Collecting stores a collects row for info 1 with type 2, the type the favourites' resume
        // list filters on.
        TestServer.waitFor(() -> server.store().find("collects", "info_id", "1") != null);
        assertEquals("2", Store.str(server.store().find("collects", "info_id", "1"), "type"));
        // opened again, the resume shows it is collected; collecting again takes it back
        ResumeDecActivity again = open(ResumeDecActivity.class, new Intent(resume.getIntent()));
        // A new activity from a copy of the same intent loads the state again; its collect button
        // is selected, and clicking it deletes the row.
        TestServer.waitFor(() -> again.findViewById(R.id.resumecollect).isSelected());
        again.findViewById(R.id.resumecollect).performClick();
        TestServer.waitFor(() -> server.store().find("collects", "info_id", "1") == null);
    }

    // ---- register my company, post jobs, recall an urgent post -----------------------------

    /** Clicks "publish" on the jobs home at list tab until the expected screen opens (the company check answers first). */
    private static Intent publishFrom(JobHomeActivity home, int tab, Class<?> expected) {
        // Sets the inner jobs page to the given tab, then clicks publish until the started screen
        // is the expected one. A comptype dialog that appears is dismissed each round, and any
        // other started intent is removed by getNextStartedActivity. got is an array so the lambda
        // can store the intent.
        JobNewListFragment jobs = fragment(home.getSupportFragmentManager().getFragments(), JobNewListFragment.class, f -> true);
        ((ViewPager) jobs.getView().findViewById(R.id.viewpager_des)).setCurrentItem(tab);
        idle();
        Intent[] got = new Intent[1];
        TestServer.waitFor(() -> {
            home.findViewById(R.id.fbPublish).performClick();
            idle();
            Fragment modes = home.getSupportFragmentManager().findFragmentByTag("comptype");
            if (modes != null) ((android.support.v4.app.DialogFragment) modes).dismissAllowingStateLoss();
            got[0] = shadowOf(home).getNextStartedActivity();
            return got[0] != null && got[0].getComponent().getClassName().equals(expected.getName());
        });
        return got[0];
    }

    @Test
    public void registersCompanyPostsAndRecallsUrgentPost() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        // With no company yet, publish shows the comptype dialog; tv_confirm2 leads to
        // CompanyActivity with smalltype 3.
        home.findViewById(R.id.fbPublish).performClick();
        idle();
        Fragment modes = home.getSupportFragmentManager().findFragmentByTag("comptype");
        modes.getView().findViewById(R.id.tv_confirm2).performClick();
        Intent i = next(home, CompanyActivity.class);
        assertEquals(3, i.getIntExtra("smalltype", 0));
        CompanyActivity reg = open(CompanyActivity.class, i);
        type(reg, R.id.etCompanyName, "新锐鞋业");
        type(reg, R.id.etCompanyadd, "佛山市南海区");
        type(reg, R.id.etCompanyDec, "新锐");
        type(reg, R.id.etConPeople, "赵经理");
        type(reg, R.id.etConInfo, "0757-1234567");
        type(reg, R.id.etjymodel, "生产厂家");
        type(reg, R.id.etcltime, "2018");
        type(reg, R.id.etnums, "50");
        type(reg, R.id.etPhone, "13812345678");
        reg.findViewById(R.id.tvGetVerifyCode).performClick();
        TestServer.waitFor(() -> server.lastCode("13812345678") != null);
        // The code typed is the one the server issued to the phone entered above.
        type(reg, R.id.etCode, server.lastCode("13812345678"));
        reg.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(reg::isFinishing);
        JsonObject company = server.store().find("job_companies", "user_id", "1");
        assertEquals("新锐鞋业", Store.str(company, "companyname"));
        // The company is stored with type 3, the smalltype the dialog passed.
        assertEquals("3", Store.str(company, "type"));
        String cid = Store.str(company, "id");

        // a posting through the full form (the top-companies tab for a top company)
        JobHomeActivity again = open(JobHomeActivity.class, new Intent());
        // Inner page 1 is the top-companies tab; publishing from it opens the full posting form.
        AddCompanyActivity post = open(AddCompanyActivity.class, publishFrom(again, 1, AddCompanyActivity.class));
        type(post, R.id.etJobTitle, "鞋面设计师");
        type(post, R.id.etJobNums, "2");
        type(post, R.id.etworkplace, "佛山");
        type(post, R.id.editText, "负责鞋面设计");
        post.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(post::isFinishing);
        // The new posting is tied to the new company's id.
        assertEquals(cid, Store.str(server.store().find("job_postings", "jobtitle", "鞋面设计师"), "companyid"));

        // an urgent post, then recalled from the urgent list
        Intent toUrgent = publishFrom(again, 3, AddSmallCompanyActivity.class);
        // Inner page 3 is the urgent board, so publish opened AddSmallCompanyActivity.
        AddSmallCompanyActivity urgent = open(AddSmallCompanyActivity.class, toUrgent);
        type(urgent, R.id.editText, "急招针车工三名");
        urgent.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(urgent::isFinishing);
        JsonObject mine = server.store().find("job_postings", "content", "急招针车工三名");
        // Urgent posts are stored with smalltype 4, the same number jobList uses for the urgent
        // tab.
        assertEquals("4", Store.str(mine, "smalltype"));

        // back on the jobs home, its lists load again and show the post
        shadowOf(again).receiveResult(toUrgent, Activity.RESULT_CANCELED, null);
        // The result came back as RESULT_CANCELED with no data, and the lists are read after it.
        JobListFragment list = jobList(again, 4);
        // Two urgent posts: one from the seed data and the one just made.
        TestServer.waitFor(() -> adapter(list.getView()).getData().size() == 2);
        List<?> rows = adapter(list.getView()).getData();
        int at = -1;
        // The new post's position is found by id rather than assumed.
        for (int k = 0; k < rows.size(); k++) if (((CompanyJobListBean.ListsBean) rows.get(k)).getId().equals(Store.str(mine, "id"))) at = k;
        clickRow(list.getView(), at, R.id.ivDel);
        // Recall asks for confirmation in the recallinfor dialog; the row is deleted only after
        // tv_confirm.
        again.getSupportFragmentManager().findFragmentByTag("recallinfor").getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> server.store().find("job_postings", "content", "急招针车工三名") == null);
    }

    // ---- the job-seeker board --------------------------------------------------------------

    @Test
    public void jobSeekerBoard() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment all = jobList(home, 1);
        all.getView().findViewById(R.id.vJointb).performClick();
        // vJointb on the all list opens the job-seeker board.
        JobDtActivity board = open(JobDtActivity.class, next(home, JobDtActivity.class));
        JobDtFragment tabs = fragment(board.getSupportFragmentManager().getFragments(), JobDtFragment.class, f -> true);
        JobDtListFragment list = fragment(tabs.getChildFragmentManager().getFragments(), JobDtListFragment.class, f -> true);
        TestServer.waitFor(() -> adapter(list.getView()).getData().size() == 1);
        clickRow(list.getView(), 0, R.id.vAll);
        ResumeDecActivity resume = open(ResumeDecActivity.class, next(board, ResumeDecActivity.class));
        // The board's one resume opens with the title 鞋类设计师.
        TestServer.waitFor(() -> ((TextView) resume.findViewById(R.id.tvresumetitle)).getText().toString().equals("鞋类设计师"));

        // publishing on the board needs a company first
        board.findViewById(R.id.fbPublish).performClick();
        // Without a company, publish sends user 1 to register one, with smalltype 1.
        Intent register = next(board, CompanyActivity.class);
        assertEquals(1, register.getIntExtra("smalltype", 0));
        // back from making one, publishing opens the posting form
        server.store().find("job_companies", "id", "2").addProperty("user_id", "1");
        // Company 2 was just given to user 1 in the store directly, without the form; RESULT_OK
        // lets the board check again, and publish is repeated until it opens JobAddActivity.
        shadowOf(board).receiveResult(register, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> {
            board.findViewById(R.id.fbPublish).performClick();
            Intent i = shadowOf(board).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(JobAddActivity.class.getName());
        });
    }

    // ---- my favourites ---------------------------------------------------------------------

    private void collected(String type, String infoId, String title) {
        // Inserts a collects row for user 1; type picks which favourites list shows it, and 6 and
        // 2 are the type arguments of the jobs and resumes lists below.
        JsonObject c = new JsonObject();
        c.addProperty("user_id", "1");
        c.addProperty("info_id", infoId);
        c.addProperty("type", type);
        c.addProperty("art_title", title);
        c.addProperty("art_pic", "");
        c.addProperty("createtime", Store.now());
        server.store().insert("collects", c);
    }

    @Test
    public void myFavourites() {
        collected("1", "9001", "春季女鞋");
        collected("3", "9002", "鞋业新闻");
        collected("5", "9003", "厂房出租");
        // Info ids 16 and 1 are the posting and resume ids the other tests open.
        collected("6", "16", "");
        collected("2", "1", "");
        login(1);
        gjhl.com.myapplication.ui.main.Collection.CollectionActivity favs =
                open(gjhl.com.myapplication.ui.main.Collection.CollectionActivity.class, new Intent());
        ViewPager tabs = favs.findViewById(R.id.view_pager);
        // Page 2 of the favourites pager is titled 招聘信息.
        assertEquals("招聘信息", tabs.getAdapter().getPageTitle(2));

        // pictures: one folder, opened as a list by day
        Fragment pics = fragment(favs.getSupportFragmentManager().getFragments(), Fragment.class,
                f -> f instanceof gjhl.com.myapplication.ui.main.Collection.CollectionPicFragment);
        // The pictures tab shows one folder row.
        TestServer.waitFor(() -> adapter(pics.getView()).getData().size() == 1);
        clickRow(pics.getView(), 0, R.id.vAll);
        Activity folder = open(gjhl.com.myapplication.ui.main.Collection.CollectionPicListActivity.class,
                next(favs, gjhl.com.myapplication.ui.main.Collection.CollectionPicListActivity.class));
        TestServer.waitFor(() -> adapter(folder.getWindow().getDecorView()).getData().size() == 2); // the day, the picture

        // news and rentals
        tabs.setCurrentItem(1);
        idle();
        Fragment news = fragment(favs.getSupportFragmentManager().getFragments(), Fragment.class,
                f -> f instanceof gjhl.com.myapplication.ui.main.Collection.CollectionNewsFragment);
        // The news tab shows two data rows.
        TestServer.waitFor(() -> adapter(news.getView()).getData().size() == 2);
        tabs.setCurrentItem(3);
        idle();
        Fragment rentals = fragment(favs.getSupportFragmentManager().getFragments(), Fragment.class,
                f -> f instanceof gjhl.com.myapplication.ui.main.Collection.CollectionTabFragment);
        TestServer.waitFor(() -> adapter(rentals.getView()).getData().size() == 1);

        // jobs and resumes: open one of each, remove the job
        tabs.setCurrentItem(2);
        idle();
        Fragment jobsTab = fragment(favs.getSupportFragmentManager().getFragments(), Fragment.class,
                f -> f instanceof gjhl.com.myapplication.ui.main.Collection.CollectJobFragment);
        List<Fragment> lists = jobsTab.getChildFragmentManager().getFragments();
        // The jobs tab's child lists are told apart by their type argument: 6 for postings, 2 for
        // resumes.
        Fragment jobs = fragment(lists, Fragment.class, f -> f.getArguments().getInt("type") == 6);
        TestServer.waitFor(() -> adapter(jobs.getView()).getData().size() == 1);
        clickRow(jobs.getView(), 0, R.id.vAll);
        // A collected posting opens JobDetail3Activity with its info id 16.
        assertEquals("16", next(favs, JobDetail3Activity.class).getStringExtra("id"));
        Fragment resumes = fragment(lists, Fragment.class, f -> f.getArguments().getInt("type") == 2);
        TestServer.waitFor(() -> adapter(resumes.getView()).getData().size() == 1);
        clickRow(resumes.getView(), 0, R.id.vAll);
        // A collected resume opens ResumeDecActivity with resid 1.
        assertEquals("1", next(favs, ResumeDecActivity.class).getStringExtra("resid"));

        clickRow(jobs.getView(), 0, R.id.flDelete);
        // flDelete on the job row removes the collects row for info 16.
        TestServer.waitFor(() -> server.store().find("collects", "info_id", "16") == null);
    }

    // ---- career articles -------------------------------------------------------------------

    @Test
    public void careerArticles() {
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        ResumeListFragment tab = fragment(home.getSupportFragmentManager().getFragments(), ResumeListFragment.class, f -> true);
        ((ViewPager) tab.getView().findViewById(R.id.viewpager_des)).setCurrentItem(2);
        idle();
        JobListFragment tips = fragment(tab.getChildFragmentManager().getFragments(), JobListFragment.class,
                f -> f.getArguments().getInt("smalltype") == 3);
        TestServer.waitFor(() -> adapter(tips.getView()).getData().size() == 2);

        // the featured list and one article
        tips.getView().findViewById(R.id.zcmore).performClick();
        // zcmore opens the featured list, whose first row opens ZcDetailActivity.
        ResumezcActivity featured = open(ResumezcActivity.class, next(home, ResumezcActivity.class));
        TestServer.waitFor(() -> adapter(featured.getWindow().getDecorView()).getData().size() == 2);
        clickRow(featured.getWindow().getDecorView(), 0, R.id.vAll);
        ZcDetailActivity article = open(ZcDetailActivity.class, next(featured, ZcDetailActivity.class));
        TestServer.waitFor(() -> ((TextView) article.findViewById(R.id.tvTitle)).getText().toString().equals("面试鞋类设计师前要准备什么"));

        // an article with comments, praise and share
        clickRow(tips.getView(), 0, R.id.vAll);
        ResumeZCDetailActivity detail = open(ResumeZCDetailActivity.class, next(home, ResumeZCDetailActivity.class));
        TestServer.waitFor(() -> {
            // The screen is laid out again on each check before the nickname is read.
            layout(detail.getWindow().getDecorView());
            return ((TextView) detail.findViewById(R.id.tvNickname)).getText().toString().equals("测试用户");
        });
        detail.findViewById(R.id.vPraise).performClick();
        // Praise is stored for info 103 with type 4, the article the tips list's first row opened.
        TestServer.waitFor(() -> !server.store().where("praises", p -> Store.str(p, "info_id").equals("103") && Store.str(p, "type").equals("4")).isEmpty());
        type(detail, R.id.etSendComment, "写得很实用");
        detail.findViewById(R.id.tvSend).performClick();
        // The comment is stored with art_id 103 and the typed text as its title.
        TestServer.waitFor(() -> !server.store().where("comments", c -> Store.str(c, "art_id").equals("103") && Store.str(c, "title").equals("写得很实用")).isEmpty());
        detail.findViewById(R.id.ivShare).performClick();
        idle();
        // Share shows a dialog fragment tagged dialog.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The owner of company 1 opens the form for two positions from the job-seekers' board. */
    private static JobPositionActivity twoPositionsForm() {
        login(2); // owns company 1
        JobDtActivity board = open(JobDtActivity.class, new Intent());
        // Publishing may start another screen while the company check is pending; such intents are
        // removed so the queue reaches JobAddActivity, whose intent peek leaves in place for
        // next() below.
        TestServer.waitFor(() -> {
            board.findViewById(R.id.fbPublish).performClick();
            Intent i = shadowOf(board).peekNextStartedActivity();
            if (i != null && !i.getComponent().getClassName().equals(JobAddActivity.class.getName())) shadowOf(board).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(JobAddActivity.class.getName());
        });
        JobAddActivity add = open(JobAddActivity.class, next(board, JobAddActivity.class));
        RecyclerView counts = add.findViewById(R.id.rcv_box);
        // The count list offers three choices; row 1 starts the form for two positions,
        // positionNum 2.
        TestServer.waitFor(() -> counts.getAdapter() != null && counts.getAdapter().getItemCount() == 3);
        clickRow(counts, 1, R.id.vAll);
        Intent two = next(add, JobPositionActivity.class);
        assertEquals(2, two.getIntExtra("positionNum", 0));
        JobPositionActivity form = open(JobPositionActivity.class, two);
        TestServer.waitFor(() -> ((TextView) form.findViewById(R.id.tvCompanyName)).getText().length() > 0); // my company is known
        return form;
    }

    /**
     * Field ids in the same order as each row of values typed into a position page.
     */
    private static final int[] POSITION_FIELDS = {R.id.tv_zw, R.id.tv_bm, R.id.tv_bdprice, R.id.tv_address, R.id.tv_time, R.id.tv_nums};

    private static View position(JobPositionActivity form, int page) {
        // Each position is a JobItemFragment page whose positionId argument counts from 0.
        return fragment(form.getSupportFragmentManager().getFragments(), JobItemFragment.class,
                f -> f.getArguments().getInt("positionId") == page).getView();
    }

    @Test
    public void postsSeveralPositionsAtOnce() {
        JobPositionActivity form = twoPositionsForm();
        String[][] pages = {{"版师", "技术部", "6000-8000", "广州", "30", "1"}, {"跟单", "业务部", "5000-7000", "东莞", "15", "2"}};
        // Each page is filled and submitted in turn; the form finishes only after the last page.
        for (int p = 0; p < 2; p++) {
            View item = position(form, p);
            for (int k = 0; k < POSITION_FIELDS.length; k++) ((TextView) item.findViewById(POSITION_FIELDS[k])).setText(pages[p][k]);
            item.findViewById(R.id.tv_submit).performClick();
            idle();
        }
        TestServer.waitFor(form::isFinishing);
        JsonObject second = server.store().find("job_postings", "jobtitle", "跟单");
        // Both postings are filed under company 1, which user 2 owns.
        assertEquals("1", Store.str(second, "companyid"));
        assertEquals("东莞", Store.str(second, "workplace"));
        assertEquals("广州", Store.str(server.store().find("job_postings", "jobtitle", "版师"), "workplace"));
    }

    @Test
    public void anUnpickedPositionIsRefusedAndBenefitsGoByName() {
        JobPositionActivity form = twoPositionsForm();
        // The count of company 1's postings before submitting, compared after the refusal.
        int postings = server.store().findAll("job_postings", "companyid", "1").size();
        View first = position(form, 0);
        String[] picked = {"车工", "生产部", "6000-8000", "广州", "30", "1"};
        for (int k = 0; k < POSITION_FIELDS.length; k++) ((TextView) first.findViewById(POSITION_FIELDS[k])).setText(picked[k]);
        ((CheckBox) first.findViewById(R.id.ck_fldyone)).setChecked(true);
        first.findViewById(R.id.tv_submit).performClick();
        // the second position, nothing picked, is refused: nothing goes out
        position(form, 1).findViewById(R.id.tv_submit).performClick();
        idle();
        // The refusal toast is 请选择职位名称, and the count is unchanged, so the first page's submit has
        // not sent anything by itself.
        assertEquals("请选择职位名称", ShadowToast.getTextOfLatestToast());
        assertEquals(postings, server.store().findAll("job_postings", "companyid", "1").size());

        View second = position(form, 1);
        String[] picked2 = {"跟单", "业务部", "5000-7000", "东莞", "15", "2"};
        for (int k = 0; k < POSITION_FIELDS.length; k++) ((TextView) second.findViewById(POSITION_FIELDS[k])).setText(picked2[k]);
        second.findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(form::isFinishing);
        // The ticked benefit is stored by its name, 社保*, in the first posting's fldy.
        assertEquals("社保*", Store.str(server.store().find("job_postings", "jobtitle", "车工"), "fldy"));
    }

    @Test
    public void recallingMyOnlyUrgentPostEmptiesTheList() {
        login(2); // the poster of the one urgent post
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment urgent = jobList(home, 4);
        TestServer.waitFor(() -> adapter(urgent.getView()).getData().size() == 1);
        clickRow(urgent.getView(), 0, R.id.ivDel);
        home.getSupportFragmentManager().findFragmentByTag("recallinfor").getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> adapter(urgent.getView()).getData().isEmpty());
        // With its only row gone the list is empty and tvNone is visible.
        assertEquals(View.VISIBLE, urgent.getView().findViewById(R.id.tvNone).getVisibility());
    }

    // ---- the jobs tab of the home screen ---------------------------------------------------

    @Test
    public void jobsTabOfTheHomeScreen() {
        login(1);
        gjhl.com.myapplication.MainActivity main = open(gjhl.com.myapplication.MainActivity.class, new Intent().putExtra("tab", 3));
        // The tab extra 3 opens the main pager on page 3, the jobs tab.
        assertEquals(3, main.wViewPage.viewPager.getCurrentItem());
        JobHomeFragment jobs = fragment(main.getSupportFragmentManager().getFragments(), JobHomeFragment.class, f -> true);
        List<Fragment> lists = jobs.getChildFragmentManager().getFragments();
        // The child lists here are told apart by type: 0 for postings, 1 for talent.
        JobListFragment postings = fragment(lists, JobListFragment.class, f -> f.getArguments().getInt("type") == 0);
        TestServer.waitFor(() -> count(adapter(postings.getView()).getData(), CompanyJobListBean.ListsBean.JobBean.class) == 15);
        ((ViewPager) jobs.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        JobListFragment talent = fragment(jobs.getChildFragmentManager().getFragments(), JobListFragment.class, f -> f.getArguments().getInt("type") == 1);
        TestServer.waitFor(() -> adapter(talent.getView()).getData().size() == 1);
        jobs.getView().findViewById(R.id.tvFinish).performClick();
        // tvFinish returns the main pager to page 0.
        assertEquals(0, main.wViewPage.viewPager.getCurrentItem());
    }

    @Test
    public void guestBrowsesWithoutChatSignIn() {
        // Clears the user preferences and logs out of JMessage, so the screens run with no user at
        // all.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        JMessageClient.logout();
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        JobListFragment urgent = jobList(home, 4);
        TestServer.waitFor(() -> adapter(urgent.getView()).getData().size() == 1);
        SjsJobActivity posting = open(SjsJobActivity.class, new Intent().putExtra("companyid", "1").putExtra("id", "1"));
        // The posting detail still loads for a guest.
        TestServer.waitFor(() -> ((TextView) posting.findViewById(R.id.tvskill)).getText().length() > 0);
    }

    @Test
    public void upgradesMyCompany() {
        server.store().find("job_companies", "id", "2").addProperty("user_id", "1"); // a design studio of mine (type 2)
        login(1);
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        Intent edit = publishFrom(home, 1, CompanyActivity.class);
        // With a type 2 company, publish from the top-companies tab opens the company form for
        // compid 2.
        assertEquals("2", edit.getStringExtra("compid"));
        CompanyActivity form = open(CompanyActivity.class, edit);
        TestServer.waitFor(() -> ((TextView) form.findViewById(R.id.etCompanyName)).getText().toString().equals("晨光设计工作室"));
        type(form, R.id.etConPeople, "李总");
        type(form, R.id.etConInfo, "0577-6666000");
        type(form, R.id.etjymodel, "设计工作室");
        type(form, R.id.etcltime, "2015");
        type(form, R.id.etnums, "25");
        form.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(form::isFinishing);
        JsonObject mine = server.store().find("job_companies", "id", "2");
        // Saving raises the company to type 3 and stores the new staff count.
        assertEquals("3", Store.str(mine, "type"));
        assertEquals("25", Store.str(mine, "nums"));
    }

    @Test
    public void publishFollowsTheVisibleTab() {
        login(2); // owns company 1 (a top company)
        JobHomeActivity home = open(JobHomeActivity.class, new Intent());
        ViewPager tabs = home.findViewById(R.id.view_pager);
        jobList(home, 4); // the jobs tab on its urgent board
        tabs.setCurrentItem(1);
        // Switching the home pager leaves the jobs side's inner page on the urgent board.
        idle();
        ResumeListFragment talent = fragment(home.getSupportFragmentManager().getFragments(), ResumeListFragment.class, f -> true);
        ((ViewPager) talent.getView().findViewById(R.id.viewpager_des)).setCurrentItem(1);
        idle();
        tabs.setCurrentItem(0);
        idle();
        // publishing from the urgent board is an urgent post, whatever the resume tab shows
        home.findViewById(R.id.fbPublish).performClick();
        idle();
        // next() fails unless the started screen is AddSmallCompanyActivity.
        next(home, AddSmallCompanyActivity.class);
    }
}
