/*
 * Shows the about screen: a header titled from R.string.aboutus and a line joining the version
 * label string with the app's version name from AppUtils.
 */
package com.qualelio.taozuowen.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.views.HeaderView;

public class AboutUsActivity extends BaseActivity {
	
	private HeaderView headerView;
	private TextView versionText;
	
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingabout_us);

        headerView = (HeaderView) this.findViewById(R.id.header_view);
        headerView.setTitle(this, getString(R.string.aboutus));

        versionText = (TextView) this.findViewById(R.id.about_version_code);
        // Plain concatenation adds no separator, so any space must be part of the label string.
        versionText.setText(getResources().getString(R.string.tzw_about_version_code) 
                  + AppUtils.getVersionName(this));
    }
}
