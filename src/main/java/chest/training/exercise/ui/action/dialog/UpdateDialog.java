/*
 * An update prompt with optional HTML body text and a switch for forced updates. Callers set the
 * public fields before showing. onViewCreated then reads them once to fill the text, choose the
 * title and hide or show the close icon. The update button calls the optional listener and opens a
 * store page, then closes the dialog unless the update is forced.
 */
package chest.training.exercise.ui.action.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.util.MarketUtils;

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;

    /**
     * When null or empty, the store page for the app's own package is opened instead.
     */
    public String updateUrl;
    /**
     * When true, the close icon is hidden, the title is the forced-update text, and the update
     * button leaves the dialog open.
     */
    public boolean forceUpdate;
    /**
     * Applied only if non-empty; otherwise the content text from the layout stays as is.
     */
    public String contentHtml;

    public View.OnClickListener updateListener;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_update;
    }

    /**
     * Sets the inherited cancelable flag to false and returns this, so it can be chained before
     * showDialog().
     */
    public final UpdateDialog notCancelable() {
        cancelable = false;
        return this;
    }

    public final UpdateDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_btn)
    public void onUpdate(View v) {
        if (null != updateListener) {
            updateListener.onClick(v);
        }
        // For example, with updateUrl null, TextUtils.isEmpty returns true and the default package
        // is opened.
        if (TextUtils.isEmpty(updateUrl)) {
            MarketUtils.openStore("chest.training.exercise");
        } else {
            MarketUtils.openStore(updateUrl);
        }
        // A forced update keeps the dialog open.
        if (!forceUpdate) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(contentHtml)) {
            mContentTv.setText(Html.fromHtml(contentHtml));
        }
        // These fields are read only when the view is created, so changing forceUpdate after
        // showing does not update the title or icon.
        mTitleTv.setText(forceUpdate ? getString(R.string.force_update) : getString(R.string.update_dialog_title));
        mCloseImg.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }
}
