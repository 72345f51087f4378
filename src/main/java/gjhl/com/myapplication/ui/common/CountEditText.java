/*
 * Attaches a length limit and counter to the activity's editText field. The text is saved before
 * each change; after the change, the tvNum label shows count/limit, or the old text is put back
 * when the limit is passed.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;

public class CountEditText {
    private String beforeTextChange;

    /**
     * 计数输入框：显示已输入字数，超过 length 时提示并恢复为输入前的文本
     */
    public EditText editText(Activity activity, int length) {
        EditText editText = (EditText) activity.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Captured on every change so afterTextChanged has a version to restore.
                beforeTextChange = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                TextView tvNum = (TextView) activity.findViewById(R.id.tvNum);
                if (editable.length() > length) {
                    Toast.makeText(activity, "最多输入" + length + "字", Toast.LENGTH_SHORT).show();
                    tvNum.setText(beforeTextChange.length() + "/" + length);
                    // With limit 5, pasting "ef" after "abcd" gives 6 characters, so "abcd" is
                    // restored. setText runs the watcher again, which then sees 4 characters and
                    // shows 4/5.
                    editText.setText(beforeTextChange);
                } else {
                    tvNum.setText(editable.length() + "/" + length);
                }
            }
        });
        return editText;
    }

}
