/*
 * Links a comment input with the soft keyboard and an emoji pager that takes the keyboard's place.
 * The constructor first registers PanelSwitchHelper, which measures the keyboard into PanelHelper,
 * then init looks up views and hooks keyboard show and hide, the background tap and the emotion
 * button. isEmoji is true while the keyboard is up. needCloseComment lets a pending hide of
 * comment1 be cancelled when the emoji panel is about to replace the keyboard.
 */
package gjhl.com.myapplication.common.emotion;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rd.PageIndicatorView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.ScreenUtil;
import gjhl.com.myapplication.ui.common.SoftKeyBoardListener;

public class EmojiKeyboardMain {

    private static final String TAG = "EmojiKeyboardMain";
    private Activity activity;
    private boolean initViewpage;
    private EmotionPagerView pagerView;
    private EditText editText;
    private boolean isEmoji;
    private View comment1,flIndicator;
    private boolean needCloseComment;

    public EmojiKeyboardMain(Activity activity){

        this.activity = activity;
        // Must be registered before any keyboard show, because keyBoardShow reads the keyboard
        // height and width this helper stores in PanelHelper.
        new PanelSwitchHelper(activity);
        init();
    }

    private void init() {
        pagerView=(EmotionPagerView)this.activity.findViewById(R.id.view_pager);
        flIndicator=(View)this.activity.findViewById(R.id.flIndicator);
        editText = (EditText)this.activity.findViewById(R.id.etSendComment);
        comment1=this.activity.findViewById(R.id.comment1);
        SoftKeyBoardListener.setListener(this.activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The pager is sized and filled only on the first keyboard show, once a keyboard
                // height has been measured; later height changes do not resize it.
                if (!initViewpage){
                    initViewpage=true;

                    // Example: a keyboard 800px tall at density 3 gives 800 - 90 = 710px for the
                    // pager.
                    int pagerViewHeight = PanelHelper.keyboardHeight - ScreenUtil.dp2px(activity,30);
                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) pagerView.getLayoutParams();
                    mLayoutParams.height=pagerViewHeight;
                    pagerView.setLayoutParams(mLayoutParams);
                    pagerView.buildEmotionViews((PageIndicatorView) activity.findViewById(R.id.pageIndicatorView),
                            editText ,Emotions.getEmotions(),
                            PanelHelper.keyboardWidth, pagerViewHeight);
                }
                comment1.setVisibility(View.VISIBLE);
                isEmoji=true;
                // While the keyboard is up the emoji panel stays hidden, and isEmoji makes the
                // next emotion tap swap the keyboard for the panel.
                inVisible();
            }

            @Override
            public void keyBoardHide(int height) {
                isEmoji=false;
                needCloseComment = true;
                Log.i(TAG, "run: keyBoardHide"+needCloseComment);
                inVisible();
                // The hide waits 200ms so that the emotion button can clear needCloseComment
                // within 100ms and keep comment1 visible when it dismissed the keyboard itself.
                comment1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "run: "+needCloseComment);
                        if (needCloseComment)
                            comment1.setVisibility(View.INVISIBLE);
                    }
                },200);
            }
        });
        activity.findViewById(R.id.vAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
            }
        });
        //emotin
        activity.findViewById(R.id.btEmotion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs in both branches, so a keyBoardHide caused by this tap is overridden before
                // its 200ms check.
                pagerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needCloseComment=false;
                        Log.i(TAG, "run: btEmotion "+needCloseComment);
                    }
                },100);
                // Keyboard showing: hide it, then after 100ms show the panel in its place.
                if (isEmoji){//实际上键盘打开才显示
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    pagerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            visible();
                            comment1.setVisibility(View.VISIBLE);
                            needCloseComment=false;
                        }
                    },100);
                }else {
                    //显示键盘
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Keyboard not showing: open it. keyBoardShow then hides the panel again.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    private void visible(){
        pagerView.setVisibility(View.VISIBLE);
        flIndicator.setVisibility(View.VISIBLE);
    }

    private void inVisible(){
        pagerView.setVisibility(View.GONE);
        flIndicator.setVisibility(View.GONE);
    }

    /**
     * Also used by taps on vAll. It hides the panel and comment1 before dismissing the keyboard.
     */
    public void closeKeyboard(){
        inVisible();
        comment1.setVisibility(View.INVISIBLE);
        KeyboardUtil.dismiss(activity);
    }

    public String getText(){
       return editText.getText().toString();
    }
}
