/*
 * A dialog that shows a caller-supplied title and a close icon. newInstance() attaches the
 * fragment manager that showDialog() later uses. The title field must be set before the view is
 * created, because onViewCreated copies it into the text view only once.
 */
package chest.training.exercise.ui.action.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

public class UpgradeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;

    /**
     * A null title sets empty text, since TextView shows null as empty.
     */
    public String title;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_upgrade;
    }

    /**
     * Sets the inherited flag to true; the base class decides how the flag is applied.
     */
    public final UpgradeDialog cancelable() {
        cancelable = true;
        return this;
    }

    public final UpgradeDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.iv_upgrade_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv.setText(title);
    }

    /**
     * Without this setup, the no-argument showDialog() would have no fragment manager to show
     * with.
     */
    public static UpgradeDialog newInstance(FragmentManager fm) {
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

}
