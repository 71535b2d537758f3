package com.qualelio.taozuowen.ui;

import android.app.Activity;

/**
 * Base of every screen of the app; each screen draws its own header.
 */
public class BaseActivity extends Activity {
}
