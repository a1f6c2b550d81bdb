/*
 * Receives the SMSPurchase SDK's init and billing callbacks. Init results are only logged, while
 * each billing result is posted to the IAPHandler as a success or failure code.
 */
package com.elvario.vbaidu;

import android.content.Context;
import android.util.Log;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * MM计费的监听：初始化和计费结果
 */
public class IAPListener implements SMSPurchase.OnSMSPurchaseListener {
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d("IAPListener", "init " + code);
	}

	@Override
	public void onBillingFinish(int code, String payCode) {
		Log.d("IAPListener", "billing " + payCode + " " + code);
		// Any code other than SMSPurchase.OK counts as a failure.
		iapHandler.sendEmptyMessage(code == SMSPurchase.OK ? SmsSdk.paySucces
				: SmsSdk.payFail);
	}
}
