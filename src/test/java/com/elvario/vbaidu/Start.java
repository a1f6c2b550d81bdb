/*
 * Runs heimaoBAIDU once with a 46000 IMSI and prints the operator, version, net mode, every bill
 * code and the bill switch. It then buys item 302, which is answered as unpaid because setPay was
 * never called.
 */
package com.elvario.vbaidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 启动：在Robolectric下运行heimaoBAIDU，账单服务器替身在本进程内。mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Routes Android log output to standard out, so the SDK's logs appear in the console.
		ShadowLog.stream = System.out;
		Host.launch("460001234567890");
		System.out.println("operator " + SmsSdk.getInstance().getOperatorId() + ", version "
				+ SmsSdk.appVersionName + ", net mode " + SmsSdk.netMode);
		for (String[] row : SmsSdk.smsDxData) {
			System.out.println("bill code " + row[0] + ": " + row[1]);
		}
		System.out.println("bill switch " + SmsSdk._UserBillSwitch);
		// 买一次变身(302)，MM替身答未付
		heimaoBAIDU.jifei(302);
		// Idling delivers the billing result posted back to the main thread.
		ShadowLooper.idleMainLooper();
	}
}
