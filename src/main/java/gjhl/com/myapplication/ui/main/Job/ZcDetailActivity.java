/*
 * Shows one article. The id from the start intent is sent with the stored user id to the detail
 * endpoint, and a response with status 1 fills the title, a fixed author label, the creation time
 * and the rich-text content. The loaded bean is kept for the share button, which builds a share
 * popup from its title and content and a link made from the base address and the article id.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DetailInformationApi;
import gjhl.com.myapplication.http.httpObject.DetailInforBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.HashMap;
import java.util.Map;

public class ZcDetailActivity extends BaseActivity {
private String articleId;
private DetailInforBean.ListsBean bean;
    public static void start(Activity activity , String id) {
		Intent intent = new Intent(activity,ZcDetailActivity.class);
		intent.putExtra("articleId",id);
		activity.startActivity(intent);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zcdetail);
		// Read before the request and the share handler use it; it is null if the activity was
		// started without the extra.
		articleId = getIntent().getStringExtra("articleId");
		tvFinish();
		setBarColor3E3E3E();
		ivShare();
		requestDetail();
	}
	private void ivShare(){
		findViewById(R.id.ivShare).setOnClickListener(v -> {
			// 详情尚未加载时无内容可分享
			if (bean == null) {
				return;
			}
			SharePopup sharePopup = new SharePopup();
			sharePopup.setUrl(HttpAddress.baseImageUrl+"/index.php?s=/webchat/help/artShare/id/"+articleId);
			sharePopup.setTitle(bean.getTitle());
			sharePopup.setContent(bean.getContent());
			sharePopup.setImageUrl(null);
			if (!sharePopup.isAdded()) {
				sharePopup.show(getSupportFragmentManager(),"dialog");
			}
		});
	}
	private void requestDetail(){
		DetailInformationApi detailInformationApi = new DetailInformationApi();
		Map<String,String> map = new HashMap<>();
		map.put("id",articleId);
		// The user id is appended to an empty string, so whatever type getSpUserId returns is sent
		// as text.
		map.put("user_id",UserSave.getSpUserId(this)+"");
		detailInformationApi.setPath(map);
		detailInformationApi.setwBack(data -> {
			// A response with any other status leaves bean null and the views unfilled, so the
			// share button keeps doing nothing.
			if (data.getStatus() == 1){
				bean = data.getLists();
				((TextView) findViewById(R.id.tvTitle)).setText(data.getLists().getTitle());
				((TextView) findViewById(R.id.tvAuthorAndTime)).setText("示例平台");
				((TextView) findViewById(R.id.tvTime)).setText(data.getLists().getCreatetime());
				RichText.show(this, (TextView) findViewById(R.id.tvContent), data.getLists().getContent());
			}
		});
		detailInformationApi.request(this);
	}

}
