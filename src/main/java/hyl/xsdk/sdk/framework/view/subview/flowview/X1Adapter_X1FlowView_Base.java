/*
 * Holds the list, layout, listener, mode and per-position selection flags shared by the flow-view
 * adapters, and applies the selection rules that holders trigger on click. Each selection change
 * rewrites isSelectTagArray and refreshes the view; switching mode clears every flag.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class X1Adapter_X1FlowView_Base<T> extends BaseAdapter {

    /**
     * Holders compare adapter.typeMode against the plain values 0 to 3, so these numbers must not
     * change.
     */
    public static final int TYPE_MODE_ITEM_ONCLICK = 0;
    public static final int TYPE_MODE_ITEM_SINGLE_SELECT = 1;
    public static final int TYPE_MODE_ITEM_MULTI_SELECT = 2;
    public static final int TYPE_MODE_ITEM_ADD_OR_DEL = 3;

    public List<T> list;
    public int R_layout;
    public int[] childrenView;
    public X1Listener_X1FlowView listener;
    public boolean isSingleSelectReClickCanCancelSelect;
    public boolean isDelMode;
    public int typeMode;
    /**
     * Flags keyed by list position; getView passes each row's flag to the listener.
     */
    public SparseBooleanArray isSelectTagArray = new SparseBooleanArray();


    /**
     * Uses the list size at call time, so after items are added or removed it must run again to
     * cover the new positions.
     */
    public void resetIsSelectTagArray() {
        if (list != null) {
            isSelectTagArray.clear();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                isSelectTagArray.put(i, false);
            }
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    public void setItemSelect(int position, boolean select) {
        isSelectTagArray.put(position, select);
    }

    public void setSingleSelectModeSupportCancel(boolean singleSelectReClickCanCancelSelect) {
        isSingleSelectReClickCanCancelSelect = singleSelectReClickCanCancelSelect;
    }

    /**
     * Single mode: clicking an unselected item clears all and selects it, so with 1 selected a
     * click on 3 leaves only 3; clicking the selected item clears all only if cancel is enabled,
     * otherwise nothing changes. Multi mode flips just that position; other modes only refresh.
     */
    public void selectItemAutoToChange(int position) {
        if (typeMode == TYPE_MODE_ITEM_SINGLE_SELECT) {
            if (isSelectTagArray.get(position, false)) {
                if (isSingleSelectReClickCanCancelSelect) {
                    resetIsSelectTagArray();
                    setItemSelect(position, false);
                }
            } else {
                resetIsSelectTagArray();
                setItemSelect(position, true);
            }

        } else if (typeMode == TYPE_MODE_ITEM_MULTI_SELECT) {
            if (isSelectTagArray.get(position, false)) {
                isSelectTagArray.put(position, false);
            } else {
                isSelectTagArray.put(position, true);
            }
        }
        notifyDataSetChanged();
    }

    public void clearAllItemSelect() {
        resetIsSelectTagArray();
        notifyDataSetChanged();
    }


    public void setTypeMode(int typeMode) {
        this.typeMode = typeMode;
        // A mode change drops every selection.
        resetIsSelectTagArray();
        notifyDataSetChanged();
    }


}
