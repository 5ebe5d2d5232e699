package com.telrora.treasureisland;

import android.os.Bundle;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;
import com.parse.ParseAnalytics;

import org.haxe.lime.GameActivity;

public class MainActivity extends GameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Set the application context for the SDK
        setApplicationContextSDK();
        // The wallet SDK gets its context before launchPOA checks for a wallet; both run before
        // super.onCreate.
        launchPOA();

        super.onCreate(savedInstanceState);

        ParseAnalytics.trackAppOpened(getIntent());
    }

    public void launchPOA() {
        if (WalletUtils.hasWalletInstalled())
            util.startPOA(getApplication(), this);
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
