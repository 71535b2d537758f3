/*
 * Displays one composition passed in as a Parcelable, with its related-tag labels in a horizontal
 * list under the text. start() packs the item into the "extra_data" extra and onCreate reads it
 * back, so the activity has to be opened through start() or an intent carrying that extra. A
 * header "Aa" button gets ToggleClickListener, and the settings panel gets ReadingListener as its
 * callback. The content is shown at once from the passed item, then a background task is started
 * through TaskRunner.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.util.TaskCallback;
import com.qualelio.taozuowen.util.TaskRunner;
import com.qualelio.taozuowen.views.HeaderView;
import com.qualelio.taozuowen.views.HorizontalListView;
import com.qualelio.taozuowen.views.ReaderView;
import com.qualelio.taozuowen.views.ReadingSettingsCallback;
import com.qualelio.taozuowen.views.ReadingSettingsPanel;

import java.util.Collection;

public class CompositionReadingActivity extends BaseActivity {

    private HeaderView headerView;
    private HorizontalListView tagList;
    ReaderView readerView;
    View tagContainer;
    View splitterBottom;
    private SuggestionAdapter tagAdapter;
    ReadingSettingsPanel settingsPanel;
    /**
     * Pixel sizes in the order small, medium, large, read from dimension resources in onCreate.
     */
    float[] textSizes;
    private ReadingSettingsCallback panelListener = new ReadingListener(this);
    private TaskCallback loadTask = new ReadingLoadTask(this);
    CompositionItem item;

    // Switches the reader, tag area and bottom splitter between night and day colours.
    static void applyNightMode(CompositionReadingActivity activity, boolean nightMode) {
        // Needs readerView, tagContainer and splitterBottom to be set, which happens in onCreate.
        activity.readerView.setNightMode(nightMode);
        int background = nightMode ? R.color.color_night_mode : R.color.tzy_white;
        activity.tagContainer.setBackgroundResource(background);
        activity.splitterBottom.setBackgroundResource(nightMode ? R.color.spliter_light_night_mode : R.color.spliter_light);
    }
    
    public static void start(Context context, CompositionItem item) {
        Intent intent = new Intent(context, CompositionReadingActivity.class);
        intent.putExtra("extra_data", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composition_reading);

        headerView = (HeaderView) findViewById(R.id.header_view);
        tagList = (HorizontalListView) findViewById(R.id.tag_list);
        readerView = (ReaderView) findViewById(R.id.reader_view);
        tagContainer = findViewById(R.id.tag_container);
        splitterBottom = findViewById(R.id.splitter_bottom);
        // A missing extra gives null here, and the next line then throws.
        item = (CompositionItem) this.getIntent().getParcelableExtra("extra_data");
        headerView.setTitle(this, item.getTitle());
        tagAdapter = new SuggestionAdapter(this);
        tagList.setAdapter(tagAdapter);
        tagList.setOnItemClickListener(tagAdapter);
        textSizes = new float[3];
        textSizes[0] = getResources().getDimensionPixelSize(
                R.dimen.common_text_size_small);
        textSizes[1] = getResources().getDimensionPixelSize(
                R.dimen.common_text_size_medium);
        textSizes[2] = getResources().getDimensionPixelSize(
                R.dimen.common_text_size_large);
        settingsPanel = new ReadingSettingsPanel(this, headerView, panelListener);
        headerView.setRightText("Aa");
        headerView.getRightText().setOnClickListener(new ToggleClickListener(this));
        // Runs before the load task so the passed item's text and tags appear immediately.
        update();
        TaskRunner.executeTask(this, loadTask);
        cn.sharesdk.framework.g.k(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the panel to restore on every start, not only the first.
        settingsPanel.restore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cn.sharesdk.framework.g.H();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open settings panel, and only a second back leaves the screen.
        if (settingsPanel.isShowing()) {
            settingsPanel.hide();
        } else {
            super.onBackPressed();
        }
    }

    final void update() {
        // Tags are shown only when the map is set, and the labels come out in HashMap order rather
        // than the reply's order.
        if (item.getRelatedTags() != null) {
            Collection list = item.getRelatedTags().values();
            tagAdapter.setData(list);
        }
        readerView.setText(item.getContent());
    }
}
