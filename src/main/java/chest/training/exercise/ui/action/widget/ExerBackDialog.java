/*
 * Shows a non-cancelable dialog with a message, two text buttons and a close icon. Tapping any of
 * the three passes the tapped view to the public listener and then dismisses. Text set before the
 * view exists is kept in the value fields and applied in onViewCreated; text set later goes
 * straight to the bound TextView. Only non-empty stored values replace the text, so the layout's
 * own text stays otherwise.
 */
package chest.training.exercise.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

public final class ExerBackDialog extends BaseDialogFragment implements View.OnClickListener {
    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }

    /**
     * Each value field holds its text until the matching TextView is bound; the view fields stay
     * null until onViewCreated.
     */
    private String aboveButtonValue;
    private TextView aboveButtonView;
    /**
     * Public and nullable; when it is null, a tap only dismisses the dialog.
     */
    public OnButtonClickListener listener;
    private String belowButtonValue;
    private TextView belowButtonView;
    private String contentValue;
    private TextView contentView;
    private ImageView closeView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exer_back_window;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = view.findViewById(R.id.tv_content);
        this.aboveButtonView = view.findViewById(R.id.tv_above_btn);
        this.aboveButtonView.setOnClickListener(this);
        this.belowButtonView = view.findViewById(R.id.tv_below_btn);
        this.belowButtonView.setOnClickListener(this);
        this.closeView = view.findViewById(R.id.iv_close);
        this.closeView.setOnClickListener(this);

        if (!TextUtils.isEmpty(this.contentValue)) {
            this.contentView.setText(this.contentValue);
        }
        if (!TextUtils.isEmpty(this.belowButtonValue)) {
            this.belowButtonView.setText(this.belowButtonValue);
        }
        if (!TextUtils.isEmpty(this.aboveButtonValue)) {
            this.aboveButtonView.setText(this.aboveButtonValue);
        }
        // Turns off back-press and outside-touch dismissal, so the dialog closes only through
        // onClick.
        setCancelable(false);
    }

    public final void setContent(String content) {
        this.contentValue = content;
        if (this.contentView != null) {
            this.contentView.setText(content);
        }
    }

    public final void setAboveButtonText(String text) {
        this.aboveButtonValue = text;
        if (this.aboveButtonView != null) {
            this.aboveButtonView.setText(text);
        }
    }
    /**
     * The listener runs before dismiss, and the view it gets lets it tell the above button, below
     * button and close icon apart by id.
     */
    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onButtonClick(view);
        }
        this.dismiss();
    }
}
