/*
 * Shows a text message from the intent while playing a bundled sound, and closes itself either
 * when the sound ends or when the confirm label is tapped. getData builds and starts the player,
 * findView wires the confirm tap, and refreshView puts the message on screen. The mediaPlayer
 * field is shared between these so the tap can stop playback.
 */
package com.ralratro.palmhospital.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;

import java.io.IOException;

public class HintActivity extends BaseInteractActivity {

	private String msgData;
	private TextView tv_hint;
	private TextView tv_surehint;

	public HintActivity() {
		super(R.layout.act_hint, false);
	}

	private MediaPlayer mediaPlayer;

	@Override
	public void onSuccess(BaseModel res) {

	}

	@Override
	protected void getData() {
		msgData = getIntent().getStringExtra("data");
		if (mediaPlayer == null) mediaPlayer = createLocalMp3();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				finish();
			}
		});
		try {
			// The player from createLocalMp3 has been stopped, so it must be prepared again before
			// start is allowed.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void findView() {
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		tv_surehint = (TextView) findViewById(R.id.tv_surehint);
		tv_surehint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer = null;
				}
				finish();
			}
		});
	}

	@Override
	protected void refreshView() {
		tv_hint.setText(msgData);
	}

	public MediaPlayer createLocalMp3() {
		 MediaPlayer mp = MediaPlayer.create(HintActivity.this, R.raw.cxc1);
		 // MediaPlayer.create returns an already prepared player; stopping it here leaves it in
		 // the stopped state that the prepare call in getData expects.
		 mp.stop();
		return mp;
	}
	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) mediaPlayer = null;
		super.onDestroy();
	}
}
