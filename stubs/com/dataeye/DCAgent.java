// Stand-in for the DataEye analytics service, which is not part of this project: it logs each
// session event instead of sending it.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	public static void onResume(Context context) {
		Log.i("DCAgent", "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("DCAgent", "onPause " + context.getClass().getName());
	}
}
