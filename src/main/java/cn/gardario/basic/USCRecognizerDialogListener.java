package cn.gardario.basic;

import cn.gardario.common.USCError;

/**
 * Hears what USCRecognizerDialog recognizes.
 */
public interface USCRecognizerDialogListener {
	/**
	 * One formatted piece of the text; islast marks the piece that ends the sentence.
	 */
	void onResult(String result, boolean islast);

	/**
	 * The recognition ended; error is null when it ended without one.
	 */
	void onEnd(USCError error);
}
