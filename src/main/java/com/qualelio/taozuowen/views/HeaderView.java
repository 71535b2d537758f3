/*
 * A title bar with a back button, a title and an optional right image or right text. After
 * inflation it wires the back button to this view, and when hosted by an Activity it shows that
 * Activity's title. setTitle and setTitleWithImage store the Activity whose onBackPressed a back
 * click calls.
 */
package com.qualelio.taozuowen.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

public class HeaderView extends LinearLayout implements View.OnClickListener {

    private Activity mActivity;
    private TextView rightText;
    private ImageView rightImage;
    private TextView titleText;

    public HeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.txt_title);
        rightImage = (ImageView) findViewById(R.id.btn_right_image);
        rightText = (TextView) findViewById(R.id.btn_right_text);
        final View leftButton = findViewById(R.id.btn_back);
        leftButton.setOnClickListener(this);

        final Context context = getContext();
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            // This sets mActivity. When the view is inflated in a non-Activity context, the back
            // button throws NullPointerException until setTitle or setTitleWithImage supplies an
            // Activity.
            setTitleWithImage(activity, activity.getTitle(), 0);
        }
    }

    public final void setTitle(final Activity activity, final CharSequence title) {
        setTitleWithImage(activity, title, 0);
    }

    public final void setTitleWithImage(final Activity activity, final CharSequence title, final int iconResId) {
        mActivity = activity;
        titleText.setText(title);

        // A zero or negative id leaves the right image as it was rather than hiding it.
        if (iconResId > 0) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(iconResId);
        }
    }

    public final void setRightText(final CharSequence rightText) {
        // Right text and right image share one slot, so showing the text hides the image.
        rightImage.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.rightText.setText(rightText);
    }

    public final TextView getRightText() {
        return rightText;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
