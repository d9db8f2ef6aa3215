package chest.training.exercise.util;

/**
 * Level and points calculations.
 */
public final class LevelTable {

    /**
     * Convert level to points
     *
     * @param lvl  level
     * @return points
     */
    public static int getLevelPoints(final int lvl) {
        // Any level outside 2 to 7, including 1 and everything above 7, is worth 5 points.
        switch (lvl) {
            case 2: {
                return 10;
            }
            case 3: {
                return 15;
            }
            case 4: {
                return 25;
            }
            case 5: {
                return 40;
            }
            case 6: {
                return 60;
            }
            case 7: {
                return 80;
            }
            default: {
                return 5;
            }
        }
    }

    /**
     * Find the level matching with the points
     *
     * @param currentLevel current level
     * @param points       points
     * @return level
     */
    public static int findLevel(int currentLevel, int points) {
        int level = currentLevel;
        // Advances while points exceed the next level's threshold. Points exactly equal to a
        // threshold stay at the lower level, and the result never drops below currentLevel.
        while (points > totalPoints(level + 1)) {
            level++;
        }
        return level;
    }

    /**
     * Get total points
     *
     * @param level level
     * @return points
     */
    public static int totalPoints(int level) {
        // Cumulative points needed for a level. Each band adds a term that is zero at the band's
        // boundary, so the curve stays continuous. For example, totalPoints(5) = 1000 + 1500 =
        // 2500.
        if(level<4) {
                // do phase one
                return calcPhaseOne(level);
        }else if(level<7){
            // do phase 2
            return calcPhaseTwo(level);
        }else if(level<12){
            // do phase 3
            return calcPhaseThree(level);
        }else {
            // The extra term is zero at levels 10 and 11 and adds 1500 at level 12, giving 50100 +
            // 1500 = 51600.
            return calcPhaseThree(level)+((level-10)*(level-11)*500*3)/2;
        }
    }
    private static int calcPhaseOne(int level) {
        return ((level-1)*level*100)/2;
    }
    private static int calcPhaseTwo(int level) {
        return calcPhaseOne(level)+((level-2)*(level-3)*500)/2;
    }
    private static int calcPhaseThree(int level) {
        return calcPhaseTwo(level)+((level-5)*(level-6)*500*2)/2;
    }
}
