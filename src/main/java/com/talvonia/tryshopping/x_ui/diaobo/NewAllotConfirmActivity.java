/*
 * Confirms a stock transfer order before it is sent, either as a new order built from the user's
 * selected goods or as an edit of an existing draft passed in as JSON. initView fills the header,
 * totals and goods fragment. It also starts two chained requests, transfer settings and then the
 * current store, and for new orders a request for the default order type. The user then picks the
 * type, the category ("转入" or "转出"), the warehouses and the reason in child screens whose results
 * land in onActivityResult. All of these write to shared fields (typeCode, dianDiaoBoLeiBie, the
 * warehouse ids and names, reason), which onClick validates before sending the order through
 * caoGaoEdit or AddAllotTask.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.allot.AllotWhslistBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.allot.AllotConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotConfirmResponse;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.ui.allot.AllotWhsListActivity;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.stock.StockGoods_diaoboFragment;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.BeanCurrentMenDian;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.BeanDBSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Bean_DiaoBoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import butterknife.Bind;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**新调拨单确认界面*/
public class NewAllotConfirmActivity extends BaseActivity{

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.tv_guideName)
    TextView tvGuideName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_goto)
    TextView tvGoto;
    @Bind(R.id.tv_number1)
    TextView tvNumber;
    @Bind(R.id.tv_liebie)
    TextView tv_liebie;
    @Bind(R.id.tv_moneyCount)
    TextView tvMoneyCount;

    private List<StockUpBean> itemList;

    /**
     * Source (out) and destination (in) warehouses sent with the order. They come from the draft,
     * from the pickers for requests 1001 and 1002, or from the swap with the current store on a
     * category change, and are cleared when the type changes.
     */
    private String inWhsId;
    private String outWhsId;
    private String inWhsName;
    private String outWhsName;
    /**
     * Submit and save-draft both test this to send the order through caoGaoEdit instead of
     * AddAllotTask.
     */
    private String orderId;  //草稿单不为空，新单为空
    @Bind(R.id.tv_daioboyuanyin) //调拨原因
    TextView tv_daioboyuanyin;
    @Bind(R.id.layout_qitayuanyin) //选择 其他原因时显示。
    View layout_qitayuanyin;
    @Bind(R.id.et_diaoboyuanyin)  //其他调拨原因
    EditText et_diaoboyuanyin;
    @Bind(R.id.tv_remark) //备注
    EditText tv_remark;
    @Bind(R.id.iv_diaoboyuanyin_edit)
    ImageView iv_diaoboyuanyin_edit;
    /**
     * Used for a new order. No orderDetailJson is passed, so orderDetail stays null, and initView
     * reads orderDetail only when placeType is "allotOrderDetail". This overload therefore needs a
     * different placeType.
     */
    public static Intent createIntent(Context context, String placeType){
        Intent mIntent = new Intent(context, NewAllotConfirmActivity.class)
                .putExtra("placeType", placeType);
        return mIntent;
    }

    /**
     * Used for a draft. initView parses orderDetailJson into a Bean_DiaoBoDetail and takes orderId
     * from it.
     */
    public static Intent createIntent(Context context, String placeType,
                                      String orderDetailJson){//草稿单
        Intent mIntent = new Intent(context, NewAllotConfirmActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("orderDetailJson", orderDetailJson);
        return mIntent;
    }
    /**
     * Order type code and name. typeCode "G" and "C" decide which category list the ll_liebie
     * picker shows.
     */
    private String typeCode,typeName;
    Bean_DiaoBoDetail orderDetail;
    /**
     * The reason that is sent: either the picked reason, or the trimmed text of et_diaoboyuanyin
     * when the picked reason is "其他". An empty value blocks both submit and save-draft.
     */
    String reason;
    String placeType;
    String orderDetailJson;//草稿单
    @Override
    protected int getContentView() {
        return R.layout.activity_add_allot_confirm;
    }
    /**
     * Created with the no-argument constructor on the thread that builds the activity. The delayed
     * scroll and scrollToScreenPosition2 post to it.
     */
    Handler mainHandler=new Handler();
    @Override
    protected void initView() {
        // The extras must be read and the draft parsed before the branch below, which reads
        // placeType and orderDetail.
        super.initView();
        placeType=getIntent().getStringExtra("placeType");
        orderDetailJson=getIntent().getStringExtra("orderDetailJson");
        if(orderDetailJson!=null){
            orderDetail=XJsonUtils.json2Obj(orderDetailJson, Bean_DiaoBoDetail.class);
            orderId=orderDetail.orderId;
        }

        tvGuideName.setText(LoginManager.getUserName());
        et_diaoboyuanyin
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    // Runs on every change, including the setText("") calls made when "其他" is
                    // chosen. reason then becomes "" and the edit icon shows until text is typed.
                    @Override
                    public void afterTextChanged(Editable s) {
                        reason = et_diaoboyuanyin.getText().toString().trim();
                        if (TextUtils.isEmpty(reason)) {
                            iv_diaoboyuanyin_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_diaoboyuanyin_edit.setVisibility(View.GONE);
                        }
                    }
                });
        tv_remark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up, the remark field takes focus and the soft keyboard is shown. 200
                // ms later the ScrollView scrolls to its bottom and focus is requested again.
                // Returning true consumes the up event; other actions return false and go on to
                // default handling.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    L.sdk("-----MotionEvent.ACTION_UP");
                    tv_remark.requestFocus();
                    api.showSoftInput(activity);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            tv_remark.requestFocus();
                        }
                    },200);
                    return true;
                }
                return false;
            }
        });
        // The request runs asynchronously, so the category lists and the current store are empty
        // until its callbacks arrive. A category picked before then finds no lists to choose from.
        getDiaoBoSetting();
        // placeType must be non-null here; both createIntent overloads always put it.
        if(placeType.equals("allotOrderDetail")){//草稿单
            typeCode=orderDetail.typeCode;
            typeName=orderDetail.typeName;
            tvType.setText(orderDetail.typeName);
            outWhsId=orderDetail.outWhsId;
            outWhsName=orderDetail.outWhsName;
            tvFrom.setText(outWhsName);

            inWhsId=orderDetail.inWhsId;
            inWhsName=orderDetail.inWhsName;
            tvGoto.setText(inWhsName);

            // The draft's allotType restores the category, so the warehouse pickers work without
            // choosing it again.
            dianDiaoBoLeiBie=orderDetail.allotType;
            tv_liebie.setText(dianDiaoBoLeiBie);
            tv_daioboyuanyin.setText(orderDetail.reason);
            // "其他" shows the free-text field and resets reason to "", so a draft saved with that
            // reason must have its text retyped before it can be sent.
            if(orderDetail.reason.equals("其他")){
                layout_qitayuanyin.setVisibility(View.VISIBLE);
                reason="";
                et_diaoboyuanyin.setText(reason);
            }else{
                layout_qitayuanyin.setVisibility(View.GONE);
                reason=orderDetail.reason;
            }
            // Serializing orderDetail.items and parsing it back yields CommonGoodsInfoBean
            // objects. Each one is converted to a GoodsBean for the fragment, and a null parse
            // leaves the list empty.
            List<CommonGoodsInfoBean> items=XJsonUtils.jsonToListX(XJsonUtils.obj2String(orderDetail.items), CommonGoodsInfoBean.class);
            List<GoodsBean> list=new ArrayList<>();
            if(items!=null){
                for (CommonGoodsInfoBean iitem:items){
                    GoodsBean item= apii.change2GoodsBean(iitem);
                    list.add(item);
                }
            }
            // commitAllowingStateLoss lets the replace proceed even after the activity state has
            // been saved.
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_content, StockGoods_diaoboFragment.newInstance(list,placeType))
                    .commitAllowingStateLoss();
            tvNumber.setText(XNumberUtils.formatDoubleX(orderDetail.totalQuantity));
            tvMoneyCount.setText(XNumberUtils.formatDouble(2,orderDetail.totalMoney));

        }else{//新增的单据
            // n sums the selected quantities and m sums quantity × unit rate × dealPrice. For
            // example, a spec-less item with quantity 2, unit rate 6 and dealPrice 1.5 adds 2 to n
            // and 18 to m.
            List<GoodsBean> list=new ArrayList<>();
            long n=0;
            double m=0;
            List<Bean_DataLine_SearchGood2> recordList= apii.getUserSelectRecordList_GHGL2(placeType);
            L.sdk("---recordList="+XJsonUtils.obj2String(recordList));
            if(recordList!=null){
                for(Bean_DataLine_SearchGood2 iitem:recordList){
                    int specType=iitem.specType;
                    if(specType==0){//无规格商品
                        n+=iitem.userSelectQuantity;//选中数量总数
                        m+=iitem.userSelectQuantity*iitem.userSelectUnitRate*iitem.dealPrice;//总价
                        GoodsBean gitem=apii.changeToGoodsBean(iitem);
                        list.add(gitem);
                    }else{//多个规格,每个规格一次添加
                        // For a multi-spec item only its sub-specs in xGGiList are counted and
                        // listed; the parent record itself adds nothing.
                        List<Bean_DataLine_SearchGood2> xGGiList=iitem.xGGiList;
                        for(Bean_DataLine_SearchGood2 sItemap:xGGiList){
                            n+=sItemap.userSelectQuantity;
                            m+=sItemap.userSelectQuantity*sItemap.userSelectUnitRate*sItemap.dealPrice;
                            GoodsBean gitem=apii.changeToGoodsBean(sItemap);
                            L.sdk("----gitem="+gitem.currentTotal+","+gitem.specName);
                            list.add(gitem);
                        }
                    }
                }
            }

            L.sdk("-----list="+list.size());
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_content, StockGoods_diaoboFragment.newInstance(list,placeType))
                    .commitAllowingStateLoss();
            tvNumber.setText(XNumberUtils.formatDoubleX(n));//数量
            tvMoneyCount.setText(XNumberUtils.formatDouble(2,m));
            // Only new orders ask for the default type; a draft keeps the type stored in it.
            new DocTypeTask().send();
        }
        api.scrollToScreenPosition2(scrollView,mainHandler,0,0 ,false);
    }
    /**
     * Category choices ("转入", "转出") offered by the ll_liebie picker. The first is for type "C" and
     * is filled from allotType; the second is for type "G" and is filled from allotType2.
     */
    List<String> listLeiBie_menDianDiaoBo=new ArrayList<>();
    List<String> listLeiBie_zongBuDiaoBo=new ArrayList<>();
    /**
     * Clears both lists before refilling them, so a repeat call does not duplicate entries. For
     * example, allotType with in=1 and out=0 gives the "C" list just ["转入"].
     */
    private void getDiaoBoSetting(){
        showLoading();
        apii.getDiaoBoSetting(activity, new XResponseListener<Response_diaobo_dbSetting>() {
            @Override
            public void succeed(Response_diaobo_dbSetting data) {
                dismissLoading();
                listLeiBie_menDianDiaoBo.clear();
                listLeiBie_zongBuDiaoBo.clear();
                BeanDBSetting item1=data.allotType;
                if(item1.in==1){
                    listLeiBie_menDianDiaoBo.add("转入");
                }
                if(item1.out==1){
                    listLeiBie_menDianDiaoBo.add("转出");
                }
                BeanDBSetting item2=data.allotType2;
                if(item2.in==1){
                    listLeiBie_zongBuDiaoBo.add("转入");
                }
                if(item2.out==1){
                    listLeiBie_zongBuDiaoBo.add("转出");
                }
                // The current store is requested only after the settings succeed. A settings
                // failure therefore leaves both lists empty and currentMenDianId null.
                getCurrentMenDianId();

            }
            @Override
            public void failed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }
    /**
     * The current store's default warehouse. A category choice of "转出" makes it the source, and
     * "转入" makes it the destination.
     */
    String currentMenDianId;
    String currentMenDianName;
    private void getCurrentMenDianId(){
        apii.getCurrentMenDianId(activity, new XResponseListener<Response_diaobo_getCurrentMenDianId>() {
            @Override
            public void succeed(Response_diaobo_getCurrentMenDianId data) {
                dismissLoading();
                BeanCurrentMenDian item=data.defaultWhs;
                currentMenDianId=item.id;
                currentMenDianName=item.whsName;
            }

            @Override
            public void failed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    /**
     * Fetches the "AllotOrderType" list, page 1, with loading shown from start to finish, and sets
     * typeCode, typeName and tvType from the result.
     */
    public class DocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DocTypeResponse res) {
            List<CommonTypeBean> DataLine = res.DataLine;
            if (DataLine==null || DataLine.size() == 0) return;
            for (CommonTypeBean iitem : DataLine) {
                // The first entry with eXTVALUE 1 wins. If none has it, the first entry is used; a
                // null or empty list leaves the type unset.
                if (iitem.eXTVALUE == 1) {//默认选中
                    typeCode = iitem.getCode();
                    typeName=iitem.getContent();
                    tvType.setText(iitem.getContent());
                    return;
                }
            }
            CommonTypeBean dcb = DataLine.get(0);
            typeCode = dcb.getCode();
            typeName = dcb.getContent();
            tvType.setText(dcb.getContent());
        }


        @Override
        protected BaseRequest getRequest() {
            DocTypeRequest request = new DocTypeRequest("AllotOrderType");
            request.setPageIndex(1);
            return request;
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Receives every click wired by the view binder.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_selectType:
                startActivityForResult(DocTypeActivity.createIntent(activity,"AllotOrderType",tvType.getText().toString().trim()),1000);
                break;
            case R.id.ll_from:
                // A category is required first. Under "转入" the source warehouse is picked (result
                // 1001); under "转出" it stays the current store.
                if(dianDiaoBoLeiBie==null){toast("请选择类别");return;}
                if(dianDiaoBoLeiBie.equals("转入")){//出库列表
                    startActivityForResult(AllotWhsListActivity.createIntent(activity,typeCode,tvFrom.getText().toString().trim()),1001);
                }else if(dianDiaoBoLeiBie.equals("转出")){
                    toast("转出，从仓库默认为本门店.");
                }
                break;
            case R.id.ll_goto:
                if(dianDiaoBoLeiBie==null){toast("请选择类别");return;}//入库
                // Mirrors ll_from: under "转出" the destination is picked (result 1002), and under
                // "转入" it is the current store.
                if(dianDiaoBoLeiBie.equals("转入")){
                    toast("转入，到仓库默认为本门店.");
                }else if(dianDiaoBoLeiBie.equals("转出")){
                    startActivityForResult(AllotWhsListActivity.createIntent(activity,typeCode,tvGoto.getText().toString().trim()),1002);
                }
                break;
            // "G" shows the allotType2 list and "C" the allotType list, each passed as JSON
            // together with the current category, with result 7891. Any other typeCode opens
            // nothing.
            case R.id.ll_liebie:
                if(!StringUtil.isNotEmpty(typeCode)){toast("请选择类型");return;}
                if(typeCode.equalsIgnoreCase("G")){//总部调拨单
                    api.startActivityForResultSerializable(activity,DiaoBoLeiBieActivity.class,7891,
                            XJsonUtils.obj2String(listLeiBie_zongBuDiaoBo), dianDiaoBoLeiBie);
                }else if(typeCode.equalsIgnoreCase("C")){//门店调拨单
                    api.startActivityForResultSerializable(activity,DiaoBoLeiBieActivity.class,7891,
                            XJsonUtils.obj2String(listLeiBie_menDianDiaoBo), dianDiaoBoLeiBie);
                }
                break;
            // Opens the "AllocationReasons" list with the current reason preselected; the choice
            // returns as result 405.
            case R.id.layout_doaboyuanyin:
                api.startActivityForResultSerializable(activity, TypeList2Activity.class,405,
                        "AllocationReasons",tv_daioboyuanyin.getText().toString().trim());
                break;

            // Both buttons run the same checks: type, both warehouse views and reason. They differ
            // only in saveType, which is null here and "ND" for save-draft.
            case R.id.tv_submit: //保存
                if(!StringUtil.isNotEmpty(typeCode)){toast("请选择类型");return;}
                if(!StringUtil.isNotEmpty(tvFrom)){toast("请选择转出仓库");return;}
                if(!StringUtil.isNotEmpty(tvGoto)){toast("请选择转入仓库");return;}
                if (TextUtils.isEmpty(reason)) {
                    toast("请选择调拨原因或输入其他调拨原因.");
                    return;
                }
                // A draft with an orderId is updated through caoGaoEdit, and the method returns
                // before AddAllotTask.
                if(!TextUtils.isEmpty(orderId)){//草稿单
                    caoGaoEdit(null);
                    return;
                }
                new AddAllotTask(null).send();
                break;
            case R.id.tv_saveTemp://草稿
                if(!StringUtil.isNotEmpty(typeCode)){toast("请选择类型");return;}
                if(!StringUtil.isNotEmpty(tvFrom)){toast("请选择转出仓库");return;}
                if(!StringUtil.isNotEmpty(tvGoto)){toast("请选择转入仓库");return;}
                if (TextUtils.isEmpty(reason)) {
                    toast("请选择调拨原因或输入其他调拨原因.");
                    return;
                }
                if(!TextUtils.isEmpty(orderId)){//草稿单
                    caoGaoEdit("ND");
                    return;
                }
                new AddAllotTask("ND").send();
                break;
        }
    }
    /**
     * Rebuilds the upload lines from orderDetail.items, copying ids, quantity, dealPrice and uuids
     * as barcodes, and sends them with the header fields and orderId. On success it clears the
     * display state kept for placeType, broadcasts the order-list update and opens
     * DiaoBoListActivity.
     */
    private void caoGaoEdit(String saveType){
        showLoading();
        List<StockUpBean> listUp=new ArrayList<>();
        List<CommonGoodsInfoBean> items=XJsonUtils.jsonToListX(XJsonUtils.obj2String(orderDetail.items), CommonGoodsInfoBean.class);
        if(items!=null){
            for (CommonGoodsInfoBean iitem:items){
                StockUpBean item=new StockUpBean();
                item.itemId=iitem.itemId;
                item.specId=iitem.specId;
                item.orderItemId=iitem.orderItemId;
                item.quantity=iitem.itemQuantity;
                item.dealPrice=iitem.dealPrice;
                item.barcodes=iitem.uuids;
                listUp.add(item);
            }
        }
        apii.diaoboCaogaoEdit(activity, typeCode, typeName,
                outWhsId, outWhsName, inWhsId, inWhsName,
                tv_remark.getText().toString(), listUp, reason, null, saveType, orderId, null,
                new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia data, Map<String, String> headers) {
                dismissLoading();
                StockUtil.clearDisplay(placeType);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
                api.startActivitySerializable(activity, DiaoBoListActivity.class,true);
            }
            // On failure the loading dialog is closed and the server message is shown.
            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }
    //调拨确认新增
    private class AddAllotTask extends AsyncHttpTask<AllotConfirmResponse>{
        /**
         * saveType is passed straight into AllotConfirmRequest.
         */
        String saveType;//null普通单，ND草稿单
        public AddAllotTask(String saveType) {
            this.saveType = saveType;
        }

        @Override
        public void onStart() {
            showLoad(false);
        }

        /**
         * Removes the selected-goods records and temporary uuids kept for placeType, broadcasts
         * the order-list update and opens DiaoBoListActivity.
         */
        @Override
        public void onNormal(AllotConfirmResponse res) {
            super.onNormal(res);
            apii.delAllUserSelectGHGL_forRecordList( placeType);
            apii.clearXTempUuid(placeType);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
            api.startActivitySerializable(activity,DiaoBoListActivity.class,true);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * Builds the request when the task is sent, reading the fields as they are at that moment.
         */
        @Override
        protected BaseRequest getRequest() {
            List<StockUpBean> listUp;
            // A draft with no orderId (orderDetailJson given but orderId empty) reaches
            // AddAllotTask and takes this branch. Its lines come from orderDetail.items, including
            // itemUnit.
            if(placeType.equals("allotOrderDetail")){//草稿单
                listUp=new ArrayList<>();
                List<CommonGoodsInfoBean> items=XJsonUtils.jsonToListX(XJsonUtils.obj2String(orderDetail.items), CommonGoodsInfoBean.class);
                if(items!=null){
                    for (CommonGoodsInfoBean iitem:items){
                        StockUpBean item=new StockUpBean();
                        item.itemId=iitem.itemId;
                        item.specId=iitem.specId;
                        item.orderItemId=iitem.orderItemId;
                        item.quantity=iitem.itemQuantity;
                        item.dealPrice=iitem.dealPrice;
                        item.barcodes=iitem.uuids;
                        item.unit =iitem.itemUnit;
                        listUp.add(item);
                    }
                }
            }else{//新的单据
                List<Bean_DataLine_SearchGood2> list=new ArrayList<>();
                List<Bean_DataLine_SearchGood2> recordList= apii.getUserSelectRecordList_GHGL2(placeType);
                if(recordList!=null){
                    for(Bean_DataLine_SearchGood2 iitem:recordList){
                        // The records are flattened as in initView: spec-less items as they are,
                        // multi-spec items as their sub-specs. Each flattened record gets
                        // userSelectPrice = dealPrice, which changes the stored record objects.
                        int specType=iitem.specType;//0为无规格商品
                        if(specType==0){
                            iitem.userSelectPrice=iitem.dealPrice;
                            list.add(iitem);
                        }else{
                            List<Bean_DataLine_SearchGood2> xGGiList=iitem.xGGiList;
                            for (Bean_DataLine_SearchGood2 sItemap:xGGiList){
                                sItemap.userSelectPrice=sItemap.dealPrice;
                            }
                            list.addAll(xGGiList);
                        }
                    }
                }
                listUp=new ArrayList<>();
                for(Bean_DataLine_SearchGood2 item:list){
                    StockUpBean iitem=new StockUpBean();
                    iitem.itemId = item.itemId;
                    iitem.specId =item.specId;
                    iitem.unit =item.userSelectUnitName;
                    // For unique-code goods the quantity is the number of codes sent as barcodes.
                    // For example, three codes in uiqCodeList give quantity 3.
                    if(item.isUniqueCode==0){
                        iitem.quantity = item.userSelectQuantity;
                    }else{
                        iitem.barcodes= item.uiqCodeList;
                        iitem.quantity = item.uiqCodeList.size();
                    }
                    listUp.add(iitem);
                }
            }

            // orderId is null for a new order and set for a draft; saveType null or "ND" selects a
            // normal order or a draft.
            return new AllotConfirmRequest(typeCode, typeName,
                    outWhsId, outWhsName, inWhsId, inWhsName,
                    tv_remark.getText().toString(), listUp, reason, null, saveType, orderId, null);
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Transfer category, "转入" or "转出". It is null until picked or loaded from a draft, and is
     * reset to null when the type changes.
     */
    String dianDiaoBoLeiBie;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 405://调拨原因
                CommonTypeBean item=(CommonTypeBean) data.getSerializableExtra("item");
                String newReason=item.getContent();
                tv_daioboyuanyin.setText(newReason);
                // Same handling as the draft load: "其他" clears reason and waits for typed text,
                // and any other choice becomes reason directly.
                if(newReason.equals("其他")){
                    layout_qitayuanyin.setVisibility(View.VISIBLE);
                    reason="";
                    et_diaoboyuanyin.setText(reason);
                }else{
                    layout_qitayuanyin.setVisibility(View.GONE);
                    reason=newReason;
                }
                break;
            case 1000:
                CommonTypeBean dcb=(CommonTypeBean) data.getSerializableExtra("item");
                // Changing the type clears the category and both warehouses. The category list
                // depends on typeCode, and the warehouses were chosen for the old category.
                typeCode = dcb.getCode();
                typeName=dcb.getContent();
                tvType.setText(dcb.getContent());
                //清空
                tvFrom.setText("");tvGoto.setText("");tv_liebie.setText("");
                dianDiaoBoLeiBie=null;
                outWhsId=null;
                outWhsName=null;// 转出仓库
                inWhsId=null;
                inWhsName=null;// 转入仓库
                break;
            // A null item leaves the previous source warehouse in place. Case 1002 below does the
            // same for the destination.
            case 1001:
                AllotWhslistBean outWhsBean=(AllotWhslistBean)data.getSerializableExtra("item");
                if(outWhsBean!=null){
                    outWhsId=outWhsBean.getWhsId();
                    outWhsName=outWhsBean.getWhsName();
                    tvFrom.setText(outWhsName);
                }
                break;
            case 1002:
                AllotWhslistBean inWhsBean=(AllotWhslistBean)data.getSerializableExtra("item");
                if(inWhsBean!=null){
                    inWhsId=inWhsBean.getWhsId();
                    inWhsName=inWhsBean.getWhsName();
                    tvGoto.setText(inWhsName);
                }
                break;
            // The picked category arrives under extra key "0". Reselecting the same value does
            // nothing.
            case 7891:
                String sLeiBie=data.getStringExtra("0");
                dianDiaoBoLeiBie=sLeiBie;
                if(!sLeiBie.equals(tv_liebie.getText().toString().trim())){
                    tv_liebie.setText(sLeiBie);
                    // The warehouse chosen so far moves to the other side and the current store
                    // takes its place. For example, with source A and "转出" picked, the destination
                    // becomes A and the source becomes the current store. With destination B and
                    // "转入" picked, the source becomes B and the destination becomes the current
                    // store.
                    if(dianDiaoBoLeiBie.equals("转出")){
                        tvGoto.setText(outWhsName);
                        inWhsId=outWhsId;
                        inWhsName=outWhsName;// 转入仓库,选转出仓库

                        tvFrom.setText(currentMenDianName);
                        outWhsId=currentMenDianId;
                        outWhsName=currentMenDianName;// 转出仓库,本门店仓库
                    }else if(dianDiaoBoLeiBie.equals("转入")){
                        tvFrom.setText(inWhsName);
                        outWhsId=inWhsId;
                        outWhsName=inWhsName;// 转出仓库,选转入仓库

                        tvGoto.setText(currentMenDianName);
                        inWhsId=currentMenDianId;
                        inWhsName=currentMenDianName;// 转入仓库,本门店仓库
                    }
                }
                break;
        }
    }

}
