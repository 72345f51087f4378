/*
 * Binds each resume summary row in a list (nickname, years of experience, work direction, position
 * name and avatar) and adds a ranking badge driven by getNumtag. Tapping a row opens the resume
 * detail screen. Badge styling for tags 1 to 3 overwrites the row's views. So the first bind of
 * each row saves the layout's own backgrounds and text style, which later binds with other tags
 * restore.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

public class ResumeAllAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {
    public ResumeAllAdapter(){
        super(R.layout.item_resumeall);
    }
    @Override
    protected void convert(BaseViewHolder helper, final ResumeListBean.ListsBean item) {
        // The hosting context must be an RxAppCompatActivity, or this cast throws
        // ClassCastException when the first row is bound.
        final RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;
        helper.setText(R.id.tvNickName,item.getNickname());
        helper.setText(R.id.tvgl,item.getGlnum() + "年经验");
        helper.setText(R.id.workdirection,item.getWorkdirection());
        helper.setText(R.id.tvzwname,item.getZwName());
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivface), item.getFace());
        //图片上的头标
        View box1=helper.getView(R.id.tagbox);
        View box2=helper.getView(R.id.headbox);
        TextView tvretag=(TextView)helper.getView(R.id.tvtag);
        // The saved defaults live in a view tag on tagbox, so each recycled row captures them
        // once, on its first bind, before any badge style has touched it.
        Object[] def=(Object[])box1.getTag(R.id.tagbox);
        if(def==null){
            // getTextSize returns pixels, which is why the restore path sets the size with
            // COMPLEX_UNIT_PX rather than the sp unit used by setTextSize(12).
            def=new Object[]{box1.getBackground(),box2.getBackground(),tvretag.getTextColors(),tvretag.getTextSize(),tvretag.getTypeface()};
            box1.setTag(R.id.tagbox,def);
        }
        // String concatenation turns the int tag into text, so a tag of 2 shows as "2".
        tvretag.setText(""+item.getNumtag());
        // Only tags 1, 2 and 3 set a text style and badge drawables. Any other value gets back the
        // row's layout style and backgrounds.
        if(item.getNumtag()==1){
            tvretag.setTextColor(Color.parseColor("#ffffff"));
            tvretag.setTextSize(12);
            tvretag.setTypeface(Typeface.defaultFromStyle(0));
            box1.setBackgroundResource(R.drawable.resumenumtag1);
            box2.setBackgroundResource(R.drawable.resumetoptag1);
        }else if(item.getNumtag()==2){
            tvretag.setTextColor(Color.parseColor("#ffffff"));
            tvretag.setTextSize(12);
            tvretag.setTypeface(Typeface.defaultFromStyle(0));
            box1.setBackgroundResource(R.drawable.resumenumtag2);
            box2.setBackgroundResource(R.drawable.resumetoptag2);
        }else if(item.getNumtag()==3){
            tvretag.setTextColor(Color.parseColor("#ffffff"));
            tvretag.setTextSize(12);
            tvretag.setTypeface(Typeface.defaultFromStyle(0));
            box1.setBackgroundResource(R.drawable.resumenumtag3);
            box2.setBackgroundResource(R.drawable.resumetoptag3);
        }else{
            // Example: a row bound first with tag 1 and then reused for tag 4 gets the saved
            // backgrounds, colour, size and typeface back instead of keeping the tag 1 drawables.
            box1.setBackgroundDrawable((Drawable)def[0]);
            box2.setBackgroundDrawable((Drawable)def[1]);
            tvretag.setTextColor((ColorStateList)def[2]);
            tvretag.setTextSize(TypedValue.COMPLEX_UNIT_PX,(Float)def[3]);
            tvretag.setTypeface((Typeface)def[4]);
        }
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            // Types and company id are passed as empty strings, so the detail screen shows box1
            // and has an empty company id.
            ResumeDecActivity.start((AppCompatActivity) mContext,item.getId(),"","");
        });

    }
}
