/*
 * Copies an asset to a filesystem path unless a file already there has the expected MD5.
 * installAsset checks with Md5Utils.verifyMd5 and calls copyAsset, which makes the parent
 * directories and then streams the bytes.
 */
package cn.gardario.asr.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetInstaller {
	/**
	 * A null path, or one with no '/', creates nothing; otherwise everything before the last '/'
	 * is created as directories.
	 */
	private static void createParentDirs(String path) {
		if (path == null) {
			return;
		}

		int pos = path.lastIndexOf('/');
		if (pos >= 0) {
			File parent = new File(path.substring(0, pos));
			parent.mkdirs();
		}
	}

	private static boolean copyAsset(Context context, String assetPath,
			File targetFile) {
		InputStream input = null;
		OutputStream output = null;

		createParentDirs(targetFile.getAbsolutePath());
		try {
			input = context.getAssets().open(assetPath);
			output = new FileOutputStream(targetFile);

			byte[] buf = new byte[10240];
			int len;
			while ((len = input.read(buf, 0, buf.length)) != -1) {
				output.write(buf, 0, len);
			}

			input.close();
			// Nulling input keeps the finally block from closing it a second time.
			input = null;

			output.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ex) {
					// ignore
				}
			}

			if (output != null) {
				try {
					output.close();
				} catch (IOException ex) {
					// ignore
				}
			}
		}

		return false;
	}

	public static boolean installAsset(Context context, String assetPath,
			String targetPath, String md5) {
		// A null or empty md5 always fails verification, so an existing file is copied over again
		// on every call.
		File targetFile = new File(targetPath);
		//判断文件
		if (!targetFile.exists()
				|| !Md5Utils.verifyMd5(md5, targetFile)) {
			// install file
			if (!copyAsset(context, assetPath, targetFile)) {
				return false;
			}

		}
		
		return true;
	}
}
