/*
 * Binds the views of a HealthFragment layout to the fragment's fields and sends clicks on two
 * views to its add method; unbind undoes all of it. The constructor looks up each view by id in
 * the source view, checks its type and assigns it to the matching fragment field. It keeps the two
 * clickable views so that unbind can detach their listeners later. unbind must run only once after
 * construction, because a second call throws.
 */
package chest.training.exercise.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;
import chest.training.exercise.ui.health.widget.GradientProgress;
import chest.training.exercise.ui.health.widget.chart.LineChart;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private HealthFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View addButton;

  private View bmiView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws here; the quoted string names the field in
    // that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
    target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
    target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
    target.mheavies = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mheavies'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
    target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
    target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
    target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
    target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
    target.mChildHeigtUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeigtUnit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    addButton = view;
    // The listener captures the fragment, and debouncing stops quick repeat clicks from calling
    // add more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
    // This view also calls add, so add gets the clicked view and can tell the two sources apart by
    // it.
    view = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
    bmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call hits the guard above.
    this.target = null;

    target.mProgress = null;
    target.mChart = null;
    target.mGender = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mHealthRange = null;
    target.mLightest = null;
    target.mheavies = null;
    target.mCurrentWeight = null;
    target.mWeightUnit = null;
    target.mHeightUnit = null;
    target.mChartUnit = null;
    target.mChildHeight = null;
    target.mChildHeigtUnit = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment after the
    // fields are cleared.
    addButton.setOnClickListener(null);
    addButton = null;
    bmiView.setOnClickListener(null);
    bmiView = null;
  }
}
