/*
 * Robolectric tests of heimaoBAIDU's non-billing static calls: playing a film, vibrating, opening
 * a URL and showing the exit dialog. Each test launches the activity through Host.launch with no
 * IMSI, calls a static entry point, and then inspects what Robolectric's shadows recorded. Film
 * tests also build VideoPlayingActivity from the intent that heimaoBAIDU started.
 */
package com.elvario.vbaidu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import playfilm.VideoPlayingActivity;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

	// 宿主的部分：只为所选视频登记媒体信息(1秒)，按它在资源包里的位置认出，再打开播放界面
	private static VideoPlayingActivity film(int i, String asset) throws Exception {
		heimaoBAIDU a = Host.launch(null);
		heimaoBAIDU.playfilm(i);
		// The captured intent carries the extras that VideoPlayingActivity reads, so the activity
		// built from it below behaves as playfilm(i) requested.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoPlayingActivity.class.getName(), intent.getComponent().getClassName());
		AssetFileDescriptor afd = a.getAssets().openFd(asset);
		// Naming a descriptor by its offset makes this data source equal to the one
		// VideoPlayingActivity builds from the same asset. That is how the 1000 ms duration
		// registered here is applied to its player.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(),
				afd.getStartOffset(), afd.getLength()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		afd.close();
		// setup runs the activity up to resumed, so onCreate has already started playback when
		// this returns.
		return Robolectric.buildActivity(VideoPlayingActivity.class, intent).setup().get();
	}

	@Test
	public void filmEndsOnTouch() throws Exception {
		VideoPlayingActivity v = film(0, "film.mp4");
		assertFalse(v.isFinishing());
		// A finish on ACTION_DOWN confirms that playfilm(0) set EXTRA_IN_END_ON_TOUCH.
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(v.isFinishing());
	}

	@Test
	public void filmEndsAtCompletion() throws Exception {
		VideoPlayingActivity v = film(1, "hmjz.mp4");
		assertFalse(v.isFinishing());
		// Advancing one second reaches the registered 1000 ms end and fires onCompletion, which
		// finishes only if playfilm(1) set EXTRA_IN_NO_COMPLETION_DIALOG.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(v.isFinishing());
	}

	@Test
	public void shockVibratesPatternOnce() throws Exception {
		heimaoBAIDU a = Host.launch(null);
		heimaoBAIDU.shock();
		ShadowVibrator vibrator = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
		// A repeat of -1 means the pattern plays once without looping.
		assertArrayEquals(new long[] {50, 60, 40, 60}, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void platformRequestViewsUrl() throws Exception {
		heimaoBAIDU a = Host.launch(null);
		// Only the started intent is checked; nothing is fetched.
		heimaoBAIDU.platformRequest("http://127.0.0.1/help");
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/help", intent.getDataString());
	}

	@Test
	public void exitDialogAsksByAppNameAndNoCloses() throws Exception {
		Host.launch(null);
		((heimaoBAIDU) heimaoBAIDU.getActivity()).showExit();
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// The message must quote the app's name exactly, including the quotation marks and the
		// full-width question mark.
		assertEquals("确认退出 \"黑猫跑跑\"吗？", shadowOf(dlg).getMessage().toString());
		dlg.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dismissal is handled on the main looper, so the looper is idled before isShowing is
		// checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dlg.isShowing());
	}
}
