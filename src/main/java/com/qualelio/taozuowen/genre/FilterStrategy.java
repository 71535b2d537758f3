package com.qualelio.taozuowen.genre;

import java.util.Map;

/**
 * Implementations put string request parameters in the first map and choice maps in the second.
 */
public interface FilterStrategy {
	/**
	 * Apply filter strategy to both conditionFilter & selectFilter
	 * 
	 * @param conditionFilter
	 *            filter conditions
	 * @param selectFilter
	 *            filter select dictionaries
	 */
	void apply(Map conditionFilter, Map selectFilter);
}
