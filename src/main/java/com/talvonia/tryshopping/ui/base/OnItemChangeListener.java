/*
 * Callback telling that the row at a position changed, with details in a Bundle.
 */
package com.talvonia.tryshopping.ui.base;

import android.os.Bundle;

/**
 * RecyclerView或者ListView某一条目数据变更时触发
 */

public interface OnItemChangeListener {

    public void onItemChange(int position, Bundle bundle);
}
