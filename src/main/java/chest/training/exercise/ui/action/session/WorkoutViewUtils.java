/*
 * Stateless helpers for the workout screens. They cover stepping an action index, counting
 * non-null records, formatting durations, a short pop-in and fade-out animation, enabling the
 * switch buttons, the music icon state, the action name and description text, the counter text and
 * the progress line. The description helper widens paragraph gaps by placing spacer images after
 * each line break.
 */
package chest.training.exercise.ui.action.session;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.database.SportsActionRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.action.widget.ProgressLine;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutViewUtils {

    /**
     * Calculate new index based on changeType (0=previous, 1=next)
     */
    public static int adjustIndex(int changeType, int currentIndex, int totalCount) {
        // The result stays between 0 and `totalCount`, for example (1, 5, 5) gives 5 and (0, 0, n)
        // gives 0. Any other `changeType` returns 0.
        if (changeType == 0) {  // Previous
            return currentIndex > 0 ? currentIndex - 1 : 0;
        } else if (changeType == 1) {  // Next
            return currentIndex < totalCount ? currentIndex + 1 : totalCount;
        }
        return 0;
    }

    /**
     * Count valid course records
     */
    public static int countValidRecords(List<CourseRecord> records) {
        int count = 0;
        // Null elements are skipped, while a null list throws `NullPointerException`.
        for (CourseRecord record : records) {
            if (CommonUtils.isNotNull(record)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Format time in milliseconds to HH:MM:SS format
     */
    public static String formatDuration(long timeMillis) {
        // The fields are derived by subtraction and truncating division, for example 3725000 ms
        // gives "01:02:05". Leftover milliseconds are dropped, and hours of 100 or more print in
        // full.
        long hours = timeMillis / 1000 / 60 / 60;
        long minutes = (timeMillis - (hours * 60 * 60 * 1000)) / 60 / 1000;
        long seconds = (timeMillis - (hours * 60 * 60 * 1000) - (minutes * 60 * 1000)) / 1000;

        String hour = String.valueOf(hours);
        String min = String.valueOf(minutes);
        String second = String.valueOf(seconds);

        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (min.length() < 2) {
            min = "0" + min;
        }
        if (second.length() < 2) {
            second = "0" + second;
        }
        return hour + ":" + min + ":" + second;
    }

    /**
     * Play appear/disappear animation for views
     */
    public static void playAppearAnimation(View view) {
        ObjectAnimator appearAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.2f, 1.0f));
        appearAnim.setInterpolator(new AccelerateInterpolator());
        appearAnim.setDuration(200l);

        // `before` starts the fade-out only after the 200 ms appear animation ends, then waits its
        // 650 ms delay and fades out over 150 ms, leaving the view at alpha 0 about a second after
        // the call.
        ObjectAnimator disappearAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));
        disappearAnim.setStartDelay(650l);
        disappearAnim.setDuration(150l);

        AnimatorSet strengthHintSet = new AnimatorSet();
        strengthHintSet.play(appearAnim).before(disappearAnim);
        strengthHintSet.start();
    }

    /**
     * Update action switch button enabled states based on current position in training program
     */
    public static void updateSwitchButtons(View lastBtn, View nextBtn, int index, int totalCount) {
        // Index 1 is checked first, so with `totalCount` 1 the next button stays enabled.
        if (index == 1) {
            // At the beginning: disable previous, enable next
            lastBtn.setEnabled(false);
            nextBtn.setEnabled(true);
        } else if (index == totalCount) {
            // At the end: enable previous, disable next
            lastBtn.setEnabled(true);
            nextBtn.setEnabled(false);
        } else {
            // In the middle: enable both
            lastBtn.setEnabled(true);
            nextBtn.setEnabled(true);
        }
    }

    /**
     * Update music icon based on static music preference
     */
    public static void updateMusicIcon(ImageView musicIcon) {
        // A missing "MusicStatic" preference counts as true, which selects the icon.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            musicIcon.setSelected(true);
        } else {
            musicIcon.setSelected(false);
        }
    }

    /**
     * Set formatted action name
     */
    public static void setFormattedText(TextView action, int actionId) {
        // A failing name lookup is swallowed and leaves the previous text in place.
        try {
            action.setText(SportsActionRepo.getActionName(actionId));
        } catch (Exception ignored) { }
    }

    /**
     * Set action count text (1/N format)
     */
    public static void setActionCount(TextView tvActionCount, int index, int totalCount) {
        tvActionCount.setText(tvActionCount.getContext().getString(R.string.action_count
                , String.valueOf(index)
                , String.valueOf(totalCount)));
    }

    /**
     * Set action count with unit (for repeat/countdown displays)
     */
    public static void setActionCountWithUnit(TextView tvActionCount, int index, int totalCount,
                                        boolean unitIsRepeat) {
        Context context = tvActionCount.getContext();
        // For repeat units a double-quote mark follows each number, for example 10" and 30",
        // before both are passed to the `action_count` format.
        if (unitIsRepeat) {
            tvActionCount.setText(context.getString(R.string.action_count
                    , index + "\""
                    , totalCount + "\""));
        } else {
            tvActionCount.setText(context.getString(R.string.action_count
                    , String.valueOf(index)
                    , String.valueOf(totalCount)));
        }
    }

    /**
     * Update progress line with current position
     */
    public static void updateProgressLine(ProgressLine progressLine, int index, int completedCount, int totalCount) {
        ArrayList<Float> values = WorkoutState.getInstance().progressValues;
        // The 1-based index becomes a 0-based segment. The fraction uses float division, so a
        // `totalCount` of 0 yields NaN or infinity rather than an exception.
        progressLine.currentIndex = index - 1;
        progressLine.currentFraction = (float) completedCount / totalCount;
        progressLine.segmentWeights = values;
        progressLine.invalidate();
    }

    /**
     * Set paragraph text with special formatting for newlines
     */
    public static void setParagraphText(TextView paragraph, int actionId) {
        try {
            Context context = ChestApplication.getInstance();
            String source = SportsActionRepo.getActionDescription(actionId);
            if (!source.contains("\n")) {
                paragraph.setText(source);
                return;
            }
            // Each "\n" becomes "\n\r", and the positions of every "\n" are collected. For
            // example, "A\nB" becomes "A\n\rB" with position 1, and the span then covers the "\r"
            // at index 2.
            source = source.replace("\n", "\n\r");
            int indexOf = source.indexOf("\n\r");
            int startIndex = indexOf;
            List<Integer> indexes = new ArrayList<>();
            indexes.add(startIndex);
            while (indexOf != -1) {
                // The search resumes two characters past each match, skipping the "\n\r" pair just
                // found.
                startIndex = indexOf + 2;
                indexOf = source.indexOf("\n\r", startIndex);
                if (indexOf != -1) {
                    indexes.add(indexOf);
                }
            }
            float lineHeight = paragraph.getLineHeight();
            SpannableString text = new SpannableString(source);
            Drawable spacer = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
            float scale = context.getResources().getDisplayMetrics().density;
            // The spacer is 1 px wide and (lineHeight − 4·density) / 1.2 + 6·density tall. For
            // example, a line height of 48 at density 2 gives 45 px.
            spacer.setBounds(0, 0, 1, (int) ((lineHeight - 4 * scale) / 1.2 + 6 * scale));
            // Each "\r" after a line break is replaced by a spacer image to widen paragraph spacing
            for (int i : indexes) {
                text.setSpan(new ImageSpan(spacer), i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            paragraph.setText(text);
        } catch (Exception ignored) { }
    }
}
