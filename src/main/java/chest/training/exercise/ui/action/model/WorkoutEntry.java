/*
 * Describes one workout for display: its record, calories, duration, date and whether it was the
 * day's first. Identity depends only on courseKey.
 */
package chest.training.exercise.ui.action.model;

import android.text.TextUtils;

import chest.training.exercise.data.model.CourseRecord;

import java.util.Date;

public final class WorkoutEntry {

  public CourseRecord courseRecord;
  public int totalCalories;
  public long durationMillis;

  public String courseKey;
  public Date date;

  public boolean firstOfDay;

  // Entries are considered equal when their course keys match.
  @Override
  public final boolean equals(Object o) {
    // TextUtils.equals treats two null keys as equal, so entries without keys all match each
    // other.
    return this == o || (o instanceof WorkoutEntry && TextUtils.equals(((WorkoutEntry) o).courseKey, courseKey));
  }

  @Override
  public final int hashCode() {
    // A null key hashes to 0, consistent with equals treating null keys as equal.
    return courseKey == null ? 0 : courseKey.hashCode();
  }
}
