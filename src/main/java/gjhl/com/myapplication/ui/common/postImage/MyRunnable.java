/*
 * Compresses each selected image to fit within 300dp by 300dp and saves it as a JPEG under the SD
 * card path. It then either swaps the new path into images or inserts it into both originImages
 * and dragImages. At the end it sends what 1 to the handler, the code AfterAlbumnHandler reacts
 * to.
 */
package gjhl.com.myapplication.ui.common.postImage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hys.utils.DensityUtils;
import com.hys.utils.ImageUtils;
import com.hys.utils.SdcardUtils;

import gjhl.com.myapplication.MyApplication;
import gjhl.com.myapplication.R;

import java.util.ArrayList;

public class MyRunnable implements Runnable {
    private static final String TAG = "MyRunnable";
    ArrayList<String> images;
    Handler handler;
    boolean add;
    int count;
    ArrayList<String> originImages;
    ArrayList<String> dragImages;

    public MyRunnable(ArrayList<String> images, ArrayList<String> originImages, ArrayList<String> dragImages, Handler handler, boolean add, int count) {
        this.images = images;
        this.originImages = originImages;
        this.dragImages = dragImages;
        this.handler = handler;
        this.add = add;
        this.count = count;
    }

    @Override
    public void run() {

        //读取并压缩图片，然后存到sd卡
        SdcardUtils sdcardUtils = new SdcardUtils();
        Bitmap bitmap;
        // New files go in just before the final entry of originImages, in order: from [a, b, +], x
        // lands at 2 and y at 3, giving [a, b, x, y, +]. The same index is used for dragImages,
        // and originImages must not be empty when add is true.
        int index = originImages.size() - 1;
        for (int i = 0; i < images.size(); i++) {
            String imagePath = images.get(i);
            //加号不处理进行过滤
            if (imagePath.contains(MyApplication.getInstance().getString(R.string.glide_plus_icon_string))) {
                continue;
            }
            //读取并压缩图片
            bitmap = ImageUtils.compressScaleByWH(images.get(i), DensityUtils.dp2px(MyApplication.getInstance().getContext(), 300.0F), DensityUtils.dp2px(MyApplication.getInstance().getContext(), 300.0F));
            //获取图片保存路径
            String filePath = sdcardUtils.getSDPATH() + "com.kuyue.wechatpublishimagesdrag/images/" + String.format("img_%d.jpg", count);
            // The name uses count before it is decremented, so count 5 gives img_5.jpg and then
            // img_4.jpg.
            count--;
            Log.i(TAG, "run: count " + count);
            //保存图片
            ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, true);
            if (!add) {
                images.set(i, filePath);
            } else {
                dragImages.add(index, filePath);
                originImages.add(index, filePath);
                index++;
            }
        }

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
