/*
 * Base dialog fragment that inflates a subclass layout, sizes its window from the screen width,
 * and reports dismissal to an optional Listener. Subclasses tune it through cancelable, dimRatio
 * and matchHeight, which take effect in onViewCreated. show first removes any earlier instance of
 * this fragment before showing it again.
 */
package chest.training.exercise.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import chest.training.exercise.R;
import chest.training.exercise.util.Logger;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    protected boolean cancelable = true;
    protected float dimRatio = 1f;
    protected boolean matchHeight = false;
    protected FragmentManager fragmentManager;
    public Listener listener;

    public final boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public abstract int getLayoutId();

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void showDialog(FragmentManager fragmentManager) {
        // Every subclass shares this single tag, the simple name of BaseDialogFragment.
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.phone_progress_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Context ctx = getActivity().getApplicationContext();

        // Inflating with the application context rather than the activity gives the views the
        // application's theme.
        return View.inflate(ctx, getLayoutId(), null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener fires on every dismissal, including a cancel by the back key or an outside
        // touch.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Width is 75% of the screen width. With matchHeight set, height is width times
            // dimRatio: a 1080 px screen gives 810 px, and a dimRatio of 1.2 gives 972 px.
            // Otherwise the height wraps the content.
            wl.width = (int) (dm.widthPixels * 0.75);
            if (matchHeight) {
                wl.height = (int) (wl.width * dimRatio);
            } else {
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(wl);
            // A default ColorDrawable replaces the window's own background, so only the layout's
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        ButterKnife.bind(this, view);
        // cancelable is read here, once the view exists, so subclasses must set it before the
        // dialog's view is created.
        setCancelable(cancelable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first keeps it from being added twice. If this or the show
            // call throws, for example after state has been saved, the error is only logged and
            // the dialog does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Logger.log("TAG", "========java.lang.IllegalStateException: Fragment already added:=========>>>1:");
        }
    }

    public interface Listener {
        void onDismissed();
    }
}
