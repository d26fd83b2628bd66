/*
 * Edits one member attribute and returns the new value. The caller builds the start intent with
 * createIntent, passing an edit type and the current value. initView reads both extras, shows
 * either the sex radio group or the text input to match the type, and fills in the current value.
 * The keyboard's Done key or any options menu item then hands the edited value, in an extra named
 * data, to OkFinish.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class MemberEditActivity extends BaseActivity{
  @Bind(R.id.ll_other)LinearLayout llOther;
  @Bind(R.id.ll_sex)LinearLayout llSex;
  @Bind(R.id.et_input)EditText etInput;
  @Bind(R.id.rb_man)RadioButton rbMan;
  @Bind(R.id.rb_woman)RadioButton rbWoman;

  private String editType,tvValue;
  public static Intent createIntent(Context context,String editType,String tvValue) {
    return new Intent(context, MemberEditActivity.class).putExtra("type",editType).putExtra("value",tvValue);
  }
  @Override
  protected int getContentView() {
    return R.layout.member_edit;
  }
  @Override
  protected void initView() {
    Intent intent = getIntent();
    editType = intent.getStringExtra("type");
    tvValue = intent.getStringExtra("value");
    // editType must not be null, because a switch on a null String throws NullPointerException.
    switch (editType){
    case "sex"/*性别*/:
      setTitle("修改性别");
      llSex.setVisibility(View.VISIBLE);
      // Only the exact value 男 checks the man button. Any other value checks the woman button, so
      // tvValue must be non-null for the sex type.
      if (tvValue.equals("男")){
        rbMan.setChecked(true);
      }else{
        rbWoman.setChecked(true);
      }
      break;
    case "remark"/*备注*/:
      setTitle("修改备注");
      llOther.setVisibility(View.VISIBLE);
      etInput.setText(tvValue);
      break;
    case "name":
      setTitle("修改姓名");
      llOther.setVisibility(View.VISIBLE);
      etInput.setText(tvValue);
      break;
    // Unknown types get the text input with no title and no prefilled value.
    default:
      llOther.setVisibility(View.VISIBLE);
      break;
    }
    // Opens the soft keyboard on entry. The cursor is then moved to the end of any prefilled text.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    //移动光标到最后一个
    etInput.setSelection(etInput.getText().length());
  }
  @Override
  protected void initListener() {
    etInput.setOnEditorActionListener((v, actionId, event) ->{
      switch (actionId) {
      // Only the Done action is consumed. Other actions return false so the default editor
      // handling still runs.
      case EditorInfo.IME_ACTION_DONE:
        OkFinish(new Intent().putExtra("data",etInput.getText().toString()));
        return true;
      }
      return false;
    });
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.add_txt, menu);
    return super.onCreateOptionsMenu(menu);
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    String s = "";
    // In sex mode the result is 男 when the man button is checked and 女 otherwise. Every other type
    // returns the input text exactly as typed.
    switch (editType){
    case "sex"/*性别*/:
      s= rbMan.isChecked()?"男":"女";
      break;
    default:
      s = etInput.getText().toString();
      break;
    }
    OkFinish(new Intent().putExtra("data",s));
    // Hides the keyboard that initView forced open, after the result has been handed to OkFinish.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    return true;
  }
}
