package com.qualelio.taozuowen.genre;

import java.util.Map;

/**
 * Filled by parseGenreInfo, which always sets all three maps.
 */
public final class ClassifyInfo {
	
	// stage id -> label
	Map stages;
	// stage id -> (genre id -> label)
	Map genresByStage;
	// theme id -> label
	Map themes;
}
