/*
 * Full-screen activity that plays the asset named by the EXTRA_IN_VIDEO_ASSET_PATH extra, using a
 * MediaPlayer that draws into a SurfaceView. The player is prepared and started in onCreate, gets
 * its display when the surface is created, and is released in onDestroy. A touch or the end of
 * playback finishes the activity only when the matching boolean extra is set.
 */
package playfilm;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 全屏播放assets中的视频
 */
public class VideoPlayingActivity extends Activity implements SurfaceHolder.Callback,
		MediaPlayer.OnCompletionListener {
	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SurfaceView view = new SurfaceView(this);
		view.getHolder().addCallback(this);
		setContentView(view);

		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		try {
			// A missing or unreadable asset raises IOException, which finishes the activity right
			// away.
			AssetFileDescriptor afd = getAssets().openFd(
					getIntent().getStringExtra("EXTRA_IN_VIDEO_ASSET_PATH"));
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
			finish();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Playback has already started in onCreate, so frames appear only after this call attaches
		// the new surface.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 触摸结束播放
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& getIntent().getBooleanExtra("EXTRA_IN_END_ON_TOUCH", false)) {
			finish();
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void onCompletion(MediaPlayer mp) {
		// 播完不弹对话框，直接结束
		if (getIntent().getBooleanExtra("EXTRA_IN_NO_COMPLETION_DIALOG", false)) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// player is never null here, because onCreate assigns it before anything that can fail.
		player.release();
	}
}
