/*
 * Dialog fragment that shows the caller-supplied content text and closes when its dismiss view is
 * tapped.
 */
package chest.training.exercise.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;

public class WonderfulDialog extends BaseDialogFragment {
    @BindView(R.id.tv_wonderful_content)
    TextView mTvWonderfulContent;
    /**
     * Must be set before the view is created; null or empty leaves the layout's own text in place.
     */
    public String content;
    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_wonderful;
    }

    @OnClick(R.id.tv_wonderful_dismiss)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(content)) {
            mTvWonderfulContent.setText(content);
        }
    }
}
