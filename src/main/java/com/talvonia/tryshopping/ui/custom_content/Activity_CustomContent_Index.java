/*
 * An Android screen for composing custom content: a title, an intro, a cover photo and a list of
 * promotion items. Each item holds text and an optional photo. Edits are mirrored into shared
 * static state in TempData: the item list and the preview bean. initList resets that state and
 * onDestroy clears it. Photos from the camera or the gallery are resized, saved in the app temp
 * directory and uploaded to UPYUN. mHandler then records the returned url. The preview button
 * checks the title and cover and copies row text into the items. It then drops empty items,
 * requests preview data and, on success, opens the preview activity through mHandler.
 */
package com.talvonia.tryshopping.ui.custom_content;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.sdk.OpenAPI;
import com.talvonia.tryshopping.util.sdk.android.base.BaseSDKActivity;
import com.talvonia.tryshopping.util.sdk.android.other.UPYUN_API;
import com.talvonia.tryshopping.util.sdk.data.TempData;
import com.talvonia.tryshopping.util.sdk.operation.Operations_API;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;
import com.talvonia.tryshopping.widgets.FixHeightListView;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.widgets.MyTitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CustomContent_Index extends BaseSDKActivity{

	/**
	 * onActivityResult tells camera results from gallery results by these two request codes.
	 */
	private final int RequestCode_camera=9999;
	private final int RequestCode_photo=9998;
	
	private PopupWindow pop_getPhoto;
	
	private ImageView iv_fengmian;
	private EditText et_title;
	private EditText et_shuoming;
	private FixHeightListView list_promotion_content;
	
	Gson g=new Gson();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_custom_content_index);
		
		initView();
	}
	
	private void initView() {
		MyTitleBar titleBar=new MyTitleBar(this);
		titleBar.setActionbarCenter(false, true, -1, "自定义内容", -1);
		titleBar.setActionbarLeft(true, false, R.mipmap.fanhui, null, -1);
		titleBar.setActionbarRight(false, true, -1, "预览", -1);
		titleBar.setRightTextColor(Color.parseColor("#0880c6"));
		
		et_title=(EditText) findViewById(R.id.et_title);
		et_shuoming=(EditText) findViewById(R.id.et_shuoming);
		
		// The listener fires only on edits, after initList has created the preview bean, so the
		// bean is non-null when it is written.
		et_title.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				TempData.bean_CustomContentPreview.title=s.toString();
			}
		});
		
		et_shuoming.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				TempData.bean_CustomContentPreview.intro=s.toString();
			}
		});
		
		iv_fengmian=(ImageView) findViewById(R.id.iv_fengmian);
		iv_fengmian.setOnClickListener(this);
		
		// initList must run here, after the text views exist, because it builds the adapter that
		// the later photo and delete paths use.
		initCameraUri();
		initGetPhotoPopWindow();
		initList();
	}

	private Uri cameraUri;
	
	private void initCameraUri() {
		String rootPath = api.getAppTempFilePath();
		cameraUri = api.getUriFromFile(rootPath, "cameraTemp.jpg");
	}
	
	private void initGetPhotoPopWindow() {
		View view=api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
		view.findViewById(R.id.tv_camera).setOnClickListener(this);
		view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
		view.findViewById(R.id.tv_cancel).setOnClickListener(this);
		// The popup fills the screen over a semi-transparent black background and holds the
		// camera, gallery and cancel entries.
		pop_getPhoto=api.createPopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
	}
	
	private Adapter_ListView_CustomContent_Index_promotion_content adapter;
	
	private void initList() {
		// Resets the shared state first, so each new screen starts from one blank item rather than
		// leftovers from an earlier session.
		TempData.list_customcontent_promotion_content.clear();
		TempData.bean_CustomContentPreview = null;
		TempData.bean_CustomContentPreview = new Bean_CustomContentPreview();
		
		// At this point the list is empty, so saveItemData loops zero times and never touches
		// list_promotion_content, which is still null. The adapter is also null, so no notify
		// happens.
		addBlankPromotionCentent();
		
		View bottom_add_item_view=api.getView(this, R.layout.d_listview_customcontent_promotion_content_list_bottom);
		bottom_add_item_view.findViewById(R.id.bottom_add_item).setOnClickListener(this);
		adapter=new Adapter_ListView_CustomContent_Index_promotion_content(this);
		list_promotion_content=(FixHeightListView) findViewById(R.id.list_promotion_content);
		list_promotion_content.setDividerHeight(0);
		// The footer is added before setAdapter, which older ListView versions require for header
		// and footer views.
		list_promotion_content.addFooterView(bottom_add_item_view);
		list_promotion_content.setAdapter(adapter);
	}
	
	/**
	 * Copies the text of each row's et_content into the item with the same index. This relies on
	 * child i of the list view being row i. With an empty list it does nothing.
	 */
	public void saveItemData(){
		int size=TempData.list_customcontent_promotion_content.size();
		for(int i=0;i<size;i++){
			View convertView=list_promotion_content.getChildAt(i);
			EditText et_content=(EditText) convertView.findViewById(R.id.et_content);
			String hintText=et_content.getText().toString();
			TempData.list_customcontent_promotion_content.get(i).content=hintText;
		}
	}
	
	/**
	 * ListView添加一个空白条目
	 */
	public void addBlankPromotionCentent() {
		saveItemData();
		
		// Text is saved before appending, so rebinding the rows after notify does not lose what
		// the user has typed.
		TempData.list_customcontent_promotion_content.add(new Bean_CustomContent_promotion_content());
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * ListView删除一个条目
	 */
	public void delPromotionCentent(int postion) {
		// postion must be a valid index into the shared list. The adapter must already exist,
		// because it is not null-checked here.
		saveItemData();
		
		TempData.list_customcontent_promotion_content.remove(postion);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_camera:
			// The popup is dismissed right after the camera or gallery is launched; the chosen
			// image comes back through onActivityResult.
			api.openCamera(this, null, RequestCode_camera);
			hideGetPhotoPopwindow();
			break;
		case R.id.tv_photo_file:
			api.openPhotoFile(this, RequestCode_photo);
			hideGetPhotoPopwindow();
			break;
		case R.id.tv_cancel:
			hideGetPhotoPopwindow();
			break;
		case R.id.bottom_add_item:
			addBlankPromotionCentent();
			break;
		case R.id.actionbar_left_iv:
			finish();
			break;
		case R.id.actionbar_right_tv:
			// The title is trimmed, so a title of only spaces counts as empty.
			String title=et_title.getText().toString().trim();
			if(TextUtils.isEmpty(title)){
				toast("请输入标题.");
				return;
			}
			
			// isSetFengmianPhoto becomes true only after a cover upload response has been parsed
			// in mHandler, so a cover that is still uploading also blocks the preview.
			if(!isSetFengmianPhoto){
				toast("请添加封面图片.");
				return;
			}
			
			saveItemData();
			
			//去除内容和图片都没有的条目
			for(ListIterator<Bean_CustomContent_promotion_content> iterator=TempData.list_customcontent_promotion_content.listIterator();iterator.hasNext();){
				Bean_CustomContent_promotion_content bean=iterator.next();
				String content=bean.content;
				String local_photo_url=bean.local_photo_url;
				if(TextUtils.isEmpty(content)&&TextUtils.isEmpty(local_photo_url)){
					iterator.remove();
				}
			}
			if(adapter!=null){
				adapter.notifyDataSetChanged();
			}
			
			
			setPreviewEntity();
			break;
		case R.id.iv_fengmian:
			// Routes the next photo result to the cover. Results are sent by this flag: true
			// writes the cover, and false writes the item at selectIndexOfList.
			isFengmianPhoto=true;
			hideSoftKeyboard();
			showGetPhotoPopwindow();
			break;

		default:
			break;
		}
	}
	
	private void setPreviewEntity() {
		api.getPreviewEntityData(TempData.list_customcontent_promotion_content, new OpenAPI.HttpListener() {
			@Override
			public void notifyHttpResponse(Object response) {
				// A ResultInt of 0 means success. Header, footer and htmlUrl are stored in the
				// preview bean along with the current user name and time.
				JSONObject obj = (JSONObject) response;
				int code=obj.optInt("ResultInt");
				if(code==0){
					String footer=obj.optString("footer");
					String htmlUrl=obj.optString("htmlUrl");
					String header=obj.optString("header");
					TempData.bean_CustomContentPreview.afterCode=footer;
					TempData.bean_CustomContentPreview.preCode=header;
					TempData.bean_CustomContentPreview.htmlUrl=htmlUrl;
					TempData.bean_CustomContentPreview.author=LoginManager.getUserName();
					TempData.bean_CustomContentPreview.date= api.getTime();
					
					obj.optJSONArray("items");
					
					// Navigation goes through mHandler, so the activity starts on the handler's
					// thread rather than on the callback's thread.
					mHandler.sendEmptyMessage(1);
				}else{
					toast("预览失败.");
				}
			}
			
			@Override
			public void failHttpResponse(int code, String failMessage) {
			}
		});
	}

	public void hideSoftKeyboard() {
		api.hideSoftKeyboard(this);
	}
	
	public void showGetPhotoPopwindow() {
		pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
	}

	private void hideGetPhotoPopwindow() {
		pop_getPhoto.dismiss();
	}
	
	/**
	 * Both fields are public and together pick the target of the next photo result.
	 * selectIndexOfList defaults to 0.
	 */
	public int selectIndexOfList;
	public boolean isFengmianPhoto=true;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		// Only RESULT_OK is handled, so a cancelled camera or gallery pick changes nothing.
		if (resultCode== Activity.RESULT_OK) {
			if(requestCode==RequestCode_camera){
				cameraResponse(data);
			}else if(requestCode==RequestCode_photo){
				selectPhotoFileResponse(data);
			}
		}
	}

	private void selectPhotoFileResponse(Intent data) {
		String path = api.getAppTempFilePath();
		if(isFengmianPhoto){
			// The cover always uses this fixed name at 120x120, so each new cover overwrites the
			// previous file.
			String fengmianPhotoName="promotion_feimian.jpg";
			Uri selectPictureUri = data.getData();
            ContentResolver cr = this.getContentResolver();
            try {
                Bitmap bitmap = ImageUtil.decodeUri(cr, selectPictureUri);
                
                Bitmap newBitmap = api.saveBitmap(bitmap, path, fengmianPhotoName, 120, 120);
                iv_fengmian.setImageBitmap(newBitmap);
                
                File imgFile=new File(path, fengmianPhotoName);
                uploadPhotoUpYun(imgFile, isFengmianPhoto, 0);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
		}else{
			Uri selectPictureUri = data.getData();
            ContentResolver cr = this.getContentResolver();
            try {
                Bitmap bitmap = ImageUtil.decodeUri(cr, selectPictureUri);
                
                // Item photos get a UUID name and are saved at 300x300. The same path string is
                // used as the bitmap cache key and as local_photo_url, so the two match.
                String local_photo_name = api.getAndroid_UUID() + ".jpg";
            	Bitmap newBitmap = api.saveBitmap(bitmap, path, local_photo_name, 300, 300);
            	
            	String selectPhotoPath = path+ local_photo_name;
            	api.getBitmapCache().put(selectPhotoPath, newBitmap);
            	
            	// Requires selectIndexOfList to be a valid index into the shared list.
            	TempData.list_customcontent_promotion_content.get(selectIndexOfList).local_photo_url=selectPhotoPath;
    			if(adapter!=null){
    				adapter.notifyDataSetChanged();
    			}
    			
                File imgFile=new File(path, local_photo_name);
                uploadPhotoUpYun(imgFile, isFengmianPhoto, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	
	private void cameraResponse(Intent data) {
		String path = api.getAppTempFilePath();
		if(isFengmianPhoto){
			String fengmianPhotoName="promotion_feimian.jpg";
			// Reads the Bitmap that the camera returned in the result extras under "data", so data
			// and its extras must be non-null.
			Bitmap user_photo_bitmap = (Bitmap) data.getExtras().get("data");
			
			Bitmap newBitmap = api.saveBitmap(user_photo_bitmap, path, fengmianPhotoName, 120, 120);
			iv_fengmian.setImageBitmap(newBitmap);
			
			File imgFile=new File(path, fengmianPhotoName);
			uploadPhotoUpYun(imgFile, isFengmianPhoto, 0);
		}else{
			Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        	String local_photo_name = api.getAndroid_UUID() + ".jpg";
        	Bitmap newBitmap = api.saveBitmap(select_photo_bitmap, path, local_photo_name, 300, 300);
        	
        	String selectPhotoPath = path+ local_photo_name;
        	api.getBitmapCache().put(selectPhotoPath, newBitmap);
        	
        	TempData.list_customcontent_promotion_content.get(selectIndexOfList).local_photo_url=selectPhotoPath;
			if(adapter!=null){
				adapter.notifyDataSetChanged();
			}
			
			File imgFile=new File(path, local_photo_name);
			uploadPhotoUpYun(imgFile, isFengmianPhoto, 0);
		}
	}
	
	/**
	 * Message 0 carries the upload response string. Message 1 means the preview data is ready.
	 * Message 2 means an upload failed. hideLoad runs first for every message, which ends the
	 * loading indicator that uploadPhotoUpYun shows.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoad();
			switch (msg.what) {
			case 0://上传图片发送
				// After onDestroy the bean is null, so an upload response that arrives late is
				// ignored.
				if(TempData.bean_CustomContentPreview==null){
					break;
				}
				String imgUrl = (String) msg.obj;
				try {
					// The response is parsed as JSON and its "url" is stored. For items, the full
					// url is TempData.UpYun_url followed by url; for example, folder "F/" and url
					// "a.jpg" give "F/a.jpg".
					JSONObject json=new JSONObject(imgUrl);
					String url=json.optString("url");
					String folder=TempData.UpYun_url;
					// isFengmianPhoto and selectIndexOfList are read when the message arrives, not
					// when the upload started, so they must not change while an upload is pending.
					if(isFengmianPhoto){
						TempData.bean_CustomContentPreview.imageUrl=url;
						isSetFengmianPhoto=true;
					}else{
						// This writes to the preview bean's items list, not to
						// TempData.list_customcontent_promotion_content, so that list needs an
						// entry at selectIndexOfList.
						TempData.bean_CustomContentPreview.items.get(selectIndexOfList).imageUrl=url;
						TempData.bean_CustomContentPreview.items.get(selectIndexOfList).imageUrlFull=folder+url;
					}
				} catch (JSONException e) {
					// Any parse failure clears the cover flag, whether or not the upload was for
					// the cover.
					isSetFengmianPhoto=false;
					e.printStackTrace();
				}
				break;
			case 1:
				api.startActivitySerializable(Activity_CustomContent_Index.this, Activity_CustomContent_preview.class, false);
				break;
			case 2://上传图片失败
				// Only a cover failure changes state. A failed item photo keeps its local path.
				if(isFengmianPhoto){
					isSetFengmianPhoto=false;
				}
				break;
			default:
				break;
			}
			
		};
	};
	
	private void uploadPhotoUpYun(File imgFile,boolean isFengmianPhoto,int selectIndexOfList){
		// The loading indicator shown here is hidden in mHandler when message 0 or 2 arrives.
		showLoad();
		api.customContent_photo_upload_to_UPYUN(imgFile, new Operations_API.HttpCodeListener() {
			@Override
			public void notifyHttpResponseCode(int code) {
			}
		}, new UPYUN_API.MyUPYUNListener() {
			@Override
			public void uploadProgress_UPYUN(long uploadedBytes, long totalBytes) {
			}
			
			@Override
			public void uploadComplete_UPYUN(boolean result, String data) {
				Log.d("HYLTAG", "upload photo result="+data);
				if(result){
					// Successful uploads send the response to the handler; a failure sends a
					// separate message so the loading indicator is hidden.
					mHandler.obtainMessage(0, data).sendToTarget();
				}else{
					Log.d("HYLTAG", "failed to upload photo="+data);
					mHandler.obtainMessage(2).sendToTarget();
				}
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared state and deletes the temp directory, which removes the cover file and
		// every item photo saved there.
		TempData.list_customcontent_promotion_content.clear();
		TempData.bean_CustomContentPreview=null;
		api.deleteFilesInDirectory(api.getAppTempFilePath());
	}

	/**
	 * Defaults to false and turns true only when a cover upload response parses successfully.
	 */
	boolean isSetFengmianPhoto;
}
