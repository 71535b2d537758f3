/*
 * Turns a menu position into a FilterItem holding a title and option maps. createFilter picks a
 * FilterStrategy by position, lets it write query conditions into the caller's map, and lets it
 * fill a fresh ordered map of selectable options. iconIds, labelIds and labels are parallel arrays
 * indexed by the same position.
 */
package com.qualelio.taozuowen.genre;

import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.TaoZuowenApplication;
import com.qualelio.taozuowen.model.StageFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FilterFactory {

	/**
	 * Each of the three arrays has 15 entries, so index pos picks an icon, a label id and a label
	 * for the same menu entry.
	 */
	public static Integer[] iconIds = new Integer[] { R.drawable.xszw, R.drawable.czzw, R.drawable.gzzw,
			R.drawable.kszw, R.drawable.yyzw, R.drawable.sjrj, R.drawable.jts, R.drawable.xr, R.drawable.xs,
			R.drawable.xj, R.drawable.zw, R.drawable.ylw, R.drawable.smw, R.drawable.yyw, R.drawable.sign };

	public static Integer[] labelIds = new Integer[] { R.string.xxzw, R.string.czzw, R.string.gzzw, R.string.kszw,
			R.string.yyzw, R.string.sjrj, R.string.jts, R.string.xr, R.string.xs, R.string.xj, R.string.zw,
			R.string.ylw, R.string.smw, R.string.yyw, R.string.gxqm };

	private static String resolveString(int resid) {
		return TaoZuowenApplication.getInstance().getResources().getString(resid);
	}

	/**
	 * Resolved when the class loads, through the Application instance, so the class must not be
	 * touched before TaoZuowenApplication.onCreate has set that instance.
	 */
	public static String[] labels = new String[] { resolveString(R.string.xxzw), resolveString(R.string.czzw),
			resolveString(R.string.gzzw), resolveString(R.string.kszw), resolveString(R.string.yyzw),
			resolveString(R.string.sjrj), resolveString(R.string.jts), resolveString(R.string.xr),
			resolveString(R.string.xs), resolveString(R.string.xj), resolveString(R.string.zw),
			resolveString(R.string.ylw), resolveString(R.string.smw), resolveString(R.string.yyw),
			resolveString(R.string.gxqm) };

	public static FilterItem createFilter(int pos, Map filter) {
		FilterItem item = new FilterItem();
		item.title = AppContext.getAppContext().getString(labelIds[pos]);
		Map selectFilter = new LinkedHashMap();
		FilterStrategy strategy;
		// Positions 0–2 pick a stage, 3–6 a theme, the last index (14) tags, and 7–13 a genre
		// matched by label. For example, pos 9 builds GenreFilterStrategy(labelIds[9]). A pos
		// outside the array already throws at the title lookup above.
		switch (pos) {
		case 0:
			strategy = new StageFilterStrategy(StageFilter.PRIMARY);
			break;
		case 1:
			strategy = new StageFilterStrategy(StageFilter.MIDDLE);
			break;
		case 2:
			strategy = new StageFilterStrategy(StageFilter.HIGH);
			break;
		default:
			if (pos >= 3 && pos <= 6) {
				strategy = new ThemeFilterStrategy(labelIds[pos]);
			} else if (pos == labelIds.length - 1) {
				strategy = new TagFilterStrategy();
			} else if (pos >= 7 && pos < labelIds.length) {
				strategy = new GenreFilterStrategy(labelIds[pos]);
			} else {
				strategy = new StageFilterStrategy(StageFilter.PRIMARY);
			}
			break;
		}
		// The strategy mutates filter in place, so the caller sees its new condition keys after
		// this returns.
		strategy.apply(filter, selectFilter);
		item.filters = selectFilter;
		return item;
	}
}
