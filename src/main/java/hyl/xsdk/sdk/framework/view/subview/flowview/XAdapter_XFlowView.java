/*
 * Adapter that shows String items in a built-in tag layout when no layout id is given, and
 * otherwise inflates the caller's layout and lets the listener fill a generic holder for each
 * position. Each branch stores its own holder type in the view tag for reuse.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hyl.xsdk.R;

import java.util.List;

/**
 * A String tag layout is used by default in getView when R_layout is 0 and the item is a String.
 */
public class XAdapter_XFlowView<T> extends BaseAdapter {


    private List<T> list;
    private int R_layout;
    private XViewHolder_XFlowView viewHolder;
    private XListener_XFlowView myAdapterListener;
    /**
     * Holder of the last row drawn with the built-in layout; reassigned on every such getView
     * call.
     */
    private XAdapter_XFlowView<T>.DefaultFlowStringTagsViewHolder defaultViewHolder;

    public XAdapter_XFlowView(int R_layout, List<T> list, XListener_XFlowView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.myAdapterListener = myAdapterListener;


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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        T item = list.get(position);
        // The built-in layout is chosen only when R_layout is 0 and this item is a String; any
        // other item takes the custom branch.
        if (R_layout == 0 && item instanceof String) {//默认String tag布局
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xflowview_item_default_textview, parent, false);
                defaultViewHolder = new DefaultFlowStringTagsViewHolder();
                // tv_tag is looked up once per new view and kept in the holder, so reused views
                // skip findViewById.
                defaultViewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
                convertView.setTag(defaultViewHolder);

            } else {
                defaultViewHolder = (DefaultFlowStringTagsViewHolder) convertView.getTag();
            }
            defaultViewHolder.tv_tag.setText((String) item);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout, parent, false);
                convertView.setTag(viewHolder = new XViewHolder_XFlowView(convertView, myAdapterListener));
            } else {
                viewHolder = (XViewHolder_XFlowView) convertView.getTag();

            }
            // In the custom branch all binding is left to the listener, given the holder and
            // position.
            myAdapterListener.viewHolder(viewHolder, position);
        }
        return convertView;
    }


    public boolean isSelectedPosition(int currentPosition) {
        // Always reports no selection; this adapter keeps no selection state.
        return false;
    }


    /**
     * An inner class, so each instance carries a reference to its adapter.
     */
    public class DefaultFlowStringTagsViewHolder {
        public TextView tv_tag;
    }


}
