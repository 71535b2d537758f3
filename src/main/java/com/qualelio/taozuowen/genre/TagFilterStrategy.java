/*
 * Filter strategy for sign tags that sets no conditions. It offers tag_id options, an "all" entry
 * followed by the cached sign tags, and order_type options for every SortOrder value.
 */
package com.qualelio.taozuowen.genre;

import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.model.GradeFilter;
import com.qualelio.taozuowen.model.SortOrder;

import java.util.LinkedHashMap;
import java.util.Map;

final class TagFilterStrategy implements FilterStrategy {

	@Override
	public final void apply(Map conditionFilter, Map selectFilter) {
		Map tagFilter = new LinkedHashMap();
		tagFilter.put(SortOrder.ALL.getId(), AppContext.getAppContext().getString(GradeFilter.ALL.getLabelResId()));
		// The tags are re-read from preferences, so tags saved by a finished refresh show up on
		// the next call.
		Map tags = GenreManager.getInstance().getSignTags();
		if (tags != null && tags.size() > 0) {
			tagFilter.putAll(tags);
		}
		selectFilter.put("tag_id", tagFilter);
		Map orderFilter = new LinkedHashMap();
		SortOrder orders[] = SortOrder.values();
		for (SortOrder s : orders) {
			orderFilter.put(s.getId(), AppContext.getAppContext().getString(s.getLabelResId()));
		}
		selectFilter.put("order_type", orderFilter);
	}
}
