/*
 * Holds one onboarding guide entry as public fields: a title, a bgId, a position, a checked flag
 * and a sort order.
 */
package chest.training.exercise.data.model;

/**
 * <p>
 * 展示新手引导的数据
 * </p>
 *
 */

public final class GuideModel {

    public String title;

    public int bgId;

    public int position;

    public boolean isCheck;
    public int sortOrder;

    /**
     * sortOrder is left out of this text.
     */
    @Override
    public final String toString() {
        return "GuideModel{" +
                "title='" + title + '\'' +
                ", bgId=" + bgId +
                ", position=" + position +
                ", isCheck=" + isCheck +
                '}';
    }
}
