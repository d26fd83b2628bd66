/*
 * List adapter for CommonTypeBean rows. Each row shows the item's content, edit and delete labels
 * that carry the item as their tag for the shared listeners, and a marker shown only for the row
 * matching oldSelect.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class DocTypeAdapter extends SingleTypeAdapter<CommonTypeBean> {

    private View.OnClickListener edit;
    private View.OnClickListener del;
    /**
     * Must be non-null, because update calls equals on it; DocTypeFragment supplies "" when no
     * selection was passed.
     */
    String oldSelect;

    public DocTypeAdapter(Activity activity,View.OnClickListener edit,View.OnClickListener del,String oldSelect) {
        super(activity, R.layout.doc_type_item);
        this.edit = edit;
        this.del = del;
        this.oldSelect = oldSelect;
    }

    @Override
    protected int[] getChildViewIds() {
        // The array order sets the view(n) indices: 0 name, 1 edit, 2 delete, 3 selection marker.
        return new int[]{R.id.tv_name,R.id.tv_edit,R.id.tv_del,R.id.iv_currentSelect};
    }

    @Override
    protected void update(int position, CommonTypeBean item) {
        textView(0).setText(item.getContent());





        TextView tvAdd = (TextView)view(1);
        // The tag lets the shared edit listener tell which row's item was tapped.
        tvAdd.setTag(item);
        tvAdd.setOnClickListener(edit);


        TextView del = (TextView) view(2);
        del.setTag(item);
        del.setOnClickListener(this.del);

        View isSelect = view(3);
        // Matching is by content text, so every row whose content equals oldSelect gets the
        // marker.
        if(oldSelect.equals(item.getContent())){
            isSelect.setVisibility(View.VISIBLE);
        }else{
            isSelect.setVisibility(View.GONE);
        }


    }


}
