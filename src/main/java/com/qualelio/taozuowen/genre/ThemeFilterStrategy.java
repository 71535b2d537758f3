/*
 * Filter strategy for a theme label. It finds the theme id whose server label is contained in the
 * localised label for resourceId, writes it as theme_id, and adds extra option maps according to
 * that label. kszw adds stage options. yyzw adds genres merged from all three stages plus all
 * grades. sjrj and jts add all grades. Every case ends with the word-count options.
 */
package com.qualelio.taozuowen.genre;

import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.model.GradeFilter;
import com.qualelio.taozuowen.model.StageFilter;
import com.qualelio.taozuowen.model.WordCountRange;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class ThemeFilterStrategy implements FilterStrategy {
	private int resourceId;

	public ThemeFilterStrategy(int id) {
		resourceId = id;
	}

	@Override
	public final void apply(Map conditionFilter, Map selectFilter) {
		String target = AppContext.getAppContext().getString(resourceId);
		// Stays 0 when no theme label is contained in the target. Among several matches, the first
		// in server order wins.
		int themeId = 0;
		for (Iterator iter = GenreManager.getInstance().getThemes().entrySet().iterator(); iter.hasNext();) {
			Map.Entry theme = (Map.Entry) iter.next();
			if (target.contains((String) theme.getValue())) {
				themeId = ((Integer) theme.getKey()).intValue();
				break;
			}
		}
		conditionFilter.put("theme_id", "" + themeId);
		Map gradeFilter;
		if (resourceId == R.string.kszw) {
			Map stageFilter = new LinkedHashMap();
			stageFilter.put(StageFilter.ALL.getId(), AppContext.getAppContext().getString(StageFilter.ALL.getLabelResId()));
			GenreManager.getInstance().getStages();
			StageFilter stages[] = StageFilter.values();
			for (StageFilter s : stages) {
				stageFilter.put(Integer.valueOf(s.getId()),
						AppContext.getAppContext().getString(s.getLabelResId()));
			}
			selectFilter.put("stage_id", stageFilter);
		} else if (resourceId == R.string.yyzw) {
			Map genreFilter = new LinkedHashMap();
			genreFilter.put(Integer.valueOf(0),
					AppContext.getAppContext().getString(R.string.category_all));
			// Genres from the primary, middle and high stages are merged in that order. An id
			// found in several stages keeps its first position but takes the label of the last
			// stage.
			Map genres = GenreManager.getInstance().getGenresByStage(StageFilter.PRIMARY.getId());
			if (genres != null) {
				genreFilter.putAll(genres);
			}
			genres = GenreManager.getInstance().getGenresByStage(StageFilter.MIDDLE.getId());
			if (genres != null) {
				genreFilter.putAll(genres);
			}
			genres = GenreManager.getInstance().getGenresByStage(StageFilter.HIGH.getId());
			if (genres != null) {
				genreFilter.putAll(genres);
			}
			selectFilter.put("genre_id", genreFilter);
			gradeFilter = new LinkedHashMap();
			gradeFilter.put(GradeFilter.ALL.getId(), AppContext.getAppContext().getString(GradeFilter.ALL.getLabelResId()));
			GradeFilter grades[] = GradeFilter.values();
			for (GradeFilter g : grades) {
				gradeFilter.put(Integer.valueOf(g.getId()),
						AppContext.getAppContext().getString(g.getLabelResId()));
			}
			selectFilter.put("grade_id", gradeFilter);
		} else if (resourceId == R.string.sjrj || resourceId == R.string.jts) {
			gradeFilter = new LinkedHashMap();
			gradeFilter.put(GradeFilter.ALL.getId(), AppContext.getAppContext().getString(GradeFilter.ALL.getLabelResId()));
			GradeFilter grades[] = GradeFilter.values();
			for (GradeFilter g : grades) {
				gradeFilter.put(Integer.valueOf(g.getId()),
						AppContext.getAppContext().getString(g.getLabelResId()));
			}
			selectFilter.put("grade_id", gradeFilter);
		}
		// The variable is reused here for the word-count map, which is added for every theme.
		gradeFilter = new LinkedHashMap();
		WordCountRange ranges[] = WordCountRange.values();
		for (WordCountRange w : ranges) {
			gradeFilter.put(Integer.valueOf(w.getId()),
					AppContext.getAppContext().getString(w.getLabelResId()));
		}
		selectFilter.put("counter_id", gradeFilter);
	}
}
