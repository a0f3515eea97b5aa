/*
 * Robolectric tests drive EliminateCandy's static bridge methods against the stubbed services and
 * check what each one visibly does. They cover the view set as content, the session events the
 * DCAgent stub logs, the feedback screen being started, payment codes posted to EventHandler,
 * back-press exit timing, manifest metadata, telephony readings and storage state. Each test first
 * builds and sets up a fresh activity, which getContext is expected to return. Posted messages are
 * handled only when a test idles the main looper.
 */
package com.torrarex.superCandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.umeng.fb.FeedbackActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EliminateCandyTest {
	private ActivityController<EliminateCandy> controller;
	private EliminateCandy activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the DCAgent stub has
		// already logged onResume before any test body runs.
		controller = Robolectric.buildActivity(EliminateCandy.class).setup();
		activity = controller.get();
	}

	@Test
	public void startShowsTheGameViewAndReportsTheSession() {
		assertSame(activity, EliminateCandy.getContext());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		controller.pause();
		// Entry 0 is the resume logged during setup and entry 1 is the pause triggered just above.
		assertEquals("onResume com.torrarex.superCandy.EliminateCandy", ShadowLog.getLogsForTag("DCAgent").get(0).msg);
		assertEquals("onPause com.torrarex.superCandy.EliminateCandy", ShadowLog.getLogsForTag("DCAgent").get(1).msg);
	}

	@Test
	public void eventZeroOpensFeedback() {
		EliminateCandy.sendEvent(0);
		// The event is handled only when the main looper idles, so the started activity can be
		// read only after this call.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paymentResultsReachNativeCode() {
		// All four codes are queued first and handled together by the single idle below; the test
		// passes as long as none of them throws.
		for (int code : new int[] {1001, 1002, 1003, 7}) {
			EliminateCandy.sendEvent(code);
		}
		// A code without a native function behind it would throw UnsatisfiedLinkError here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseReachesPayFailed() {
		EliminateCandy.startPay(3);
		// The Billing stub answers 1002 for every item, so startPay queues that code on
		// EventHandler, where it stays until the looper idles.
		assertTrue(EliminateCandy.EventHandler.hasMessages(1002));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(EliminateCandy.EventHandler.hasMessages(1002));
	}

	@Test
	public void secondBackWithinTwoSecondsExits() throws InterruptedException {
		// The first call returns 0 and opens a two-second window, and a second call inside that
		// window returns 1. Once the window has lapsed, the next call returns 0 again.
		assertEquals(0, EliminateCandy.isAppExit());
		assertEquals(1, EliminateCandy.isAppExit());
		Thread.sleep(2001); // isAppExit reads the real clock
		assertEquals(0, EliminateCandy.isAppExit());
		shadowOf(Looper.getMainLooper()).idle();
		EliminateCandy.exitGame();
	}

	@Test
	public void channelIdComesFromManifestMetaData() {
		// Both values come from the test manifest's meta-data, and a key that is not present
		// yields "0" rather than null.
		assertEquals("1000", EliminateCandy.getSdkId());
		assertEquals("0", EliminateCandy.getMetaData("absent"));
	}

	@Test
	public void deviceInfoComesFromTelephonyAndBuild() {
		// The permission is granted first because the telephony shadow checks READ_PHONE_STATE
		// before it returns the device and subscriber ids.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSubscriberId("460001234567890");
		assertEquals("356938035643809", EliminateCandy.getPhoneIMEI());
		assertEquals("460001234567890", EliminateCandy.getPhoneIMSI());
		assertEquals(Build.MODEL, EliminateCandy.getPhoneModel());
		assertEquals(Build.VERSION.RELEASE, EliminateCandy.getSystemRelease());
	}

	@Test
	public void storageFollowsExternalStorageState() {
		// With MEDIA_MOUNTED the methods report 1 and the external storage directory; after
		// switching to MEDIA_REMOVED they report 0 and an empty path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(1, EliminateCandy.isSDExist());
		assertEquals(Environment.getExternalStorageDirectory().toString(), EliminateCandy.getSDPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(0, EliminateCandy.isSDExist());
		assertEquals("", EliminateCandy.getSDPath());
	}
}
