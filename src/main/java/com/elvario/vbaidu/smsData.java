/*
 * Holds billing-point data parsed from a JSON message and shares it through one lazily created
 * instance. setSmsMesg stores the text and runs init, which reads protocolType, protocol and
 * command at the top level and code, tips and the Instructions array inside "result". Each
 * Instructions entry is written into column 1 of the matching row of SmsSdk.smsDxData, so that
 * table needs at least as many rows as the array has entries. init leaves operatorId, billType and
 * billPoints unchanged; only their setters change them.
 */
package com.elvario.vbaidu;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计费点信息的类
 * 
 */
public class smsData {
	static smsData instance = null;

	public String getSmsMesg() {

		return smsMesg;
	}

	public void setSmsMesg(String smsMesg) {
		this.smsMesg = smsMesg;
		init(smsMesg);
	}

	private String smsMesg = "";

	private String protocolType = "";
	private String protocol = "";
	private String command = "";
	private String code = "";
	private String tips = "";
	private String billType = "1";
	private String operatorId = "";
	private ArrayList<BillPoint> billPoints = new ArrayList<BillPoint>();

	public static smsData getInstance() {

		if (instance == null) {
			instance = new smsData();
		}
		return instance;
	}

	public void init(String jsonStr) {
		smsMesg = jsonStr;
		JSONObject jsonObj;

		// A JSONException, e.g. from a missing "result" key, is only printed; fields set before
		// the failing key keep their new values and later ones keep their old ones.
		try {
			jsonObj = new JSONObject(jsonStr);
			setProtocolType(jsonObj.getString("protocolType"));
			setProtocol(jsonObj.getString("protocol"));
			setCommand(jsonObj.getString("command"));
			JSONObject result = jsonObj.getJSONObject("result");
			setCode(result.getString("code"));
			setTips(result.getString("tips"));

			JSONArray billPoint = result.getJSONArray("Instructions");

			if (billPoint != null) {
				String temp;
				for (int i = 0; i < billPoint.length(); i++) {
					// Entries go through toString, so a nested object is stored as its JSON text,
					// replacing whatever row i held in column 1.
					temp = billPoint.get(i).toString();
					SmsSdk.smsDxData[i][1] = temp;
				}
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
		Log.d("protocolType", protocolType);
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
		Log.d("protocol", protocol);
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
		Log.d("command", command);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
		Log.d("code", code);
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
		Log.d("tips", tips);
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
		Log.d("billType", billType);
	}

	public ArrayList<BillPoint> getBillPoints() {
		return billPoints;
	}

	public void setBillPoints(ArrayList<BillPoint> billPoints) {
		this.billPoints = billPoints;
	}

}
