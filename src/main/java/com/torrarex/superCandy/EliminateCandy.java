/*
 * Hosts a Cocos2d-x game activity and gives the native engine static helpers for payment results,
 * channel metadata, a double-press exit check, the storage path and device info. onCreate stores
 * the activity in static fields that getMetaData and the phone helpers read, so those helpers work
 * only after it runs. Event ids go through EventHandler: 0 opens feedback, 1001 to 1003 pass pay
 * success, failure or cancel to JavaCallCpp, and other ids do nothing.
 */
package com.torrarex.superCandy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import billing.Billing;
import com.dataeye.DCAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EliminateCandy extends Cocos2dxActivity {
	private static long exitTime = 0;
	public static Context STATIC_REF;
	

	public static Handler EventHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 0:
				FeedbackAgent agent = new FeedbackAgent(STATIC_REF);
				agent.startFeedbackActivity();
				break;
			case 1001:
				JavaCallCpp.PayScucess();
				break;
			case 1002:
				JavaCallCpp.PayFailed();
				break;
			case 1003:
				JavaCallCpp.PayCancel();
				break;
			default:
				break;
			}
		}
	};
	
	public static void exitGame() {
		JavaCallCpp.ExitGame();
	}
	
	public static void sendEvent(int id) {
		System.out.println("EliminateCandy java sendEvent start" + id);
		EventHandler.sendEmptyMessage(id);
		System.out.println("EliminateCandy java sendEvent end" + id);
	}
	
	public static void startPay(int ParamID) {
		// The value Billing.pay returns is used directly as an event id, so it has an effect only
		// if it matches one of the handler's cases.
		sendEvent(Billing.pay(ParamID));
	}
	
	/**
	 * 获取渠道ID
	 */
	static String getSdkId() {
		return getMetaData("com.snowfish.channel");
	}
	
	/**
	 * A key stored as a non-string falls back to getInt, so a missing key yields "0"; "SampleCo"
	 * comes back only when the package lookup throws.
	 */
	static String getMetaData(String key) {
		String ret = "SampleCo";
		ApplicationInfo ai = null;
		try {
			ai = STATIC_REF.getPackageManager().getApplicationInfo(
					STATIC_REF.getPackageName(),
					PackageManager.GET_META_DATA);
			ret = ai.metaData.getString(key);
			if (ret == null) {
				ret = "" + ai.metaData.getInt(key);
			}
			System.out.println("jdoe getSdkId" + ret);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static Activity actInstance;
	
	
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The context is set before super.onCreate, so anything reached during engine start-up
		// already finds it.
		STATIC_REF = this;
		actInstance=this;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config asks for RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// EliminateCandy should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	protected void onPause() {
		super.onPause();
		DCAgent.onPause(STATIC_REF);
	}

	protected void onResume() {
		super.onResume();
		DCAgent.onResume(STATIC_REF);
	}
	
	
	public static Context getContext() {
		return EliminateCandy.STATIC_REF;
	}

	static int isHasActivity() {
		
		return 0;
	}
	
	/**
	 * A press after more than 2000 ms returns 0 and restarts the window, for example at t=10000; a
	 * press at t=11500 is 1500 ms later, so it returns 1. Event 5 matches no handler case.
	 */
	static int isAppExit() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			sendEvent(5);
			exitTime = System.currentTimeMillis();
			return 0;
		} else {
			return 1;
		}
	}
	
	static int isSDExist() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			return 1;
		}
		return 0;
	}
	
	static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory(); // 获取跟目录
		}
		// Returns an empty string when external storage is not mounted.
		if (sdDir == null) {
			return "";
		}
		return sdDir.toString();
	}
	
	static String getPhoneIMEI(){//获取真实IMEI号 
		// This needs actInstance from onCreate. It logs the subscriber id, then returns the device
		// id.
		TelephonyManager tm = (TelephonyManager)actInstance.getSystemService(Context.TELEPHONY_SERVICE); 
		System.out.println("IMSI "+tm.getSubscriberId()); 
		return tm.getDeviceId(); 
	  } 
	  static String getPhoneIMSI(){//获取真实IMSI号 
		TelephonyManager tm = (TelephonyManager)actInstance.getSystemService(Context.TELEPHONY_SERVICE); 
	    return tm.getSubscriberId(); 
	   } 
	  static String getPhoneModel() { 
		  return android.os.Build.MODEL;  
	  } 
	  static String getSystemRelease() { 
		  return android.os.Build.VERSION.RELEASE;
	  } 
}
