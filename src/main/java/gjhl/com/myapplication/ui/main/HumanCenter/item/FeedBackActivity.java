/*
 * Collects a feedback message with a name, a phone number and pictures, and posts it as one
 * multipart request. The bar's right button calls requestFeedBack, which turns the picture grid's
 * paths into Files. saveToNet then wraps the three text fields and the files into request parts
 * and calls getFeedback on the Retrofit service. The call runs on an IO thread and its result
 * arrives on the main thread. Status 1 ends with toastFinish, any other status toasts the server's
 * info, and the progress dialog is dismissed on every result or error.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BasePublishActivity {
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        setLightMode();
        initImageSelect(9);
        setLightMode();
        clickFinish();
        setTvBarTitle("意见反馈");
        ((TextView)findViewById(R.id.tvBarRight)).setVisibility(View.VISIBLE);
        findViewById(R.id.tvBarRight).setOnClickListener((o)->{
            requestFeedBack();
        });
    }

    private void requestFeedBack(){
        // A copy: the grid keeps its pictures for a retry after a refused send.
        List<String> list = new ArrayList<>(postArticleImgAdapter.getmDatas());
        // The last entry of the grid's list is dropped before the rest are used as file paths, so
        // it is never sent as a picture.
        list.remove(list.size() - 1);
        List<File> files = new ArrayList<>();
        for (String filename : list) {
            files.add(new File(filename));
        }
        saveToNet(files);
    }
    private void saveToNet(List<File> files) {
        // nowTime, overTime and the value from Encryption.getSignal travel with the form, and the
        // signal is derived from the same nowTime that is sent alongside it.
        long nowTime = Encryption.getNowTime();
        long overTime = Encryption.getOverTime(nowTime);
        String userId = Encryption.getSignal(nowTime);
        RequestBody userId1 = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), userId);
        EditText etName = ((EditText)findViewById(R.id.etName));
        // time holds the etName text and type holds the etPhone text; getFeedback receives them in
        // that order, right after the content part.
        RequestBody time = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), etName.getText().toString());
        EditText etPhone = ((EditText)findViewById(R.id.etPhone));
        RequestBody type = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), etPhone.getText().toString());
        EditText etContent = ((EditText)findViewById(R.id.editText));
        RequestBody etContent2 = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), etContent.getText().toString());
        ProgressDialog progressDialog = getProgressDialog();
        MultipartBody.Part[] imgs = new MultipartBody.Part[files.size()];
        for (int index = 0; index < files.size(); index++) {
            // Each picture becomes a part named file0, file1 and so on, with the file names 0.png,
            // 1.png and so on. Three pictures therefore give file0/0.png, file1/1.png and
            // file2/2.png.
            imgs[index] = MultipartBody.Part.createFormData("file" + index, index + ".png", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), files.get(index)));
        }
        RetrofitManage.getHttp().getFeedback(etContent2,time,type,UserSave.getSpUserId(this),nowTime,overTime,userId1,imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    progressDialog.dismiss();
                    if(baseBean.getStatus()==1){
                        toastFinish();
                    }else{
                        Toast.makeText(this,baseBean.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> progressDialog.dismiss());
    }
}
