/*
 * Opens a screen that inflates its layout, sets light mode and calls tvFinish; start passes no
 * extras, so nothing here reads the intent.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.DesignHome.CommonView;
import gjhl.com.myapplication.ui.main.FollowView;

public class zcPhActivity extends BaseActivity {
	private DynamicDetailBean.ListsBean bean;
	private CommonView commonView;
	private FollowView followView;
	private String id;
	private String info_id;
	private String titles;
	private TextView tvCommentNum;
	private TextView tvCommentNum2;
	private TextView tvView_num;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, zcPhActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zcph);
		init();
	}

	/**
	 * Runs after setContentView in onCreate; both calls it makes are helpers inherited from
	 * BaseActivity.
	 */
	private void init() {
		setLightMode();
		tvFinish();
	}


}
