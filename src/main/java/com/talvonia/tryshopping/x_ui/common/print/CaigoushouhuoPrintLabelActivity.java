/*
 * Loads the line items of one purchase receipt, lets the user choose which items get labels and
 * how many copies of each, and sends them to a Bluetooth label printer. setView starts a
 * background printer connection and reads the purchase id from the intent. update then fetches the
 * items and preselects each one. The adapter draws the rows and edits selection and copy counts in
 * place on the items. The bottom button sends the whole list to XPrintLabelUtils on a worker
 * thread. Connection state lives in isPrinterConnected, set by ml31PrinterHandler messages or by
 * the connect thread, and isDestroyed makes connections that finish after the screen is gone close
 * themselves.
 */
package com.talvonia.tryshopping.x_ui.common.print;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.PrinterType;
import com.mellalix.bluetooth.BluetoothPrinter;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountIntActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CaigoushouhuoPrintLabelActivity extends XBaseRecyclerViewActivity {
    /**
     * Backs the adapter and is handed whole to the print utilities; the selection flag and copy
     * count travel on each item rather than in a separate list.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Sent as an extra to the count editor; it stays empty throughout this class.
     */
    String tag="";
    String purchaseId;//采购单id
    /**
     * Chooses the ML31 branch in both connecting and printing; nothing in this class changes it.
     */
    boolean isUseML31Printer=true;//是否使用ml31打印
    public BluetoothPrinter ml31_api;
    /**
     * Row last clicked; onActivityResult writes the edited copy count back into this item, so it
     * must still point at that row when the editor returns.
     */
    Bean_DataLine_SearchGood2 currentItem;
    boolean isShowGoodItemPrice;//是否显示进货价格

    //连接打印机 初始化-start
    private Handler ml31PrinterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Status codes posted by the ML31 printer after setHandler; the no-argument Handler
            // binds to the looper of the thread that builds the activity, so these cases run on
            // the UI thread and may touch views.
            switch (msg.what) {
                //handler接收到连接的信息
                case 100: {
                    L.sdk("ML31正在连接");
                    isPrinterConnected = false;
                    showLoad("正在连接...",true);//连接发生时 显示“正在连接”
                }
                break;

                case 101: {
                    L.sdk("ML31连接成功");
                    // A connection that completes after onDestroy is closed at once, and the break
                    // skips marking the printer connected.
                    if(isDestroyed){ml31_api.close();break;}
                    isPrinterConnected = true;
                    hideLoad();
                    toast("连接成功");
                }
                break;

                case 102: {
                    isPrinterConnected = false;
                    L.sdk("ML31连接失败");
                    hideLoad();
                    toast("连接失败");
                }
                break;

                case 103: {
                    isPrinterConnected = false;
                    L.sdk("ML31连接关闭");
                    hideLoad();
                    toast("连接关闭");
                }
                break;

                default:
                    break;
            }
        }
    };
    /**
     * Written from both the UI thread and the connect thread; the print button reads it to decide
     * between printing and reconnecting.
     */
    boolean isPrinterConnected;
    /**
     * Volatile because onDestroy sets it on the UI thread while the connect thread and handler
     * read it.
     */
    volatile boolean isDestroyed;
    //连接打印机 初始化-end

    //连接打印机
    private void connectLabelPrinter(){
        // Bluetooth connection blocks, so it runs off the UI thread; results come back through
        // runOnUiThread or the ML31 handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                    try {

                        // Name and address are read from the same preference key at index 0 and 1;
                        // an empty address means no printer was chosen, so the thread stops after
                        // a toast.
                        String deviceName= api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_1", 0);
                        String deviceAddress= api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_1", 1);
                        L.sdk("----deviceName="+deviceName+",deviceAddress="+deviceAddress);
                        if (TextUtils.isEmpty(deviceAddress)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("没设置打印机");
                                }
                            });
                            return;
                        }
                        // The app-wide socket printer is closed first, and any error there is only
                        // logged so it cannot stop the label printer from connecting.
                        try {
                            //先关一下socket打印机
                            if (App.bluetooth_Socket_api.socket != null) {
                                if (App.bluetooth_Socket_api.socket.isConnected()) {
                                    App.bluetooth_Socket_api.socket.close();
                                }
                            }
                        } catch (Exception e) {
                            L.sdk(e);
                        }
                        //如果使用ML31打印机
                        if (isUseML31Printer) {
                            //ml31打印机的关-start
                            if(ml31_api!=null){ml31_api.close();}//先关掉
                            //--ml31打印机的关-end
                            // 通过BluetoothAddress即蓝牙地址，连接打印机（每次都重新连接）
                            ml31_api=new BluetoothPrinter(deviceAddress,0);
                            ml31_api.setCurrentPrintType(PrinterType.ML31);
                            ml31_api.setEncoding("GBK");

                            // The handler must be attached before openConnection so that the
                            // connecting, success, failure and close messages reach it.
                            ml31_api.setHandler(ml31PrinterHandler);//设置打印状态的监听
                            // The outcome arrives later as a handler message, so this branch does
                            // not set isPrinterConnected itself.
                            ml31_api.openConnection();//开始连接
                        } else {
                            //qr386a打印机的关-start
                            if(App.printer_qr386a_api.isConnected()){App.printer_qr386a_api.disconnect();}//先关掉
                            //--qr386a打印机的关-end
                            if (App.printer_qr386a_api.connect(deviceName, deviceAddress)) {//开始连接
                                // Same guard as the handler's success case: a connection finishing
                                // after onDestroy is dropped without marking it connected.
                                if(isDestroyed){App.printer_qr386a_api.disconnect();return;}
                                L.sdk("--printPP_cpcl 连接成功");
                                isPrinterConnected = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoad();
                                        toast("连接成功");
                                    }
                                });
                            } else {
                                L.sdk("--printPP_cpcl 连接失败");
                                isPrinterConnected = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoad();
                                        toast("连接失败");
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                        // Any exception from reading preferences or connecting ends as a failed
                        // connection with the loader hidden.
                        L.sdk(e);
                        isPrinterConnected = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoad();
                                toast("连接失败");
                            }
                        });
                    }
            }
        }).start();
    }


    @Override
    public void setView() {
        setXTitleBar_CenterText("打印设置");
        setSwipeRefreshLayoutEnable(false);

        // Connecting does not depend on purchaseId, so it can start before the extras are read.
        connectLabelPrinter();

        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//是否显示进货价格
        // Extra "0" holds the purchase id that update sends to the detail request.
        purchaseId = getIntent().getStringExtra("0");

        setSwipeRefreshLayoutEnable(false);
        View buttomBar=this.api.getView(activity,R.layout.c_button_ok);//底部bar
        Button bt_bottom_ok=buttomBar.findViewById(R.id.bt_bottom_ok);
        bt_bottom_ok.setText("确认打印");
        // The activity itself is the listener; onClick acts only when the id is bt_bottom_ok.
        bt_bottom_ok.setOnClickListener(this);
        layout_bottombar.addView(buttomBar);

    }

    @Override
    public void update() {
        setSwipeRefreshLayoutIsRefreshing(true);
        // Page 1 with size 9999 asks for the whole order in one response, so no paging is handled.
        apii.caigouShouHuoOrderDetail(activity, 1, 9999, purchaseId, null, new XResponseListener<Response_caigouShouhuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouShouhuoOrderDetail response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The list is cleared only on success, so a failed refresh keeps the rows already
                // shown.
                list.clear();
                List<Bean_DataLine_SearchGood2> purchaseItem=response.purchaseItem;
                if(purchaseItem!=null){
                    list.addAll(purchaseItem);
                    // Each item starts selected with one copy per unit, and the int cast
                    // truncates, so a quantity of 2.7 gives 2 copies.
                    for (Bean_DataLine_SearchGood2 iitem:list){
                        iitem.isUserSelect = true;
                        iitem.userSelectPrintCount = (int)iitem.itemQuantity;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The minus, count and plus views are registered as clickable children; onItemClick
        // branches on their ids and treats any other click as a selection toggle.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.iv_del_spec, R.id.tv_count_spec, R.id.iv_add_spec}, new X1BaseListener(){
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item=list.get(position);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is appended in brackets only when present, so "Milk" with barcode
                // 123 shows as "Milk [123]".
                tv_name.setText(item.itemName+(TextUtils.isEmpty(item.skuBarcode)?"":String.format(" [%s]",item.skuBarcode)));

                holder.setTextView(R.id.tv_spec,item.specName);
                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity)+ (TextUtils.isEmpty(item.itemUnit)?"":item.itemUnit));
                holder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity)+ item.unit);

                // The total line is hidden when the item unit equals the base unit, since it would
                // repeat the quantity line.
                if(item.unit.equals(item.itemUnit)){//如果商品单位与基本单位一样
                    holder.setVisibility(R.id.tv_totalumber,View.GONE);
                }else{
                    holder.setVisibility(R.id.tv_totalumber,View.VISIBLE);
                }

                // The preference read in setView decides whether the real purchase price or "***"
                // is shown; the unit suffix is added in both cases.
                if(isShowGoodItemPrice){//显示进货价
                    holder.setTextView(R.id.tv_price,item.purchasePrice+ (TextUtils.isEmpty(item.itemUnit)?"":"/"+item.itemUnit));
                }else{
                    holder.setTextView(R.id.tv_price,"***"+ (TextUtils.isEmpty(item.itemUnit)?"":"/"+item.itemUnit));
                }

                holder.setVisibility(R.id.iv_select,View.VISIBLE);
                if(item.isUserSelect){
                    holder.setImageView(R.id.iv_select,R.mipmap.select_xuanzhong);
                }else{
                    holder.setImageView(R.id.iv_select,R.mipmap.select_weixuanzhong);
                }

                holder.setVisibility(R.id.x_dotted_line,View.GONE);
                holder.setVisibility(R.id.layout_moreInfo,View.VISIBLE);
                holder.setVisibility(R.id.ll_spec_dd,View.VISIBLE);
                holder.setVisibility(R.id.tv_userUnit,View.GONE);
                holder.setTextView(R.id.tv_tag_changeCount,"打印份数");
                holder.setTextView(R.id.tv_count_spec,""+item.userSelectPrintCount);
            }
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                currentItem=list.get(i);
                int id = view.getId();
                if (id == R.id.tv_count_spec) {
                    // Opens the count editor with request code 555 and the current count;
                    // onActivityResult applies the returned value to currentItem.
                    api.startActivityForResultSerializableWithAnim(activity,ChangeCountIntActivity.class,555,android.R.anim.fade_in,android.R.anim.fade_out,tag,currentItem.userSelectPrintCount,-1);
                } else if (id == R.id.iv_del_spec) {
                    // The minus button stops at 1, so it never brings a count to zero; only the
                    // editor can set other values.
                    if(currentItem.userSelectPrintCount>1){
                        currentItem.userSelectPrintCount--;
                        adapter.notifyDataSetChanged();
                    }
                } else if (id == R.id.iv_add_spec) {
                    // The plus button has no upper limit.
                    currentItem.userSelectPrintCount++;
                    adapter.notifyDataSetChanged();
                } else {
                    currentItem.isUserSelect = !currentItem.isUserSelect;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra views are registered here; the bottom button gets its listener in setView.
        return new int[0];
    }

    //打印标签的功能
    boolean isSending=false;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bottom_ok) {
                // Drops repeat taps while a print job is still running; the flag is set when the
                // job starts and cleared on the UI thread once the job has finished.
                if(isSending){return;}
                // When not connected, a tap starts a new connection instead of printing, and the
                // user taps again once it succeeds.
                if(isPrinterConnected) {
                    showLoad("正在打印中...",true);
                    isSending=true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                L.sdk("---start print...");

                                if(isUseML31Printer){
                                    // The full list goes to the utility, including unselected
                                    // rows, with each row's flag and copy count attached.
                                    XPrintLabelUtils.printLabelByML31(ml31_api,list);
                                }else{
                                    //打印标签
                                    XPrintLabelUtils.printLabelByQR386A(App.printer_qr386a_api,list);
                                }

                                // Waits 300 ms after the utility returns before releasing the
                                // button and hiding the loader.
                                Thread.sleep(300);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isSending=false;
                                        hideLoad();
                                    }
                                });
                            } catch (Exception e) {
                                // The error path also clears isSending, so a failed job does not
                                // leave the button blocked.
                                L.sdk(e);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isSending=false;
                                        hideLoad();
                                    }
                                });
                            }
                        }
                    }).start();
                }else{
                    connectLabelPrinter();
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes the count; a cancelled editor leaves it as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 555: {
                    // A missing extra gives 0, which is written as-is; this step relies on
                    // currentItem still being the row that opened the editor.
                    int pcount = data.getIntExtra("0", 0);
                    this.currentItem.userSelectPrintCount = pcount;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag makes any connection still in progress close itself when it completes,
        // and then both printer types are disconnected if connected.
        isDestroyed=true;

        //断开qr386a
        if(App.printer_qr386a_api.isConnected()){App.printer_qr386a_api.disconnect();}

        //断开ml31
        if(ml31_api!=null) {
            // Only a connected ML31 is closed here; one still connecting is closed by the
            // isDestroyed check in the handler's success case.
            if(ml31_api.isConnected()){ml31_api.close();}
        }
    }

}
