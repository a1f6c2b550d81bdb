/*
 * Hosts the Cocos2d-x game and offers static helpers for an exit prompt, video playback,
 * vibration, opening a URL, an operator query and billing. The helpers act through the instance
 * stored by the constructor, so they need an activity to exist first. Loading the native library
 * "game" when the class loads makes the two native methods callable. jifei turns a layer index
 * into a billing slot and either passes it to SmsSdk.sendSms or reports -1 straight back through
 * nativePayResult.
 */
package com.elvario.vbaidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

import playfilm.VideoPlayingActivity;

/**
 * 黑猫警长百度Activity
 * 
 */
public class heimaoBAIDU extends Cocos2dxActivity {
	/**
	 * Set by the constructor, so it holds the most recently created activity; static helpers
	 * dereference it and throw NullPointerException before one exists.
	 */
	public static heimaoBAIDU instance;
	/**
	 * Billing slot picked by the last jifei call; -1 means the index had no mapping.
	 */
	static int tempId;
	static {
		System.loadLibrary("game");
	}

	public static Object getActivity() {
		return instance;
	}

	public heimaoBAIDU() {
		instance = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		SmsSdk.InitSmsSdk(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void dismissProgressDialog() {
		// no need of a progress dialog.
	}

	/**
	 * The dialog is built inside runOnUiThread because Android views must be created on the UI
	 * thread; "是" ends the whole process and "否" only closes the dialog.
	 */
	public void showExit() {
		instance.runOnUiThread(new Runnable() {

			public void run() {
				AlertDialog dlg = new AlertDialog.Builder(
						(Activity) heimaoBAIDU.getActivity()).create();
				dlg.setTitle("确认");
				dlg.setMessage("确认退出 " + "\"" + getString(R.string.app_name)
						+ "\"" + "吗？");
				OnClickListener lis = new OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						android.os.Process.killProcess(android.os.Process.myPid());
					}
				};
				dlg.setButton("是", lis);
				OnClickListener lis2 = new OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				};
				dlg.setButton2("否", lis2);
				dlg.show();
			}
		});

	}

	public static native void nativePayResult(int rst);

	public static native void nativeUserBillSwitch(int flag);

	public static void playfilm(int i) {
		System.out.println("playfilm");
		String fnameString = "";
		if (i == 0) {
			fnameString = "film.mp4";
		} else {
			fnameString = "hmjz.mp4";
		}
		Intent i_film = new Intent(heimaoBAIDU.instance,
				VideoPlayingActivity.class);
		i_film.putExtra("EXTRA_IN_VIDEO_ASSET_PATH", fnameString); // 视频。
		i_film.putExtra("EXTRA_IN_END_ON_TOUCH", true);
		i_film.putExtra("EXTRA_IN_NO_COMPLETION_DIALOG", true);
		heimaoBAIDU.instance.startActivity(i_film);
	}

	static int sid, bid;

	public static void jifei(final int layerIndex) {

		// Splits the index into hundreds and remainder, e.g. 302 gives bid 3 and sid 2, which maps
		// to slot 4; 105 gives slot 0 whatever sid is.
		bid = layerIndex / 100;
		sid = layerIndex % 100;

		tempId = 0;
		switch (bid) {
		case 1:
			tempId = 0;
			break;
		case 2:
			tempId = 6;
			break;
		case 3:
			// Only group 3 looks at sid; 4 and 5 share slot 5, and any other sid, e.g. from 306,
			// yields -1.
			switch (sid) {
			case 3:
				tempId = 2;
				break;
			case 1:
				tempId = 3;
				break;
			case 2:
				tempId = 4;
				break;
			case 4:
			case 5:
				tempId = 5;
				break;

			case 0:
				tempId = 7;
				break;
			default:
				tempId = -1;
				break;
			}
			break;
		case 4:
			tempId = 1;
			break;
		default:
			tempId = -1;
			break;
		}

		System.out.println(String.format("JAVA jifei() bid=%d sid=%d tempId=%d",
				bid, sid, tempId));
		// Unmapped indexes never reach SmsSdk.
		if (tempId != -1) {

			SmsSdk.getInstance().sendSms(tempId);

		} else {
			heimaoBAIDU.nativePayResult(-1);
		}

	}

	public static void shock() {
		final Vibrator vibrator = (Vibrator) heimaoBAIDU.instance
				.getSystemService(Service.VIBRATOR_SERVICE);

		// Android reads the pattern as alternating off/on milliseconds: wait 50, vibrate 60, wait
		// 40, vibrate 60.
		long[] pattern = { 50, 60, 40, 60 }; 
		vibrator.vibrate(pattern, -1); // -1 表示不重复
	}

	public static void platformRequest(String url) {
		System.out.println(url);
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setData(Uri.parse(url));
		heimaoBAIDU.instance.startActivity(it);

	}

	public static int checkSIM() {

		// Shifts the operator id from SmsSdk down by one, e.g. 1 becomes 0.
		return SmsSdk.getInstance().getOperatorId() - 1;
	}

}
