/*
 * Shows one article as a page of a swipeable calendar: it downloads the article's details, fills
 * the layout with its time, title, author and image, and opens the article detail screen when the
 * page is tapped. newInstance stores the article id, the page index and the page count in the
 * arguments, and onCreateView reads them before starting the request. The response callback and
 * the touch handler both report back to the hosting ThemeArticleCalenderActivity through
 * onNextFragment, passing a page index and the fbdays text kept from the response. The static
 * helpers blur a bitmap with RenderScript, download a bitmap from a URL, and render a view into a
 * bitmap.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class ThemeCalenderFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreateView; a key that differs between the two
     * falls back to the defaults "0" and 0.
     */
    private static final String ARG_CALENDER_ID = "artid";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CO_POSITION = "positionNum";

    private ThemeArticleCalenderActivity mActivity;
    private int mPosition;
    private int mPositionNum;
    private String artid;
    /**
     * The down point is recorded on ACTION_DOWN and the current point is updated on each
     * ACTION_MOVE; the two are compared on ACTION_UP to pick the swipe direction.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    private Bitmap finalBitmap;
    private Bitmap bitmap;
    protected View mView;
    private ImageView themimg;
    private TextView tv_dec;
    private TextView fbdays;
    private FrameLayout vAll;
    /**
     * Holds the fbdays value from the detail response and is passed to every onNextFragment call;
     * it stays null until the response arrives.
     */
    private String timestr;

    public ThemeCalenderFragment() {

    }

    /**
     * The values go into the argument Bundle rather than fields so the system can restore them
     * when it recreates the fragment.
     */
    public static ThemeCalenderFragment newInstance(String articleid, int mPosition,int positionNum) {
        ThemeCalenderFragment fraFinished = new ThemeCalenderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CALENDER_ID, articleid);
        args.putInt(ARG_POSITION, mPosition);
        args.putInt(ARG_CO_POSITION, positionNum);
        fraFinished.setArguments(args);
        return fraFinished;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read again on every onCreateView, so a missing id gives "0" and
        // missing positions give 0.
        if (getArguments() != null) {
            artid = getArguments().getString(ARG_CALENDER_ID, "0");
            mPosition = getArguments().getInt(ARG_POSITION, 0);
            mPositionNum = getArguments().getInt(ARG_CO_POSITION, 0);
        }

        // The inflated view is cached in mView, so when the view is created again the same view is
        // returned and the detail request runs only once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_themecalender, container, false);
            // Tagging the root with its page index lets code holding only the view tell which page
            // it belongs to.
            mView.setTag(mPosition);
            requestSubjectDetail();
            vAll=(FrameLayout)mView.findViewById(R.id.vAll);
        }
        return mView;
    }

    private void requestSubjectDetail(){
        SubjectDetailApi api = new SubjectDetailApi();
        HashMap<String,String> path=new HashMap<>();
        path.put("id",artid);
        path.put("user_id",""+ UserSave.getSpUserId(getActivity()));
        api.setPath(path);

        // Runs when the detail response arrives and fills every text and image view from
        // bean.getLists(); mView must already be inflated, which onCreateView guarantees by
        // inflating before it requests.
        api.setwBack(bean -> {
            ((TextView)mView.findViewById(R.id.tv_time)).setText(bean.getLists().getCreatetimem());
            themimg=(ImageView)mView.findViewById(R.id.themimg);
            timestr=bean.getLists().getFbdays();
            fbdays=(TextView)mView.findViewById(R.id.fbdays);
            fbdays.setText(bean.getLists().getTimetag());
            String images=bean.getLists().getImages();
            ImageLoad.load(getActivity(),themimg,images);
            // The click listener is set inside the callback because it needs the loaded article's
            // id and title to open SubjectDetailActivity.
            vAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectDetailActivity.start((AppCompatActivity) getActivity(),bean.getLists().getId(),bean.getLists().getTitle());
                }
            });
            ((TextView)mView.findViewById(R.id.tv_title)).setText(bean.getLists().getTitle());
            ((TextView)mView.findViewById(R.id.tv_contents)).setText(bean.getLists().getPptitle());
            tv_dec=(TextView)mView.findViewById(R.id.tv_dec);
            tv_dec.setText(bean.getLists().getAuthor());
            mActivity = (ThemeArticleCalenderActivity) getActivity();
            // After each load the activity is told about page 0 together with this page's fbdays
            // text.
            mActivity.onNextFragment(0,timestr);
        });
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * A horizontal move of more than 25 pixels counts as a swipe and moves to the next or previous
     * page, wrapping at both ends.
     */
    private void setGestureListener() {
        vAll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN://点击
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE://移动
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP: //手指离开
                        // Vertical swipes are told apart by the same 25 pixel threshold on the Y
                        // distance.
                        if (mCurPosY - mPosY > 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向下滑动
                        } else if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向上滑动
                        }

                        if (mCurPosX - mPosX > 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {

                            //向右滑动
                            mActivity = (ThemeArticleCalenderActivity) getActivity();
                            // For example, with 5 pages a right swipe on page 4 (the last one)
                            // wraps to page 0, and on page 2 it goes to page 3.
                            if (mPosition == mPositionNum - 1) {
                                mActivity.onNextFragment(0,timestr);
                            } else {
                                mActivity.onNextFragment(mPosition + 1,timestr);
                            }

                        } else if (mCurPosX - mPosX < 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            //向左滑动
                            mActivity = (ThemeArticleCalenderActivity) getActivity();
                            // For example, with 5 pages a left swipe on page 0 wraps to page 4,
                            // and on page 3 it goes to page 2.
                            if (mPosition == 0) {
                                mActivity.onNextFragment(mPositionNum - 1,timestr);
                            } else {
                                mActivity.onNextFragment(mPosition - 1,timestr);
                            }
                        }
                        break;
                }

                // Returning true consumes every touch event, so the view's own click handling does
                // not receive them.
                return true;
            }
        });
    }

    /**
     * * 获取经过处理之后的图片
     * @param originBitmap 原始图片
     * @param radius       渲染半径
     * @param scaleRatio   图片缩放比例（0~1），越小，缩放的程度越大，渲染半径也就越大，渲染对比度也就越强，值为1的时候等于不缩放
     */
    private static Bitmap rsBlur(Context context, Bitmap originBitmap, int radius, float scaleRatio) {

        Log.i("HackyImageAdapter", "origin size:" + originBitmap.getWidth() + "*" + originBitmap.getHeight());

        //缩放原始图片，获取缩放后的图片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originBitmap, Math.round(originBitmap.getWidth() * scaleRatio),
                Math.round(originBitmap.getHeight() * scaleRatio), false);

        // The blur is run on a version of the image shrunk by scaleRatio, so a 1080x1920 image
        // with ratio 0.1 is blurred at 108x192, and that smaller bitmap is what gets returned.
        RenderScript rs = RenderScript.create(context);
        Log.i("HackyImageAdapter", "scale size:" + scaledBitmap.getWidth() + "*" + scaledBitmap.getHeight());

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());

        // ScriptIntrinsicBlur only accepts a radius above 0 and at most 25, so the radius argument
        // must stay in that range.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        blur.setInput(overlayAlloc);
        //设置渲染半径
        blur.setRadius(radius);
        //对渲染的目标进行渲染操作，最后将结果保存到指定的Allocation里面
        blur.forEach(outAlloc);
        // The blurred pixels are copied back into the scaled bitmap, so originBitmap itself is
        // left untouched.
        outAlloc.copyTo(scaledBitmap);
        // Destroying the RenderScript context frees its resources, so a new one is created on
        // every call.
        rs.destroy();
        return scaledBitmap;
    }
    /**
     * 通过URL路径获取图片资源
     *
     * @return 返回的bitmap对象就是我们获取的图片，如果是null就是未获取到图片
     */
    public Bitmap getPicture(String imageUrl) {
        // This does blocking network I/O and must run off the main thread, where Android throws
        // NetworkOnMainThreadException for network access.
        try {
            URL url = new URL(imageUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            Bitmap mBitmap;
            InputStream in = conn.getInputStream();
            try {
                mBitmap = BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed in the finally block even if decoding throws.
                in.close();
            }
            return mBitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A malformed URL or an I/O error returns null; decodeStream also returns null when the
        // bytes are not an image.
        return null;
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws when the width or
     * height is 0.
     */
    public static Bitmap getBitmapFromView(View view) {
        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //生成canvas,并放置bitmap
        Canvas canvas = new Canvas(bitmap);
        //取当前view的背景
        Drawable bgDrawable = view.getBackground();
        // Drawing the background first, or white when there is none, gives the bitmap an opaque
        // base before the view draws itself on top.
        if (bgDrawable != null) {
            //背景不为空的话，把背景画到canvas
            bgDrawable.draw(canvas);
        } else {
            //背景为空则绘制白色
            canvas.drawColor(Color.WHITE);
        }
        //把view画到canvas里面，view的背景就在这个canvas上
        view.draw(canvas);
        return bitmap;
    }
}
