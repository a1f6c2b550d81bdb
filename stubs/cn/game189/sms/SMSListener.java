/*
 * Stand-in for the Telecom SMS billing SDK's listener: the answers that SMS.checkFee gives.
 */
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int errorCode);

	void smsCancel(String feeName, int errorCode);
}
