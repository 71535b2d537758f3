/*
 * Checks that Md5Utils.computeMd5 gives a file's digest as 32 lower-case hex digits and null for a
 * missing file, and that verifyMd5 accepts a matching digest in either case but rejects a wrong,
 * empty or null digest and a missing file.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;

@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class Md5UtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call creates a new uniquely named file holding the text's UTF-8 bytes.
	 */
	private File fileOf(String text) throws Exception {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return file;
	}

	@Test
	public void computesAndVerifiesFileDigests() throws Exception {
		File abc = fileOf("abc");
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.computeMd5(abc));
		// The digest of "a" starts with a zero byte-half, which the padding keeps.
		assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.computeMd5(fileOf("a")));
		assertNull(Md5Utils.computeMd5(new File(folder.getRoot(), "missing")));

		// The expected digest is upper case while computeMd5 gives lower case, so the match shows
		// the comparison ignores case.
		assertTrue(Md5Utils.verifyMd5("900150983CD24FB0D6963F7D28E17F72", abc));
		assertFalse(Md5Utils.verifyMd5("0cc175b9c0f1b6a831c399e269772661", abc));
		assertFalse(Md5Utils.verifyMd5("", abc));
		assertFalse(Md5Utils.verifyMd5(null, abc));
		assertFalse(Md5Utils.verifyMd5("900150983cd24fb0d6963f7d28e17f72", new File(folder.getRoot(), "missing")));
	}
}
