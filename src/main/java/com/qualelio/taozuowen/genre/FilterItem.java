package com.qualelio.taozuowen.genre;

import java.util.Map;

/**
 * title is the shown label. filters maps a request key, such as grade_id, to its id-to-label
 * choices.
 */
public final class FilterItem {
	public String title;
	public Map filters;
}
