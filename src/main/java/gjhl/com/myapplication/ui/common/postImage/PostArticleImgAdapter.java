package gjhl.com.myapplication.ui.common.postImage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish screens' picture grid: square tiles of the picked photos (file paths) followed by
 * the plus tile (a resource URI), in list order. The list is the caller's own, changed in place
 * by MyRunnable and MyCallBack. Once maxCount photos are in, the plus tile is no longer shown.
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.ImgHolder> {
    private final Context mContext;
    private final ArrayList<String> mDatas;
    private final int maxCount;

    public PostArticleImgAdapter(Context context, ArrayList<String> datas, int maxCount) {
        this.mContext = context;
        this.mDatas = datas;
        this.maxCount = maxCount;
    }

    /**
     * The adapter's list itself, plus tile last.
     */
    public List<String> getmDatas() {
        return mDatas;
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // square: as tall as the column is wide
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = (int) (3 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImgHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        // a tile hidden while dragged to the delete area comes back visible when reused
        holder.imageView.setVisibility(View.VISIBLE);
        ImageLoad.load(mContext, holder.imageView, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : Math.min(mDatas.size(), maxCount);
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImgHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
