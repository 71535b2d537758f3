/*
 * Plays one sound at a time from either a file path or a resource id, and each setter clears the
 * other source. play releases any current MediaPlayer, builds a fresh one from the source,
 * attaches the stored completion listener and starts it. stop releases the player and nulls the
 * field, so isPlaying then reports false.
 */
package cn.gardario.asr.support;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {
	public AudioPlayer(Context context) {
		this.context = context;
	}

	private MediaPlayer mediaPlayer;

	private Context context;

	private MediaPlayer.OnCompletionListener completionListener;

	private int resourceId;

	private String filePath;

	private void prepareSource() throws IOException {
		if (filePath != null) {
			mediaPlayer = new MediaPlayer();
			// The stream is closed in finally once the descriptor has been handed over, whether or
			// not prepare succeeds.
			FileInputStream in = new FileInputStream(new File(filePath));
			try {
				mediaPlayer.setDataSource(in.getFD());
				mediaPlayer.prepare();
			} finally {
				in.close();
			}
		} else if (getResourceId() != 0) {
			// MediaPlayer.create returns an already prepared player, so no prepare call follows.
			mediaPlayer = MediaPlayer.create(context, getResourceId());
		}
	}

	public String getFilePath() {
		return filePath;
	}

	public void setResourceId(int resourceId) {
		this.filePath = null;
		this.resourceId = resourceId;
	}

	public void setCompletionListener(
			MediaPlayer.OnCompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	public void setFilePath(String filePath) {
		this.resourceId = 0;
		this.filePath = filePath;
	}

	/**
	 * @return audio resource id
	 */
	public int getResourceId() {
		return resourceId;
	}

	/**
	 * @return the completionListener
	 */
	public MediaPlayer.OnCompletionListener getCompletionListener() {
		return completionListener;
	}

	public void play() {
		// Stopping first releases the previous player before a new one is created.
		stop();
		try {
			prepareSource();
			mediaPlayer.setOnCompletionListener(getCompletionListener());
			mediaPlayer.start();
			mediaPlayer.setLooping(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}

}
