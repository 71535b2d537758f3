/*
 * Builds the feedback screen: a text box for the suggestion and a header titled with the feedback
 * string and an ok image, whose right image view sends clicks to FeedBackClickListener. The
 * EditText, AQuery and map are package-visible fields kept on the activity.
 */
package com.qualelio.taozuowen.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
	private HeaderView headerView;
	EditText suggestEditText;
	AQuery query;
	Map map = new HashMap();
	private ImageView rightButton;
	
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingfeedback);
        headerView = (HeaderView) this.findViewById(R.id.header_view);    	
    	suggestEditText = (EditText)this.findViewById(R.id.suggest_text_et);
        // The button is looked up inside the header view, not in the whole layout.
        rightButton = (ImageView) headerView.findViewById(R.id.btn_right_image);
    	headerView.setTitleWithImage(this,getString(R.string.feedback), R.drawable.ok);  
        query = new AQuery(this); 
		rightButton.setOnClickListener(new FeedBackClickListener(this));
    }
}
