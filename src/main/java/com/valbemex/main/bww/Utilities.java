package com.valbemex.main.bww;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Shared helpers: network check, plain alerts, form checks, dates and DB content values.
 */
public class Utilities {

	Context context;

	// Characters a form field may hold besides letters, digits and white space. Anything else
	// counts as a special character.
	private static final Pattern SPECIAL = Pattern.compile("[^\\p{L}\\p{Nd}\\s.,/-]");
	private static final Pattern DIGITS = Pattern.compile("[0-9]+");
	private static final Pattern EMAIL = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

	public Utilities(Context context) {
		this.context = context;
	}

	/**
	 * True when the active network is connected.
	 */
	public boolean isInternetAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A non-cancelable alert; OK only closes it.
	 */
	public void showTempAlertActivity(Context context, final String message) {
		final android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		alertDialogBuilder.create().show();
	}

	/**
	 * The same alert; OK also finishes the given activity.
	 */
	public void showTempAlertActivityforfinish(Context context, final String message, final Activity activity) {
		final android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						dialog.cancel();
						activity.finish();
					}
				});
		alertDialogBuilder.create().show();
	}

	/**
	 * True when the text is non-empty and all digits.
	 */
	public boolean validateNumeric(String str) {
		return str != null && DIGITS.matcher(str).matches();
	}

	/**
	 * True when the text is not a number.
	 */
	public boolean isNotNumeric(String str) {
		return !validateNumeric(str);
	}

	/**
	 * True when the text holds no special character.
	 */
	public boolean validateSpecialCharacter(String str) {
		return !isSpecial(str);
	}

	/**
	 * True when the text holds a special character.
	 */
	public boolean isSpecial(String str) {
		return str != null && SPECIAL.matcher(str).find();
	}

	/**
	 * Returns the literal "" when the address is empty or valid (callers compare with != ""),
	 * otherwise "Invalid Email".
	 */
	public String emailValidation(String email) {
		if (email != null && email.length() != 0 && !EMAIL.matcher(email).matches()) {
			return "Invalid Email";
		}
		return "";
	}

	/**
	 * Month label "MMM yyyy" of a "yyyy-MM[-dd]" date; the input itself when it cannot be read.
	 */
	public static String getMonthfromDate(String date) {
		try {
			Date d = new SimpleDateFormat("yyyy-MM").parse(date);
			return new SimpleDateFormat("MMM yyyy").format(d);
		} catch (Exception e) {
			return date;
		}
	}

	/**
	 * Days from today until the "yyyy-MM-dd" end date (negative once it has passed); -1 when the
	 * date cannot be read.
	 */
	public long getdaysbetweenexpiry(String endDate) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date end = sdf.parse(endDate);
			Date today = sdf.parse(sdf.format(new Date()));
			return Math.round((end.getTime() - today.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
		} catch (Exception e) {
			return -1;
		}
	}

	public String getTodaysDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Each entry is "column" + "!@#" + value; the value may be empty.
	 */
	public ContentValues generateContentValues(String... entries) {
		ContentValues values = new ContentValues();
		for (String entry : entries) {
			String[] pair = entry.split("!@#", 2);
			values.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		return values;
	}
}
