package gjhl.com.myapplication.common.emotion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.rd.PageIndicatorView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The emotion panel shown in place of the keyboard: pages of 7 x 3 cells, 20 emotions and a delete
 * key on each, with the page indicator below. A tap types the emotion's token into the EditText
 * at the cursor, drawn as its picture; delete removes a whole token or one character.
 */
public class EmotionPagerView extends ViewPager {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    private static final int PER_PAGE = COLUMNS * ROWS - 1;

    public EmotionPagerView(@NonNull Context context) {
        super(context);
    }

    public EmotionPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the pages for the given emotions (token to drawable id, in order) in a panel of
     * width x height pixels; a size not yet measured (0) falls back to the screen width and 3 rows
     * of 50dp. The indicator gets the page count and follows the selected page.
     */
    public void buildEmotionViews(PageIndicatorView indicator, EditText editText, Map<String, Integer> emotions,
                                  int width, int height) {
        if (width <= 0) width = getResources().getDisplayMetrics().widthPixels;
        if (height <= 0) height = ScreenUtil.dp2px(getContext(), 50) * ROWS;
        int cellWidth = width / COLUMNS;
        int cellHeight = height / ROWS;
        List<String> tokens = new ArrayList<>(emotions.keySet());
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < tokens.size(); start += PER_PAGE) {
            List<String> pageTokens = tokens.subList(start, Math.min(start + PER_PAGE, tokens.size()));
            pages.add(buildPage(pageTokens, emotions, editText, cellWidth, cellHeight));
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setCount(pages.size());
            indicator.setSelection(0);
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                }
            });
        }
    }

    private View buildPage(List<String> tokens, Map<String, Integer> emotions, EditText editText,
                           int cellWidth, int cellHeight) {
        Context context = getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setRowCount(ROWS);
        int icon = Math.min(ScreenUtil.dp2px(context, 30), Math.min(cellWidth, cellHeight));
        for (String token : tokens) {
            ImageView iv = cell(grid, cellWidth, cellHeight, icon);
            iv.setImageResource(emotions.get(token));
            iv.setContentDescription(token);
            iv.setOnClickListener(v -> insert(editText, token));
        }
        // The delete key sits in the last cell of the page.
        for (int i = tokens.size(); i < PER_PAGE; i++) cell(grid, cellWidth, cellHeight, icon);
        ImageView delete = cell(grid, cellWidth, cellHeight, icon);
        delete.setImageResource(R.drawable.emotion_delete);
        delete.setContentDescription("删除");
        delete.setOnClickListener(v -> deleteBack(editText, emotions));
        return grid;
    }

    private ImageView cell(GridLayout grid, int cellWidth, int cellHeight, int icon) {
        FrameLayout frame = new FrameLayout(grid.getContext());
        ImageView iv = new ImageView(grid.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(iv, new FrameLayout.LayoutParams(icon, icon, Gravity.CENTER));
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = cellWidth;
        lp.height = cellHeight;
        grid.addView(frame, lp);
        return iv;
    }

    /** Replaces the selection (or inserts at the cursor) with the token, drawn as its picture. */
    private void insert(EditText editText, String token) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end),
                EmojiSpanBuilder.buildEmotionSpannable(getContext(), token));
    }

    /** Deletes the selection, else the token just before the cursor, else one character. */
    private void deleteBack(EditText editText, Map<String, Integer> emotions) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (end == 0) return;
        String before = text.subSequence(0, end).toString();
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            if (open >= 0 && emotions.containsKey(before.substring(open))) {
                text.delete(open, end);
                return;
            }
        }
        text.delete(end - Character.charCount(before.codePointBefore(end)), end);
    }
}
