// Stand-in for the Umeng feedback screen, which is not part of this project: an empty activity.
package com.umeng.fb;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
