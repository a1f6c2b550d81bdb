/*
 * Robolectric tests of heimaoBAIDU.jifei purchases under each operator, each checking the single
 * bill report that BillServer receives. Host.launch sets the IMSI that selects the billing SDK,
 * and setPay on the three SDK classes picks a paid or unpaid answer. unpay resets all three flags
 * after each test, so a paid answer does not carry over to the next test.
 */
package com.elvario.vbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billserver.BillServer;

import cn.game189.sms.SMS;

import com.multimode_billing_sms.ui.MultiModePay;

import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@After
	public void unpay() {
		SMSPurchase.setPay(false);
		SMS.setPay(false);
		MultiModePay.setPay(false);
	}

	// 下单并跑完主线程，返回服务器收到的计费上报
	private static List<JSONObject> buy(int... layerIndexes) {
		// Clearing first means the returned list holds only this call's reports. It is the shared
		// list itself, so read it before the next buy.
		BillServer.reports.clear();
		for (int layerIndex : layerIndexes) {
			heimaoBAIDU.jifei(layerIndex);
		}
		// Runs the queued main-looper messages so that results posted back by the SDKs are handled
		// before the reports are read.
		ShadowLooper.idleMainLooper();
		return BillServer.reports;
	}

	private static void assertReport(List<JSONObject> reports, int billId, int billStatus)
			throws Exception {
		assertEquals(1, reports.size());
		JSONObject bill = reports.get(0).getJSONObject("doneBillBehavior");
		assertEquals(billId, bill.getInt("billId"));
		assertEquals(billStatus, bill.getInt("billStatus"));
	}

	// MM、联通、电信各买一次
	private static void buyUnderEachOperator(int billStatus) throws Exception {
		String[] imsis = {"460001234567890", "460011234567890", "460031234567890"};
		int[] layerIndexes = {302, 101, 400};
		// Entry i pairs an IMSI, a layer index and the expected billId, so 460001234567890 buying
		// 302 must report billId 4.
		int[] billIds = {4, 0, 1};
		for (int i = 0; i < imsis.length; i++) {
			Host.launch(imsis[i]);
			assertReport(buy(layerIndexes[i]), billIds[i], billStatus);
		}
	}

	@Test
	public void paidPurchaseUnderEachOperator() throws Exception {
		SMSPurchase.setPay(true);
		SMS.setPay(true);
		MultiModePay.setPay(true);
		buyUnderEachOperator(1);
	}

	@Test
	public void unpaidPurchaseUnderEachOperator() throws Exception {
		buyUnderEachOperator(-1);
	}

	@Test
	public void unmappedCodeReachesNoSdk() throws Exception {
		Host.launch("460011234567890");
		// Under this launch, 399 produces no report, while 400 reports billId 1 as unpaid.
		assertTrue(buy(399).isEmpty());
		assertReport(buy(400), 1, -1);
	}

	@Test
	public void purchaseWhilePendingIsIgnored() throws Exception {
		Host.launch("460001234567890");
		// Both buys are queued before the looper runs, and only the first (101, billId 0) is
		// reported. The second is dropped because the first is still pending.
		assertReport(buy(101, 400), 0, -1);
		assertReport(buy(400), 1, -1);
	}
}
