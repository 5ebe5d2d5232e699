// Stand-in for the AppCoins SDK's util: reaches no wallet or network, it only logs that
// proof-of-attention started.
package com.appcoins;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class util {

	public static void startPOA(Application application, Activity activity) {
		Log.i("appcoins", "proof-of-attention started for " + application.getPackageName());
	}
}
