/*
 * Shows the new version and its notes in a styled dialog with Update and Cancel buttons, both
 * handled by the dialog's own onClick. Update opens downloadUrl through an ACTION_VIEW intent
 * started from the given Activity, then dismisses the dialog. Cancel only dismisses it.
 */
package com.qualelio.taozuowen.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

public final class UpdateDialog extends Dialog implements View.OnClickListener {

    Activity mActivity;
    private TextView updateInfoText;
    private TextView newVersionText;
    private Button updateButton;
    private Button cancelButton;
    private String downloadUrl;

    /**
     * downloadUrl is parsed only on click, so Uri.parse throws on null
     * only when Update is pressed.
     */
    public UpdateDialog(final Activity activity, final String version, final String updateInfo, final String downloadUrl) {
        super(activity, R.style.dialog_update_version);
        mActivity = activity;
        // The content must be set before the findViewById calls, which search this layout.
        setContentView(R.layout.dialog_version_update_notice);
        newVersionText = (TextView) findViewById(R.id.find_new_version_tv);
        updateInfoText = (TextView) findViewById(R.id.update_version_info);
        updateButton = (Button) findViewById(R.id.update_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        newVersionText.setText("发现新版本(v." + version + ")");
        updateInfoText.setText(updateInfo);
        // Lets long update notes wrap over several lines.
        updateInfoText.setSingleLine(false);
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onClick(View view) {
        // Ids other than the two buttons fall through to default and leave the dialog open.
        switch (view.getId()) {
            case R.id.update_btn:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(downloadUrl));
                mActivity.startActivity(intent);
                // startActivity throws if no app handles the link, and then this dismiss is not
                // reached.
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
