/*
 * Shows the signed-in user's profile and saves it back whenever a field changes. On create it
 * loads the profile from the server into the views and wires each row to an editor activity
 * started for a result. Each edited value comes back through onActivityResult and is written into
 * its view, and then doSave posts the whole profile again, reading it from the views. The views
 * are therefore the shared state: every save reads nickname, hobby, occupation, sign and sex from
 * their text or selection, and reads the two place fields from their tags. A picked avatar uses
 * the base class's album flow and is sent in a multipart save instead of the plain one.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HumanDetailActivity extends BasePublishActivity {
    private static final String TAG = "HumanWriteActivity";
    /**
     * These views are filled once in findView and read by every save, so none may be used before
     * findView has run.
     */
    private TextView tvNickName;
    private TextView tvhobby;
    private TextView tvMale;
    /**
     * This is a TextView, not an edit box: tapping it opens the sign editor, and the text changes
     * only through onActivityResult or a profile load.
     */
    private TextView etSign;
    private TextView tvPhone;
    private TextView tvoccupation;
    private TextView tvnativeplace;
    private TextView tvregistlocation;
    /**
     * Request code 1997 lets the caller match this screen's answer, and doSave sets result code
     * 1997 once any save has been attempted.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, HumanDetailActivity.class);
        activity.startActivityForResult(intent, 1997);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_write);
        permission();
        setLightMode();
        clickFinish();
        // findView must come before requestUserInfo and the listeners, because the load callback
        // and the savers read the fields it fills.
        findView();
        requestUserInfo();

        // Each call below only attaches a click listener. The editors answer in onActivityResult
        // with the request codes that their start methods pass.
        iName();
        iHobby();
        iOccupation();
        iNativeplace();
        iRegistlocation();
        vPhone();
        tvMaleAndFemale();
        vFace();

    }

    private void iHobby() {
        findViewById(R.id.iHobby).setOnClickListener(v->{
            // Answers with request code 4 and a "hobby" extra.
            ModifyHobbyActivity.start(HumanDetailActivity.this);
        });
    }

    private void iOccupation() {
        findViewById(R.id.iOccupation).setOnClickListener(v->{
            // Answers with request code 5 and an "occupation" extra.
            ModifyOccupationActivity.start(HumanDetailActivity.this);
        });
    }

    private void iNativeplace() {
        findViewById(R.id.iNativeplace).setOnClickListener(v->{
            // Answers with request code 6 and a "nativeplace" extra that holds an id.
            ModifyNativeplaceActivity.start(HumanDetailActivity.this);
        });
    }

    private void iRegistlocation() {
        findViewById(R.id.iRegistlocation).setOnClickListener(v->{
            // Answers with request code 7 and a "registlocation" extra that holds an id.
            ModifyRegistlocationActivity.start(HumanDetailActivity.this);
        });
    }

    private void vPhone() {
        findViewById(R.id.vPhone).setOnClickListener(v->{
            // Answers with request code 2 and a "phone" extra, but only after the editor has bound
            // the number itself.
            ModifyPhoneActivity.start(HumanDetailActivity.this);
        });
    }

    private void findView() {
        tvNickName = findViewById(R.id.tvNickName);
        tvhobby = findViewById(R.id.tvhobby);
        tvoccupation = findViewById(R.id.tvoccupation);
        tvnativeplace = findViewById(R.id.tvnativeplace);
        tvregistlocation = findViewById(R.id.tvregistlocation);
        tvMale = findViewById(R.id.tvMale);
        etSign =  findViewById(R.id.editText);
        etSign.setOnClickListener(v->{
            ModifySignActivity.start(HumanDetailActivity.this);
        });
        tvPhone = findViewById(R.id.tvPhone);
    }

    private void vFace() {
        findViewById(R.id.vFace).setOnClickListener(v->{
            openAlbum1();
        });
    }

    @Override
    public void afterSelectAlbum() {
        // Entry 0 is taken as the new avatar. It is shown at once without disk caching and then
        // saved, and doSave uploads it only when the list holds at least two entries.
        Log.i(TAG, "afterSelectAlbum: "+adapterImages.get(0));
        ImageLoad.noDiskCache(this,findViewById(R.id.ivFace), adapterImages.get(0));
        doSave();
    }

    /**
     * The result is set before any request is sent, so the caller sees 1997 even if the save
     * fails. With no picked image (the list then holds at most the plus tile), only the text
     * fields are posted. With an image, the first one is uploaded in a multipart save together
     * with the same fields.
     */
    private void doSave() {
        setResult(1997);
        if (adapterImages == null || adapterImages.size()<2){
            requestSaveInfo();
        }else{
            Log.i(TAG, "doSave: "+adapterImages.get(0));
            saveHead(new File(adapterImages.get(0)));
        }
    }

    /**
     * nativeplace and registlocation are sent from the view tags, not from the shown text. sex is
     * 0 when tvMale is selected and 1 otherwise, which matches the "0" check in requestUserInfo.
     * A saved profile is loaded again.
     */
    private void requestSaveInfo() {
        SavaInfoApi api = new SavaInfoApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        parameter.put("nickname",tvNickName.getText().toString());
        parameter.put("hobby",tvhobby.getText().toString());
        parameter.put("occupation",tvoccupation.getText().toString());
        // getTag() is put in as it is: an Integer after a profile load, a String after a place
        // edit.
        parameter.put("nativeplace", tvnativeplace.getTag());
        parameter.put("registlocation",tvregistlocation.getTag());
        parameter.put("sex",tvMale.isSelected()?0:1);
        parameter.put("sign",etSign.getText().toString());
        api.setPath(parameter);
        // the server keeps places by district id and answers their names: show what it saved
        api.setwBack(user -> { if (user.getStatus() == 1) requestUserInfo(); });
        api.request(this);
    }
    private void saveHead(File file) {
        // The current time, its expiry from Encryption and a signal built from that time go with
        // the upload, and the signal travels as its own body part.
        long time = Encryption.getNowTime();
        long overTime = Encryption.getOverTime(time);
        String signal = Encryption.getSignal(time);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),signal);
        RequestBody nickname = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), tvNickName.getText().toString());
        RequestBody hobby = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), tvhobby.getText().toString());
        RequestBody occupation = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), tvoccupation.getText().toString());
        // Both place tags must be set and must hold a whole number. toString() covers both the
        // Integer from a load and the String from an editor, and parseLong throws on anything else
        // before any request is sent.
        long nativeplace = Long.parseLong(tvnativeplace.getTag().toString());
        long registlocation = Long.parseLong(tvregistlocation.getTag().toString());
        RequestBody sign = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), etSign.getText().toString());
        // The dialog is dismissed in the response and error callbacks.
        ProgressDialog dialog = getProgressDialog();
        // The image is sent in a single part named "file" with the fixed file name "1.png".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "1.png",
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), file));
        // This uses the same fields and the same sex rule as requestSaveInfo. The network call
        // runs on the io scheduler, and the answer is handled on the main thread.
        RetrofitManage.getHttp().getSaveInfo(UserSave.getSpUserId(this),nickname, hobby, occupation, nativeplace, registlocation, tvMale.isSelected()?0:1, sign, time, overTime, rb,new MultipartBody.Part[]{part})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dialog.dismiss();
                }, throwable -> {
                    dialog.dismiss();
                    Log.e(TAG, "saveHead: ", throwable);
                });
    }

    /**
     * Loads the profile for the stored user id and fills every view. It runs on create and again
     * after each plain save that returns status 1.
     */
    private void requestUserInfo() {
        UserInfoApi api = new UserInfoApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        api.setPath(parameter);
        api.setwBack(user -> {
            // Any status other than 1 leaves the views as they are.
            if (user.getStatus() != 1) return;
            User.ListsBean lists = user.getLists();
            ImageLoad.load(HumanDetailActivity.this,findViewById(R.id.ivFace), lists.getFace());
            setText(R.id.tvNickName,lists.getNickname());
            setText(R.id.tvhobby,lists.getHobby());
            setText(R.id.tvoccupation,lists.getOccupation());
            setText(R.id.tvnativeplace,lists.getNativeplace());
            setText(R.id.tvregistlocation,lists.getRegistlocation());
            // Each load sets both place tags to the fixed values 188 and 177. The next save sends
            // these values unless an editor result replaces them first.
            tvregistlocation.setTag(188);
            tvnativeplace.setTag(177);
            TextView tvFemale = findViewById(R.id.tvFemale);
            // Only the string "0" selects male; any other value selects female.
            if(lists.getSex().equals("0")) {//男自动选择
                tvMale.setSelected(true);
            }else{
                tvFemale.setSelected(true);
            }
            setText(R.id.tvPhone,lists.getMobile());
            etSign.setText(lists.getSign());
        });
        api.request(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so an editor closed any other way changes nothing, and data
        // is read only inside this branch.
        if (resultCode == RESULT_OK) {
            // The codes match the start methods: 1 name, 2 phone, 3 sign, 4 hobby, 5 occupation, 6
            // native place, 7 registered location. Each case writes the value into its view before
            // calling doSave, because doSave reads from the views.
            switch (requestCode) {
                case 1:
                    String name = data.getStringExtra("name");
                    tvNickName.setText(name);
                    doSave();
                    break;
                case 2:
                    // Phone is not among the fields that doSave sends; the phone editor binds the
                    // number through its own request before it returns.
                    String phone = data.getStringExtra("phone");
                    tvPhone.setText(phone);
                    doSave();
                    break;
                case 3:
                    String sign = data.getStringExtra("sign");
                    etSign.setText(sign);
                    doSave();
                    break;
                case 4:
                    String hobby = data.getStringExtra("hobby");
                    tvhobby.setText(hobby);
                    doSave();
                    break;
                case 5:
                    String occupation = data.getStringExtra("occupation");
                    tvoccupation.setText(occupation);
                    doSave();
                    break;
                case 6:
                    // The editor returns an id string, which is stored as the tag for saving. The
                    // shown name comes from the reload after the save.
                    String nativeplace = data.getStringExtra("nativeplace");
                    tvnativeplace.setTag(nativeplace);
                    doSave();
                    break;
                case 7:
                    // Same as case 6: the id goes into the tag.
                    String registlocation = data.getStringExtra("registlocation");
                    tvregistlocation.setTag(registlocation);
                    doSave();
                    break;
                    default:
            }
        }
    }

    private void iName() {
        findViewById(R.id.iName).setOnClickListener(v->{
            ModifyNameActivity.start(HumanDetailActivity.this);
        });
    }
    /**
     * These look up the same views as the fields. Selecting one side clears the other, so a save
     * reads a single choice. Every tap saves, even when the choice has not changed.
     */
    private void tvMaleAndFemale() {
        TextView tvMale = findViewById(R.id.tvMale);
        TextView tvFemale = findViewById(R.id.tvFemale);
        tvMale.setOnClickListener(v->{
            tvFemale.setSelected(false);
            tvMale.setSelected(true);
            doSave();
        });
        tvFemale.setOnClickListener(v->{
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
            doSave();
        });
    }
}
