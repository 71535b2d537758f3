/*
 * Drives AudioPlayer through Robolectric's shadow MediaPlayer: one playback that ends on its own,
 * one stopped by hand, and one with no source set. The media info provider makes every source 500
 * ms long, so idling the main looper for 600 ms runs playback past its end and fires the
 * completion listener exactly once.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class AudioPlayerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void playsTheFileOnceAndStops() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		File sound = folder.newFile("prompt.pcm");
		final AtomicInteger completions = new AtomicInteger();
		AudioPlayer player = new AudioPlayer(RuntimeEnvironment.getApplication());
		player.setResourceId(7);
		player.setFilePath(sound.getPath());
		// Setting a file path clears the resource id set just before, so the player holds one
		// source at a time.
		assertEquals(0, player.getResourceId());
		player.setCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				completions.incrementAndGet();
			}
		});

		player.play();
		assertTrue(player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(1, completions.get());
		assertFalse(player.isPlaying());

		// The same player can play again after a completed run.
		player.play();
		assertTrue(player.isPlaying());
		player.stop();
		assertFalse(player.isPlaying());
		// A second stop on an already stopped player must not throw.
		player.stop();

		// Neither source set: play() fails inside and nothing plays.
		player.setResourceId(0);
		// Setting a resource id, even 0, clears the file path, so here neither source is set.
		assertNull(player.getFilePath());
		player.play();
		assertFalse(player.isPlaying());
	}
}
