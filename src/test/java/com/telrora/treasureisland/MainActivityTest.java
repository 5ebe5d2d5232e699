/*
 * Checks that launching MainActivity starts proof-of-attention only after the package manager
 * reports the com.appcoins.wallet package installed; a start shows up as any line logged under the
 * appcoins tag.
 */
package com.telrora.treasureisland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.haxe.lime.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startStartsProofOfAttentionOnlyWithTheWallet() {
		assertFalse(launchStartsPOA());
		PackageInfo wallet = new PackageInfo();
		wallet.packageName = "com.appcoins.wallet";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
		assertTrue(launchStartsPOA());
	}

	private static boolean launchStartsPOA() {
		ShadowLog.clear();
		// The log is cleared first so only this launch counts; the launch must also register
		// itself as the GameActivity instance.
		assertSame(Robolectric.setupActivity(MainActivity.class), GameActivity.getInstance());
		return !ShadowLog.getLogsForTag("appcoins").isEmpty();
	}
}
