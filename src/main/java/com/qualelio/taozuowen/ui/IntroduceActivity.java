/*
 * Decides at launch between a three-page guide and a short loading page, using the "isFirst" flag
 * in the "user_info" preferences (true when unset). On a first launch it builds one ImageView per
 * guide image, three page dots and a ViewPager whose adapter and page listener are given this
 * activity. startExperience then opens MainActivity and clears the flag. Otherwise it shows the
 * loading layout and posts message 0 to IntroHandler after one second.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.qualelio.taozuowen.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class IntroduceActivity extends BaseActivity {
	ViewPager viewPager;
	private IntroPagerAdapter pagerAdapter;
	SharedPreferences prefs;
	Button startButton;
	ArrayList pages;
	private int[] guideImages;
	ArrayList dots;
	int lastPage = 0;
	int currentPage = 0;
	private boolean firstLaunch;
	private boolean finished = false;
	private Integer loadDelay = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		MobclickAgent.updateOnlineConfig(this);
		prefs = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		firstLaunch = prefs.getBoolean("isFirst", true);
		if (firstLaunch) {
			setContentView(R.layout.introduce);
			startButton = (Button) this.findViewById(R.id.startBtn);
			guideImages = new int[] { R.drawable.guide_01, R.drawable.guide_02,
					R.drawable.guide_03 };
			pages = new ArrayList();
			for (int i = 0; i < guideImages.length; i++) {
				ImageView iv = new ImageView(this);
				iv.setImageResource(guideImages[i]);
				iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				pages.add(iv);
			}
			dots = new ArrayList();
			dots.add(this.findViewById(R.id.dot_0));
			dots.add(this.findViewById(R.id.dot_1));
			dots.add(this.findViewById(R.id.dot_2));
			viewPager = (ViewPager) this.findViewById(R.id.vp);
			pagerAdapter = new IntroPagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));
			((View) dots.get(0)).setBackgroundResource(R.drawable.darkenred);
		} else {
			setContentView(R.layout.loadingpage);
			// mHandler is set by its field initializer, which runs before onCreate even though it
			// is declared below.
			mHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	private Handler mHandler = new IntroHandler(this);

	@Override
	protected void onDestroy() {
		// Drops the pending delayed message so the handler does not act after the screen is gone.
		mHandler.removeMessages(0);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back steps the guide one page left and finishes on page 0. currentPage stays 0 on
			// the loading page, so back there finishes without touching viewPager, which is null
			// in that case.
			if (currentPage == 0) {
				finish();
			}
			if (currentPage == 1) {
				viewPager.setCurrentItem(0);
			}
			if (currentPage == 2) {
				viewPager.setCurrentItem(1);
			}
			if (currentPage == 3) {
				viewPager.setCurrentItem(2);
			}
			if (currentPage == 4) {
				viewPager.setCurrentItem(3);
			}
		} else {
			isHandled = super.onKeyDown(keyCode, event);
		}
		// For the back key this returns false, since isHandled is only set for other keys.
		return isHandled;
	}

	public void startExperience(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		this.startActivity(intent);
		// commit writes synchronously, so the next launch skips the guide.
		prefs.edit().putBoolean("isFirst", false).commit();
		finish();
	}
}
