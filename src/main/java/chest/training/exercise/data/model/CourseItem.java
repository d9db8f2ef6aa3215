package chest.training.exercise.data.model;

/**
 * <p>
 * 课程项目
 * </p>
 *
 */

public final class CourseItem {
    /** type rest */
    public static int TYPE_REST = 0;
    /** type train */
    public static int TYPE_TRAIN = 1;
    /** type warmup */
    public static int TYPE_WARMUP = 2;

    /** SportsCourse */
    public SportsCourse course;

    /** 第几天 */
    public int dayIndex;
    /** 持续时间（分） */
    public int minutes;
    /** 持续时间（秒）数 */
    public int seconds;
    /** course repeat count */
    public int repeatCount;
    public boolean done;
    public boolean locked;
}
