package chest.training.exercise.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

/**
 * Dialog with a message, one action button and a close link. The action button dismisses the
 * dialog and then notifies listener; any dismissal notifies dismissListener.
 */
public final class BackPressDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Click on the action button. Hides BaseDialogFragment's listener, which is not used here.
     */
    public View.OnClickListener listener;
    public BaseDialogFragment.Listener dismissListener;
    /**
     * Message set before the view exists; applied in onViewCreated.
     */
    public String content;
    /**
     * Null until the dialog has been shown once.
     */
    public TextView contentView;
    private String buttonText;
    private TextView buttonView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_back_press;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.tv_back_content);
        buttonView = view.findViewById(R.id.tv_back_btn);
        buttonView.setOnClickListener(this);
        view.findViewById(R.id.tv_back_close).setOnClickListener(this);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            buttonView.setText(buttonText);
        }
    }

    /**
     * Can be called before or after the dialog is shown.
     */
    public void setButtonText(String text) {
        buttonText = text;
        if (buttonView != null) {
            buttonView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tv_back_btn && listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
