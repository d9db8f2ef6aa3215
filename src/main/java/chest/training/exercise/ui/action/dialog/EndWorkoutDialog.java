package chest.training.exercise.ui.action.dialog;

import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.MarkerA;

public class EndWorkoutDialog extends BaseDialogFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_end_workout;
    }

    /**
     * OK ends the workout through the host's end-workout event; cancel only dismisses.
     */
    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        EventBus.post(new MarkerA());
        dismiss();
    }

    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        dismiss();
    }

}
