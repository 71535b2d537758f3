/*
 * Settings screen with three entries: feedback, version check and about. On create, the global
 * AppUtils.hasUpdate flag decides whether the new-version marker and arrow show or the
 * already-latest text shows. Taps are dispatched by view id. The version check shows a cancellable
 * progress dialog and posts the version name and channel to the API. VersionCheckCallback then
 * closes the dialog and shows the result.
 */
package com.qualelio.taozuowen.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private View checkVersionItem;
	private View feedbackItem;
	private View aboutItem;
	private ImageView newVersionImage;
	private ImageView leftArrow;
	private TextView alreadyText;
	private HeaderView headerView;
	private AQuery client;
	private Map map = new HashMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.setTitle(this, getString(R.string.setting));
		feedbackItem = findViewById(R.id.feedback);
		checkVersionItem = findViewById(R.id.checknewversion);
		aboutItem = findViewById(R.id.aboutus);
		newVersionImage = (ImageView) findViewById(R.id.newVersionImg);
		leftArrow = (ImageView)findViewById(R.id.left_arrow);
		alreadyText = (TextView) findViewById(R.id.alreadytxt);

		// All three calls read the same flag, so the marker and arrow always appear together and
		// the text appears exactly when they do not.
		newVersionImage.setVisibility(AppUtils.hasUpdate ? View.VISIBLE: View.GONE);
		leftArrow.setVisibility(AppUtils.hasUpdate ? View.VISIBLE : View.GONE);
		alreadyText.setVisibility(AppUtils.hasUpdate ? View.GONE: View.VISIBLE);

		feedbackItem.setOnClickListener(this);
		checkVersionItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.checknewversion:

			final ProgressDialog dialog = new ProgressDialog(this);
			dialog.show();
			dialog.setContentView(R.layout.custom_progressdialog);
			// The user can dismiss the dialog, but dismissing it does not stop the request.
			dialog.setCancelable(true);
			
			// A new AQuery is created on each tap. The map field lives as long as the activity, so
			// repeated checks overwrite the same three keys.
			client = new AQuery(this);
			map.put("method", "api.setting.checkVersion");
			System.out.println(AppUtils.getVersionName(this));
			map.put("version", AppUtils.getVersionName(this));
			// The channel value is the UMENG_CHANNEL meta-data entry read through
			// AppUtils.getMetaData.
			map.put("channel", AppUtils.getMetaData(this, "UMENG_CHANNEL"));
			// Same endpoint rule as the feedback post: the taozuowen.api.url system property, or
			// the default when it is unset.
			client.ajax(System.getProperty("taozuowen.api.url", "http://api.essays.example"), map, JSONObject.class, new VersionCheckCallback(this, dialog));

			break;
		case R.id.aboutus:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;

		default:
			break;
		}
	}
}
