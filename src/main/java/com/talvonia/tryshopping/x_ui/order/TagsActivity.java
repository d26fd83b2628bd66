/*
 * Lets the user pick tags for one item from a JSON tag list passed in intent extras, and enter a
 * quantity. It then shows the price of the selected tags times that quantity, and on confirm
 * broadcasts the tag list with the quantity. getContentView parses the list and picks a layout,
 * and setView and update rely on that list being filled. The selection callback, the quantity text
 * watcher and the plus/minus buttons all share cuttentTotalTagPrice, which is the per-unit sum of
 * the selected priced tags, and each multiplies it by the current count. The "0" extra decides
 * which of three broadcast actions the result goes to.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;

import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.widget.flow_view.X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;

import java.util.List;

public class TagsActivity extends XBaseActivity {

    /**
     * Parsed tags whose isUserSelect flags are changed in place, so the JSON sent on confirm
     * carries the user's selection.
     */
    List<Bean_Tags> list;
    X1Adapter_X1FlowView adapter;

    /**
     * Compared on confirm with "goodsListsRight", "shopcarList" and "scanActity" to choose the
     * broadcast action; any other value sends nothing.
     */
    String ActivityTag;
    String itemId;  //对应哪个商品

    View layout_money;

    @Override
    public int getContentView() {
        // Extras are read by key: "0" is the caller tag, "1" the tag list JSON, "2" the item id.
        ActivityTag = getIntent().getStringExtra("0");
        String result=getIntent().getStringExtra("1");
        itemId = getIntent().getStringExtra("2");
        if (!TextUtils.isEmpty(result)) {
            list = XJsonUtils.jsonToListX(result, Bean_Tags.class);
            // Returns 0 when the result extra is empty or parsing gives null, and list then stays
            // null.
            if(list==null)return 0;
            // More than six tags use the tags1 layout, so seven tags pick tags1 and six pick
            // tags2.
            if (list.size() > 6) {
                return R.layout.a_activity_gooditem_tags1;
            }else{
                return R.layout.a_activity_gooditem_tags2;
            }
        }
        return 0;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();

        // Hidden whenever the per-unit total is 0, so items with only free tags show no money row.
        layout_money=getItemView(R.id.layout_money);
        //实时监听,重算总金额
      getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }
          @Override
          public void afterTextChanged(Editable s) {
              String t_money = s.toString().trim();
              int i_money=0;
              if(!TextUtils.isEmpty(t_money)){
                  try{
                      i_money=Integer.valueOf(t_money);
                  }catch(NumberFormatException e){
                      i_money=0;
                  }
              }
              setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,cuttentTotalTagPrice*i_money));
          }
      });
        update();
    }

    private void update(){
        // Nothing is built without a parsed list, and the price label keeps its layout value.
        if(list==null){
            return;
        }
        // The adapter renders each tag through viewHolder and reports selection changes to
        // onItemSelect.
        adapter = new X1Adapter_X1FlowView<Bean_Tags>(R.layout.d_listview_item_tag, null, list, 2, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base x1Adapter, int index) {

            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base x1Adapter, SparseBooleanArray selectIndex, int index) {
                // Copies only the touched index's state from selectIndex into the model, then
                // rebuilds the total from every selected tag, skipping tags whose isLabelPrice is
                // 0; tags priced 2 and 3 both selected give 5.
                Bean_Tags tag=list.get(index);
                tag.isUserSelect = selectIndex.get(index);
                double totalPrice=0.0;
                for(Bean_Tags tag2:list){
                    if(tag2.isUserSelect && tag2.isLabelPrice!=0){
                        totalPrice+=tag2.labelPrice;
                    }
                }
                // Stored so the text watcher and the plus/minus buttons reuse the same per-unit
                // total.
                cuttentTotalTagPrice=totalPrice;
                int i_money=0;
                String t_money = getStringByEditText(R.id.et_count);
                if(!TextUtils.isEmpty(t_money)){
                    try{
                        i_money=Integer.valueOf(t_money);
                    }catch(NumberFormatException e){
                        i_money=0;
                    }
                }
                setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,cuttentTotalTagPrice*i_money));
                // Toggles the money row the same way as the default selection in update.
                if(cuttentTotalTagPrice==0.0){
                    layout_money.setVisibility(View.GONE);
                }else{
                    layout_money.setVisibility(View.VISIBLE);
                }
                // Redraws all tags so viewHolder can apply the selected or unselected style.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base x1Adapter, int index, int viewType, boolean isSelect) {
                // Builds the label as the name plus "(¥price)" for priced tags, and trims trailing
                // zeros from the formatted price.
                Bean_Tags tag=list.get(index);
                String labelName=tag.labelName;
                String labeMoney="";
                if(tag.isLabelPrice!=0){
                    labeMoney=XNumberUtils.formatDouble(2, tag.labelPrice);
                    // Formatted text "5.50" becomes "5.5", and "5.00" becomes "5.0" and then loses
                    // ".0" in the second step to give "5".
                    if(labeMoney.charAt(labeMoney.length()-1)=='0'){
                        labeMoney=labeMoney.substring(0,labeMoney.length()-1);
                        if(labeMoney.charAt(labeMoney.length()-1)=='0'){
                            labeMoney=labeMoney.substring(0,labeMoney.length()-2);
                        }
                    }
                    labeMoney="("+"¥"+labeMoney+")";
                }

                LinearLayout.LayoutParams params;
                //宽度根据文字的多少计算
                int len;
                if(TextUtils.isEmpty(labeMoney)){
                    len=labelName.length();
                }else{
                    // The price part counts half its length, so a 5-character name with "(¥5)"
                    // gives 2+5=7 and still gets the fixed 100dp width.
                    len=labeMoney.length()/2+labelName.length();
                }
                // Short labels get a fixed 100dp by 34dp cell with no padding; longer ones wrap
                // their content with 8dp side padding.
                if(len<=7){
                    params=new LinearLayout.LayoutParams(api.dp2px(100),api.dp2px(34));
                    params.setMargins(api.dp2px(2),api.dp2px(5),api.dp2px(2),api.dp2px(5));
                    holder.getTextView(R.id.tv_name).setPadding(api.dp2px(0),api.dp2px(0),api.dp2px(0),api.dp2px(0));

                }else{
                    params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,api.dp2px(34));
                    params.setMargins(api.dp2px(2),api.dp2px(5),api.dp2px(2),api.dp2px(5));
                    holder.getTextView(R.id.tv_name).setPadding(api.dp2px(8),api.dp2px(0),api.dp2px(8),api.dp2px(0));

                }
                holder.getTextView(R.id.tv_name).setGravity(Gravity.CENTER);
                holder.getTextView(R.id.tv_name).setLayoutParams(params);

                // isSelect comes from the adapter's selection state: selected tags use the primary
                // colour background and text, others grey with dark text.
                if (isSelect) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }

                String content=labelName+(labeMoney);
                holder.setTextView(R.id.tv_name,content);
            }
        });

        X1FlowView taglistview = (X1FlowView) getItemView(R.id.taglistview);
        taglistview.setAdapter(adapter);

        //默认选中第一个
        if(list.size()==0){
            return;
        }
        // Marks the first tag selected in both the model and the adapter, so they agree before any
        // click.
        list.get(0).isUserSelect=true;
        adapter.selectItemAutoToChange(0);
        // The starting total is the first tag's labelPrice, or 0 when it carries no price.
        cuttentTotalTagPrice=list.get(0).isLabelPrice==0?0.0:list.get(0).labelPrice;
        int i_money=0;
        String t_money = getStringByEditText(R.id.et_count);
        if(!TextUtils.isEmpty(t_money)){
            i_money=Integer.valueOf(t_money);
        }
        setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,cuttentTotalTagPrice*i_money));
        if(cuttentTotalTagPrice==0.0){
            layout_money.setVisibility(View.GONE);
        }else{
            layout_money.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Views whose clicks are routed to onClick.
        return new int[]{ R.id.iv_del,   R.id.iv_jia,   R.id.iv_jian, R.id.bt_ok};
    }

    double cuttentTotalTagPrice;
    @Override
    public void onClick(View view) {
        int i=view.getId();
        switch (i) {
            case R.id.bt_ok://提交
                // Confirming requires at least one selected tag and a nonzero count; otherwise a
                // toast shows and the screen stays open.
                if (list != null) {
                    boolean hasUser=false;
                    for (Bean_Tags tag2:list){
                        if(tag2.isUserSelect){
                            hasUser=true;
                            break;
                        }
                    }
                    if(!hasUser){
                        toast("请选择标签.");
                        break;
                    }else {
                        //判断  用户输入的商品 数量.不能是0
                        String t_money = getStringByEditText(R.id.et_count);
                        int i_money=0;
                        if(!TextUtils.isEmpty(t_money)){
                            try{
                                i_money=Integer.valueOf(t_money);
                            }catch(NumberFormatException e){
                                i_money=0;
                            }
                        }
                        if(i_money==0){
                            toast("请输入数量.");
                            break;
                        }
                        // Only the goods-list caller also receives itemId; the shopping-cart and
                        // scan callers get the list JSON and count.
                        if(ActivityTag!=null && ActivityTag.equals("goodsListsRight")){
                            //商品列表广播
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_GoodsList, XJsonUtils.obj2String(list),i_money,itemId);
                        }else if(ActivityTag!=null && ActivityTag.equals("shopcarList")){
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_shopcarList, XJsonUtils.obj2String(list),i_money);
                        }else if(ActivityTag!=null && ActivityTag.equals("scanActity")){
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_scanActity, XJsonUtils.obj2String(list),i_money);
                        }
                        // Finishes after sending, and also when the caller tag matches none of the
                        // three.
                        finish();
                        break;
                    }
                }
                // Reached only when list is null; the screen just closes.
                finish();
                break;
            case R.id.iv_del://返回
                  finish();
                break;
            case R.id.iv_jia://+
                // Empty or non-numeric count is treated as 0 before adding one.
                String t=getStringByEditText(R.id.et_count);
                int j=0;
                if(TextUtils.isEmpty(t)){
                     j=0;
                }else{
                     try{
                         j=Integer.valueOf(t);
                     }catch(NumberFormatException e){
                         j=0;
                     }
                }

                // Refuses to go above 100000: 99999 becomes 100000, and the next press shows the
                // toast.
                if(j>99999){
                    toast("数量已最大.");
                    break;
                }
                j++;
                setEditText(R.id.et_count,""+j);
                // Updates the price directly from the new count, using the stored per-unit total.
                setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,cuttentTotalTagPrice*j));
                break;
            case R.id.iv_jian://-
                // Empty or non-numeric count is treated as 0.
                String t1=getStringByEditText(R.id.et_count);
                int j1=0;
                if(TextUtils.isEmpty(t1)){
                    j1=0;
                }else{
                    try{
                        j1=Integer.valueOf(t1);
                    }catch(NumberFormatException e){
                        j1=0;
                    }
                }
                // A zero count stays at zero; a typed negative number is still decremented.
                if(j1==0){
                    break;
                }
                j1--;
                setEditText(R.id.et_count,""+j1);
                setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,cuttentTotalTagPrice*j1));
                break;
        }
    }
}
