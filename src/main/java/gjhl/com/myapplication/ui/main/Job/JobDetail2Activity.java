package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;

/**
 * One posting's detail as the grouped job lists open it: SjsJobActivity's screen (the posting by
 * id with its company, message the poster, send a resume); dnum comes along as an extra.
 */
public class JobDetail2Activity extends SjsJobActivity {
    public static void start(Activity activity, String companyId, String id, int dnum) {
        Intent intent = new Intent(activity, JobDetail2Activity.class);
        intent.putExtra("companyid", companyId);
        intent.putExtra("id", id);
        intent.putExtra("dnum", dnum);
        activity.startActivity(intent);
    }
}
