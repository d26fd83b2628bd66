/*
 * Builds, shows and returns Android dialogs for a shopping and stock app. These include stock
 * AlertDialogs for confirmation, single choice, dates and times, two progress dialogs,
 * custom-layout windows sized as fractions of the screen, a cash-tendering pad, several quantity
 * editors and an icon grid. Every method is static and keeps no state between calls: each one
 * creates its views, wires local listeners, calls show() and hands the dialog back so the caller
 * can dismiss it or reach its other views. The quantity editors share the edit_goods_num layout
 * and keep the count in a one-element array that the text watcher and the plus and minus buttons
 * all read and write, so typed and tapped values stay in step.
 */
package com.talvonia.tryshopping.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.TagGoodBean;
import com.talvonia.tryshopping.widgets.CustomProgressDialog;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class AlertDialogUtil {

    /**
     * Shows a message with Cancel and OK. Cancel only cancels the dialog, so any cancel listener
     * the caller adds to the returned dialog still fires. OK goes to the caller's listener, after
     * which the AlertDialog dismisses itself as it does for any button click.
     */
    public static Dialog show(Context context,
                              CharSequence message,
                              DialogInterface.OnClickListener onPositiveClickListener) {
        // A null parent is passed because the inflated view is handed to the builder through
        // setView rather than attached here.
        View v = LayoutInflater.from(context).inflate(R.layout.x_layout_alter_dialog, null);

        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message.setText(message);
        return new AlertDialog.Builder(context)
                .setView(v)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setPositiveButton(android.R.string.ok, onPositiveClickListener).show();
    }

    /**
     * Same message dialog as above, except that Cancel calls the caller's listener instead of
     * cancelling. That listener decides what Cancel means beyond the dismissal AlertDialog
     * performs after every button click.
     */
    public static Dialog show(Context context,
                              CharSequence message,
                              DialogInterface.OnClickListener onPositiveClickListener,
                              DialogInterface.OnClickListener onCancelClickListener) {
        View v = LayoutInflater.from(context).inflate(R.layout.x_layout_alter_dialog, null);

        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message.setText(message);
        return new AlertDialog.Builder(context)
                .setView(v)
                .setNegativeButton(android.R.string.cancel, onCancelClickListener)
                .setPositiveButton(android.R.string.ok, onPositiveClickListener).show();
    }

    /**
     * Shows the items as a radio list with checkedItem preselected; -1 checks none, per
     * AlertDialog rules. Each tap calls onItemClickListener with the item's position, and since no
     * buttons are added, closing the dialog is left to that listener or to a back press.
     */
    public static Dialog show(Context context,
                              CharSequence[] items,
                              int checkedItem,
                              DialogInterface.OnClickListener onItemClickListener) {
        // The single-choice row layout from android.R draws one radio button per item, and the
        // adapter shows the array as given, so an empty array gives an empty list.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(adapter, checkedItem, onItemClickListener).show();
    }

    /**
     * Opens the date picker limited to the range from 100 years before now up to now, so no future
     * date can be picked. Date.setYear works on years counted from 1900, and subtracting 100 from
     * that count moves the date back a century while keeping month, day and time of day.
     */
    public static Dialog show(Context context,
                              Date initDate,
                              DatePicker.OnDateChangedListener dateChangedListener) {
        Date maxDate = new Date();
        Date minDate = new Date(maxDate.getTime());
        minDate.setYear(minDate.getYear() - 100);
        return show(context, initDate, minDate, maxDate, dateChangedListener);
    }
    /**
     * Same picker with the upper limit set one year after now. The lower limit is derived from
     * that raised maximum, so the range runs from 99 years ago to one year ahead.
     */
    public static Dialog showMaxyear(Context context,
                              Date initDate,
                              DatePicker.OnDateChangedListener dateChangedListener) {
        Date maxDate = new Date();
        maxDate.setYear(maxDate.getYear() + 1);
        Date minDate = new Date(maxDate.getTime());
        minDate.setYear(minDate.getYear() - 100);
        return show(context, initDate, minDate, maxDate, dateChangedListener);
    }
    /**
     * Limits the picker to dates from now up to 100 years ahead, so days before today cannot be
     * chosen.
     */
    public static Dialog showMinDay(Context context,
                                   Date initDate,
                                   DatePicker.OnDateChangedListener dateChangedListener) {
        Date maxDate = new Date();
        maxDate.setYear(maxDate.getYear() + 100);
        Date minDate = new Date();
        minDate.setTime(minDate.getTime());
        return show(context, initDate, minDate, maxDate, dateChangedListener);
    }

    /**
     * initDate must be non-null, because Calendar.setTime reads its time. The picker shows
     * spinners only, without the calendar grid. Because init registers dateChangedListener, that
     * listener fires on every spinner change, and OK calls it once more with the final values. The
     * month is zero-based as in Calendar, so a picked March arrives as 2.
     */
    public static Dialog show(Context context,
                              Date initDate,
                              Date minDate,
                              Date maxDate,
                              DatePicker.OnDateChangedListener dateChangedListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initDate);

        final DatePicker layout = new DatePicker(context);
        layout.setMinDate(minDate.getTime());
        maxDate.setYear(maxDate.getYear());
        layout.setMaxDate(maxDate.getTime());
        layout.setCalendarViewShown(false);
        layout.setSpinnersShown(true);
        layout.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                dateChangedListener);
        DialogInterface.OnClickListener onPositiveClickListener = (dialog, which) ->
                dateChangedListener.onDateChanged(layout, layout.getYear(), layout.getMonth(), layout.getDayOfMonth());
        return new AlertDialog.Builder(context).setView(layout)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setPositiveButton(android.R.string.ok, onPositiveClickListener)
                .show();
    }

    /**
     * Shows a time picker in 12- or 24-hour mode, starting at the current time. The listener is
     * called on each wheel change and once more when OK is pressed, with the picker's hour and
     * minute at that moment; the hour is 0 to 23 in either display mode.
     */
    public static Dialog show(Context context,
                              boolean is24Hour,
                              final TimePicker.OnTimeChangedListener listener) {
        final TimePicker layout = new TimePicker(context);
        layout.setIs24HourView(is24Hour);
        layout.setOnTimeChangedListener(listener);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onTimeChanged(layout, layout.getCurrentHour(), layout.getCurrentMinute());
            }
        };
        return new AlertDialog.Builder(context).setView(layout)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(android.R.string.ok, onClickListener)
                .show();
    }
     /**
      * Shows a ProgressDialog in the AppDialog style. setCancelable(false) turns off the default
      * back handling and outside touches, but the key listener below cancels on the back key
      * itself and consumes it. cancel() then sends cancelMessage, so the caller learns of the back
      * press through that Message. Other keys return false and go through normal handling.
      */
     public static ProgressDialog showProgressDialog(Context context,
                                                     CharSequence message,
                                                  Message cancelMessage) {
        ProgressDialog progressDialog = new ProgressDialog(context,R.style.AppDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setCancelMessage(cancelMessage);
        // The key listener runs before the dialog's own key handling, which is why the back key
        // still reaches cancel() even though the dialog is not cancelable.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                dialog.cancel();
                return true;
            }
            return false;
        });
        progressDialog.show();
        return progressDialog;
    }
    /**
     * Shows the project's CustomProgressDialog with an empty message and then sets layout_alert as
     * its content. The call order keeps show() first, so the layout is applied to a dialog that
     * has already been created and shown.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, "");
        dialog.show();
        dialog.setContentView(R.layout.layout_alert);
        return dialog;
    }
    /**
     * Shows pay_confrim_dialog centred at 88% of the screen width and 33% of its height. On a 1080
     * by 1920 display the window is 950 by 633 pixels, because the int cast drops the fractions
     * 950.4 and 633.6. Only the ll_cancel row gets a listener here; any other control in the
     * layout is reached by the caller through the returned dialog.
     */
    public static Dialog show(Context context,String payWay) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.pay_confrim_dialog);
        Window window = dialog.getWindow();
        // The window's attribute object is edited in place and then written back with
        // setAttributes; the new gravity and size take effect through that call.
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.33);  //高度设置为屏幕高的0.33
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvPayText = (TextView) dialog.findViewById(R.id.tv_payText);
        // String.format puts payWay in place of %s in the template, and a null payWay prints as
        // the text "null".
        tvPayText.setText(String.format("您选择了%s",payWay));
        dialog.show();
        return dialog;
    }
    //创建dialog
    public static Dialog showCashPay(Activity activity, final double payAmount, final TextView tv_parent) {
        //创建dialog
        final Dialog dialog = new Dialog(activity, R.style.AppDialog);
        // Shows the cash-tender layout centred, keeping the size the dialog style gives it because
        // only gravity is changed. payAmount fills both the fixed amount-due label and the
        // editable tendered field, so the field starts at the amount due. Input comes from the
        // KeyBoardUtils pop-up pad instead of the system keyboard, driven through the keyBoardOpt
        // callbacks below.
        dialog.setContentView(R.layout.a_activity_pay_confrim_dialog_max);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        m.getDefaultDisplay();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvPayAmount = (TextView) dialog.findViewById(R.id.tv_payAmount);//实际收取
        final EditText etPayAmount = (EditText) dialog.findViewById(R.id.et_payAmount);//实际收取
        final TextView tvChange = (TextView) dialog.findViewById(R.id.tv_change);//找零

        tvPayAmount.setText(Utils.MoneyFormat(payAmount));
        etPayAmount.setText(Utils.MoneyFormat(payAmount));

        // Callbacks the pop-up pad invokes. A digit key appends to the tendered text, delete
        // empties the whole field rather than removing one character, and dismissing the pad
        // recomputes the change from whatever the field holds.
        KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
            @Override
            public void addNum(String str) {
                // The field text is rebuilt and set in full, and the cursor is then moved to the
                // new end. This keeps the caret after the last digit, where the next key press
                // will be appended.
                String inputStr = etPayAmount.getText().toString();
                inputStr = inputStr + str;
                etPayAmount.setText(inputStr);
                etPayAmount.setSelection(inputStr.length());
            }

            @Override
            public void deleteNum() {
                etPayAmount.setText("");

            }

            @Override
            public void disListener() {
                // This parses the tendered text. An empty or non-numeric field leaves the change
                // as it is. For example, tendered 100 against a payable 86.5
                // shows change of 13.5.
                Double doubleTendered;
                try {
                    doubleTendered = Double.valueOf(etPayAmount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                tvChange.setText(Utils.MoneyFormat(DoubleUtil.sub(doubleTendered, Double.valueOf(payAmount)).doubleValue()));
            }

            // Switches from the pop-up pad to the system keyboard. It first shows the soft input
            // for the tendered field and then closes the pad.
            @Override
            public void chageKeyboard() {
                Utils.showSoftInputMethod(etPayAmount, activity);
                KeyBoardUtils.disMissKeyboard();
            }

            @Override
            public void clear() {
            }

            @Override
            public void submit() {
            }
        };

        // The pad is set up with the callbacks, and the system keyboard is hidden before the
        // dialog shows, so the tendered field starts with the pad as its input.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        Utils.hideSoftInputMethod(etPayAmount, activity);
        // On each touch, if the system keyboard is not up, the field hides it again and shows the
        // pad for the amount-due label. Returning false lets the EditText still take focus and
        // place the cursor from the same touch.
        etPayAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(etPayAmount, activity);
                    KeyBoardUtils.showKeyboard(tvPayAmount);
                }
                return false;
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows send_code_dialog centred at 88% by 33% of the screen, with the phone number masked.
     * The caller's listener is attached to tv_send, so what happens on send is decided entirely by
     * the caller.
     */
    public static Dialog showSendCode(Context context, String phoneNum ,View.OnClickListener sendcode) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.send_code_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.33);  //高度设置为屏幕高的0.33
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_phone);
        final TextView tvsendCode = (TextView) dialog.findViewById(R.id.tv_send);
        // Keeps the first three characters and everything from index 7 on, so "12345678901"
        // becomes "123****8901". phoneNum must be non-null and at least 7 characters long,
        // otherwise substring throws StringIndexOutOfBoundsException.
        tvPhone.setText(phoneNum.substring(0,3)+"****"+phoneNum.substring(7,phoneNum.length()));

        tvsendCode.setOnClickListener(sendcode);

        dialog.show();
        return dialog;
    }


    /**
     * Shows common_text_dialog centred at 88% by 33% of the screen with the given title and body
     * text filled in. Only the cancel row is wired, and it simply dismisses the dialog.
     */
    public static Dialog showWithText(Context context,String title ,String text){
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.common_text_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.33);  //高度设置为屏幕高的0.33
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvCommonText = (TextView) dialog.findViewById(R.id.tv_commonText);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvCommonText.setText(text);
        dialog.show();
        return dialog;
    }
    /**
     * Shows coupon_used_confrim_dialog at 28% of the screen height, shorter than the other confirm
     * windows. Only the cancel row is wired here.
     */
    public static Dialog showCouponUsed(Context context) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.coupon_used_confrim_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.28);  //高度设置为屏幕高的0.28
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvPayText = (TextView) dialog.findViewById(R.id.tv_payText);
        dialog.show();
        return dialog;
    }
    /**
     * Shows opt_confrim_dialog at 36% of the screen height. The title fills tv_title, and remark
     * becomes only the hint of the remark EditText, so the field starts empty. The caller reads
     * any typed text through the returned dialog.
     */
    public static Dialog showOptType(Context context,String title,String remark) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.opt_confrim_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.36);  //高度设置为屏幕高的0.36
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tv_title);
        final EditText  tvRemark = (EditText ) dialog.findViewById(R.id.tv_remark);
        // Formatting with "%s" yields the title unchanged, except that a null title shows the text
        // "null" instead of an empty view.
        tvtitle.setText(String.format("%s",title));
        tvRemark.setHint(remark);
        dialog.show();
        return dialog;
    }

    /**
     * Edits a goods count. With placeType null the start value is the goods quantity; otherwise it
     * is the current total. Only the "outStorage" type with stock tracking on (isStock 1) is
     * bounded by the current inventory, both when typing and when tapping plus. Other types are
     * only stopped from adding beyond 99999999.
     */
    public static Dialog showEditGoodsNum(final Context context,final GoodsBean goodsBean,final String placeType) {
        // The count is held in a one-element array rather than a local double. The anonymous
        // listeners can only capture effectively final locals, yet they must change the count they
        // share.
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);  //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        // SOFT_INPUT_STATE_VISIBLE asks for the soft keyboard to open when the dialog window gets
        // focus, so the count can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (placeType == null) {
            dNum[0] = goodsBean.getQuantity();
        } else {
            dNum[0] = goodsBean.getCurrentTotal();
        }
        // Concatenating a double always gives a decimal form such as "3.0". The selection then
        // puts the cursor after the last character.
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or text that is not a number such as "." or "-",
                // counts as 0.
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;

                // Clamp trace: with an inventory of 5, typing 8 sets both the count and the text
                // to 5.0 and shows the over-stock toast. setText re-enters this watcher, and on
                // that pass 5 is not above 5, so it ends without a second toast.
                if (placeType != null && placeType.equals("outStorage")) {
                    if (goodsBean.isStock == 1) {//启用库存
                        if (dNum[0] > goodsBean.getCurrentIvn()) {
                            dNum[0] = goodsBean.getCurrentIvn();//重置为库存最大值
                            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
                            tvNum.setText("" + dNum[0]);
                            return;
                        }
                    }
                }
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus is ignored when the count is 0 or below, so tapping cannot step a whole
                // count below zero.
                if (dNum[0] > 0) {
                    dNum[0]--;
                    tvNum.setText("" + dNum[0]);
                    tvNum.setSelection(tvNum.getText().length());
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops with a tip once the count is above 99999999. For outStorage with
                // stock on, it also stops before the count would pass the inventory; for example,
                // at 5 with 5 in stock it only shows the toast.
                if (dNum[0] > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                if (placeType != null && placeType.equals("outStorage")) {
                    if (goodsBean.isStock == 1) {//启用库存
                        if (dNum[0] + 1 > goodsBean.getCurrentIvn()) {
                            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
                            return;
                        }
                    }
                }

                dNum[0]++;
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        // Cancel dismisses the dialog first and then calls Utils.CloseAndOpenSoftkeyboard, because
        // the keyboard was opened for this dialog by the soft input mode set above.
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Count editor for allotting goods out. Here the outStorage bound does not check isStock. The
     * plus and minus taps step by one without checks of their own; the watcher bounds them instead
     * by enabling and disabling the buttons, since a disabled view receives no clicks.
     */
    public static Dialog showAllotOutGoodsNum(final Context context,final GoodsBean goodsBean,final String placeType) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);
        wlp.width = (int) (d.getWidth() * 0.88);
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The int cast cuts the current total to a whole number, so 2.7 starts as 2.0.
        dNum[0] = (int) goodsBean.getCurrentTotal();
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;
                // Above 99999999 the watcher shows the tip and returns before either button's
                // enabled state is updated, while the count still takes the typed value.
                if (editNum > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                // Plus is enabled for every type except outStorage at or above the inventory. For
                // example, with 5 in stock, typing 7 rewrites the text to 5.0 and disables plus,
                // typing 5 only disables plus, and typing 3 enables it.
                if (placeType == null) {
                    iv_add.setEnabled(true);
                } else if (placeType.equals("outStorage")) {
                    if (editNum > goodsBean.getCurrentIvn()) {
                        tvNum.setText("" + goodsBean.getCurrentIvn());
                        tvNum.setSelection(tvNum.getText().length());
                        iv_add.setEnabled(false);

                        App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
                        // The count is re-read from the rewritten text; the setText above has
                        // already run this watcher again for that text.
                        dNum[0] = Double.valueOf(tvNum.getText().toString());
                    } else if (editNum == goodsBean.getCurrentIvn()) {
                        iv_add.setEnabled(false);
                    } else {
                        iv_add.setEnabled(true);
                    }
                } else {
                    iv_add.setEnabled(true);
                }

                // Minus stays enabled only for a non-empty, non-zero value. A negative value is
                // replaced by "0", which re-runs the watcher and leaves minus disabled, so
                // repeated minus taps stop at zero.
                if (StringUtil.isNotEmpty(tvNum.getText().toString()) && editNum != 0) {
                    if (editNum < 0) {
                        tvNum.setText("0");
                        iv_del.setEnabled(false);
                        dNum[0] = Double.valueOf(tvNum.getText().toString());
                        tvNum.setSelection(tvNum.getText().length());
                    } else {
                        iv_del.setEnabled(true);
                    }
                } else {
                    iv_del.setEnabled(false);
                }
            }
        };
        tvNum.addTextChangedListener(tw);
        // No bound check here: the watcher's handling of the new text is what turns minus off at
        // zero.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0]--;
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0]++;
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Count editor seeded with shopCartQty and without any inventory bound. The watcher resets
     * negatives to 0 and disables minus at zero, while plus and minus step the count by one
     * through XNumberUtils.
     */
    public static Dialog showEditGoodsNum(final Context context,final double shopCartQty) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);  //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dNum[0] = shopCartQty;
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;

                if (editNum > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                // Same rule as in the allot editor: an empty or zero field disables minus, and a
                // negative one is rewritten to "0", whose own watcher pass disables minus.
                if (StringUtil.isNotEmpty(tvNum.getText().toString()) && editNum != 0) {
                    if (editNum < 0) {
                        tvNum.setText("0");
                        iv_del.setEnabled(false);
                        dNum[0] = Double.valueOf(tvNum.getText().toString());
                        tvNum.setSelection(tvNum.getText().length());
                    } else {
                        iv_del.setEnabled(true);
                    }
                } else {
                    iv_del.setEnabled(false);
                }

            }
        };
        tvNum.addTextChangedListener(tw);
        // Minus is bounded only through its enabled state, which the watcher sets after each
        // change to the text.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.sub(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.add(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Combines the cart-quantity start value with the goods inventory bound. Unlike the editors
     * above, typing above 99999999 rewrites the field to that maximum with a toast, and a negative
     * entry is rewritten to 0 before the count is stored. Every tap also goes through setText and
     * so through this watcher, which keeps the count from going negative and, for outStorage with
     * stock on, from passing the inventory.
     */
    public static Dialog showEditGoodsNumX(final Context context,final double shopCartQty, final GoodsBean goodsBean, final String placeType) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);  //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dNum[0] = shopCartQty;
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());

                if (editNum > 99999999) {
                    editNum = 99999999;
                    tvNum.setText("" + editNum);
                    tvNum.setSelection(tvNum.getText().length());
                    App.api.toastxAlignCenter("超过最大数量");
                    return;
                }

                // A negative entry such as -2 is rewritten to 0.0; the nested watcher pass stores
                // 0, and this pass then also stores 0 and goes on to the inventory check.
                if (editNum < 0) {
                    editNum = 0;
                    tvNum.setText("" + editNum);
                    tvNum.setSelection(tvNum.getText().length());
                }

                dNum[0] = editNum;

                if (placeType != null && placeType.equals("outStorage")) {
                    if (goodsBean.isStock == 1) {//启用库存
                        if (dNum[0] > goodsBean.getCurrentIvn()) {
                            dNum[0] = goodsBean.getCurrentIvn();//重置为库存最大值
                            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
                            tvNum.setText("" + dNum[0]);
                            return;
                        }
                    }
                }
            }
        };
        tvNum.addTextChangedListener(tw);
        // Minus has no check of its own. If it takes the count below zero, the resulting setText
        // runs the watcher, which rewrites the count to 0.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.sub(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (placeType != null && placeType.equals("outStorage")) {
                    if (goodsBean.isStock == 1) {//启用库存
                        if (dNum[0] + 1 > goodsBean.getCurrentIvn()) {
                            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
                            return;
                        }
                    }
                }

                dNum[0] = XNumberUtils.add(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Count editor seeded from the cart item's quantity. It behaves like the shopCartQty editor:
     * no inventory bound, negatives reset to 0, and minus disabled at zero.
     */
    public static Dialog showEditGoodsNum(final Context context,final ShopCartItemBean shopCartItemBean) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);  //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dNum[0] = shopCartItemBean.getQuantity();
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;

                if (editNum > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                if (StringUtil.isNotEmpty(tvNum.getText().toString()) && editNum != 0) {
                    if (editNum < 0) {
                        tvNum.setText("0");
                        iv_del.setEnabled(false);
                        dNum[0] = Double.valueOf(tvNum.getText().toString());
                        tvNum.setSelection(tvNum.getText().length());
                    } else {
                        iv_del.setEnabled(true);
                    }
                } else {
                    iv_del.setEnabled(false);
                }

            }
        };
        tvNum.addTextChangedListener(tw);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.sub(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.add(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Count editor seeded from the tag item's quantity. Its watcher only caps the typed value
     * check at 99999999 and toggles minus; it does not rewrite negative entries.
     */
    public static Dialog showEditTagGoodsNum(final Context context,final ShopCartItemBean shopCartItemBean, final TagGoodBean iitem) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);  //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dNum[0] = iitem.quantity;
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;

                if (editNum > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                // Minus is enabled for any non-empty, non-zero text, negative values included, and
                // disabled for an empty field or zero.
                if (StringUtil.isNotEmpty(tvNum.getText().toString()) && editNum != 0) {
                    iv_del.setEnabled(true);
                } else {
                    iv_del.setEnabled(false);
                }

            }
        };
        tvNum.addTextChangedListener(tw);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.sub(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0] = XNumberUtils.add(dNum[0], 1);
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * Edits a delivery or pickup count, seeded with countNum and capped by the item's quantity not
     * yet delivered. The plus and minus taps step by one with no checks and rely on the watcher
     * toggling their enabled states.
     */
    public static Dialog showEditDeliveryGoodsDialog(final Context context,final CommonGoodsInfoBean item, final double countNum) {
        final double[] dNum = new double[1];
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.edit_goods_num);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);
        wlp.width = (int) (d.getWidth() * 0.88); //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        final ImageView iv_del = (ImageView) dialog.findViewById(R.id.iv_del);
        final ImageView iv_add = (ImageView) dialog.findViewById(R.id.iv_add);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dNum[0] = countNum;
        tvNum.setText("" + dNum[0]);
        tvNum.setSelection(tvNum.getText().length());

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double editNum = Utils.parseDouble(tvNum.getText().toString());
                dNum[0] = editNum;
                if (editNum > 99999999) {
                    InputMethodUtil.maxInputTip(tvNum);
                    return;
                }

                //限制配送数
                double mostQuantity = item.getQuantity() - item.getDeliveryQuantity();
                // For example, a quantity of 10 with 4 delivered leaves 6. Typing 9 rewrites the
                // field to 6.0, disables plus and shows the toast; typing 6 only disables plus;
                // typing 3 enables it.
                if (editNum > mostQuantity) {
                    tvNum.setText("" + mostQuantity);
                    tvNum.setSelection(tvNum.getText().length());
                    iv_add.setEnabled(false);

                    App.api.toastxAlignCenter("超过最大配送或提货数量");
                    dNum[0] = Double.valueOf(tvNum.getText().toString());

                } else if(editNum == mostQuantity){
                    iv_add.setEnabled(false);

                }else{
                    iv_add.setEnabled(true);
                }

                if (StringUtil.isNotEmpty(tvNum.getText().toString()) && editNum != 0) {
                    if (editNum < 0) {
                        tvNum.setText("0");
                        iv_del.setEnabled(false);
                        dNum[0] = Double.valueOf(tvNum.getText().toString());
                        tvNum.setSelection(tvNum.getText().length());
                    } else {
                        iv_del.setEnabled(true);
                    }
                } else {
                    iv_del.setEnabled(false);
                }
            }
        };
        tvNum.addTextChangedListener(tw);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0]--;
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dNum[0]++;
                tvNum.setText("" + dNum[0]);
                tvNum.setSelection(tvNum.getText().length());
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows edit_check_num_dialog in the ShareDialog style, prefilled with ckvNum and the cursor
     * placed after it. ckvNum must be non-null, because its length sets the selection. There is no
     * watcher here, so the caller reads and checks the typed value through the returned dialog.
     */
    public static Dialog showEditCkvNum(final Context context,  String ckvNum) {
        final Dialog dialog = new Dialog(context, R.style.ShareDialog);
        dialog.setContentView(R.layout.edit_check_num_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        //为获取屏幕宽、高
        wlp.gravity = Gravity.CENTER;
        wlp.height = (int) (d.getHeight() * 0.32);
        //高度设置为屏幕高的0.32
        wlp.width = (int) (d.getWidth() * 0.88);
        //宽度设置为屏幕宽的0.88
        window.setAttributes(wlp);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText tvNum = (EditText) dialog.findViewById(R.id.tv_count);
        tvNum.setText(ckvNum);
        tvNum.setSelection(ckvNum.length());
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.CloseAndOpenSoftkeyboard(context);
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows dialog_kucun_submit as a sheet along the bottom of the screen at 30% of its height,
     * for example 576 pixels on a 1920-pixel display. No listeners are attached here.
     */
    public static Dialog show(Context context) {
        final Dialog dialog = new Dialog(context, R.style.ShareDialog);
        dialog.setContentView(R.layout.dialog_kucun_submit);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        wlp.gravity = Gravity.BOTTOM;
        wlp.height = (int) (d.getHeight() * 0.3);  //高度设置为屏幕高的0.3
        // Multiplying by 1 keeps the full display width, so the sheet spans the screen edge to
        // edge.
        wlp.width = d.getWidth() * 1; //宽度设置为屏幕宽
        window.setAttributes(wlp);
        dialog.show();
        return dialog;
    }

    /**
     * Icon grid with the default of three columns.
     */
    public static Dialog show(Context context,
                              int[] imageResources,
                              CharSequence[] titles,
                              DialogInterface.OnClickListener onItemClickListener) {
        return show(context, imageResources, titles, 3, onItemClickListener);
    }

    /**
     * 显示图标选择框
     *
     * @param context             上下文
     * @param imageResources      图标 资源数组
     * @param titles              title 资源数组
     * @param columnCount         列数
     * @param onItemClickListener 选中后回调
     * @return Dialog
     */
    public static Dialog show(Context context,
                              int[] imageResources,
                              CharSequence[] titles,
                              int columnCount,
                              DialogInterface.OnClickListener onItemClickListener) {
        // Builds the grid before the dialog exists; each cell is a separate inflation of
        // init_dialog_item_layout on a white background.
        GridLayout layout = new GridLayout(context);
        layout.setColumnCount(columnCount);
        layout.setUseDefaultMargins(true);
        layout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        layout.setColumnOrderPreserved(false);
        layout.setBackgroundColor(Color.WHITE);

        // i is the position in imageResources and is paired with titles[i]; imageResources alone
        // decides how many cells there are.
        int i = 0;
        for (int item : imageResources) {
            LinearLayout view = (LinearLayout) View.inflate(context, R.layout.init_dialog_item_layout, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
            iv.setImageResource(item);
            TextView tv = (TextView) view.findViewById(R.id.tv_title);
            // If titles has fewer entries than imageResources, titles[i] throws; the exception is
            // logged through Timber and the cell keeps the layout's default title text.
            try {
                tv.setText(titles[i]);
            } catch (Exception e) {
                Timber.d(e, "");
            }

            // Each cell is a square whose side is the screen width divided by the column count,
            // for example 1080 / 3 = 360 pixels. Integer division drops any remainder, and
            // columnCount must be above 0 for the division to succeed.
            int width = DisplayUtil.getScreenWidth() / layout.getColumnCount();
            view.setMinimumWidth(width);
            view.setMinimumHeight(width);
            view.setLayoutParams(new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, width)));

            // index copies i so that each click lambda keeps its own position; i itself changes on
            // every pass and cannot be captured.
            final int index = i;
            // A click reports the cell's position with a null dialog argument and then cancels the
            // dialog found in the grid's tag. The tag is set right after the dialog is shown,
            // before any click can be handled.
            view.setOnClickListener(v -> {
                onItemClickListener.onClick(null, index);
                Object tag = layout.getTag();
                if (tag instanceof Dialog) {
                    ((Dialog) tag).cancel();
                }
            });
            layout.addView(view);
            i++;
        }
        // The dialog is shown first, and its window gravity is then set to bottom and written
        // back, so the grid sits along the bottom edge of the screen.
        Dialog dialog = new Dialog(context, R.style.ShareDialog);

        dialog.setContentView(layout);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Storing the dialog on the grid lets the cell lambdas, built before the dialog existed,
        // reach it later without a captured variable.
        layout.setTag(dialog);

        return dialog;
    }

}
