package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;

/**
 * One posting's detail, opened from the job lists for postings of companies without their own
 * recruiting page. It is SjsJobActivity's screen (the posting by id with its company, message
 * the poster, send a resume); dnum (days since posting) and createtime come along as extras.
 */
public class JobDetail3Activity extends SjsJobActivity {
    public static void start(Activity activity, String companyId, String id, int dnum, String createtime) {
        Intent intent = new Intent(activity, JobDetail3Activity.class);
        intent.putExtra("companyid", companyId);
        intent.putExtra("id", id);
        intent.putExtra("dnum", dnum);
        intent.putExtra("createtime", createtime);
        activity.startActivity(intent);
    }
}
