/*
 * Shows a confirmation dialog whose message, OK and cancel texts come from public fields.
 * newInstance stores the FragmentManager that showDialog later uses, so newInstance must be called
 * first. When the view is created, any text that is null or empty hides its TextView instead.
 * Tapping either button runs the matching listener, if one is set, and then dismisses the dialog.
 */
package chest.training.exercise.ui.setting.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

public class TTSDialog extends BaseDialogFragment {

    /**
     * Read only in onViewCreated, so these must be set before the view is created; changing them
     * afterwards does not update the shown text.
     */
    public String contentText;
    public String okText;
    public String cancelText;

    /**
     * Either listener may stay null; the click handler then only dismisses.
     */
    public ActionListener okListener;
    public ActionListener cancelListener;

    @BindView(R.id.personal_dialog_msg)
    TextView mContentTv;
    @BindView(R.id.personal_dialog_ok)
    TextView mOkTv;
    @BindView(R.id.personal_dialog_cancel)
    TextView mCancelTv;

    public static TTSDialog newInstance(FragmentManager fm) {
        TTSDialog f = new TTSDialog();
        f.setFragmentManager(fm);
        return f;
    }

    /**
     * Returns this so a caller can chain, as in newInstance(fm).showDialog().
     */
    public final TTSDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_content_tts;
    }

    @OnClick(R.id.personal_dialog_cancel)
    public void onCancel() {
        // The listener runs first, then the dialog is dismissed whether or not a listener was set.
        if (cancelListener != null) cancelListener.onAction();
        dismiss();
    }

    @OnClick(R.id.personal_dialog_ok)
    public void onOK() {
        if (okListener != null) okListener.onAction();
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //内容
        if (!TextUtils.isEmpty(contentText)) {
            mContentTv.setText(contentText);
        } else {
            mContentTv.setVisibility(View.GONE);
        }
        //确定
        if (!TextUtils.isEmpty(okText)) {
            mOkTv.setText(okText);
        } else {
            mOkTv.setVisibility(View.GONE);
        }
        //取消
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }
    }

    public interface ActionListener {
        void onAction();
    }
}
