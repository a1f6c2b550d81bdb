/*
 * Launches heimaoBAIDU with the given IMSI, or with no SIM when it is null, against BillServer,
 * and waits for both startup requests to be answered.
 */
package com.elvario.vbaidu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import billserver.BillServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * 宿主的部分：起账单服务器替身，按IMSI启动heimaoBAIDU，等启动时的两个请求做完
 */
class Host {

	static heimaoBAIDU launch(String imsi) throws Exception {
		BillServer.start();
		// Nulling both fields lets the loop below detect this launch's answers. The loop gives up
		// silently after 500 waits of 20 ms, about ten seconds.
		SmsSdk.smsDxData[7][1] = null;
		SmsSdk._UserBillSwitch = null;
		ActivityController<heimaoBAIDU> c = Robolectric.buildActivity(heimaoBAIDU.class);
		shadowOf((TelephonyManager) c.get().getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId(imsi);
		heimaoBAIDU a = c.setup().get();
		for (int i = 0; i < 500 && (SmsSdk.smsDxData[7][1] == null || SmsSdk._UserBillSwitch == null); i++) {
			Thread.sleep(20);
		}
		return a;
	}
}
