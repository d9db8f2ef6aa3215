/*
 * The constructor must receive the inflated root, since every lookup is required and throws if its
 * view is missing; it first fills eight view fields of the activity, then attaches a listener to
 * each clickable view. Each listener passes the clicked view to MainActivity.onClick, which tells
 * them apart by id. unbind clears the fields and listeners and may run only once.
 */
package chest.training.exercise.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

/**
 * Binds MainActivity's views and routes ten click targets to onClick. The clickable views are
 * kept so unbind can remove their listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  private View slidingBarView;

  private View totalView;

  private View profileView;

  private View workoutRecordView;

  private View physicalDateView;

  private View selectPlanView;

  private View settingView;

  private View facebookView;

  private View rateUsView;

  private View aboutUsView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDayRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mDayRecycler'", RecyclerView.class);
    target.mLevelBgIv = Utils.findRequiredViewAsType(source, R.id.iv_level_bg_img, "field 'mLevelBgIv'", ImageView.class);
    // mShadow is declared as a plain View, so no type check is needed.
    target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
    target.mPointImg = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPointImg'", ImageView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mNewImg = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNewImg'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    // Here the description names the method, since this view is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_sliding_bar_layout, "method 'onClick'");
    slidingBarView = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a quick
    // double tap on a drawer item calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'onClick'");
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile, "method 'onClick'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workout_record, "method 'onClick'");
    workoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_date, "method 'onClick'");
    physicalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_plan, "method 'onClick'");
    selectPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook, "method 'onClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onClick'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views.
    target.mToolbar = null;
    target.mDayRecycler = null;
    target.mLevelBgIv = null;
    target.mShadow = null;
    target.mPointImg = null;
    target.mBannerLayout = null;
    target.mNewImg = null;
    target.mDrawerLayout = null;

    // Removes each listener so the views no longer reach the activity, then drops the stored view.
    slidingBarView.setOnClickListener(null);
    slidingBarView = null;
    totalView.setOnClickListener(null);
    totalView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    workoutRecordView.setOnClickListener(null);
    workoutRecordView = null;
    physicalDateView.setOnClickListener(null);
    physicalDateView = null;
    selectPlanView.setOnClickListener(null);
    selectPlanView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
