/*
 * Looks up a genre id by matching server genre labels against the localised label for resourceId.
 * It writes that id as the genre_id condition, then offers every grade and every word-count range
 * as selectable options. Stages are scanned in the manager's order, and the first matching genre
 * with a positive id wins.
 */
package com.qualelio.taozuowen.genre;

import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.model.GradeFilter;
import com.qualelio.taozuowen.model.WordCountRange;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class GenreFilterStrategy implements FilterStrategy {
	private int resourceId;

	public GenreFilterStrategy(int id) {
		resourceId = id;
	}

	@Override
	public final void apply(Map conditionFilter, Map selectFilter) {
		int genreId = 0;
		for (Iterator iter = GenreManager.getInstance().getStages().entrySet().iterator(); iter.hasNext();) {
			Map.Entry stage = (Map.Entry) iter.next();
			Integer stageId = (Integer) stage.getKey();
			Map subgenre = GenreManager.getInstance().getGenresByStage(stageId.intValue());
			// A stage with no genre list has nothing to match.
			if (subgenre == null) {
				continue;
			}
			String target = AppContext.getAppContext().getString(resourceId);
			// Reset for each stage, so a zero left over from an earlier stage does not stop the
			// scan.
			genreId = 0;
			for (Iterator genreIter = subgenre.entrySet().iterator(); genreIter.hasNext();) {
				Map.Entry genre = (Map.Entry) genreIter.next();
				String label = (String) genre.getValue();
				// Substring test: a genre label "B" matches a target such as "B essays". If no
				// label matches in any stage, genre_id is sent as "0".
				if (target.contains(label)) {
					genreId = ((Integer) genre.getKey()).intValue();
					break;
				}
			}
			if (genreId > 0) {
				break;
			}
		}
		conditionFilter.put("genre_id", "" + genreId);
		Map gradeFilter = new LinkedHashMap();
		// The ALL option is inserted first. Because LinkedHashMap keeps first-insertion order, it
		// stays at the top even if the loop puts the same key again.
		gradeFilter.put(GradeFilter.ALL.getId(), AppContext.getAppContext().getString(GradeFilter.ALL.getLabelResId()));
		GradeFilter[] grades = GradeFilter.values();
		for (GradeFilter g : grades) {
			gradeFilter.put(Integer.valueOf(g.getId()),
					AppContext.getAppContext().getString(g.getLabelResId()));
		}
		selectFilter.put("grade_id", gradeFilter);
		Map counterFilter = new LinkedHashMap();
		WordCountRange ranges[] = WordCountRange.values();
		for (WordCountRange w : ranges) {
			counterFilter.put(Integer.valueOf(w.getId()),
					AppContext.getAppContext().getString(w.getLabelResId()));
		}
		selectFilter.put("counter_id", counterFilter);
	}
}
