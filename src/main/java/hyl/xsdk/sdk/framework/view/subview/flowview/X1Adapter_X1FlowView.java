/*
 * Binds each item of a generic list by inflating one caller-given layout and passing the holder,
 * position, mode and selection flag to the listener, which fills the views. Mode and selection
 * flags live in the base adapter, and the holder made here sends clicks back into it.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/*
    加入选择项添加到SparseBooleanArray中保存的方式,type==1只允许单选，type==2可以多选，选项保存在SparseBooleanArray
     清理选择状态的方式：resetIsSelectTagArray()或clearAllItemSelect()
*/

 public class X1Adapter_X1FlowView<T> extends X1Adapter_X1FlowView_Base<T> {
    /**
     * Holder of the row most recently bound; getView overwrites it on every call.
     */
    private X1ViewHolder_X1FlowView viewHolder;


    /**
     * type
     * 0  click mode, item clicks go to onItemClick
     * 1  only single select  选择状态自动变化,可重写onItemSelect获取选择状态和数据项并设置view，
     *    SparseBooleanArray可以根据实际需求获取view中是否被选择状态的数据项
     * 2  multi select 选择状态自动变化,可重写onItemSelect获取选择状态和数据项并设置view
     */
    public X1Adapter_X1FlowView(int R_layout, int[] childrenView, List<T> list, int typeMode, X1Listener_X1FlowView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.listener = myAdapterListener;
        this.typeMode = typeMode;
        // Gives every list index a false flag, so a list of 4 gets keys 0 to 3; a null list stores
        // nothing.
        resetIsSelectTagArray();//同步数据项SparseArrays的大小和list大小一致
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout, parent, false);
            // The holder is stored as the view tag so a recycled convertView finds it again
            // without a new findViewById pass.
            convertView.setTag(viewHolder = new X1ViewHolder_X1FlowView(this, convertView, childrenView, listener));
        } else {
            viewHolder = (X1ViewHolder_X1FlowView) convertView.getTag();
        }
        //优先获得当前的item的索引位置
        viewHolder.item_position = position;
        // The position is stored first so clicks on this holder report the row it now shows; a
        // missing key reads as unselected.
        listener.viewHolder(viewHolder, this, position, typeMode, isSelectTagArray.get(position, false));
        return convertView;
    }

}
