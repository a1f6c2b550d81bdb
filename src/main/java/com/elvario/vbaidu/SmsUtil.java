/*
 * Static helpers that read the app's version name and classify the SIM's operator from its IMSI
 * prefix.
 */
package com.elvario.vbaidu;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.telephony.TelephonyManager;

public class SmsUtil {

	// 程序的版本号
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			// An empty string is returned when the package lookup fails.
			return "";
		}
	}

	// 根据IMSI判断运营商：1 移动，2 联通，3 电信，0 未知或无卡
	public static int getMobileType(Context context) {
		String imsi = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		// With no SIM or no readable subscriber ID the result is 0, as it is for any prefix not
		// listed below.
		if (imsi == null)
			return 0;
		// Two prefixes map to code 1, so 460021234567890 returns 1 just as 460001234567890 does.
		if (imsi.startsWith("46000") || imsi.startsWith("46002"))
			return 1;
		if (imsi.startsWith("46001"))
			return 2;
		if (imsi.startsWith("46003"))
			return 3;
		return 0;
	}
}
