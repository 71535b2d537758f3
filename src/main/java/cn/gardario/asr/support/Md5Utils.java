/*
 * Computes a file's MD5 as 32 lowercase hex digits and compares it with an expected digest,
 * ignoring case. computeMd5 returns null if MD5 is unavailable or the file cannot be opened.
 * verifyMd5 counts that, an empty digest or a null file as a mismatch.
 */
package cn.gardario.asr.support;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	private static final String ALGORITHM = "MD5";

	/**
	 * 计算文件的MD5。
	 * 
	 * @param file
	 *            文件
	 * @return MD5 字符串
	 */
	public static String computeMd5(final File file) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}

		InputStream is;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		byte[] buffer = new byte[8192];
		int read;
		try {
			while ((read = is.read(buffer)) > 0) {
				digest.update(buffer, 0, read);
			}

			byte[] md5sum = digest.digest();
			BigInteger bigInt = new BigInteger(1, md5sum);

			// Create Hex String
			String output = bigInt.toString(16);
			// BigInteger drops leading zeros, so the hex is left-padded to 32 digits: a digest
			// whose first byte is 0x0f yields 31 digits before padding.
			output = String.format("%32s", output).replace(' ', '0');

			return output;
		} catch (IOException e) {
			// A read failure is thrown unchecked rather than returned as null, so it propagates
			// out of verifyMd5 and installAsset.
			throw new RuntimeException("Unable to process file for MD5", e);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 方法校验给定的MD5。
	 * 
	 * @param digest
	 *            MD5，与给定的文件进行对比。
	 * @param file
	 *            给定的文件
	 * @return 和给定的MD5匹配返回true
	 */
	public static boolean verifyMd5(String digest, final File file) {
		if (TextUtils.isEmpty(digest) || file == null) {
			AsrLogger.error("MD5 String NULL or File NULL");
			return false;
		}

		String calculatedDigest = computeMd5(file);
		if (calculatedDigest == null) {
			AsrLogger.error("MD5 calculatedDigest NULL");
			return false;
		}
		
		AsrLogger.debug("MD5Calculated digest: " + calculatedDigest);
		AsrLogger.debug("MD5Provided digest: " + digest);

		return calculatedDigest.equalsIgnoreCase(digest);
	}
}
