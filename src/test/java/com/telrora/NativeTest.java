/*
 * Drives the private static methods of Native by reflection inside a Robolectric-hosted
 * MainActivity, then checks what Android shows: started intents, alert and progress dialogs, log
 * lines and the locale. Before each test the language callback is set to echo its function name
 * and first argument, so any localized text reads as "get:<key>". The call helper drains the main
 * looper before returning, so assertions see dialogs already shown.
 */
package com.telrora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.util.Log;

import com.telrora.treasureisland.MainActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {

	@Before
	public void startTheGame() {
		Robolectric.setupActivity(MainActivity.class);
		Native.set_language_callback((function, args) -> function + ":" + args[0]);
	}

	/**
	 * One String parameter type per argument, so the method is matched by name and argument count;
	 * invoking with a null target only works because these methods are static.
	 */
	private static void call(String name, String... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		Method method = Native.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		method.invoke(null, (Object[]) args);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Runs the job twice. The first time, the intent it started is captured. The second time,
	 * checkActivities(true) makes a start with no matching activity fail, so the job must show the
	 * given error box instead.
	 */
	private static Intent started(String job, String error) throws Exception {
		call(job);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent = app.getNextStartedActivity();
		app.checkActivities(true);
		call(job);
		assertBox("error_title", error);
		return intent;
	}

	/**
	 * Expects a non-cancelable box with localized title, message and OK label, then clicks OK and
	 * confirms the box closed.
	 */
	private static void assertBox(String title, String message) {
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("get:" + title, shadowOf(box).getTitle());
		assertEquals("get:" + message, shadowOf(box).getMessage());
		assertFalse(shadowOf(box).isCancelable());
		assertEquals("get:message_box_ok", box.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(box.isShowing());
	}

	@Test
	public void rate() throws Exception {
		Intent rate = started("rate", "rate_error_message");
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.telrora.treasureisland", rate.getDataString());
	}

	@Test
	public void mail() throws Exception {
		Intent chooser = started("mail", "mail_error_message");
		assertEquals("get:mail_choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("get:app_name", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	@Config(qualifiers = "fr")
	public void locale() {
		assertEquals("fr", Native.locale());
	}

	@Test
	public void messageBox() throws Exception {
		call("messageBox", "title", "message");
		assertBox("title", "message");
	}

	@Test
	public void showWaitIsReusedUntilHideWait() throws Exception {
		call("showWait", "loading");
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		// While the dialog is open, a second call must reuse it and only change its message.
		call("showWait", "saving");
		assertSame(wait, ShadowDialog.getLatestDialog());
		assertEquals("get:saving", shadowOf(wait).getMessage());
		call("hideWait");
		assertFalse(wait.isShowing());
		// Once hidden, the next call must build a new dialog.
		call("showWait", "loading");
		assertNotSame(wait, ShadowDialog.getLatestDialog());
	}

	@Test
	public void trace() throws Exception {
		call("trace", "hello");
		ShadowLog.LogItem line = ShadowLog.getLogsForTag("trace").get(0);
		assertEquals(Log.VERBOSE, line.type);
		assertEquals("hello", line.msg);
	}
}
