/*
 * A footer for the pull-up list that wraps an inflated footer layout. The list sets the layout's
 * bottom margin, and its height collapses to zero or returns to wrap_content. setState shows a
 * progress view while loading and a hint text otherwise.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

/**
 * XListView底部控件
 */
public class XFooterView extends LinearLayout {

    private final int animationDuration = 180;

    private View footerView;
    private View progressView;
    private TextView hintText;

    private int measuredHeight;

    /**
     * Starts at STATE_NORMAL, so a first setState(STATE_NORMAL) returns early and leaves the
     * layout's own hint text.
     */
    private int mState = STATE_NORMAL;
    
    public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;

    public XFooterView(Context context) {
        super(context);
        initView(context);
    }

    public XFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void setState(int state) {
        if (state == mState) return;

        if (state == STATE_LOADING) {
            progressView.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        } else {
        	hintText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }

        // Loading sets no text, so the hidden hint keeps its last text.
        switch (state) {
            case STATE_NORMAL:
                hintText.setText(R.string.footer_hint_load_normal);
                break;
            case STATE_READY:
                if (mState != STATE_READY) {
                    hintText.setText(R.string.footer_hint_load_ready);
                }
                break;
            default:
        }

        mState = state;
    }
    
    public final void setBottomMargin(int height) {
        // A negative height is ignored and the old margin stays.
        if (height < 0) return ;
        // The cast holds because initView gives footerView LinearLayout params when it adds the
        // view to this LinearLayout.
        LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        lp.bottomMargin = height;
        footerView.setLayoutParams(lp);
    }

    public final int getBottomMargin() {
    	LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        return lp.bottomMargin;
    }


    private void initView(Context context) {
		// It is inflated without a root, so the layout's root view gets its layout params only
		// from the setLayoutParams call below.
		footerView = LayoutInflater.from(context).inflate(
				R.layout.xlistview_footer, null);
		LayoutParams layParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		footerView.setLayoutParams(layParams);
		addView(footerView);

		progressView = footerView
				.findViewById(R.id.footer_progressbar);
		hintText = (TextView) footerView
				.findViewById(R.id.footer_hint_text);

		rotateUp = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(animationDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animationDuration);
		rotateDown.setFillAfter(true);
	}
	private Animation rotateUp, rotateDown;

	/**
	 * 隐藏XFooterView
	 */
	public final void hide() {
    	LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        // Only the inflated footer collapses to zero height; this wrapper stays in the list.
        // XListView calls hide and show from onScroll, during layout, so an unchanged height
        // requests no further layout.
        if (lp.height == 0) return;
        lp.height = 0;
        footerView.setLayoutParams(lp);
    }

    /**
     * 显示XFooterView
     */
    public final void show() {
    	LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        if (lp.height == LayoutParams.WRAP_CONTENT) return;
        lp.height = LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(lp);
        // This is read right after setLayoutParams, which only requests a layout, so it holds the
        // wrapper's height from its last measure pass, or 0 if it has never been measured.
        measuredHeight = getMeasuredHeight();
    }
    
    public final boolean isCollapsed() {
    	LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        // True for a zero height, for wrap_content, or for any height at least measuredHeight;
        // while measuredHeight is 0, every non-negative height passes.
        return lp.height == 0 || lp.height >= measuredHeight || lp.height == LayoutParams.WRAP_CONTENT;
    }

}
