/*
 * Stand-in for the MM SMS billing SDK: it sends no SMS. An order answers unpaid unless a test's own
 * call setPay(true) sets it to pay.
 */
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static final int OK = 0;
	public static final int FAIL = 1;

	/** 初始化与计费结果的监听 */
	public interface OnSMSPurchaseListener {
		void onInitFinish(int code);

		void onBillingFinish(int code, String payCode);
	}

	private static SMSPurchase instance;
	private static boolean pay = false;
	private String appId;

	public static void setPay(boolean p) {
		pay = p;
	}

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(appId == null ? FAIL : OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
		listener.onBillingFinish(pay ? OK : FAIL, payCode);
	}
}
