/*
 * A dialog with OK and cancel buttons; both handlers only close the dialog and do nothing else.
 */
package chest.training.exercise.ui.action.dialog;

import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

public class EndWorkoutDialog extends BaseDialogFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_end_workout;
    }

    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Cancel behaves the same as OK here, so the dialog returns no choice to its caller.
     */
    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        dismiss();
    }

}
