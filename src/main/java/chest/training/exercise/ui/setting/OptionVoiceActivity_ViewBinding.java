/*
 * Connects OptionVoiceActivity to its inflated layout. The constructor looks up the toolbar and
 * the reminder list into the activity's fields and wires five buttons to its click handlers. Each
 * button is kept so that unbind can detach it. A lookup throws if a required id is absent. unbind
 * clears the activity fields and the listeners, and a second call throws.
 */
package chest.training.exercise.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class OptionVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private OptionVoiceActivity target;

  private View addRemindersView;

  private View testView;

  private View downloadEngineView;

  private View selectEngineView;

  private View downloadDataView;

  @UiThread
  public OptionVoiceActivity_ViewBinding(final OptionVoiceActivity target, View source) {
    this.target = target;

    // Reused for each button lookup, while each button is also stored in its own field for unbind.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mReminderRv = Utils.findRequiredViewAsType(source, R.id.rv_reminder_list, "field 'mReminderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voice_option_test, "method 'onTestClick'");
    testView = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a double tap does not run onTestClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_option_download_engine, "method 'onEngineDownloadClick'");
    downloadEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEngineDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_option_select_engine, "method 'onEngineSelectClick'");
    selectEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEngineSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_option_download_data, "method 'onDataDownloadClick'");
    downloadDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDataDownloadClick();
      }
    });
    // The add button is found by id like the others; a layout without add_reminders fails here.
    view = Utils.findRequiredView(source, R.id.add_reminders, "method 'onViewClicked'");
    addRemindersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionVoiceActivity target = this.target;
    // Reading and clearing target first means a second call stops here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mReminderRv = null;

    // Each listener is removed from its stored button before the reference is dropped, so the
    // buttons no longer call into the activity.
    testView.setOnClickListener(null);
    testView = null;
    downloadEngineView.setOnClickListener(null);
    downloadEngineView = null;
    selectEngineView.setOnClickListener(null);
    selectEngineView = null;
    downloadDataView.setOnClickListener(null);
    downloadDataView = null;
    addRemindersView.setOnClickListener(null);
    addRemindersView = null;
  }
}
