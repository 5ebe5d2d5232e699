// Stand-in for the Lime engine's GameActivity: an Activity that remembers itself when created.
package org.haxe.lime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class GameActivity extends Activity {

	private static GameActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	public static GameActivity getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}
}
