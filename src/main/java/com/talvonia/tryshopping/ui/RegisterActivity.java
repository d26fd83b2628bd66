/*
 * Runs a registration screen. When it starts, it fetches a list of shop groups in the background.
 * The user can pick a group from a dropdown popup, toggle password visibility and agreement,
 * request an SMS code, and submit phone, hashed password and code. Button handlers validate the
 * fields and then start one of three nested AsyncHttpTask subclasses. Their onNormal callbacks
 * fill popList, start the 60-second countdown, or close the screen with the phone number as the
 * result. The chosen shop is held in fid and groupName, set either by the popup or by
 * onActivityResult, and the popup adapter reads fid to mark the current choice.
 */
package com.talvonia.tryshopping.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ShopCityBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.RegisterRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageCommonRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCityRequest;
import com.talvonia.tryshopping.entity.response.common.RegisterResponse;
import com.talvonia.tryshopping.entity.response.message.SendMessageCommonResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCityResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.Hash;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound fields are package-private and the handler methods public, so the generated binder in
 * the same package can assign and call them.
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText phone;
    @Bind(R.id.et_loginPwd)
    EditText pwd;
    @Bind(R.id.et_message)
    EditText message;
    @Bind(R.id.tv_name)
    TextView shoppingName;
    @Bind(R.id.iv_agree)
    ImageView agree;
    @Bind(R.id.iv_t)
    ImageView aspectIco;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_del)
    ImageView del;
    @Bind(R.id.iv_showPwd)
    ImageView ivShowPwd;

    /**
     * Stays null until ShopCityTask succeeds; OnClick_SelectStore checks it for emptiness, so
     * tapping the picker before the response arrives does nothing.
     */
    private List<ShopCityBean> popList;
    private PopupWindow pop;
    private ListView listView;
    private ShopCityBean shopCityBean;
    /**
     * Created in initView and cancelled in onDestroy, so the countdown does not keep updating
     * tvSend after the screen is destroyed.
     */
    private CountTimerUtil timerUtil;
    /**
     * Mirrors the selected state of the agree icon; OnClick_Submit refuses to register while this
     * is false.
     */
    private boolean isSelected = false;
    private boolean isShowPsw = false;

    private String fid;
    private String groupName;
    /**
     * Only activity results carrying this request code update the shop selection.
     */
    private final int REQUEST_CODE_SN = 1001;
    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("用户注册");
        // The countdown totals 60 * 1000 = 60000 ms in 1000 ms steps and is attached to tvSend; it
        // only starts when an SMS code request succeeds.
        timerUtil = new CountTimerUtil(60 * 1000, 1000, tvSend);
        // The shop list is requested at once, with no loading dialog, so it is normally ready
        // before the picker is tapped.
        new ShopCityTask().send();
    }

    @OnClick({R.id.tv_submit})
    public void OnClick_Submit() {
        // Checks run in this order: fields non-empty (the helper shows its own toast), trimmed
        // phone of exactly 11 characters, password length 6 to 20, letters and digits only,
        // agreement ticked. Only the first failing check reports. For example, "abc12" fails on
        // length, while "abc12!" passes length but fails the pattern.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(phone, pwd, message);
        if (isNotNull) {
            if (phone.getText().toString().trim().length() == 11) {
                String pass = pwd.getText().toString();
                if(pass.length() >= 6 && pass.length() <= 20) {
                    // The pattern repeats the length bound, but length was already checked above,
                    // so it gets its own message and this branch reports only wrong characters.
                    if(!pass.matches("^[A-Za-z0-9]{6,20}$")) {
                        toast("请输入正确的密码");
                    }else {
                        if (!isSelected) {
                            toast("请同意协议");
                        } else {
                            new RegisterTask().send();
                        }
                    }
                }else {
                    toast("密码长度为6-20位");
                }
            } else {
                toast("请输入正确的手机号码");
            }
        }
    }

    @OnTextChanged(value = R.id.et_phone)
    public void OnTextChanged_ShowDel() {
        // Called after every edit through the binder's TextWatcher; the delete icon shows only
        // while the phone field holds text.
        if (phone.getText().toString().length() > 0) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_del})
    public void onClick_del() {
        // Clearing the text also fires OnTextChanged_ShowDel, which hides del; focus is then moved
        // back to the phone field for retyping.
        phone.setText("");
        del.setVisibility(View.GONE);
        phone.setFocusable(true);
        phone.setFocusableInTouchMode(true);
        phone.requestFocus();
    }

    @OnClick({R.id.iv_del})
    public void OnClick_Del() {
        phone.setText("");
        del.setVisibility(View.GONE);
        phone.setFocusable(true);
        phone.setFocusableInTouchMode(true);
        phone.requestFocus();
    }

    @OnClick({R.id.iv_showPwd})
    public void onClick_showPwd(){
        // isShowPsw records the current mode; each click flips it and swaps the eye icon to match.
        if (isShowPsw) {
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShowPwd.setImageResource(R.mipmap.yanjing_normal);
            //内容变为密文时   按钮则置成密文状态
            isShowPsw=false;
        } else {
            //内容变为明文时   按钮则置成明文状态
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShowPwd.setImageResource(R.mipmap.yanjing_hight);
            isShowPsw=true;
        }
        pwd.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence text = pwd.getText();
        // Changing the transformation method can move the cursor; Selection needs a Spannable,
        // which an EditText's text normally is.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }


    @OnClick({R.id.tv_send})
    public void OnClick_SendMessage() {
        // Only phone and password must be filled to request a code; the code field itself is not
        // checked here.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(phone, pwd);
        if (isNotNull) {
            new SendMessageTask().send();
        }
    }

    @OnClick({R.id.tv_shoppingName})
    public void OnClick_SelectStore() {
        if (CollectionUtil.isNotEmpty(popList)) {
            // The popup view and its adapter are rebuilt on every tap, over whatever popList holds
            // at that moment.
            View v = LayoutInflater.from(activity).inflate(R.layout.pop_accredit, null);
            listView = (ListView) v.findViewById(R.id.listView);
            PopAdapter adapter = new PopAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes popList directly, matching the adapter, whose rows are
                    // popList in order.
                    shopCityBean = popList.get(position);
                    shoppingName.setText(shopCityBean.getGroupName());
                    fid = shopCityBean.getFid();
                    groupName=shopCityBean.getGroupName();
                    pop.dismiss();
                }
            });
            listView.setDividerHeight(0);
            // Full-screen and not focusable at construction; focusability is turned on below,
            // before the popup is shown.
            pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            // Touches that reach the popup root, rather than a list row, dismiss the popup;
            // returning false leaves the event unconsumed.
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    pop.dismiss();
                    return false;
                }
            });
            // Restores the down arrow however the popup closes, whether by item pick, outside
            // touch or root touch.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    aspectIco.setImageResource(R.mipmap.common_bottom);
                }
            });
            // A background drawable is set so that outside touches and the back key can dismiss
            // the window, which PopupWindow needs on older platform versions.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            aspectIco.setImageResource(R.mipmap.common_top);
            // The arrow is flipped first, then the popup opens below aspectIco with a 70-pixel
            // vertical offset.
            pop.showAsDropDown(aspectIco, 0, 70);

        }
    }

    @OnClick({R.id.ll_agree})
    public void OnClick_Agree() {
        // Toggles the flag and the icon's selected state together, so the two always agree.
        if (isSelected) {
            isSelected = false;
            agree.setSelected(false);
        } else {
            isSelected = true;
            agree.setSelected(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before any extra is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SN:
            // 选择 店铺回调后处理
                groupName = data.getStringExtra("groupname");
                shoppingName.setText(groupName);
                fid = data.getStringExtra("fid");
                break;
        }
    }

    /**
     * Shows the loading dialog from start to finish of the register request.
     */
    public class RegisterTask extends AsyncHttpTask<RegisterResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RegisterResponse res) {
            // Passes OkFinish an intent carrying the entered phone under the extra "item".
            OkFinish(new Intent().putExtra("item", phone.getText().toString()));

        }

        @Override
        protected BaseRequest getRequest() {
            // The password goes into the request as Hash.md5 of the field text rather than as
            // typed; all three values are read when the request is built.
            return new RegisterRequest(phone.getText().toString(), Hash.md5(pwd.getText().toString()), message.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class SendMessageTask extends AsyncHttpTask<SendMessageCommonResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessageCommonResponse res) {
            // The countdown starts only after the server accepts the request, and the server's
            // result text is shown.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageCommonRequest(phone.getText().toString(), "A");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class ShopCityTask extends AsyncHttpTask<ShopCityResponse> {
        @Override
        public void onNormal(ShopCityResponse res) {
            // A response that arrives while the activity is finishing is dropped instead of
            // filling popList.
            if (isFinishing()) {
                return;
            }
            // A fresh list is built from the response's data lines on each success.
            popList = new ArrayList<>();
            popList.addAll(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCityRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Reads the outer popList field on every call instead of holding its own copy; getItemId
     * returns the position.
     */
    public class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return popList.size();
        }

        @Override
        public Object getItem(int position) {
            return popList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopCityBean ctb = popList.get(position);
            // A row is inflated only when no recycled view is passed in. The check mark is reset
            // to GONE before it may be shown, because a recycled row can still carry the previous
            // state.
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.pop_register_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
            textView.setText(ctb.getGroupName());
            ImageView isOk = (ImageView) convertView.findViewById(R.id.iv_ok);
            isOk.setVisibility(View.GONE);
            // Marks only the row whose fid matches the current selection; when fid is null or
            // empty, no row is marked.
            if (StringUtil.isNotEmpty(fid) && fid.equals(ctb.getFid())) {
                isOk.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }
}
