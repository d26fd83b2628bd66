/*
 * Fills member list rows with an avatar, a shortened name, a sex icon, the phone in parentheses,
 * up to three tag labels, and either a verify button or a verified icon, chosen by whether the
 * member has a phone. Grade and points are filled in but then hidden. The inner click listener
 * keeps a multi-selection in static fields shared by every instance: a map of checked positions, a
 * list of chosen member ids and a count. After each toggle it sends the count and id list as a
 * local broadcast.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberIndexAdapter extends SingleTypeAdapter<MemberItemBean> {
  /**
   * Keyed by row position. isChecked.get is unboxed in onClick, so every position clicked there
   * must already have an entry.
   */
  public static Map<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();// 用于统计CheckBox选中情况
  /**
   * Holds ids in selection order. A duplicate id would be removed one copy at a time.
   */
  public static List<String> memberIds = new ArrayList<>();// 选中会员的id
  public static int selectedNum = 0;// 记录有几个Item被选中
  private View.OnClickListener getAttestation;
  private List<Labels> tags = new ArrayList<>();
  private Context context;

  public MemberIndexAdapter(Context context,View.OnClickListener getAttestation) {
    super(context, R.layout.member_index_item);
    this.getAttestation = getAttestation;
    this.context = context;
  }

  @Override
  protected int[] getChildViewIds() {
    return new int[] {
        R.id.tv_name,R.id.iv_grade,
        R.id.ll_memberSlc,R.id.iv_memberSlc,R.id.iv_sex,R.id.tv_integral,
        R.id.ll_label,R.id.tv_labelname1,R.id.tv_labelname2,R.id.tv_labelname3,
        R.id.head_img,R.id.tv_getAttestation,R.id.iv_attestationStatus,R.id.tv_phone,R.id.tv_integralTitle
    };
  }
  @Override
  protected void update(int position, MemberItemBean item) {
    //根据URL加载图片
    XGlideUtils.loadImage(context,item.getHeadImage(),imageView(10),R.mipmap.touxiang,R.mipmap.touxiang);
    String name;
    // Names longer than five characters are cut to their first five plus "...", so a
    // seven-character name shows five characters and the ellipsis. getUserName must not be null.
    if (item.getUserName().length() > 5){
      name = item.getUserName().substring(0,5)+"...";
    }else{
      name = item.getUserName();
    }

    textView(0).setText(name);
    textView(1).setText(item.getGradeName());
    // Any value other than 男, including null, shows the female icon.
    if ("男".equals(item.getSex())){
      imageView(4).setImageResource(R.mipmap.sex_men);
    }else{
      imageView(4).setImageResource(R.mipmap.sex_women);
    }
    //判断会员是否认证，并根据实际情况显示
    if (StringUtil.isNotEmpty(item.getPhone())){
      // A member with a phone counts as verified: the verify button is hidden and the status icon
      // is shown.
      textView(11).setVisibility(View.GONE);
      imageView(12).setVisibility(View.VISIBLE);
    }else{
      textView(11).setVisibility(View.VISIBLE);
      imageView(12).setVisibility(View.GONE);
    }
    //给标签赋值
    tags = item.getTags();
    // The tag row is hidden when tags is null or empty, and the labels are then left untouched.
    linearLayout(6).setVisibility(CollectionUtil.isNotEmpty(tags) ? View.VISIBLE : View.GONE);
    if (CollectionUtil.isNotEmpty(tags)){
      for (int i = 0; i < tags.size(); i++) {
        // Only tags.size() decides the branch. One tag fills the first label, two tags fill two,
        // and three or more fill all three and ignore the rest, so five tags show tags 0 to 2.
        if (tags.size() == 1){
          textView(7).setVisibility(View.VISIBLE);
          textView(7).setText(tags.get(0).getContent());
          textView(8).setVisibility(View.GONE);
          textView(9).setVisibility(View.GONE);

        }else if (tags.size() == 2){
          textView(7).setVisibility(View.VISIBLE);
          textView(8).setVisibility(View.VISIBLE);
          textView(7).setText(tags.get(0).getContent());
          textView(8).setText(tags.get(1).getContent());
          textView(9).setVisibility(View.GONE);
        }else {
          textView(7).setVisibility(View.VISIBLE);
          textView(8).setVisibility(View.VISIBLE);
          textView(9).setVisibility(View.VISIBLE);
          textView(7).setText(tags.get(0).getContent());
          textView(8).setText(tags.get(1).getContent());
          textView(9).setText(tags.get(2).getContent());
        }
      }
    }
    // The row's member is attached as the button's tag, so the one shared listener can tell which
    // row's button was pressed.
    textView(11).setOnClickListener(getAttestation);
    textView(11).setTag(item);
    // %s turns a null integral into the text null. This label is hidden just below anyway.
    setText(5,String.format("%s",item.getIntegral()));//积分
    //隐藏等级和积分
    textView(1).setVisibility(View.GONE);
    textView(14).setVisibility(View.GONE);
    textView(5).setVisibility(View.GONE);
    String phone;
    // No phone gives empty text. Otherwise a phone 555 is shown as (555).
    if (TextUtils.isEmpty(item.getPhone())){
      phone = "";
    }else {
      phone = "(" + item.getPhone() + ")";
    }
    textView(13).setVisibility(View.VISIBLE);
    textView(13).setText(phone);

  }
  /**
   * Position and member are fixed when the listener is built. One Bundle is reused across clicks,
   * so each broadcast overwrites the same two keys.
   */
  class onClick implements View.OnClickListener {
    private int position;
    private Bundle bundle = new Bundle();
    private MemberItemBean item;
    public onClick(int pos, MemberItemBean item) {
      position = pos;
      this.item = item;
    }
    @Override
    public void onClick(View v) {
      // Only clicks on the selection icon change the selection; clicks on other views do nothing.
      if (v.getId() == R.id.iv_memberSlc) {
        //如果之前没有被点击
        if (!isChecked.get(position)) {
          //把id装入集合
          isChecked.put(position, true);
          // Selecting raises the shared count by one and appends the member id.
          ++selectedNum;// 如果当前状态为选中，自增
          memberIds.add(item.getMemberId());
          imageView(3).setImageResource(R.mipmap.d_xuanzhong);
        } else if (isChecked.get(position)) {
          //如果之前被点击了
          isChecked.put(position, false);
          imageView(3).setImageResource(R.mipmap.select_weixuanzhong);
          --selectedNum;// 数量减1
          // remove(Object) drops the first equal id, keeping the list in step with the count.
          memberIds.remove(item.getMemberId());//长度减一

        }
        notifyDataSetChanged();
        Log.e("yes",""+memberIds);
        bundle.putString("selectedNum",String.valueOf(selectedNum));/*选中几个会员*/
        // The shared static list itself is put into the bundle as the Serializable value.
        bundle.putSerializable("memberIds",(Serializable)memberIds);
        //list集合
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MEMBERINDEX_RECEIVER).putExtras(bundle));
      }
    }
  }
}
