/*
 * Checks that AssetInstaller.installAsset copies an asset to a target path unless the file already
 * there matches the digest it is given, and that it returns false when the asset cannot be opened.
 * The helpers read the asset's bytes and overwrite the target, so each step can compare what is on
 * disk.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class AssetInstallerTest {
	/** An asset every Android build carries (the framework's), so the app needs none of its own. */
	private static final String ASSET = "images/clock_font.png";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads the whole asset into memory through a 4096-byte buffer, giving the bytes a fresh copy
	 * must equal.
	 */
	private static byte[] asset(Context context) throws Exception {
		InputStream in = context.getAssets().open(ASSET);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void write(File file, String text) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	@Test
	public void copiesUnlessTheFileMatchesItsMd5() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File target = new File(folder.getRoot(), "asr/model/font.png");
		// The asr/model directories do not exist yet under the fresh temporary root, so this first
		// install must create them and then copy, since no file is there to match.
		assertTrue(AssetInstaller.installAsset(context, ASSET, target.getPath(), "0"));
		assertArrayEquals(asset(context), Files.readAllBytes(target.toPath()));

		write(target, "kept");
		// Passing the digest of the file now on disk makes installAsset leave it alone, so the
		// "kept" bytes survive.
		assertTrue(AssetInstaller.installAsset(context, ASSET, target.getPath(), Md5Utils.computeMd5(target)));
		assertArrayEquals("kept".getBytes("UTF-8"), Files.readAllBytes(target.toPath()));

		// A null digest never counts as a match, so the asset is copied over the kept file again.
		assertTrue(AssetInstaller.installAsset(context, ASSET, target.getPath(), null));
		assertArrayEquals(asset(context), Files.readAllBytes(target.toPath()));

		// An asset path the asset manager cannot open makes installAsset return false rather than
		// throw.
		assertFalse(AssetInstaller.installAsset(context, "no/such/asset", new File(folder.getRoot(), "x").getPath(), null));
	}
}
