/*
 * Static native hooks for payment success, failure and cancel and for exiting; calling one before
 * its native library is loaded throws UnsatisfiedLinkError.
 */
package com.torrarex.superCandy;

// The bridge into the native game, libcocos2dcpp.
public class JavaCallCpp {
	public static native void PayScucess();
	public static native void PayFailed();
	public static native void PayCancel();
	public static native void ExitGame();
}
