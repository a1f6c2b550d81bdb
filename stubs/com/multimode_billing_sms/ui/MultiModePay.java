/*
 * Stand-in for the Unicom SMS billing SDK: it sends no SMS. A payment answers unpaid (2) unless
 * sending is enabled and a test's own call setPay(true) sets it to pay (1).
 */
package com.multimode_billing_sms.ui;

import android.content.Context;

public class MultiModePay {
	/** 计费结果回调 */
	public interface SMSCallBack {
		void ButtonCLick(int flag);

		void SmsResult(int result, String mes);
	}

	private static MultiModePay instance;
	private static boolean pay = false;
	private boolean enableSend = false;

	public static void setPay(boolean p) {
		pay = p;
	}

	public static MultiModePay getInstance() {
		if (instance == null) {
			instance = new MultiModePay();
		}
		return instance;
	}

	public void setEnableSend(boolean enableSend) {
		this.enableSend = enableSend;
	}

	public void sms(Context context, String cpName, String cpPhone, String gameName, String feeName,
			String price, String feeCode, SMSCallBack callBack) {
		callBack.SmsResult(enableSend && pay ? 1 : 2, feeName);
	}

	public void DismissProgressDialog() {
	}
}
