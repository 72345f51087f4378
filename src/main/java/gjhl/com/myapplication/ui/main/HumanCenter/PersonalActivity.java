package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;

import gjhl.com.myapplication.ui.main.DesignHome.DynamicOtherActivity;

/**
 * A user's personal page (from a post's author header and the follow lists): the same page as
 * DynamicOtherActivity, the user's profile and posts, for the user id in the "userid" extra.
 */
public class PersonalActivity extends DynamicOtherActivity {

    public static void start(Activity activity, String userid) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }
}
