package gjhl.com.myapplication.ui.common.postImage;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag handling for the picture grid (BasePublishActivity starts the drag on a long press): a tile
 * dragged onto another swaps places along the way, and a tile dropped with its bottom in the
 * delete area (the bottom 50dp of the screen, where the page shows its delete bar while dragging)
 * is removed. images is the adapter's list and originImages its parallel copy; both change alike.
 * The plus tile, always the last entry, neither moves nor takes a tile's place.
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private static final int DELETE_AREA_DP = 50;

    private final PostArticleImgAdapter adapter;
    private final ArrayList<String> images;
    private final ArrayList<String> originImages;
    private DragListener dragListener;
    /** Whether the dragged tile is over the delete area, and whether the finger has let go. */
    private boolean inDeleteArea, released;

    public MyCallBack(PostArticleImgAdapter adapter, ArrayList<String> images, ArrayList<String> originImages) {
        this.adapter = adapter;
        this.images = images;
        this.originImages = originImages;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private boolean isPlus(int position) {
        return position == images.size() - 1;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isPlus(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || isPlus(to) || isPlus(from)) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                swap(i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                swap(i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    private void swap(int i, int j) {
        Collections.swap(images, i, j);
        if (originImages != images) {
            Collections.swap(originImages, i, j);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            released = false;
            if (dragListener != null) {
                dragListener.dragState(true);
            }
        }
    }

    /**
     * Called as the finger lets go, before the tile animates back.
     */
    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        released = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View item = viewHolder.itemView;
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        int screenHeight = recyclerView.getResources().getDisplayMetrics().heightPixels;
        int deleteTop = screenHeight - (int) (DELETE_AREA_DP * recyclerView.getResources().getDisplayMetrics().density);
        boolean over = location[1] + item.getBottom() + dY >= deleteTop;
        if (over != inDeleteArea && !released) {
            inDeleteArea = over;
            if (dragListener != null) {
                dragListener.deleteState(over);
            }
        }
        if (released && inDeleteArea) {
            int position = viewHolder.getAdapterPosition();
            item.setVisibility(View.INVISIBLE);
            inDeleteArea = false;
            released = false;
            if (position >= 0 && !isPlus(position)) {
                images.remove(position);
                if (originImages != images) {
                    originImages.remove(position);
                }
                adapter.notifyDataSetChanged();
            }
            if (dragListener != null) {
                dragListener.deleteState(false);
            }
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        inDeleteArea = false;
        released = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }

    public interface DragListener {
        /** true while the dragged tile is over the delete area. */
        void deleteState(boolean delete);

        /** true when a drag starts, false when it ends. */
        void dragState(boolean start);

        void clearView();
    }
}
