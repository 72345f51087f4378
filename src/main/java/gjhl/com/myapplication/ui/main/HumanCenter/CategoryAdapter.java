/*
 * Binds each small-class item to a one-line question title in the item_category layout.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;

public class CategoryAdapter extends BaseQuickAdapter<SmailclassBean.ListsBean, BaseViewHolder> {

    public CategoryAdapter(){
        super(R.layout.item_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmailclassBean.ListsBean item) {
        // Id "52" gets the wording about publishing, e.g. title 招聘 becomes 关于发布招聘信息的问题; every
        // other id would give 关于招聘的问题.
        if(item.getId().equals("52")){
            helper.setText(R.id.tvTitle,"关于发布"+item.getTitle()+"信息的问题");
        }
        else{
            helper.setText(R.id.tvTitle,"关于"+item.getTitle()+"的问题");
        }

        helper.getView(R.id.vAll).setOnClickListener(v -> {});
    }
}
