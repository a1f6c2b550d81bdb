/*
 * Stand-in for the Telecom SMS billing SDK: it sends no SMS. A fee answers unpaid unless a test's own
 * call setPay(true) sets it to pay.
 */
package cn.game189.sms;

import android.app.Activity;

public class SMS {
	private static boolean pay = false;

	public static void setPay(boolean p) {
		pay = p;
	}

	/** 返回 true 表示无需发送短信 */
	public static boolean checkFee(String feeName, Activity activity, SMSListener listener, String feeCode,
			String tip, String okTip, boolean isRepeat) {
		if (pay) {
			listener.smsOK(feeName);
		} else {
			listener.smsFail(feeName, 1);
		}
		return false;
	}
}
