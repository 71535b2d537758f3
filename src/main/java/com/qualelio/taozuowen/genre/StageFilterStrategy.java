/*
 * Filter strategy for a school stage. It writes stage_id as a condition and offers three option
 * maps: that stage's genres after an "all" entry at key 0, the grades belonging to the stage after
 * ALL, and every word-count range.
 */
package com.qualelio.taozuowen.genre;

import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.model.GradeFilter;
import com.qualelio.taozuowen.model.StageFilter;
import com.qualelio.taozuowen.model.WordCountRange;

import java.util.LinkedHashMap;
import java.util.Map;

final class StageFilterStrategy implements FilterStrategy {

	private StageFilter stage;

	public StageFilterStrategy(StageFilter s) {
		stage = s;
	}

	@Override
	public final void apply(Map conditionFilter, Map selectFilter) {
		conditionFilter.put("stage_id", stage.getId() + "");
		Map genreFilter = new LinkedHashMap();
		genreFilter.put(Integer.valueOf(0),
				AppContext.getAppContext().getString(R.string.category_all));
		// A stage missing from the dictionary, for example before any genre list is cached, leaves
		// only the "all" entry.
		if (GenreManager.getInstance().getGenresByStage(stage.getId()) != null) {
			genreFilter.putAll(GenreManager.getInstance().getGenresByStage(stage.getId()));
		}
		selectFilter.put("genre_id", genreFilter);
		// The grade window is the half-open id range [begin, end). Primary covers six ids from
		// PRIMARY_1, and middle or high cover three ids from MIDDLE_1 or HIGH_1. This relies on
		// each stage's grade ids being consecutive.
		int begin = GradeFilter.PRIMARY_1.getId();
		int end = begin + 6;
		if (stage == StageFilter.MIDDLE) {
			begin = GradeFilter.MIDDLE_1.getId();
			end = begin + 3;
		} else if (stage == StageFilter.HIGH) {
			begin = GradeFilter.HIGH_1.getId();
			end = begin + 3;
		}
		Map gradeFilter = new LinkedHashMap();
		gradeFilter.put(GradeFilter.ALL.getId(), AppContext.getAppContext().getString(GradeFilter.ALL.getLabelResId()));
		GradeFilter grades[] = GradeFilter.values();
		for (GradeFilter g : grades) {
			if (g.getId() >= begin && g.getId() < end) {
				gradeFilter.put(Integer.valueOf(g.getId()),
						AppContext.getAppContext().getString(g.getLabelResId()));
			}
		}
		selectFilter.put("grade_id", gradeFilter);
		Map countFilter = new LinkedHashMap();
		WordCountRange ranges[] = WordCountRange.values();
		for (WordCountRange w : ranges) {
			countFilter.put(Integer.valueOf(w.getId()),
					AppContext.getAppContext().getString(w.getLabelResId()));
		}
		selectFilter.put("counter_id", countFilter);
	}
}
