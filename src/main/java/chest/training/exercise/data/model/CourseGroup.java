package chest.training.exercise.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 一组训练课程的分组
 * </p>
 *
 */

public final class CourseGroup {
    /** group index */
    public int index;
    public int count;
    /** course item in group */
    public List<CourseItem> courseItems = new ArrayList<>();

    public int level;
}
