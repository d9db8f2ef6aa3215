/*
 * Connects the six tappable images of the rating dialog to its two handlers. Each view is found
 * and stored, then given a debouncing listener that forwards the tapped view. That forwarded view
 * tells the dialog's external listener which image was pressed. unbind() removes all six listeners
 * and fails if called twice.
 */
package chest.training.exercise.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View starThreeView;

  private View starTwoView;

  private View starOneView;

  private View svgView;

  private View starFiveView;

  private View starFourView;

  @UiThread
  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // The first three stars all go to onClickFeedback, the low-rating path.
    view = Utils.findRequiredView(source, R.id.rate_dialog_star_one_img, "method 'onClickFeedback'");
    starOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed on so the handler and feedbackListener can tell
        // the stars apart.
        target.onClickFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_dialog_star_two_img, "method 'onClickFeedback'");
    starTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_dialog_star_three_img, "method 'onClickFeedback'");
    starThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback(p0);
      }
    });
    // From here the fourth and fifth stars and the image go to onClickRate, the store path.
    view = Utils.findRequiredView(source, R.id.rate_dialog_star_four_img, "method 'onClickRate'");
    starFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_dialog_star_five_img, "method 'onClickRate'");
    starFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_dialog_svg_img, "method 'onClickRate'");
    svgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null target marks the bindings as already cleared, so a repeated unbind() throws here
    // before touching the view fields it has set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every view that got a listener in the constructor is detached here. A view added there
    // without a matching line here would keep referencing the dialog.
    starOneView.setOnClickListener(null);
    starOneView = null;
    starTwoView.setOnClickListener(null);
    starTwoView = null;
    starThreeView.setOnClickListener(null);
    starThreeView = null;
    starFourView.setOnClickListener(null);
    starFourView = null;
    starFiveView.setOnClickListener(null);
    starFiveView = null;
    svgView.setOnClickListener(null);
    svgView = null;
  }
}
