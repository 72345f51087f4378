/*
 * Runs the shared flow for screens that publish posts or company records. It keeps a picker grid
 * whose last entry is a plus tile, opens a multi-image selector and hands the picked paths to
 * MyRunnable on a worker thread. It then sends the fields plus the images as a signed multipart
 * upload, or sends the fields alone through the PostAdd* request classes. Subclasses fill the
 * public string fields, type, position and msmalltype before calling an upload or request method.
 * initData must run before initView, because the adapter and drag callback are built from the
 * lists it creates and from IMAGE_SIZE.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hys.utils.AppUtils;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.encapsulation.PostAddChartGroupApi;
import gjhl.com.myapplication.http.encapsulation.PostAddCompany;
import gjhl.com.myapplication.http.encapsulation.PostAddDynamic;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.postImage.AfterAlbumnHandler;
import gjhl.com.myapplication.ui.common.postImage.MyCallBack;
import gjhl.com.myapplication.ui.common.postImage.MyRunnable;
import gjhl.com.myapplication.ui.common.postImage.OnRecyclerItemClickListener;
import gjhl.com.myapplication.ui.common.postImage.PostArticleImgAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BasePublishActivity extends BaseActivity {
    /**
     * Request code passed to the selector; onActivityResult only handles results carrying this
     * code.
     */
    private static final int REQUEST_IMAGE = 1002;
    private static final String TAG = "PostImagesActivity";

    private RecyclerView rcvImg;
    public PostArticleImgAdapter postArticleImgAdapter;
    /**
     * The list the grid adapter shows. It and originImages each start with just the plus tile, and
     * both are shared with MyCallBack and MyRunnable.
     */
    public ArrayList<String> adapterImages;
    private ArrayList<String> originImages;
    public static final String FILE_DIR_NAME = "com.kuyue.wechatpublishimagesdrag";
    public static final String FILE_IMG_NAME = "images";
    private Context mContext;
    /**
     * Upper bound on images. The adapter reads it once at construction, so it must be set before
     * initView; initImageSelect does this.
     */
    public int IMAGE_SIZE = 9;
    private boolean isWeChatStyle = true;
    private boolean isCustomCamera = true;

    private TextView tv;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Used as the result code in setResult when a publish succeeds. Subclasses set it, for example
     * 0 or 2.
     */
    public int position;
    /**
     * Sent as the "type" field. In saveToNet the values 1 and 5 also decide which text goes into
     * the title part.
     */
    public int type;
    public long areaCity;

    /**
     * Bound to this activity. onDestroy clears its queue so nothing pending is handled after the
     * screen is gone.
     */
    private AfterAlbumnHandler myHandler = new AfterAlbumnHandler(this);
    /**
     * Number of picks still allowed. openAlbum computes it and it is passed to MyRunnable with the
     * result.
     */
    private int count;

    /**
     * Form fields default to empty strings, so each RequestBody.create call below gets a non-null
     * value even for fields a subclass never sets.
     */
    public String sContent = "";
    public String sCompanyName = "";
    public String sConPeople = "";
    public String setjymodel = "";
    public String setmainpro = "";
    public String setnums = "";
    public String setcltime = "";
    public String sCompanyadd = "";
    public String sCompanyarea = "";
    public String sCompanyDec = "";
    public String sTelPhone = "";
    public String sisedit = "";
    public String title = "";

    public int msmalltype;

    /**
     * Only READ_EXTERNAL_STORAGE is checked. If it is missing, all four permissions are requested
     * together under request code 1.
     */
    public void permission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 1);
        }
    }

    /**
     * Recreates both lists, so calling it again discards any images already picked. The plus-tile
     * URI is the glide_plus_icon_string prefix, then the package name, then a mipmap path.
     */
    public void initData() {
        originImages = new ArrayList<>();
        mContext = getApplicationContext();
        String uri = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(mContext).packageName + "/mipmap/" + 2131558566;
        adapterImages = new ArrayList<>();

        originImages.add(uri);
        adapterImages.addAll(originImages);
    }

    /**
     * Needs initData first, because initRcv passes mContext and adapterImages to the adapter.
     */
    public void initView() {
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        tv = findViewById(R.id.tv);
        initRcv();
    }

    private void initRcv() {

        postArticleImgAdapter = new PostArticleImgAdapter(mContext, adapterImages, IMAGE_SIZE);
        //设置瀑布流效果
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        rcvImg.setLayoutManager(mGridLayoutManager);
        rcvImg.setAdapter(postArticleImgAdapter);
        // The drag callback gets the same adapter and both lists, so the grid and the lists stay
        // one shared set of objects.
        MyCallBack myCallBack = new MyCallBack(postArticleImgAdapter, adapterImages, originImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Looks the tapped entry up in originImages at the adapter position, so the two
                // lists must stay index-aligned. An entry containing the plus prefix string is the
                // tile and opens the selector.
                if (originImages.get(viewHolder.getAdapterPosition()).contains(mContext.getString(R.string.glide_plus_icon_string))) {
                    openAlbum();
                } else {
                    // TODO 预览图片未完成
                    Log.i(TAG, "onItemClick: 预览图片");
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // The last position is the plus tile, so it can never be dragged.
                if (viewHolder.getLayoutPosition() != adapterImages.size() - 1)
                    itemTouchHelper.startDrag(viewHolder);
            }
        });
        // The tv strip is visible only while a drag is active. It turns dark red with the
        // post_delete_tv_s text in the delete state, and light red with post_delete_tv_d
        // otherwise.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
            }
        });

    }

    /**
     * The +1 makes up for the plus tile counted in originImages. With IMAGE_SIZE 9 and three
     * images plus the tile (size 4), count = 9 - 4 + 1 = 6 more picks.
     */
    public void openAlbum() {
        // Builds the lists lazily if the selector opens before initData has run.
        if (originImages == null) {
            initData();
        }
        count = IMAGE_SIZE - originImages.size() + 1;
        MultiImageSelector.create()
                .showCamera(true)
                .count(count)
                .multi()
                .start(this, REQUEST_IMAGE);

    }

    /**
     * Allows a single pick. The count field is left as it was, and that old value is what
     * onActivityResult later hands to MyRunnable.
     */
    public void openAlbum1() {
        if (originImages == null) {
            initData();
        }
        MultiImageSelector.create()
                .showCamera(true)
                .count(1)
                .multi()
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) { // 获取返回的图片列表
                // "select_result" is the extra under which MultiImageSelector returns the chosen
                // paths.
                final ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // The picked paths, both lists, the handler and count go to MyRunnable on a new
                // thread, keeping that work off the main thread.
                new Thread(new MyRunnable(path, originImages, adapterImages, myHandler, true, count)).start();
            }
        }
    }


    /**
     * Empty here. DesignPublishActivity overrides it to show newly added images inline and upload
     * them.
     */
    public void afterSelectAlbum() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The order matters. The limit must be set before initView builds the adapter, and initData
     * must create the lists before initView uses them.
     */
    public void initImageSelect(int maxSelectNum) {
        IMAGE_SIZE = maxSelectNum;
        permission();
        initData();
        initView();
    }


    /**
     * Leaves out the last entry (the plus tile), from a copy: the caller's list is the grid's own,
     * which must keep its tile for a retry. An empty list throws IndexOutOfBoundsException.
     */
    public void saveFileToNet(List<String> imgs) {
        imgs = new ArrayList<>(imgs);
        imgs.remove(imgs.size() - 1);
        List<File> files = new ArrayList<>();
        for (String s : imgs) {
            files.add(new File(s));
        }
        saveToNet(files);
    }

    /**
     * Same trimming as saveFileToNet: the last entry is left out from a copy, and an empty list
     * throws.
     */
    public void saveCompFileToNet(String companyId, String id, String type, String foolType, List<String> imgs) {
        imgs = new ArrayList<>(imgs);
        imgs.remove(imgs.size() - 1);
        List<File> files = new ArrayList<>();
        for (String s : imgs) {
            files.add(new File(s));
        }
        saveCompToNet(companyId, id, type, foolType, files);
    }

    /**
     * 最大保存3张图片
     *
     * @param imgs imgs
     */
    public void saveMaxThreeFileToNet(List<String> imgs) {
        // With more than three entries, the first three are taken, and the tile, being last, is
        // not among them. Otherwise the last entry, the tile, is dropped. For example, 5 entries
        // give 3 images and 3 entries give 2. An empty list throws.
        if (imgs.size() > 3) {
            imgs = imgs.subList(0, 3);
        } else {
            imgs = imgs.subList(0, imgs.size() - 1);
        }
        List<File> files = new ArrayList<>();
        for (String s : imgs) {
            files.add(new File(s));
            Log.i(TAG, "saveMaxThreeFileToNet: " + s);
        }
        saveToNet(files);
    }

    /**
     * Sends the company fields and images to the add endpoint or the save endpoint. id and type
     * must be numeric strings, or Long.parseLong throws NumberFormatException. They are sent as
     * city_id and zone_id.
     */
    private void saveCompToNet(String companyId, String id, String type, String foolType, List<File> files) {
        // The timestamp, its expiry time and the signature all come from the same timestamp value,
        // and all three travel with the request.
        long timeStamp = Encryption.getNowTime();
        long time = Encryption.getOverTime(timeStamp);
        String sign = Encryption.getSignal(timeStamp);
        RequestBody signal = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), sign);
        //公司简介
        RequestBody sCompanyFile = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), sCompanyDec);
        //公司名称
        RequestBody sCompanyName = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sCompanyName);
        //经营模式
        RequestBody setjymodel = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.setjymodel);
        //主营项目
        RequestBody setmainpro = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.setmainpro);
        RequestBody setnums = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.setnums);
        //成立时间
        RequestBody setcltime = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.setcltime);
        RequestBody sContent = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sContent);
        //公司座机
        RequestBody sTelPhone = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sTelPhone);
        //公司联系人
        RequestBody sConPeople = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sConPeople);
        //公司地址
        RequestBody sCompanyadd = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sCompanyadd);
        RequestBody sCompanyarea = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sCompanyarea);
        RequestBody sisedit = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sisedit);
        // Shown before the upload starts. It is dismissed inside the response and error callbacks.
        ProgressDialog dialog = getProgressDialog();

        // One part per file, named "file0", "file1" and so on, with file names "0.png", "1.png"
        // and so on. An empty list sends no file parts.
        MultipartBody.Part[] arr = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            //表单类型
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file" + i, i + ".png", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), files.get(i)));
            arr[i] = formData;
        }
        long city_id = Long.parseLong(id);
        long zone_id = Long.parseLong(type);
        // An empty companyId creates a new company. Any other value is parsed as a number and
        // updates that company, which also sends sisedit.
        if (companyId.equals("")) {
            RetrofitManage.getHttp().getAddCompany(sCompanyName, sContent, UserSave.getSpUserId(this),
                    msmalltype, sCompanyFile, setjymodel, setmainpro, setnums, setcltime, sTelPhone,
                    sConPeople, sCompanyadd, sCompanyarea, zone_id, city_id, timeStamp, time, signal,
                    arr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                        // observeOn puts this callback on the main thread, so dismissing the
                        // dialog and showing a Toast here is allowed. Status 1 means success; any
                        // other status shows the server's info text.
                        dialog.dismiss();
                        if (baseBean.getStatus() == 1) {
                            toastCompFinish();
                        } else {
                            Toast.makeText(this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        dialog.dismiss();
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    });
        } else {
            RetrofitManage.getHttp().getSaveCompany(Long.parseLong(companyId), sCompanyName, sisedit, sContent, UserSave.getSpUserId(this),
                    msmalltype, sCompanyFile, setjymodel, setmainpro, setnums, setcltime, sTelPhone,
                    sConPeople, sCompanyadd, sCompanyarea, zone_id, city_id, timeStamp, time, signal,
                    arr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                        dialog.dismiss();
                        if (baseBean.getStatus() == 1) {
                            toastSaveFinish();
                        } else {
                            Toast.makeText(this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        dialog.dismiss();
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Sends a post with images. Note that the local title and content parts shadow the fields of
     * the same names.
     */
    private void saveToNet(List<File> files) {
        long timeStamp = Encryption.getNowTime();
        long time = Encryption.getOverTime(timeStamp);
        String sign = Encryption.getSignal(timeStamp);
        RequestBody signal = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), sign);
        RequestBody title;
        // For type 1 or 5 the title part carries sContent instead of title. DynamicPublishActivity
        // uses type 1, so its text goes into both parts.
        if (type != 1 && type != 5) {
            title = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.title);
        } else {
            title = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), this.sContent);
        }
        RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), sContent);
        ProgressDialog dialog = getProgressDialog();

        MultipartBody.Part[] arr = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            //表单类型
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file" + i, i + ".png", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), files.get(i)));
            arr[i] = formData;
        }
        // areaCity is not part of this multipart call, though the non-image requestAddDynamic does
        // send it.
        RetrofitManage.getHttp().getAddDynamic(title, content, UserSave.getSpUserId(this), type, msmalltype,
                timeStamp, time, signal, arr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    dialog.dismiss();
                    if (baseBean.getStatus() == 1) {
                        toastFinish();
                    } else {
                        Toast.makeText(this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dialog.dismiss();
                    Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Ends the screen with position as the result code, so the caller can tell which publish
     * screen finished.
     */
    public void toastFinish() {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        setResult(position);
        finish();
    }

    public void toastCompFinish() {
        Toast.makeText(this, "成功创建招聘账号", Toast.LENGTH_SHORT).show();
        setResult(position);
        finish();
    }

    public void toastSaveFinish() {
        Toast.makeText(this, "模式升级成功", Toast.LENGTH_SHORT).show();
        setResult(position);
        finish();
    }

    /**
     * Shown right away and not cancelable by the user, so every path that uses it must call
     * dismiss.
     */
    @NonNull
    public ProgressDialog getProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("正在上传中，请等待");
        dialog.setMessage("上传中...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Used when there are no images to upload. It sends the same core fields as saveToNet as a
     * map, plus areacity, and finishes the screen on status 1.
     */
    public void requestAddDynamic() {
        PostAddDynamic dynamic = new PostAddDynamic();
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", sContent);
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("type", type);
        map.put("areacity", areaCity);
        map.put("smalltype", msmalltype);
        dynamic.setPath(map);
        dynamic.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                toastFinish();
            } else {
                Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        dynamic.request(this);
    }

    /**
     * Builds the same map as requestAddDynamic but sends it through PostAddChartGroupApi.
     */
    public void requestAddChartGroup() {
        PostAddChartGroupApi api = new PostAddChartGroupApi();
        Map<String, Object> map = new HashMap<>();

        map.put("title", title);
        map.put("content", sContent);
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("type", type);
        map.put("areacity", areaCity);
        map.put("smalltype", msmalltype);
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                toastFinish();
            } else {
                Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }

    /**
     * The type parameter shadows the type field, so the map gets the argument, not the field. An
     * empty id means a new company and a non-empty id means an update, and this picks the success
     * message.
     */
    public void requestAddCompany(String phone, String mobileCode, int type, String id) {
        PostAddCompany company = new PostAddCompany();
        Map<String, Object> map = new HashMap<>();
        map.put("companyname", sCompanyName);
        map.put("mobile_code", mobileCode);
        map.put("phone", phone);
        map.put("id", id);
        map.put("type", type);
        map.put("ConPeople", sConPeople);
        map.put("companyadd", sCompanyadd);
        map.put("companyarea", sCompanyarea);
        map.put("companydec", sCompanyDec);
        map.put("jymodel", setjymodel);
        map.put("mainpro", setmainpro);
        map.put("nums", setnums);
        map.put("cltime", setcltime);
        map.put("content", BasePublishActivity.this.sContent);
        map.put("telphone", sTelPhone);
        map.put("user_id", UserSave.getSpUserId(this));
        company.setPath(map);
        company.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                if (id.equals("")) {
                    toastCompFinish();
                } else {
                    toastSaveFinish();
                }
            } else {
                Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        company.request(this);
    }
}
