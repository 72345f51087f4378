package gjhl.com.myapplication.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/** TEMPORARY (chat branch): stands in for issue 5's Popup (the sign-in prompt) until it lands on main. */
public class Popup extends DialogFragment {
    private String types = "";
    private int type, id;

    public void setTypes(String types) { this.types = types; }

    public void setType(int type) { this.type = type; }

    public void setId(int id) { this.id = id; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage("请先登录").create();
    }
}
