/*
 * Runs SMS billing for the game. init gathers device and SIM identifiers into static fields,
 * chooses an operatorId, reports the device to the billing server on background threads, and
 * prepares the SMSPurchase SDK when the operator ends up as 7. sendSms stores PayId, blocks
 * re-entry with _isSend and posts a message to Handler h, which calls the billing SDK that matches
 * operatorId. Every SDK callback leads to myCallBackResult, which clears _isSend, passes the
 * outcome to the native side and posts the bill result to the server. getInstance returns null
 * until InitSmsSdk has run.
 */
package com.elvario.vbaidu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.multimode_billing_sms.ui.MultiModePay;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import mm.sms.purchasesdk.SMSPurchase;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsSdk {

	// 服务器地址，系统属性 smssdk.server 可改写
	static final String SERVER = System.getProperty("smssdk.server", "http://203.0.113.10:8961");
	/**
	 * Passed to purchase.setAppInfo only on the operatorId 7 path of init.
	 */
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	private static final int result = 10003;
	/**
	 * The sdk_* values are Message.what codes: sendSms picks one from operatorId and h switches on
	 * it.
	 */
	private static final int sdk_YD = 10001;
	private static final int sdk_LT = 10002;
	private static final int sdk_DX = 10004;
	private static final int sdk_MM = 10005;
	/**
	 * These match the _result codes 0, 1 and 3 that myCallBackResult switches on and that the SDK
	 * callbacks pass in.
	 */
	public static final int paySucces = 0;
	public static final int payFail = 1;
	public static final int payCancel = 3;
	// smsDxData 各列下标
	public static final int smsDxData_name = 0;
	public static final int smsDxData_code = 1;
	public static final int smsDxData_mes1 = 2;
	public static final int smsDxData_mes2 = 3;
	public static final int smsDxData_type = 4;
	/**
	 * The device fields are static, filled by init and read again whenever a JSON request is
	 * built. Only imsi is replaced with "" when the telephony call returns null.
	 */
	public static String ICCID;
	public static String appVersionName;
	public static String imei;
	public static String imsi;
	public static String mobType;
	public static String netMode;
	public static String sysversion;
	public static String telephoneNumber;
	public static String seqnume;
	public static String smscenter;

	static String cpName = "示例工作室";
	static String cpPhone = "000－00000000";
	static String gameName = "黑猫跑跑";
	public static String gameId = "100002";

	// SMS参数
	public int PayId;

	private Activity _active;
	private String productId = "1002";
	private String channelId = "15000002";
	/**
	 * InitSmsSdk calls init right after construction, so changing this flag later only affects
	 * postDoneBillData, not the two startup requests.
	 */
	public boolean useServer = true; // 是否与计费服务器通讯
	private int provinceId;

	/**
	 * Starts at 1. init then overwrites it with SmsUtil.getMobileType and rewrites 1 to 7.
	 */
	private int operatorId = 1;

	public Activity get_active() {
		return _active;
	}

	public void set_active(Activity _active) {
		this._active = _active;
	}

	public int getOperatorId() {
		return operatorId;
	}
	/**
	 * Selects the branch in sendSms. init overwrites it, so a value set before init is lost.
	 */
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * Order matters here. The device fields must be filled before the JSON bodies are built, and
	 * the operator remap must come after the first request, so the server sees the detected id.
	 */
	public void init(Activity _active) {
		set_active(_active);
		TelephonyManager mTelephonyMgr = (TelephonyManager) _active
				.getSystemService(Context.TELEPHONY_SERVICE);// 取得相关系统服务

		telephoneNumber = mTelephonyMgr.getLine1Number(); // 手机号码，一般取不到
		mobType = Build.MODEL; // 手机型号
		sysversion=Build.VERSION.RELEASE; // Android版本号
		
		imsi = mTelephonyMgr.getSubscriberId(); // 获取用户的Imsi
		imei = mTelephonyMgr.getDeviceId(); // 获取用户的Imei(IMEI（GSM）或MEID／ESN（CDMA）)
		ICCID = mTelephonyMgr.getSimSerialNumber(); //获取SIM卡的ICCID

		appVersionName = SmsUtil.getVersionName(_active);//获取程序的版本号

		ConnectivityManager connManager = (ConnectivityManager) _active
				.getSystemService(Context.CONNECTIVITY_SERVICE);//获取网络服务
		NetworkInfo mWifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//获取网络的连接情况
		
		
		//电信SIM卡为46003
		//移动SIM卡为46000或46002
		//联通SIM卡为46001
		imsi = (imsi == null ? "" : imsi);
		// Wi-Fi takes precedence over the SIM. With Wi-Fi off and an IMSI starting "46001",
		// netMode becomes "3". An empty IMSI falls through to "101".
		if (mWifi.isConnected())
			netMode = "1";//Wi-Fi
		else if (imsi.startsWith("46000") || imsi.startsWith("46002"))
			netMode = "2";//cmmm
		else if (imsi.startsWith("46001"))
			netMode = "3";//un
		else if (imsi.startsWith("46003"))
			netMode = "4";//cdma
		else
			netMode = "101";//网络未知网络

		smscenter = "000000";//默认

		// 获取系统的数据
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss"); // 日期格式化显示
		// Yields a 14-digit string built from the clock, with fields in the pattern's order.
		seqnume = dateFormat.format(new Date(System.currentTimeMillis()));  // 当前系统日期,格式化
		
		//根据IMSI判断运营商信息
		operatorId = SmsUtil.getMobileType(_active);
		Log.d("operatorId", "<----------" + operatorId + "---------->");
		
		// 获取IAP计费点
		JSONObject jsonObject = new JSONObject();
		// The operatorId is written into this body before the remap further down. A device
		// detected as 1 is reported as 1 here, but as 7 later in postDoneBillData.
		try {
		jsonObject.put("command", "getbill/billcode");//上报协议命令
		jsonObject.put("protocolType", "request");//上报协议类型
			jsonObject.put("protocol", "2.0.0");//软计费协议
		JSONObject clientInfo = new JSONObject();
		clientInfo.put("productId", productId);//产品识别码
		clientInfo.put("channelId", channelId);//渠道识别码
		clientInfo.put("appVersionName", appVersionName); //程序版本号
		
		jsonObject.putOpt("clientInfo", clientInfo);
		JSONObject mobileInfo = new JSONObject();
		mobileInfo.put("model", mobType);    //手机型号
		mobileInfo.put("imei", imei); //手机的IMEI码
		mobileInfo.put("smsCenter", smscenter);       //短信中心号码
		mobileInfo.put("imsi", imsi);
		mobileInfo.put("iccid", ICCID); //SIM卡的iccid号码
		jsonObject.putOpt("mobileInfo", mobileInfo);
			jsonObject.put("operatorId",operatorId); //运营商标识

		} catch (JSONException e1) {
		 e1.printStackTrace();
		}
		// The response goes into the smsData singleton through AccessNetwork. init returns without
		// waiting for it.
		if (useServer) {
		        new Thread(new AccessNetwork("POST",
		        		SERVER + "/SingleInterfaceV2.aspx",jsonObject.toString())).start();
		}
		// 运营商1改用MM计费
		if (operatorId == 1) {
			// After this rewrite, sendSms routes the device through case 7 to sdk_MM.
			operatorId = 7;
		}
		/**
		 * 初始化必须首先调用，目的是设置APPID 和 APPKEY
		 */
		if (operatorId == 7) {//MM的计费方式

			System.out.println("***************operatorId=" + operatorId);
			// mListener is kept in a field because the sdk_MM branch of h reuses it for smsOrder.
			IAPHandler iapHandler = new IAPHandler(_active);
			mListener = new IAPListener(_active, iapHandler);

			purchase = SMSPurchase.getInstance();

			// 设置应用的appid和appkey

			try {
				// Each SDK call has its own try, so a failing setAppInfo still lets smsInit run.
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				purchase.smsInit(_active, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} 
		// 获取SWITCH状态
		JSONObject jsonObject1 = new JSONObject();
		// Same body as the first request except protocol "1.0.0" and no operatorId. The reply sets
		// the billing switch.
		try {
		jsonObject1.put("command", "getbill/billcode");//上报协议命令
		jsonObject1.put("protocolType", "request");//上报协议类型
		jsonObject1.put("protocol", "1.0.0");//软计费协议
		JSONObject clientInfo = new JSONObject();
		clientInfo.put("productId", productId);//产品识别码
		clientInfo.put("channelId", channelId);//渠道识别码
		clientInfo.put("appVersionName", appVersionName); //程序版本号
		
		jsonObject1.putOpt("clientInfo", clientInfo);
		JSONObject mobileInfo = new JSONObject();
		mobileInfo.put("model", mobType);    //手机型号
		mobileInfo.put("imei", imei); //手机的IMEI码
		mobileInfo.put("smsCenter", smscenter);       //短信中心号码
		mobileInfo.put("imsi", imsi);
		mobileInfo.put("iccid", ICCID); //SIM卡的iccid号码
		jsonObject1.putOpt("mobileInfo", mobileInfo);

		} catch (JSONException e1) {
		 e1.printStackTrace();
		}
		if (useServer) {
		        // UserBillSwitchUrl is an instance field built from SERVER during construction, so
		        // it is already set when init runs.
		        new Thread(new UserBillSwitch("POST",
		                UserBillSwitchUrl,jsonObject1.toString())).start();
		}
	}
	
    //计费状态获取
    class AccessNetwork implements Runnable
    {
		private String url;
		private String op;
        private String params;
        
		public AccessNetwork(String op, String url, String params)
		{
			this.op = op;
			this.url = url;
			this.params = params;
		}

		@Override
		public void run()
		{
			String ret = sendGameInfo(url,params);
			// Only a non-empty reply replaces the stored message. A failed request returns "" and
			// leaves smsData untouched.
			if ((ret != null) && (!("".equals(ret))))
			{
				smsData.getInstance().setSmsMesg(ret);
			}
			
	    }

	}   

	/**
	 * Posts once, then sets the static isSendMes whatever the reply. ret is never null because
	 * sendGameInfo returns "" on failure.
	 */
	class UserAccessNetwork implements Runnable {
		private String url;
		private String op;
		private String params;
		public UserAccessNetwork(String op, String url, String params) {
			this.op = op;
			this.url = url;
			this.params = params;
		}

		@Override
		public void run() {
			String ret = sendGameInfo(url, params);
			isSendMes = true;
			Log.d("<------->", ret); 
		}
	}
     //计费开关
	class UserBillSwitch implements Runnable {
		private String url;
		private String op;
		private String params;
		public UserBillSwitch(String op, String url, String params) {
			this.op = op;
			this.url = url;
			this.params = params;
		}

		@Override
		public void run() {
			String ret = sendGameInfo(url, params);
			if ((ret != null) && (!("".equals(ret)))) {
				try {
					// Expects a body shaped like {"result":{"value":"0"}}. A JSONException before
					// the assignment leaves _UserBillSwitch at its old value.
					JSONObject retObject = new JSONObject(ret);
					JSONObject result = null;
					result = retObject.getJSONObject("result");
					_UserBillSwitch = result.getString("value");
					// The switch string is parsed to an int before it goes to the native side, so
					// "1" arrives as 1.
					heimaoBAIDU.nativeUserBillSwitch(Integer.parseInt(_UserBillSwitch));
					System.out.println("硬性/软性计费状态：---"
							+ Integer.parseInt(_UserBillSwitch));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
 //发送计费信息到服务器
	public String sendGameInfo(String uriAPI, String reqSrc) {
		// Returns "" on an encoding, network or body-read failure, and the response body
		// otherwise. Callers test for non-empty instead of catching.
		String retSrc = "";
		HttpPost httpRequest = new HttpPost(uriAPI);
		try {
			StringEntity se = new StringEntity(reqSrc);
			httpRequest.setEntity(se);
			HttpResponse httpResponse = null;
			try {
				// A new DefaultHttpClient is created for each call, and the call blocks until the
				// server answers or fails.
				httpResponse = new DefaultHttpClient().execute(httpRequest);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (httpResponse != null)
					retSrc = EntityUtils.toString(httpResponse.getEntity());
				Log.d("retSrc", retSrc);
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return retSrc;
	}

	// 获取智能获取地址
	private String DoneBillUrl = SERVER + "/UserDoneBillInterface.aspx";   //计费信息给服务器
	private String UserBillSwitchUrl = SERVER + "/UserBillSwitch.aspx"; //获取计费开关参数
	/**
	 * Stays "1" until a UserBillSwitch reply replaces it.
	 */
	public static String _UserBillSwitch = "1";
	private String smsStr;

	private String defultStr;

	public String getSmsStr() {
		return smsStr;
	}

	public void setSmsStr(String smsStr) {
		this.smsStr = smsStr;
	}

	public String getDefultStr() {
		return defultStr;
	}

	public void setDefultStr(String defultStr) {
		this.defultStr = defultStr;
	}

	/**
	 * Set only by InitSmsSdk. Each call replaces it with a new SmsSdk and runs init again.
	 */
	static SmsSdk instance = null;
	public static boolean isSendMes = false;

	/**
	 * Before InitSmsSdk this logs and returns null, and MsgCallBack would then fail when it
	 * dereferences the result.
	 */
	public static SmsSdk getInstance() {
		if (instance != null) {
			return instance;
		} else {
			Log.d("init", "instance==null");
		}
		return null;
	}

	public static SmsSdk InitSmsSdk(Activity _active) {
		instance = new SmsSdk();
		instance.init(_active);

		return instance;
	}

	public static final String[] smsYdData = {"000", "001", "002", "003",
			"004", "005", "006"}; // 移动计费点
	// 联通计费点
	public static final String[][] smsLtDate = {{"正版验证", "6.0", "131104014424"},
			{"双倍金钱", "2.0", "130412000190"}, {"开通变身", "2.0", "130412000191"},
			{"购买火影忍猫", "2.0", "130412000192"}, {"购买海贼王猫", "2.0", "130412000193"},
			{"购买复活包", "2.0", "130412000194"}, {"购买金钱", "2.0", "131104014425"},
			{"购买礼包", "2.0", "130412000189"}};
	// 电信计费点
	public static String[][] smsDxData = {
			{"正版验证", "0611C1108711022231590511022231503201MC099584000000000000000000000000",
					"正版验证,信息费6元,通过短信代收,6元/条(不含通信费),是否确认购买?",
					"发送成功!已成功激活!", "1"},
			{"双倍金钱", "0211C1108711022231590511022231503301MC099584000000000000000000000000",
					"双倍金钱,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!游戏中获得的金钱翻倍!", "0"},
			{"开通变身", "0211C1108711022231590511022231503401MC099584000000000000000000000000",
					"开通变身,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!获得全部7种变身!", "0"},
			{"购买火影忍猫", "0211C1108711022231590511022231503501MC099584000000000000000000000000",
					"购买火影忍猫,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!火影忍猫已购买!", "0"},
			{"购买海贼王猫", "0211C1108711022231590511022231503601MC099584000000000000000000000000",
					"购买海贼王猫,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!海贼王猫已购买!", "0"},
			{"购买复活包", "0211C1108711022231590511022231503701MC099584000000000000000000000000",
					"购买复活术包(复活术X3),信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!3个复活术已购买!", "0"},
			{"购买金币", "0211C1108711022231590511022231510401MC099584000000000000000000000000",
					"购买20000金币,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!20000金币已购买!", "0"},
			{"购买礼包", "0211C1108711022231590511022231511201MC099584000000000000000000000000",
					"购买礼包,信息费2元,通过短信代收,2元/条(不含通信费),是否确认购买?",
					"发送成功!礼包已购买!", "0"}};

	// 消息处理，按运营商调用对应的计费SDK
	final Handler h = new Handler() {

		// h is built with the no-argument Handler constructor, so it is bound to the Looper of the
		// thread that constructed SmsSdk. handleMessage runs there whichever thread called
		// sendSms.
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case sdk_YD: // 移动
					break;
			case sdk_LT: { // 联通
				Log.d("handleMessage", "联通短信发送");
				int sendId = msg.arg1;
				 // arg1 is the PayId row. The table has eight rows, so ids 0 to 7 are valid. Each
				 // row supplies the name, price and code, passed to sms in that order.
				 String[] _data = smsLtDate[sendId];
				  MultiModePay.getInstance().sms(_active, cpName, cpPhone, gameName, _data[0], _data[1], _data[2], new MsgCallBack());
				break;

			}
			case sdk_DX: // 电信
			{
				int sendId = msg.arg1;
				// Columns follow the smsDxData_* constants. The last flag is true when the type
				// column is "0", which is every row except row 0.
				String[] _data = smsDxData[sendId];
				String feeName = _data[0];
				if (SMS.checkFee(feeName, _active, new SMSListener() // feeName是计费点名称
						{
							public void smsOK(String feeName) {
								// The three listener methods map to the result codes 0, 1 and 3.
								myCallBackResult(0,PayId);
							}
	
							// 计费失败时提示语和code
							public void smsFail(String feeName, int errorCode) {
								myCallBackResult(1,PayId);
							}
	
							// 取消发送信息接口
							public void smsCancel(String feeName, int errorCode) {
								myCallBackResult(3,PayId);
							}
						}, _data[1], _data[2], _data[3], ("0"
									.equals(_data[4]))?true:false)) {
					// If checkFee returns true, the guard is cleared here at once. Otherwise it
					// waits for a listener callback.
					_isSend = false;
				}
			}

				break;
			case sdk_MM:// MM
			{
				try {
					// Indexes with the PayId field, which sendSms set to the same value it put in
					// arg1.
					purchase.smsOrder(_active, mmjifeidaima[PayId],mListener,"test!!!");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
				
				break;
			}
		}
	};

    /**
     * 计费回调
     */
	public void myCallBackResult(int _result, int _sendId) {
		// Success (0) sends 1 to the native side and billStatus 1. Failure (1) and cancel (3) both
		// send -1. The bill id posted is the PayId field, and _sendId is not read.
		Log.d("计费结果", String.valueOf(_result));
		// Clearing the guard lets the next sendSms call go through.
		_isSend = false;
        switch (_result) {
          case 0:
        	  heimaoBAIDU.nativePayResult(1);
  			 postDoneBillData(PayId, 1);
        	  break;
          case 1:
        	  heimaoBAIDU.nativePayResult(-1);
  			postDoneBillData(PayId, -1);
        	  break;

          case 3: {

          	 heimaoBAIDU.nativePayResult(-1);
   			postDoneBillData(PayId, -1);
	        	}
        	break;

      }

       
	}
	
	/**
	 * Eight codes indexed by PayId, one per purchase, in the same order as the eight rows of
	 * smsLtDate and smsDxData.
	 */
	static String[] mmjifeidaima = {"30000767346801","30000767346802","30000767346803","30000767346804","30000767346805","30000767346806","30000767346807","30000767346808"};

	/**
	 * 发送计费信息到平台 jifeiId:0 正版验证 1 双倍包 2 开启变身 3 购买火影忍猫 4 购买海贼王猫 5 购买复活包 6
	 * 购买金钱 7 购买礼包 billStatus:支付结果1: 成功 -1:失败或取消
	 */
	public void postDoneBillData(int jifeiId, int billStatus) {
		// Here operatorId sits inside mobileInfo, not at the top level as in init. For PayId 5
		// cancelled, doneBillBehavior is {"billId":5,"billStatus":-1}.
		if (useServer) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("command", "postbill/billInfo");
				jsonObject.put("protocolType", "request");
				jsonObject.put("protocol", "1.0.2");
				JSONObject clientInfo = new JSONObject();
				clientInfo.put("productId", productId);// 产品识别码
				clientInfo.put("channelId", channelId);// 渠道识别码
				clientInfo.put("appVersionName", appVersionName); // 程序版本号
				jsonObject.putOpt("clientInfo", clientInfo);
				JSONObject mobileInfo = new JSONObject();
				mobileInfo.put("model", mobType); // 手机型号
				mobileInfo.put("imei", imei); // 手机的IMEI码
				mobileInfo.put("smsCenter", smscenter); // 短信中心号码
				mobileInfo.put("imsi", imsi);
				mobileInfo.put("iccid", ICCID); // SIM卡的iccid号码
				mobileInfo.put("operatorId", operatorId); // 运营商标识
				jsonObject.putOpt("mobileInfo", mobileInfo);
				JSONObject doneBillBehavior = new JSONObject();
				doneBillBehavior.put("billId", jifeiId);
				doneBillBehavior.put("billStatus", billStatus);
				jsonObject.putOpt("doneBillBehavior", doneBillBehavior);
				System.out.println(jsonObject.toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
 
			// Sent on the calling thread, so myCallBackResult does not return until the server
			// replies. The reply is only printed.
			String ret = sendGameInfo(DoneBillUrl, jsonObject.toString());
			System.out.print(ret);

		}
	}

	/**
	 * Set by sendSms and cleared by myCallBackResult or a true checkFee, so only one purchase is
	 * in progress at a time.
	 */
	private boolean _isSend = false;

	public IAPListener mListener;
	public static SMSPurchase purchase;

	/**
	 * Java调用 计费控制
	 * 
	 * @param payId
	 */
	public void sendSms(int payId) {

		// A call made while a purchase is still pending returns silently, without queuing.
		if (_isSend)
			return;
		_isSend = true;
		PayId = payId;

		// Cases 1 and default post sdk_YD, 2 posts sdk_LT, 3 posts sdk_DX, and 4 and 7 post
		// sdk_MM. Because init turns 1 into 7, case 1 is reached only after setOperatorId(1).
		switch (operatorId) {

		case 1: {
			Message msg = new Message();
			msg.what = sdk_YD;
			msg.arg1 = PayId;
			h.sendMessage(msg);
		}
			break;
		case 2: {
			// Enables sending on MultiModePay before the sdk_LT message reaches the handler.
			MultiModePay.getInstance().setEnableSend(true);
			Message msg = new Message();
			msg.what = sdk_LT;
			msg.arg1 = PayId;
			h.sendMessage(msg);
		}
			break;
		case 3: {
			Message msg = new Message();
			msg.what = sdk_DX;
			msg.arg1 = PayId;
			h.sendMessage(msg);
		}
			break;
		case 4:
		case 7: {
			Message msg = new Message();
			msg.what = sdk_MM;
			msg.arg1 = PayId;
			h.sendMessage(msg);
		}
			break;
		default: {
			Message msg = new Message();
			msg.what = sdk_YD;
			msg.arg1 = PayId;
			h.sendMessage(msg);
		}
			break;
		}

	}

	// 自定义回调函数
	class MsgCallBack implements MultiModePay.SMSCallBack {
		@Override
		public void ButtonCLick(int flag) {

		}

		/**
		 * Maps the result: 1 and 3 become success (0), 2 becomes failure (1) and 4 becomes cancel
		 * (3). Any other value reports nothing, but the dialog is still dismissed. The call goes
		 * through the static instance, not the enclosing object.
		 */
		@Override
		public void SmsResult(int result, String mes) {
			if (result == 1) {
				SmsSdk.getInstance().myCallBackResult(0,PayId);
			} else if (result == 2) {
				SmsSdk.getInstance().myCallBackResult(1,PayId);
			} else if (result == 3) {
				SmsSdk.getInstance().myCallBackResult(0,PayId);
			} else if (result == 4) {
				SmsSdk.getInstance().myCallBackResult(3,PayId);
			}
		
			MultiModePay.getInstance().DismissProgressDialog();//联通的回调，

		}
	}

}
