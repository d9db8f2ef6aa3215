package chest.training.exercise.ui.health.widget;

import android.widget.RadioGroup;

import chest.training.exercise.R;

/**
 * Keeps the dialog's weight unit in step with the checked radio button: 0 for kg, 1 for lb. A
 * typed weight is checked again against the new unit's range.
 */
final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {
    private final AddWeightDiaLog dialog;

    WeightUnitListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        dialog.weightUnit = checkedId == R.id.rb_kg ? 0 : 1;
        if (dialog.mWeight.length() > 0) {
            dialog.mWeight.setText(dialog.mWeight.getText().toString());
        }
    }
}
