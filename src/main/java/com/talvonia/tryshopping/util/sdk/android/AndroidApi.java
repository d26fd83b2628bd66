/*
 * A process-wide helper bundles common Android chores: toasts, index-keyed SharedPreferences
 * values, Activity and Fragment navigation, broadcasts, the soft keyboard, camera and gallery
 * intents, bitmap downsampling and saving, dialogs and popups, Volley JSON POST calls and Glide
 * image loading. getInstance builds one instance from the application context. Its constructor
 * sizes a byte-budget LruCache from free memory, creates a temp folder on external storage and
 * opens the one Volley queue that every POST shares. Varargs payloads are stored under their
 * position as the strings "0", "1", ..., so the receiving side must read them back by the same
 * index.
 */
package com.talvonia.tryshopping.util.sdk.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Android手机本地底层及硬件API
 */
public class AndroidApi {
	/**
	 * Tag used for every Log call in this class except the raw response log inside the POST
	 * listener.
	 */
	private String TAG=AndroidApi.class.getSimpleName();
	/**单例对象*/
	private static AndroidApi android_api;
	
	/**Android API 的context*/
	private Context context;
	/*图片内存缓存*/
	private LruCache<String,Bitmap> myBitmapCache; 
	/**
	 * Created once in the constructor; every request built here is added to this queue.
	 */
	private RequestQueue myHttpRequestQueue;
	/**
	 * Each JSON POST is appended here before being queued; removeAllRequest walks this list.
	 */
	List<Request> requestList=new ArrayList<Request>();
	
	
	
	/**
	 * Holding only the application context keeps the singleton from pinning whichever Activity
	 * first called getInstance.
	 */
	private AndroidApi(Context context){
		this.context=context.getApplicationContext();
		initCacheSize();
		myHttpRequestQueue= Volley.newRequestQueue(this.context);
	}
	
	private void initCacheSize(){
		//初始化Bitmap的缓存
		this.initBitmapCache();
		//初始化存储的路径
		this.initAppFile();
	}
	
	/**
	 * mkdirs also creates missing parent folders; an existing folder is left as is.
	 */
	private void initAppFile(){
		String path=getAppTempFilePath();
		File f=new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		Log.d(TAG,"app temp file path="+path);
	}
	
	private void initBitmapCache(){
		//设置图片缓存空间
		int memory=getAvailMemory();
		Log.d(TAG,"AvailMemory="+memory+" M");
		// getAvailMemory returns 0 when no ActivityManager is available, and any value under 1 MB
		// truncates to 0; both cases fall back to 500, giving a 62 MB budget after integer
		// division by 8.
		if(memory<=0){
			memory=500;
		}
		// One eighth of free memory becomes the cache budget, e.g. 3000 MB free gives 375 MB,
		// which is 393,216,000 bytes.
		int maxSize_M=memory/8;
		final int maxSize=maxSize_M * 1024 * 1024;
		// Because sizeOf reports bytes, maxSize is a byte budget, and the least recently used
		// bitmaps are evicted once the summed byte counts exceed it.
		myBitmapCache = new LruCache<String, Bitmap>(maxSize){
    	    @Override
    	    protected int sizeOf(String key, Bitmap value) {
    	        // 返回每张图片的内存大小，注意返回的单位是byte
    	        return value.getByteCount();
    	    }
    	};
		// Sizes are logged in whole MB; the current size is 0 right after creation.
		Log.d(TAG,"初始化app图片缓存myBitmapCache,当前="+myBitmapCache.size()/(1024*1024)+" M,最大允许="+myBitmapCache.maxSize()/(1024*1024)+" M.");
	}
	
	//获取实例,首次调用时初始化
	public static synchronized AndroidApi getInstance(Context context) {
		// The method is synchronized, so two concurrent first calls still create one instance;
		// after that the context argument is ignored.
		if(android_api==null){
			android_api=new AndroidApi(context);
		}
		return android_api;
	}
	
	/**
     * 结构UUID生成唯一ID
     * @return String
     */
    public String getAndroid_UUID(){
    	// A new random UUID is produced on every call, so it is not a stable device or install id.
    	return UUID.randomUUID().toString();
    }
    
    public LruCache<String,Bitmap> getBitmapCache(){
    	return this.myBitmapCache;
    }
    
    /**
     * The returned path ends with a separator, so callers can append a file name directly.
     */
    public String getAppTempFilePath(){
    	String appFile="appTempFile";
    	return Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+appFile+File.separator;
    }

    /**
     * 获取手机可用内存大小
     * @return int (M)
     */
    public int getAvailMemory() {
    	// Returns 0 when the service is unavailable, which initBitmapCache treats as unknown
    	// memory.
    	ActivityManager am=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    	if(am==null){
    		return 0;
    	}
		ActivityManager.MemoryInfo mi=new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// Bytes are converted to whole MB by truncation, e.g. 1,610,612,736 bytes gives 1536.
		return (int)(mi.availMem/(1024*1024));
    }
	
	public Context getContext(){
		return this.context;
	}
	
	/**
	 * 消息提示框
	 * @param info
	 */
	public void toast(String info){
		// The stored application context lets a toast be shown without an Activity.
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 消息提示框string.xml
	 * @param R_String
	 */
	public void toast(int R_String){
		Toast.makeText(context, R_String, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 在activity存message信息
	 * 
	 * 注意：当调用此方法时，传入的saveInfoName，不能与本次调用的字符串会重复，除非是同一用途的传值
	 * @param context
	 * @param saveInfoName
	 * @param info
	 */
	public void saveStringBySharedPreferences(Context context,String saveInfoName,String... info){
		// Each value is stored under its index ("0", "1", ...) in the preferences file named
		// saveInfoName and is trimmed first. A null element throws at trim. A shorter later call
		// overwrites only the lower indices and leaves older higher ones in place.
		SharedPreferences sp=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		SharedPreferences.Editor et=sp.edit();
		for(int i=0;i<=info.length-1;i++){
			et.putString(""+i, info[i].trim());
		}
		// commit writes synchronously on the calling thread; its success flag is not returned.
		et.commit();
	}
	
	/**
	 * 在activity存message信息
	 * 
	 * 注意：当调用此方法时，传入的saveInfoName，不能与本次调用的字符串会重复，除非是同一用途的传值
	 * @param context
	 * @param saveInfoName
	 * @param info
	 */
	public void saveIntBySharedPreferences(Context context,String saveInfoName,int... info){
		SharedPreferences sp=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		SharedPreferences.Editor et=sp.edit();
		for(int i=0;i<=info.length-1;i++){
			et.putInt(""+i, info[i]);
		}
		et.commit();
	}
	
	/**
	 * 在activity存message信息
	 * 
	 * 注意：当调用此方法时，传入的saveInfoName，不能与本次调用的字符串会重复，除非是同一用途的传值
	 * @param context
	 * @param saveInfoName
	 * @param info
	 */
	public void saveBooleanBySharedPreferences(Context context,String saveInfoName,boolean... info){
		SharedPreferences sp=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		SharedPreferences.Editor et=sp.edit();
		for(int i=0;i<=info.length-1;i++){
			et.putBoolean(""+i, info[i]);
		}
		et.commit();
	}
	
	/**
	 * 读取SharedPreferences缓存对象
	 * 
	 * @param saveInfoName
	 * @param index
	 * @return String
	 */
	public String getStringBySharedPreferences(Context context,String saveInfoName,int index){
		SharedPreferences sp2=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		// Returns "" when the index was never stored, so a stored empty string looks the same as a
		// missing one.
		return sp2.getString(""+index, "");
	}
	
	/**
	 * 读取SharedPreferences缓存对象
	 * @param saveInfoName
	 * @return int  -911说明没取到
	 */
	public int getIntBySharedPreferences(Context context,String saveInfoName,int index){
		SharedPreferences sp2=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		// -911 is the sentinel for a missing index; reading an index stored with another type
		// throws ClassCastException.
		return sp2.getInt(""+index, -911);
	}
	
	/**
	 * 读取SharedPreferences缓存对象
	 * @param saveInfoName
	 * @return boolean
	 */
	public boolean getBooleanBySharedPreferences(Context context,String saveInfoName,int index){
		SharedPreferences sp2=context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
		// Returns false when the index is missing, which cannot be told apart from a stored false.
		return sp2.getBoolean(""+index, false);
	}
	
	/**
	 * 启动新的activity Serializable
	 * @param context
	 * @param activity
	 * @param isFinish		是否干掉传值的activity
	 * @param data
	 */
	public void startActivitySerializable(Context context,Class<?> activity,boolean isFinish,Serializable... data){
		// Extras are keyed "0", "1", ...; the trim has no effect on these digit strings. CLEAR_TOP
		// finishes any activities above an existing instance of the target. When isFinish is true,
		// context must be an Activity or the cast throws.
		Intent intent=new Intent(context,activity);
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		if(isFinish){
			((Activity)context).finish();
		}
	}
	
	/**
	 * 启动新的activity Parcelable
	 * @param context
	 * @param activity
	 * @param isFinish		是否干掉传值的activity
	 * @param data
	 */
	public void startActivityParcelable(Context context,Class<?> activity,boolean isFinish,Parcelable... data){
		Intent intent=new Intent(context,activity);
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		if(isFinish){
			((Activity)context).finish();
		}
	}
	
	/**
	 * 启动新的activity Parcelable
	 * @param context
	 * @param activity
	 * @param data
	 */
	public void startActivityNewTashParcelable(Context context,Class<?> activity,Parcelable... data){
		// Extras are keyed by index, as in the other launch helpers.
		Intent intent=new Intent(context,activity);
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		// NEW_TASK together with CLEAR_TASK empties any existing task for the target and makes it
		// the root, so the back stack is gone after launch. NEW_TASK also allows starting from a
		// non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
	
	
	/**
	 * Same as the Parcelable variant: it clears the task and makes the target the new root.
	 */
	public void startActivityNewTashSerializable(Context context,Class<?> activity,Serializable... data){
		Intent intent=new Intent(context,activity);
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 打开新的Activity,并等待相应的返回
	 * @param context
	 * @param activity
	 * @param data
	 */
	public void startActivityForResultSerializable(Context context,Class<?> activity,int requestCode,Serializable... data){
		// context must be an Activity; the result later reaches that Activity's onActivityResult
		// with this requestCode.
		Intent intent=new Intent(context,activity);
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		//打开新Activity
		((Activity)context).startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 反馈并回到 上一个Activity
	 * @param context
	 * @param data
	 */
	public void startActivityWithResultSerializable(Context context,Serializable... data){
		// setResult must come before finish so the caller receives RESULT_OK with the index-keyed
		// extras.
		Intent intent=new Intent();
		for(int i=0;i<=data.length-1;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		((Activity)context).setResult(Activity.RESULT_OK, intent);
		//关闭Activity
		((Activity)context).finish();
	}
	
	/**
	 * 设置Frgment数据
	 * @param fragment
	 * @param bundle
	 */
	public void setDataToFragment(Fragment fragment,Bundle bundle){
		// Arguments should be set before the fragment is added to a manager.
		fragment.setArguments(bundle);
	}
	
	/**
	 * 设置Fragment数据
	 * @param fragment
	 * @param data
	 */
	public void setDataToFragment(Fragment fragment,Serializable... data){
		// Bundle keys follow the same "0", "1", ... scheme as the intent extras.
		Bundle bundle=new Bundle();
		for(int i=0;i<data.length;i++){
			bundle.putSerializable(""+i,data[i]);
		}
		fragment.setArguments(bundle);
	}
	
	/**
	 * to add new Fragment
	 * @param context
	 * @param R_id_layout
	 * @param fragment
	 */
	public void replaceFragment(Context context,int R_id_layout,Fragment fragment){
		((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R_id_layout, fragment).commit();
	}
	
	/**
	 * 设置fragment
	 * @param context
	 * @param R_id_layout
	 * @param fragment
	 */
	public void setFragment(Context context,int R_id_layout,Fragment...fragment){
		// Every fragment is added and hidden in one transaction, so showFragment can later reveal
		// one of them. commit runs asynchronously.
		FragmentTransaction ft=((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
		for(int i=0;i<fragment.length;i++){
			ft.add(R_id_layout, fragment[i]).hide(fragment[i]);
		}
		ft.commit();
	}
	
	/**
	 * 显示fragment
	 * @param context
	 * @param showfragment
	 * @param hidefragment 为null则表示没有hide的
	 * @param data
	 */
	public void showFragment(Context context,Fragment showfragment,Fragment hidefragment,Serializable... data){
		// With a null hidefragment only the show step runs; otherwise the hide and show happen in
		// one transaction, so no frame shows both.
		if(hidefragment==null){
			((FragmentActivity)context).getSupportFragmentManager().beginTransaction().show(showfragment).commit();
		}else{
			((FragmentActivity)context).getSupportFragmentManager().beginTransaction().hide(hidefragment).show(showfragment).commit();
		}
	}
	
	/**
	 * 隐藏fragment
	 * @param context
	 * @param fragment
	 */
	public void hideFragment(Context context,Fragment fragment){
		((FragmentActivity)context).getSupportFragmentManager().beginTransaction().hide(fragment).commit();
	}
	
	/**
	 * 发送广播
	 * @param context
	 * @param notification_tag
	 * @param data
	 */
	public void sendBroadcastSerializable(Context context,String notification_tag,Serializable... data){
		// The action string is the only routing key; receivers registered through
		// registerBroadcastReceiver for the same action read the extras by index.
		Intent intent=new Intent(notification_tag);
		for(int i=0;i<data.length;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		context.sendBroadcast(intent);			//广播无序,可以随时接收
	}
	
	/**
	 * 发送广播
	 * @param context
	 * @param notification_tag
	 * @param data
	 */
	public void sendBroadcastParcelable(Context context,String notification_tag,Parcelable... data){
		Intent intent=new Intent(notification_tag);
		for(int i=0;i<data.length;i++){
			intent.putExtra((""+(i)).trim(), data[i]);
		}
		context.sendBroadcast(intent);			//广播无序,可以随时接收
	}
	
	/**
	 * 注册广播
	 * @param context
	 * @param receiver
	 * @param action
	 */
	public void registerBroadcastReceiver(Context context,BroadcastReceiver receiver,String... action){
		// Any number of actions may be given; an empty list yields a filter that matches no
		// action.
		IntentFilter filter=new IntentFilter();
		for(int i=0;i<action.length;i++){
			filter.addAction(action[i]);
		}
		// A broadcast carrying no categories still matches a filter that lists DEFAULT, so
		// sendBroadcast* intents are delivered.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		context.registerReceiver(receiver,filter);
	}
	
	
	//解除广播
	public void unregisterReceiver(Context context,BroadcastReceiver receiver){
		// The receiver must have been registered on this same context, otherwise the platform
		// throws IllegalArgumentException.
		context.unregisterReceiver(receiver);
	}
	
	/**
	 * 收软键盘
	 * @param context
	 */
	public void hideSoftKeyboard(Context context){
		// context must be an Activity. Nothing happens unless some view has focus and is attached
		// to a window, since a window token is required.
		InputMethodManager inputMethodManager=(InputMethodManager)((Activity) context).getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(inputMethodManager!=null){
			View focusedView=((Activity) context).getCurrentFocus();
			if(focusedView!=null&&focusedView.getWindowToken()!=null){
				IBinder windowToken=focusedView.getWindowToken();
				inputMethodManager.hideSoftInputFromWindow(windowToken,0);
			}
		}
	}
	
	
	/*
	 * 输入法隐藏2
	 */
	public void hideSoftKeyboard2(Context context){
		InputMethodManager inputMethodManger=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles rather than hides, so calling it while the keyboard is hidden can show it.
		inputMethodManger.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public void hideSoftInput(View v) {
	    InputMethodManager imm = (InputMethodManager) ((Activity) context)
	            .getSystemService(Activity.INPUT_METHOD_SERVICE);
	    // A view not attached to a window has no token, and the hide call is skipped.
	    IBinder token = v.getWindowToken();
	    if (token != null) {
	        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}
	
	
	/**
		 * 获取状态栏高度
		 */
	public int getStatusHeight(Context context){
		// -1 is returned whenever the lookup below fails.
		int statusHeight = -1;        
		try{
			// Reflection reads the resource id of the platform's internal status_bar_height dimen,
			// which is then resolved to pixels for this device.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");                
			Object object = clazz.newInstance(); 
		    int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
		    statusHeight = context.getResources().getDimensionPixelSize(height);        
		}catch (Exception e){
		        e.printStackTrace();           
	    }       
	    return statusHeight;    
	} 
	/**
	 * 打开相机，可指定照片的输出地址
	 * @param context
	 * @param imgUri_output
	 * @param camera_request_code
	 */
	public void openCamera(Context context,Uri imgUri_output,int camera_request_code){
		 // With an output Uri the camera writes the full image there and the result intent may
		 // carry no data. Without one, only a small thumbnail comes back in the result extras.
		 Intent cameraIntent =new Intent("android.media.action.IMAGE_CAPTURE");
		 if(imgUri_output!=null){
			 cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri_output);
		 }
        ((Activity)context).startActivityForResult(cameraIntent, camera_request_code);
	}
	
	/**
     * 打开图库获取图片
     * @param context
     * @param requestCode
     */
	public void openPhotoFile(Context context,int requestCode){
		// The chosen image's content Uri comes back in the result intent's data for requestCode.
		Intent i=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
		((Activity)context).startActivityForResult(i,requestCode);
	}
	
	public String getTime(){
		// A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; it
		// uses the default locale and time zone.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        return sdf.format(new Date());
	}
	
	/**
	 * 获取该文件的Uri,doutput地址用
	 * @param path
	 * @param fileName
	 * @return Uri
	 */
	public Uri getUriFromFile(String path,String fileName){
		// The directory and name are joined by File, so path need not end with a separator.
		File f=new File(path,fileName);
		return Uri.fromFile(f);
	}
	
	/**
     * 清空指定文件下的文件
     * @param dir
     */
	public void deleteFilesInDirectory(String dir){
		//如果没有在file名称上加" \\ "，则添加上
		String s;
		// A trailing separator is added so the path is handled the same with or without it.
		if(!(dir.endsWith(File.separator))){
			s=dir+File.separator;
		}else{
			s=dir;
		}
		File dirFile=new File(s);
		// A missing path, or one that is a plain file, is silently ignored.
		if(!(dirFile.exists())|| !(dirFile.isDirectory())){
			return ;
		}
		File[] file=dirFile.listFiles();
		// listFiles returns null on an I/O error, which ends the call.
		if(file==null){
			return ;
		}
		for(int i=0;i<file.length;i++){
			// Only direct child files are deleted; subfolders and their contents are left
			// untouched.
			if(file[i].isFile()){
				deleteFile(file[i].getAbsolutePath());  
			}
		}
		return ;
	}
	
	/**
     * 删除指定路径的文件
     * @param fileName
     * @return boolean 删除成功 true,失败 false
     * 
     */
	public boolean deleteFile(String fileName){
		File file=new File(fileName);
		// Returns false both for a missing path and for a directory, as well as when delete itself
		// fails.
		if(file.exists()&&file.isFile()){
			return file.delete();
		}else{
			return false;
		}
	}
	
	/**
     * 压缩图片
     * @param pathName
     * @return Bitmap
     */
    public Bitmap compressBitmap(String pathName,int width,int height){
    	// The first decode reads only the bounds: it returns null and fills outWidth and outHeight
    	// without allocating pixels.
    	BitmapFactory.Options opts=new BitmapFactory.Options();
    	opts.inJustDecodeBounds=true;
    	Bitmap bitmap=BitmapFactory.decodeFile(pathName,opts);
    	int w=opts.outWidth;
    	int h=opts.outHeight;
    	// The larger of the two integer ratios is used, e.g. 4000x3000 into 800x600 gives 5; the
    	// decoder rounds this down to a power of two, 4, giving 1000x750. A zero width or height
    	// throws ArithmeticException, and a ratio below 1 decodes at full size.
    	int sampleSize=w/width>h/height? w/width:h/height;
    	opts.inSampleSize=sampleSize;
    	// Decoding must be switched back on, or the second call would again return only the
    	// bounds.
    	opts.inJustDecodeBounds=false;
    	bitmap=BitmapFactory.decodeFile(pathName, opts);
		return bitmap;
    } 
    
   /**
     * 压缩图片
     * @param data
     * @return Bitmap
     */
    public Bitmap compressBitmap(byte[] data,int width,int height){
    	// Same two-pass downsampling as the file version, reading from the byte array instead.
    	BitmapFactory.Options opts=new BitmapFactory.Options();
    	opts.inJustDecodeBounds=true;
    	Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    	int w=opts.outWidth;
    	int h=opts.outHeight;
    	int sampleSize=w/width>h/height? w/width:h/height;
    	opts.inSampleSize=sampleSize;
    	opts.inJustDecodeBounds=false;
    	bitmap=BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		return bitmap;
    }   
    
    
	/** 
	  * Get byte[] from {@link android.graphics.Bitmap}. 
     * @param bitmap {@link android.graphics.Bitmap} need to convert.
     * @return byte[]
     */
    public static byte[] toByteFromBitmap(Bitmap bitmap) {
        // JPEG at quality 80 drops any alpha channel, so transparent areas do not survive the
        // round trip.
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bStream);
        return bStream.toByteArray();
    }
	
	/**
	 * 保存Bitmap到指定路径下
	 * @param bm
	 * @param path
	 * @param bitmapName
	 */
	public void saveBitmap(Bitmap bm,String path,String bitmapName){
		// Missing parent folders are created before the file is written.
		File f=new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		File targetFile=new File(path,bitmapName);
		// Any existing file of that name is removed first.
		if(targetFile.isFile()&&targetFile.exists()){
			targetFile.delete();
		}
		// Write errors are only printed; the caller gets no signal of failure.
		try{
			BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(targetFile));
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存Bitmap,按指定的宽高,若width或height传参数为0则不压缩
	 * @param bm
	 * @param path
	 * @param bitmapName
	 * @param width
	 * @param height
	 * @return Bitmap
	 */
	public Bitmap saveBitmap(Bitmap bm,String path,String bitmapName,int width,int height){
		File f=new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		File targetFile=new File(path,bitmapName);
		if(targetFile.isFile()&&targetFile.exists()){
			targetFile.delete();
		}
		// Downsampling happens only when both width and height are non-zero. The bitmap is first
		// re-encoded as JPEG at quality 80 and then decoded smaller, so two lossy passes precede
		// the quality-100 save.
		if(!(width==0||height==0)){
			byte[] data=toByteFromBitmap(bm);
			bm=compressBitmap(data, width, height);
		}
		try{
			BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(targetFile));
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the saved bitmap, which is a new downsampled object when resizing happened;
		// otherwise it is the same bm.
		return bm;
	}
	
	/**
	 * 加载布局
	 * @param context
	 * @param R_layout
	 * @return View
	 */
	public View getView(Context context,int R_layout){
		// Inflating with a null parent means the root layout's layout_ params are ignored.
		return View.inflate(context, R_layout, null);
	}
	
	/**
	 * 显示Dialog
	 * @param context
	 * @param view
	 */
	public AlertDialog createAlertDialog(Context context,View view){
		// The dialog is only built; the caller must call show.
		AlertDialog dialog=new AlertDialog.Builder(context)
		.setView(view).create();
		return dialog;
	}
	
	/**
	 * 显示popopwindow
	 * @param view
	 * @param width
	 * @param height
	 * @param backgroundDrawable
	 * @param isOutsideTouchable	---点击外部可以取消
	 * @param isFocusable	---可以获取焦点，和输入法冲突
	 */
	public PopupWindow createPopupWindow(View view,int width,int height,Drawable backgroundDrawable,boolean isOutsideTouchable,boolean isFocusable){
		// The focusable flag given here is replaced right after by setFocusable(isFocusable).
		PopupWindow pop=new PopupWindow(view,width,height,false);
		pop.setBackgroundDrawable(backgroundDrawable);
		pop.setOutsideTouchable(isOutsideTouchable);
		pop.setFocusable(isFocusable);
		return pop;
	}
	
	/**
	 * 获取网络请求队列
	 * @return RequestQueue
	 */
	public RequestQueue getHttpRequestQueue_Volley(){
		return this.myHttpRequestQueue;
	}
	
	/**
	 * Callback for httpRequest_Volley_ByPOST_JSON: succeed gets the parsed JSON body, failed gets
	 * the Volley error; Volley delivers both on the main thread.
	 */
	public interface HttpResponseListener_Volley_JSON{
		void succeed(JSONObject response);
		void failed(VolleyError error);
	}
	
	/**
	 * Volley向服务器发送网络请求,JSON返回格式
	 * @param upload_url	提交到服务器的URL
	 * @param headers		提交报文头信息
	 * @param json			提交post的body数据
	 * @param listener
	 */
	public void httpRequest_Volley_ByPOST_JSON(String upload_url,final Map<String,String> headers,String json,final HttpResponseListener_Volley_JSON listener){
		// A null JSONObject is passed, and getBody below supplies the caller's raw JSON string as
		// UTF-8 instead. The content type stays the JsonRequest default for JSON.
		JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, upload_url, (JSONObject) null,new Response.Listener<JSONObject>() {
	        @Override
	        public void onResponse(JSONObject response) {
				Log.d("HYLTAG", "JSONObject="+response.toString());
				if(listener!=null){
	        	  listener.succeed(response);
				}
				requestList.remove(this);
	        }
	    }, new Response.ErrorListener() {
	          @Override
	          public void onErrorResponse(VolleyError error) {
	        	  if(listener!=null){
		        	  listener.failed(error);
	        	  }
	        	  requestList.remove(this);
	          }
	    }){
	    	@Override
	    	public byte[] getBody() {
	    		return json == null ? null : json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	    	}
	    	@Override
	    	public Map<String, String> getHeaders() throws AuthFailureError {
	    		// Caller headers fully replace the defaults rather than being merged with them.
	    		if(headers!=null){
		    		return headers;
	    		}
	    		return super.getHeaders();
	    	}
	    };
	    requestList.add(jsonObjectRequest);
		// A 10-second timeout with Volley's default single retry; the backoff multiplier 1.0
		// doubles the timeout for that retry, to 20 seconds.
		setTimeout(jsonObjectRequest,10);
		//--设置请求超时时间,单位秒,按每次请求设置
	    myHttpRequestQueue.add(jsonObjectRequest);
	}
	
	/**
	 * Each tracked request is passed to the queue's tag-based cancelAll; the list itself is left
	 * unchanged.
	 */
	public void removeAllRequest(){
		if(myHttpRequestQueue!=null){
			for(Request request:requestList){
				myHttpRequestQueue.cancelAll(request);
			}
		}
	}
	
	
	public void setTimeout(Request request,int time_s){
		// Seconds are converted to milliseconds, e.g. 10 becomes 10000.
		request.setRetryPolicy(new DefaultRetryPolicy(1000*time_s,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,1.0f));
	}
	
	
	public void request_load_image(String url,ImageView imageView,int maxWidth,int maxHeight
			,int R_drawable_defaultImage,int R_drawable_failedImage){
		// Glide is bound to the application context, so loads are not tied to any Activity
		// lifecycle. centerCrop fills the view, and DiskCacheStrategy.ALL caches both the original
		// download and the cropped result.
		Glide.with(context)
		.load(url)
		.centerCrop()
		.placeholder(R_drawable_defaultImage)
		.error(R_drawable_failedImage)
		.dontAnimate()
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(imageView);
		
	}
	
}
