/*
 * Tests the settings screen and the update dialog against the test server's version and feedback
 * data. follow takes the next intent started by an activity, checks its target class and builds
 * that activity; updateDialogAfter waits until the newest dialog is an UpdateDialog other than a
 * given one. MainActivity shows such a dialog when it opens, so a manual check has to be told
 * apart from it. Tests that change the server's version or the API URL system property put them
 * back in finally blocks so that later tests see the usual values.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import com.qualelio.taozuowen.ui.update.UpdateDialog;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Data;

/** Jobs 11 and 12: the settings screen and the update dialog against the stand-in. */
@RunWith(StandInTestRunner.class)
public class SettingsJobTest extends StandInTestBase {

	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static UpdateDialog updateDialogAfter(final Dialog previous) throws Exception {
		// Passing the dialog already shown makes the wait skip it and hold out for a newer one;
		// null accepts any UpdateDialog.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != previous);
		return (UpdateDialog) ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsCheckVersionSendFeedbackAndShowAbout() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Opening MainActivity checks for updates by itself, so that dialog is captured before the
		// manual check.
		UpdateDialog onOpening = updateDialogAfter(null);
		main.findViewById(R.id.setting).performClick();
		SettingActivity settings = follow(main, SettingActivity.class);

		settings.findViewById(R.id.checknewversion).performClick();
		// The progress dialog is showing right after the click, before the check returns.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		UpdateDialog update = updateDialogAfter(onOpening);
		// The progress dialog is dismissed once the result arrives.
		assertFalse(progress.isShowing());
		assertEquals("发现新版本(v.2.0.0)", text(update, R.id.find_new_version_tv));
		update.findViewById(R.id.cancel_btn).performClick();
		assertFalse(update.isShowing());
		// Cancel only dismisses; no screen is started.
		assertNull(shadowOf(settings).getNextStartedActivity());

		settings.findViewById(R.id.feedback).performClick();
		final FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
		// The text is padded with spaces, and the server's recorded feedback is then checked for
		// the text without them.
		feedback.suggestEditText.setText(" 希望多一些初中范文 ");
		feedback.findViewById(R.id.btn_right_image).performClick();
		// A successful send finishes the feedback screen and shows the success toast.
		waitUntil(() -> feedback.isFinishing());
		assertEquals(feedback.getString(R.string.successfeedback), ShadowToast.getTextOfLatestToast());
		assertTrue(server().data().feedback().contains("希望多一些初中范文"));

		settings.findViewById(R.id.aboutus).performClick();
		AboutUsActivity about = follow(settings, AboutUsActivity.class);
		assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.about_version_code)).getText().toString());
	}

	@Test
	public void updateDialogShowsVersionAndNotesAndUpdateOpensLink() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		UpdateDialog update = updateDialogAfter(null);
		assertTrue(update.isShowing());
		assertEquals("发现新版本(v.2.0.0)", text(update, R.id.find_new_version_tv));
		assertEquals("新增语音搜索\n阅读页支持夜间模式\n修复若干问题\n", text(update, R.id.update_version_info));
		update.findViewById(R.id.update_btn).performClick();
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The update button opens the server's link with ACTION_VIEW and dismisses the dialog.
		assertEquals(server().data().latestVersion().link, view.getDataString());
		assertFalse(update.isShowing());
	}

	@Test
	public void sameVersionToastsAlreadyNewest() throws Exception {
		Data.Version latest = server().data().latestVersion();
		String newest = latest.version;
		// Setting the server's latest version to "1.0", the version About shows, makes the check
		// report that no update exists.
		latest.version = "1.0";
		try {
			SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
			settings.findViewById(R.id.checknewversion).performClick();
			waitUntil(() -> ShadowToast.getLatestToast() != null);
			assertEquals(settings.getString(R.string.alreadynew), ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		} finally {
			latest.version = newest;
		}
	}

	@Test
	public void feedbackToastsOnBlankTextAndOnFailure() throws Exception {
		final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		feedback.suggestEditText.setText("   ");
		feedback.findViewById(R.id.btn_right_image).performClick();
		assertEquals(feedback.getString(R.string.checksuggestion), ShadowToast.getTextOfLatestToast());

		int closed;
		// Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
		// so the feedback request fails to connect.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		String api = System.getProperty("taozuowen.api.url");
		System.setProperty("taozuowen.api.url", "http://127.0.0.1:" + closed);
		try {
			feedback.suggestEditText.setText("服务器不在");
			feedback.findViewById(R.id.btn_right_image).performClick();
			// The blank-text toast was the first one, so a count of 2 means the failure toast has
			// been shown.
			waitUntil(() -> ShadowToast.shownToastCount() == 2);
		} finally {
			System.setProperty("taozuowen.api.url", api);
		}
		assertEquals(feedback.getString(R.string.failedfeedback), ShadowToast.getTextOfLatestToast());
		// On failure the screen stays open so the text can be sent again.
		assertFalse(feedback.isFinishing());
	}
}
