/*
 * Wraps the iScan scanner for callers. A lazily created singleton holds an Android_API built from
 * the application context and uses it to register receivers for the scan-result action.
 * initScanner_iScan opens and configures a new XScannerInterface, and startScan triggers it.
 * finish_Scanner_iScan stops, unlocks and closes it, so each scanner returned by init should be
 * passed to finish when it is no longer needed.
 */
package hyl.xscanner_idata;

import android.content.BroadcastReceiver;
import android.content.Context;

import hyl.xsdk.sdk.api.android.Android_API;

public class XScaner_iData_API{
	
	private Android_API api;
	
	/**
	 * Action the receiver is registered for; the demo compares each incoming intent's action
	 * against it.
	 */
	public final static String Scanner_iScan_ScanResult_ACTION = "android.intent.action.SCANRESULT";
	
	private XScaner_iData_API(Context context) {
		// The application context is passed rather than the caller's, since this singleton
		// outlives any one activity.
		api = Android_API.getInstance(context.getApplicationContext());
	}

	private static XScaner_iData_API iDataApi = null;

	/**
	 * 单例 获取 XScaner_iData_API
	 * 
	 * @param context
	 * @return
	 */
	public synchronized static XScaner_iData_API getInstance(Context context) {
		// Synchronized so that concurrent first calls create a single instance; on later calls the
		// context argument is ignored.
		if (iDataApi == null) {
			iDataApi = new XScaner_iData_API(context);
		}
		return iDataApi;
	}

	/**
	 * 扫描枪--初始化
	 * @param context
	 * @return
	 */
	public XScannerInterface initScanner_iScan(Context context,boolean isEnablePlayBeep,boolean isEnablePlayVibrate) {
		XScannerInterface scanner_iScan=new XScannerInterface(context);
		//打开扫描
		scanner_iScan.open();
		scanner_iScan.enablePlayBeep(isEnablePlayBeep);//是否开启成功解码播放提示音
		// The success-beep flag also drives the failure beep; there is no separate parameter for
		// it.
		scanner_iScan.enableFailurePlayBeep(isEnablePlayBeep);//是否开启失败解码播放提示音
		scanner_iScan.enablePlayVibrate(isEnablePlayVibrate);//是否开启成功解码震动提示
		scanner_iScan.enableAddKeyValue(0);  //设置条码后缀码
		scanner_iScan.timeOutSet(2);        //设置超时时间单位为秒
		scanner_iScan.intervalSet(1000); //设置条码传输的间隔,连扫有效
		scanner_iScan.lightSet(false); //设置扫描引导灯
		scanner_iScan.enablePower(true); //启动扫描电源控制,连扫有效
		scanner_iScan.setMaxMultireadCount(5); //设置最多五个条码连扫，，连扫有效
		scanner_iScan.SetErrorBroadCast(true);//是否开启结果广播功能
		scanner_iScan.lockScanKey(); //锁定扫描键
		scanner_iScan.setOutputMode(1);	//设置为输出模式
		return scanner_iScan;
	}
	
	/**
	 * 注册广播接收器
	 * @param broadcastReceiver
	 */
	public  void registerReceiver(BroadcastReceiver broadcastReceiver)
	{
		api.registerBroadcastReceiver(broadcastReceiver, Scanner_iScan_ScanResult_ACTION);
	}
	
	public void unregisterReceiver(BroadcastReceiver broadcastReceiver)
	{
		api.unregisterReceiver(broadcastReceiver);
	}
	
	public void finish_Scanner_iScan(XScannerInterface scanner_iScan)
	{
		// A null scanner is skipped; otherwise scanning stops, continuous mode is cancelled and
		// the key lock set in init is released before close.
		if(scanner_iScan!=null)
		{
			scanner_iScan.scan_stop();
			scanner_iScan.continceScan(false);  //如果是连扫指令，在退出时取消连扫指令 
			scanner_iScan.unlockScanKey(); //解锁扫描键
			scanner_iScan.close(); //关闭扫描
		}
	}
	
	public void startScan(XScannerInterface scanner_iScan)
	{
		// Unlike the other per-scanner methods this has no null check, so a null scanner throws
		// NullPointerException.
		scanner_iScan.scan_start();
	}
	
	/**
	 * 设置是否连扫
	 * @param isContinue true是，flase 否
	 */
	public void setIsContinueScan(XScannerInterface scanner_iScan,boolean isContinue)
	{
		if(scanner_iScan!=null)
		{
			if(isContinue)
			{
				scanner_iScan.continceScan(true);
			}
			else
			{
				scanner_iScan.continceScan(false); 
			}
		}
	}
	
	/**
	 * 设置自定义扫键
	 * @param keycode 扫键
	 * @param value 模式
	 */
	public void setCustomScankey(XScannerInterface scanner_iScan,int keycode, int value)
	{
		if(scanner_iScan!=null)
		{
			scanner_iScan.scanKeySet(keycode, value); 
		}
	}

}
