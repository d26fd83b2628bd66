/*
 * Binds one goods row per item, showing its list price and an editable discount on a 0 to 10
 * scale, where list price times 0.1 times discount gives the discounted price. Touching the
 * discount field hides the system keyboard and opens a custom keypad through KeyBoardUtils. The
 * keypad's callbacks edit the field text, check it against minDiscount in disListener, and report
 * the item to the EtTouchListener as added, edited or removed. The shared opt field, set from
 * whether the field already held text at touch time, decides between addInList and edit.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.L;

public class DiscountIndexAdapter extends SingleTypeAdapter<GoodsBean> {

    private Activity activity;
    private EtTouchListener etTouchListener;
    /**
     * Shared by all rows and overwritten on each touch, so it reflects the most recently touched
     * field: "add" when it was empty, "edit" otherwise.
     */
    private String opt;
    private TextView tvSubmit;
    /**
     * Lowest discount disListener accepts; anything below it is rejected and the item is removed
     * from the listener's list.
     */
    private double minDiscount;

    public DiscountIndexAdapter(Activity activity, TextView tvSubmit, EtTouchListener etTouchListener,double minDiscount) {
        super(activity, R.layout.discount_index_item);
        this.activity = activity;
        this.tvSubmit = tvSubmit;
        this.etTouchListener = etTouchListener;
        this.minDiscount=minDiscount;
    }

    @Override
    protected int[] getChildViewIds() {
        // update refers to views by their position here: 4 is the discount EditText, 5 the
        // discounted-price row, 6 the discounted-price text.
        return new int[]{R.id.iv_headImg, R.id.tv_name, R.id.tv_spec,
                R.id.tv_price, R.id.et_discount, R.id.ll_discount, R.id.tv_disPrice};
    }


    @Override
    protected void update(final int position, final GoodsBean item) {
        if(StringUtil.isNotEmpty(item.getHeadImageFull())){
            ImageLoaderUtils.loaderAvatar(item.getHeadImageFull(), (ImageView) view(0));
        }else{
            ImageLoaderUtils.clear((ImageView) view(0));
        }
        setText(1, item.getItemName());
        setText(2, item.getSpecName());
        setText(3, Utils.MoneyFormat(item.getListPrice()));
        // A discount strictly between 0 and 10 counts as set. For example, list price 200 with
        // discount 8 shows 200 × 0.1 × 8 = 160. Each bind of such a row calls addInList again.
        if (item.getDiscount() > 0.0 && item.getDiscount() < 10) {
            setText(4, item.getDiscount() + "");
            linearLayout(5).setVisibility(View.VISIBLE);
            setText(6, Utils.MoneyFormat(item.getListPrice() * 0.1 * item.getDiscount()));
            item.setMydiscount(item.getDiscount());
            etTouchListener.addInList(item);
        } else {
            setText(4, "");
            linearLayout(5).setVisibility(View.GONE);
        }
        // These views are captured by the keypad callbacks, which run long after update has
        // returned.
        EditText etDiscount = (EditText) view(4);
        LinearLayout ll_discount = (LinearLayout) view(5);
        TextView tvDiscount = (TextView) view(6);
        // Each bind replaces the touch listener, so a recycled row edits its current item and not
        // an earlier one.
        etDiscount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press builds and shows the keypad; the later move and up events
                // are consumed without further action.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
                        @Override
                        public void chageKeyboard() {
                            //点击了系统键盘 唤起系统键盘
                            Utils.showSoftInputMethod(etDiscount, activity);
                            KeyBoardUtils.disMissKeyboard();
                        }

                        @Override
                        public void addNum(String str) {
                            // Each key press is appended and then clamped. "9" then "5" gives
                            // "95", which is capped to "10". "8.5" then "5" gives "8.55", which is
                            // trimmed to "8.5". A double point such as "8.." makes Double.valueOf
                            // throw, so the field keeps its old text.
                            String text = etDiscount.getText().toString()+str;
                            try {
                                if (!TextUtils.isEmpty(text)) {
                                    if (Double.valueOf(text) > 10) {
                                        text = "10";
                                    } else {
                                        // At most one digit is kept after the decimal point, by
                                        // dropping the last character typed.
                                        int indexPoint = text.indexOf(".");
                                        if (indexPoint != -1) {
                                            String s = text.substring(indexPoint + 1, text.length());
                                            if (s.length() > 1) {
                                                text = text.substring(0, text.length() - 1);
                                            }
                                        }
                                    }
                                }
                                etDiscount.setText(text);
                                etDiscount.setSelection(text.length());

                            }catch (Exception e){
                                // A parse failure is only logged, and setText is skipped, so the
                                // entry is discarded.
                                L.sdk("err text="+text);
                            }

                        }

                        @Override
                        public void deleteNum() {
                            String text = etDiscount.getText().toString();
                            int length = text.length();
                            // On an empty field, delete does nothing; otherwise it removes one
                            // character and puts the cursor at the end.
                            if (length != 0) {
                                etDiscount.setText(text.substring(0, length - 1));
                                etDiscount.setSelection(length - 1);
                            }

                        }

                        @Override
                        public void submit() {
                            KeyBoardUtils.disMissKeyboard();
                        }

                        @Override
                        public void disListener() {
                            //能否设置折扣主要看自己的折扣是不是小于最小折扣
                            if (StringUtil.isNotEmpty(etDiscount.getText().toString())) {
                                // An entry below minDiscount is rejected and the item leaves the
                                // list. The discount is reset to 10, meaning no discount.
                                if (Double.valueOf(etDiscount.getText().toString()) < minDiscount) {
                                    // For example, with minDiscount 7, an entry of 6.5 ends up
                                    // here and the item's discount is reset to 10.
                                    toast("当前折扣已低于最低设置，请联系管理员");
                                    item.setDiscount(10);
                                    etDiscount.setText("");
                                    etTouchListener.delInList(item);
                                    ll_discount.setVisibility(View.GONE);
                                } else {
                                    // Entries outside 0 to 10 clear the field, hide the price row
                                    // and remove the item from the list.
                                    if (Double.valueOf(etDiscount.getText().toString()) < 0 || Double.valueOf(etDiscount.getText().toString()) > 10) {
                                        toast("当前折扣不在有效范围内，请重新设置");
                                        item.setDiscount(Double.valueOf(etDiscount.getText().toString()));
                                        etDiscount.setText("");
                                        etTouchListener.delInList(item);
                                        ll_discount.setVisibility(View.GONE);
                                    } else {
                                        // For example, entry 8.5 on list price 200 shows 200 × 0.1
                                        // × 8.5 = 170, and both discount fields of the item are
                                        // set to 8.5.
                                        tvDiscount.setText(Utils.MoneyFormat(item.getListPrice() * 0.1 * Double.valueOf(etDiscount.getText().toString())));
                                        ll_discount.setVisibility(View.VISIBLE);
                                        item.setMydiscount(Double.valueOf(etDiscount.getText().toString()));
                                        item.setDiscount(Double.valueOf(etDiscount.getText().toString()));

                                        // opt is read here, after the keypad has closed, so it
                                        // holds the state from the touch that opened the keypad.
                                        if ("add".equals(opt)) {
                                            etTouchListener.addInList(item);
                                        } else {
                                            etTouchListener.edit(item);
                                        }

                                    }
                                }
                            } else {
                                // An empty field counts as no discount: the value goes back to 10
                                // and the item leaves the list.
                                item.setDiscount(10);
                                etTouchListener.delInList(item);
                                ll_discount.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void clear() {
                            etDiscount.setText("");
                        }

                    };
                    //初始化自定义键盘弹窗
                    KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
                    //隐藏系统键盘
                    Utils.hideSoftInputMethod(etDiscount, activity);
                    // The keypad is shown only when Utils.isSoftShowing reports false. opt is
                    // decided from the field's contents at this moment.
                    if (!Utils.isSoftShowing(activity)) {
                        //键盘没有弹起  这边需要弹起键盘
                        if (StringUtil.isNotEmpty(etDiscount)) {
                            //点击的状态为修改
                            opt = "edit";
                        } else {
                            //点击的状态为添加
                            opt = "add";
                        }
                        Utils.hideSoftInputMethod(etDiscount, activity);
                        KeyBoardUtils.showKeyboard(tvSubmit);
                    }

                }

                // Returning true consumes every touch, so the EditText's own touch handling, such
                // as focusing, moving the cursor and opening the system keyboard, never runs.
                return true;
            }
        });
    }

    /**
     * Callbacks for keeping the caller's list of discounted items in step with the rows;
     * getChangeListener is not called by this adapter.
     */
    public interface EtTouchListener {
        void edit(GoodsBean item);

        void addInList(GoodsBean item);

        void delInList(GoodsBean item);

        void getChangeListener(GoodsBean item, EditText et);
    }
}
