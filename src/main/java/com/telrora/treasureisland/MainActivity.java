/*
 * Game activity that prepares the AppCoins wallet SDK and Parse when it is created, and reports
 * each app open to Parse analytics.
 */
package com.telrora.treasureisland;

import android.os.Bundle;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;
import com.parse.Parse;
import com.parse.ParseAnalytics;

import org.haxe.lime.GameActivity;

public class MainActivity extends GameActivity {

    // Parse is initialized once a process; the activity may be created again in it.
    private static boolean parseInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Set the application context for the SDK
        setApplicationContextSDK();
        // The wallet context and POA are handled before the base GameActivity setup runs.
        launchPOA();

        super.onCreate(savedInstanceState);

        if (!parseInitialized) {
            Parse.initialize(new Parse.Configuration.Builder(getApplicationContext())
                    .server(getString(R.string.parse_server)).build());
            parseInitialized = true;
        }

        // Runs on every creation, even when Parse was already set up.
        ParseAnalytics.trackAppOpened(getIntent());
    }

    public void launchPOA() {
        // POA is started only when a wallet app is installed.
        if (WalletUtils.hasWalletInstalled())
            util.startPOA(getApplication(), this);
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
