/*
 * Shows a list of String tags and, in mode 3, makes it an editable tag set: a marker string is
 * kept as the last list element and drawn as an input box, while the other rows show a text label
 * and an optional delete icon. Confirming text in the box inserts a new tag just before the
 * marker; deleting and the delete-mode toggle are handled by the matching holder class. Selection
 * flags and the other modes come from the base adapter.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import hyl.xsdk.R;

import java.util.List;

/*
    加入选择项添加到SparseBooleanArray中保存的方式,type==1只允许单选，type==2可以多选，选项保存在SparseBooleanArray
     清理选择状态的方式：resetIsSelectTagArray()或clearAllItemSelect()
*/

 public class X1Adapter_X1FlowView_AllStringTag_AddOrDelMode extends X1Adapter_X1FlowView_Base<String> {

    /**
     * Last holder bound by getView; the editor listener below reads the input text from whichever
     * holder this field holds at that moment.
     */
    private X1ViewHolder_X1FlowView_AllStringTag_AddOrDelMode viewHolder;
    /**
     * One listener object, attached to the input row each time it is bound, so rebinding does not
     * stack handlers.
     */
    TextView.OnEditorActionListener edittextListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The text is trimmed, so input made only of spaces counts as empty and adds nothing.
            String newTag = viewHolder.getEditText(R.id.et_tag).getText().toString().trim();
            if (!TextUtils.isEmpty(newTag)) {
                // Inserting at size-1 keeps the marker last: with ["a", "b", marker], entering "c"
                // gives ["a", "b", "c", marker].
                list.add(list.size() - 1, newTag);
                notifyDataSetChanged();
                // The keyboard is toggled after a tag is added, which closes a keyboard that is
                // showing.
                showOrHideSoftInput(viewHolder.rootView.getContext());
                return true;
            }
            showOrHideSoftInput(viewHolder.rootView.getContext());
            // Returning false leaves the editor action unconsumed when nothing was added.
            return false;
        }
    };

    /**
     * typeX0  click mode, item clicks go to onItemClick
     * typeX1  only single select  选择状态自动变化,可重写onItemSelect获取选择状态和数据项并设置view，
     * SparseBooleanArray可以根据实际需求获取view中是否被选择状态的数据项
     * typeX2  multi select 选择状态自动变化,可重写onItemSelect获取选择状态和数据项并设置view
     * typeX3 添加删除模式
     */
    public X1Adapter_X1FlowView_AllStringTag_AddOrDelMode(int R_layout, int[] childrenView, List<String> list, int typeMode, X1Listener_X1FlowView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.listener = myAdapterListener;
        this.typeMode = typeMode;
        // Add/delete mode swaps in the library's tag layout and drops the child id list, so the
        // holder registers clicks only on the row root.
        if (typeMode == TYPE_MODE_ITEM_ADD_OR_DEL) {
            this.R_layout = R.layout.x1flowview_item_stringtag_add_or_del_mode;
            this.childrenView = null;
            // The marker is appended to the caller's own list object; getView and the holder treat
            // index size-1 as the input row, so it must stay last.
            this.list.add("+x_add+");
        }
        resetIsSelectTagArray();//同步数据项SparseArrays的大小和list大小一致
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout, parent, false);
            convertView.setTag(viewHolder = new X1ViewHolder_X1FlowView_AllStringTag_AddOrDelMode(this, convertView, childrenView, listener));

        } else {
            viewHolder = (X1ViewHolder_X1FlowView_AllStringTag_AddOrDelMode) convertView.getTag();
        }
        viewHolder.item_position = position;
        // The listener runs before the visibility settings below, so in every mode those settings
        // win over what the listener sets on tv_tag, et_tag and iv_del.
        listener.viewHolder(viewHolder, this, position, typeMode, isSelectTagArray.get(position, false));

        if (typeMode == 3) {

            // Every row but the last is a tag; the last row is the marker, drawn as the input box.
            if (position != list.size() - 1) {
                //显示tag
                viewHolder.getTextView(R.id.tv_tag).setVisibility(View.VISIBLE);
                viewHolder.getEditText(R.id.et_tag).setVisibility(View.GONE);
                //显示tag值
                viewHolder.setTextView(R.id.tv_tag, list.get(position));
                // isDelMode is one flag for the whole adapter, so all tag rows show or hide the
                // delete icon together.
                if (isDelMode) {
                    viewHolder.getItemView(R.id.iv_del).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getItemView(R.id.iv_del).setVisibility(View.GONE);
                }

            } else {
                //最后一项显示为输入框
                viewHolder.getTextView(R.id.tv_tag).setVisibility(View.GONE);
                viewHolder.getItemView(R.id.iv_del).setVisibility(View.GONE);
                viewHolder.getEditText(R.id.et_tag).setVisibility(View.VISIBLE);//显示编辑view
                viewHolder.getEditText(R.id.et_tag).setHint("add tag");
                viewHolder.getEditText(R.id.et_tag).setOnEditorActionListener(edittextListener);
            }

        } else {
            // Outside mode 3 the caller's layout is used, and it is expected to hold tv_tag,
            // et_tag and iv_del, since all three are looked up here.
            viewHolder.getTextView(R.id.tv_tag).setVisibility(View.VISIBLE);
            viewHolder.getItemView(R.id.iv_del).setVisibility(View.GONE);
            viewHolder.getEditText(R.id.et_tag).setVisibility(View.GONE);
            viewHolder.setTextView(R.id.tv_tag, list.get(position));
        }


        return convertView;
    }

    public void showOrHideSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS lets the toggle hide a keyboard that was not forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setTypeMode(int typeMode) {
        // Entering mode 3 appends the marker unless the list already ends with it, so two calls
        // add it once; a null list is left alone.
        if (typeMode == TYPE_MODE_ITEM_ADD_OR_DEL) {
            if (list != null) {
                int size = list.size();
                if (size == 0) {
                    list.add("+x_add+");
                } else {
                    if (!list.get(size - 1).equals("+x_add+")) {
                        list.add("+x_add+");
                    }
                }
            }
        } else if (list != null && list.size() != 0) {
            // Leaving mode 3 removes the first element equal to the marker string; null or empty
            // lists are skipped.
            list.remove("+x_add+");
        }
        // The base call runs after the list edit so the selection flags are rebuilt for the new
        // size, e.g. 3 tags plus the marker give keys 0 to 3.
        super.setTypeMode(typeMode);
    }


}
