/*
 * Robolectric tests of what heimaoBAIDU does at launch: keeping the screen on, mapping the IMSI to
 * a checkSIM value, and filling the bill codes and the bill switch from BillServer's answers.
 */
package com.elvario.vbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchTellsOperatorFromImsi() throws Exception {
		heimaoBAIDU a = Host.launch("460011234567890");
		assertTrue((a.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// An IMSI with prefix 46001 gives checkSIM 1, and no SIM gives -1.
		assertEquals(1, heimaoBAIDU.checkSIM());
		Host.launch(null);
		assertEquals(-1, heimaoBAIDU.checkSIM());
	}

	@Test
	public void imsiPrefixesMapToOperators() throws Exception {
		// 移动(46000/46002)改用MM即7，电信3，其他0
		String[] imsis = {"460001234567890", "460021234567890", "460031234567890", "460071234567890"};
		// Prefixes 46000 and 46002 both give 6, 46003 gives 2, and the unlisted 46007 gives -1.
		int[] sims = {6, 6, 2, -1};
		for (int i = 0; i < imsis.length; i++) {
			Host.launch(imsis[i]);
			assertEquals(imsis[i], sims[i], heimaoBAIDU.checkSIM());
		}
	}

	@Test
	public void launchTakesBillCodesAndSwitch() throws Exception {
		for (String[] row : SmsSdk.smsDxData) {
			// Blanking every code first proves that each value checked below came from this
			// launch, for example row 0 becoming C1002-0.
			row[1] = "";
		}
		Host.launch("460031234567890");
		for (int i = 0; i < SmsSdk.smsDxData.length; i++) {
			assertEquals("C1002-" + i, SmsSdk.smsDxData[i][1]);
		}
		assertEquals("0", SmsSdk._UserBillSwitch);
	}

	@Test
	public void answerWithoutInstructionsKeepsCodes() throws Exception {
		Host.launch(null);
		// 服务器不认识的产品
		String ret = SmsSdk.getInstance().sendGameInfo(SmsSdk.SERVER + "/SingleInterfaceV2.aspx",
				"{\"command\":\"getbill/billcode\",\"protocol\":\"2.0.0\",\"clientInfo\":{\"productId\":\"9\"}}");
		// An answer with code 1 and no Instructions must leave row 0 as the launch set it.
		smsData.getInstance().setSmsMesg(ret);
		assertEquals("1", smsData.getInstance().getCode());
		assertEquals("C1002-0", SmsSdk.smsDxData[0][1]);
	}
}
