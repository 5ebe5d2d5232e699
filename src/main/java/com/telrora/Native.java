/*
 * Bridges Haxe game code to Android features: opening the store page for rating, composing a
 * support mail, reading the device language, and showing alert and progress dialogs. Every piece
 * of user-facing text is looked up by key through a Haxe object stored by set_language_callback.
 * That setter must run before rate, mail or any dialog method, because getString uses the object
 * without a null check. Dialog work is posted to the UI thread, and the one wait dialog is kept in
 * shared static state.
 */
package com.telrora;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

import org.haxe.lime.GameActivity;
import org.haxe.lime.HaxeObject;

class Native {
	
	// HAXE STUFF
	
	private static HaxeObject languageCallback;
	
	// Functions
	
	public static void set_language_callback(HaxeObject languageCallback) {
		Native.languageCallback = languageCallback;
	}
	
	private static String getString(final String id) {
		// Calls the Haxe object's "get" method with a key such as "error_title" and returns the
		// result as a string, so messageBox receives keys rather than display text.
		return languageCallback.call("get", new Object[] { id }).toString();
	}
	
	// ANDROID Specific stuff
	
	public static void rate() {
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telrora.treasureisland"));
		
		try {
			GameActivity.getContext().startActivity(rateAppIntent);
			
		} catch (ActivityNotFoundException e){
			// When no installed app handles the market scheme, startActivity throws, and the user
			// sees a localized error box instead.
			Native.messageBox("error_title", "rate_error_message");
		}
	}
	
	
	public static void mail() {			
		Intent mailAppIntent = new Intent(Intent.ACTION_SEND);
		mailAppIntent.setType("message/rfc822");
		mailAppIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
		mailAppIntent.putExtra(Intent.EXTRA_SUBJECT, Native.getString("app_name"));
		mailAppIntent.putExtra(Intent.EXTRA_TEXT, "");
		try {
			// The chooser lets the user pick a mail app, and its title is localized as well.
			GameActivity.getContext().startActivity(Intent.createChooser(mailAppIntent, Native.getString("mail_choose")));
		} catch (ActivityNotFoundException e) {
			Native.messageBox("error_title", "mail_error_message");
		}		
	}
	
	public static String locale() {
		// Returns only the language code, such as "en", without a country part.
		return Locale.getDefault().getLanguage();
	}
	
	private static void trace(String str) {
		Log.v("trace", str);
	}
	
	private static void messageBox(final String title, final String message) {
		GameActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				Context context = GameActivity.getContext();				
				AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(context);				
				dlgAlert.setTitle(Native.getString(title));
				dlgAlert.setMessage(Native.getString(message));				
				dlgAlert.setPositiveButton(Native.getString("message_box_ok"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) { dialog.cancel(); }
				});				
				// Making the dialog non-cancelable means only the OK button closes it.
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();				
			}
		});
	}
	
	/**
	 * Read and written only inside UI-thread runnables, so showWait and hideWait never touch it at
	 * the same time.
	 */
	private static ProgressDialog waitDialog = null;
	
	private static void showWait(final String message) {
		GameActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				// A repeated showWait reuses the open dialog and only changes its message.
				if (waitDialog != null) {
					waitDialog.setMessage(Native.getString(message));
				} else {
					Context context = GameActivity.getContext();
					// Shown as indeterminate, with no title.
					waitDialog = ProgressDialog.show(context, null, Native.getString(message), true);
				}
			}
		});
	}	

	private static void hideWait() {
		GameActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				if (waitDialog != null) {
					waitDialog.dismiss();
					waitDialog = null;
				}
			}
		});
	}	
}
