/*
 * Stand-in for the analytics SDK, which can't be had here: there is no online configuration to
 * fetch, so the call does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}
}
