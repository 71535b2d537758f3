/*
 * A pull-down header whose inflated content sits in a container that starts at zero height.
 * setVisibleHeight grows the container, and getVisibleHeight reads it back. setState shows a
 * progress bar while loading and an arrow otherwise. It turns the arrow half a circle on entering
 * the ready state and back again on returning from ready to normal.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

/**
 * 头部显示
 */
public class XHeaderView extends LinearLayout {

	private Animation rotateUp;
	private Animation rotateDown;

	private boolean stateLocked;
	
	private ProgressBar progressBar;
	private ImageView arrowImage;
	private TextView hintText;

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
	private int mState = STATE_NORMAL;

	private final int animationDuration = 180;
	private LinearLayout container;

	public XHeaderView(Context context) {
		super(context);
		initView(context);
	}

	public XHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 初始化
	 */
	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, p);
		// Bottom gravity keeps the container against the bottom edge as its height changes.
		setGravity(Gravity.BOTTOM);

		// The lookups run through this view after addView, so ids inside the inflated container
		// are found.
		arrowImage = (ImageView) findViewById(R.id.header_arrow);
		hintText = (TextView) findViewById(R.id.header_hint_text);
		progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(animationDuration);
		// Fill-after keeps the arrow at its end angle once the rotation finishes, so it stays
		// flipped while ready.
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animationDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * 设置状态
	 */
	public final void setState(int state) {
		if (state == mState && stateLocked) {
			stateLocked = true;
			return;
		}

		if (state == STATE_LOADING) {
			// Any running rotation is cleared before the arrow is hidden for loading.
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			if (mState == STATE_READY) {
				arrowImage.startAnimation(rotateDown);
			}
			if (mState == STATE_LOADING) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.header_hint_refresh_normal);
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(R.string.header_hint_refresh_ready);
			}
			break;
		case STATE_LOADING:
			hintText.setText(R.string.header_hint_refresh_loading);
			break;
		default:
		}

		mState = state;
	}

	/**
	 * 设置header可见高度
	 */
	public final void setVisibleHeight(int height) {
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * 返回header可见高度
	 */
	public final int getVisibleHeight() {
		// This returns the laid-out height, which lags behind setVisibleHeight until the next
		// layout pass.
		return container.getHeight();
	}

}
