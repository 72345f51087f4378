/*
 * Static helpers that lock the item at position 0 of a list as VIP content. For that item,
 * showVipShade shows a shade and a VIP label, and both isVip and collectVip open a Popup with
 * types "vip" instead of going on. Items at other positions open the subject, designer or dynamic
 * detail screens, or an ImageDetailPopup for collecting. The type field is set only through
 * setType; the static methods take their types as parameters.
 */
package gjhl.com.myapplication.ui.main;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.DesignHome.DesignerDetailActivity;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ImageDetailPopup;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

public class VipAdapter {
    public String type;

    /**
     * Both views are set in each branch, because a recycled holder keeps the visibility it had for
     * its last item.
     */
    public static void  showVipShade(BaseViewHolder holder, int pos){
        if (pos==0){
            holder.setVisible(R.id.vShade,true);
            holder.setVisible(R.id.tvVIP,true);
        }else {
            holder.setVisible(R.id.vShade,false);
            holder.setVisible(R.id.tvVIP,false);
        }
    }

    /**
     * Returns true for every position other than 0. At position 0 it shows the VIP popup with type
     * 2 and the given id, then returns false.
     */
    public static boolean isVip(AppCompatActivity activity , int pos, int id){
        if (pos==0){
            Popup popup = new Popup();
            popup.setTypes("vip");
            popup.setType(2);
            popup. setId(id);
            if (!popup.isAdded()) {
                popup.show(activity.getSupportFragmentManager(), "pop");
            }

            return false;
        }
        return true;
    }

    public static void vip(AppCompatActivity activity, BaseViewHolder holder, String type, String type1, int pos, String id, String designId){
        // The shade is shown only when type is null or "1".
        if (type== null||type.equals("1")){
            showVipShade(holder,pos);
        }

        holder.getView(R.id.vAll).setOnClickListener(view->{
            if (type.equals("1")){
                // id must be a numeric string; anything else makes parseInt throw
                // NumberFormatException.
                if (isVip(activity,pos,Integer.parseInt(id))){
                    SubjectDetailActivity.start(activity,designId,"");
                }
            }else {
                // type1 "3" opens the designer page; any other value opens the dynamic page.
                if (type1.equals("3")){//推荐设计师
                    DesignerDetailActivity.start(activity, designId);
                }else {//否则是动态
                    DynamicDetailActivity.start(activity, designId);
                }
            }
        });
    }

    public static void collectVip(Context context, int pos, String type, String id, String picUrl, int isCollect){

        if (UserSave.isNotLogin( context)) return;
        // Callers must pass an AppCompatActivity; any other Context fails this cast.
        AppCompatActivity activity= (AppCompatActivity) context;
        if (pos==0){
            Popup popup = new Popup();
            popup.setTypes("vip");
            popup.setType(1);
            // The popup id is parsed from type, not from id, so type must be numeric here.
            popup. setId(Integer.parseInt(type));
            if (!popup.isAdded()) {
                popup.show(activity.getSupportFragmentManager(), "pop");
            }
        }else {
            // Other positions open the image popup with the id, the picture and the current
            // collect state.
            ImageDetailPopup popup = new ImageDetailPopup();
            popup.setId(id);
            popup.setPicUrl(picUrl);
            popup.setIsCollect(isCollect);
            if (!popup.isAdded()) {
                popup.show(activity.getSupportFragmentManager(), "dialog");
            }
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
