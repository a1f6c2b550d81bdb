/*
 * Moves each billing result onto the main thread, where its code and the current PayId are passed
 * to SmsSdk.myCallBackResult.
 */
package com.elvario.vbaidu;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 把MM的计费结果带回UI线程
 */
public class IAPHandler extends Handler {

	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		SmsSdk sdk = SmsSdk.getInstance();
		sdk.myCallBackResult(msg.what, sdk.PayId);
	}
}
