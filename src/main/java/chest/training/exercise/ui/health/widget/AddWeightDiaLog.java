/*
 * Records a body weight for a chosen day. A horizontal day strip picks the date, an edit field
 * takes the value, and OK writes it to the DayWeight table, inserting or updating the row keyed by
 * that day's midnight timestamp. A text watcher validates the input as it changes and writes into
 * weightError, and onClick refuses to save while that text is non-empty. A value saved for today
 * is also written onto the device's FitnessUser, and that user is posted on EventBus before a
 * string event. Once the month arrows are used, the dialog's calendar is the same object the
 * adapter reads and rewrites while binding days.
 */
package chest.training.exercise.ui.health.widget;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.analytics.AppsFlyerEventTracker;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.base.BaseDialogFragment;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.DayWeightRepo;
import chest.training.exercise.data.database.FitnessUserRepo;
import chest.training.exercise.data.local.gen.DayWeightDao;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.util.UnitConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddWeightDiaLog extends BaseDialogFragment {
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.tv_weight_error)
    TextView weightError;
    /**
     * Month shown in the strip. Item clicks overwrite its day-of-month, and after a month change
     * the adapter binds rows from this same instance.
     */
    private Calendar calendar;
    CalendarAdapter calendarAdapter;
    /**
     * Set in onViewCreated and used by the container's touch listener to hide the keyboard.
     */
    InputMethodManager inputManager;

    /**
     * Screen rectangles of every descendant of the container. They are built on the first touch
     * and never rebuilt, because the listener only fills this map while it is null.
     */
    private HashMap<View, RectF> viewRects;

    /**
     * Saving compares this against 0; any other value takes the lbsToKg branch.
     */
    int weightUnit = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_add_weight;
    }

    /**
     * Walks the tree depth-first and adds each child before that child's own descendants, leaving
     * out v itself. A non-ViewGroup gives an empty list. For a container holding a LinearLayout
     * with two TextViews, the result is the LinearLayout followed by both TextViews.
     */
    private List<View> getAllChildViews(View v) {

        List<View> list = new ArrayList<View>();
        if ((v instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                list.add(child);
                list.addAll(getAllChildViews(child));
            }
        }
        return list;
    }

    /**
     * One handler for the four views wired in the ViewBinding. OK saves, cancel dismisses, and the
     * arrows move the displayed month by one.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.fl_pre_month, R.id.fl_next_month})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Any text in weightError means the watcher judged the value incomplete or out of
                // range, so nothing is saved and the dialog stays open.
                if (!TextUtils.isEmpty(weightError.getText().toString())) {
                    Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                AppsFlyerEventTracker.getInstance().trackEvent("click_weight_chart_ok");
                // The watcher only runs after an edit, so a field that was never touched reaches
                // this point with empty text and gets the separate prompt.
                if (!TextUtils.isEmpty(mWeight.getText().toString())) {
                    // 获取当前选中的天
                    int year = calendarAdapter.selectedDate.get(Calendar.YEAR);
                    int month = calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int day = calendarAdapter.selectedDate.get(Calendar.DAY_OF_MONTH);

                    // A fresh local Calendar is set to 00:00:00 on the selected day, so any pick
                    // of the same day yields the same key. Calendar.set leaves the milliseconds
                    // from now, and the round trip through DateUtils.formatDate and toMillis
                    // produces the value actually stored.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day, 0, 0, 0);
                    long time = DateUtils.toMillis(DateUtils.formatDate(calendar.getTime()));
                    Date date = new Date(time);

                    //判断数据库中是否有当天的体重信息
                    DayWeight weight = DayWeightRepo.dao().queryBuilder().where(DayWeightDao.Properties.DateTime.eq(date.getTime())).build().unique();
                    // The query before this line finds the row whose DateTime equals the key.
                    // greenDAO's unique() returns null for no match and throws for several, so at
                    // most one row per day is expected. The parsed weight is reused for that row
                    // and, for today, for the user record.
                    Float weightF = Float.valueOf(mWeight.getText().toString());
                    if (weight == null) {//不存在当天体重数据，则插入一条当日体重数据
                        DayWeight dayWeight = new DayWeight();
                        dayWeight.setWeight(weightUnit == 0
                                ? weightF
                                : UnitConverter.lbsToKg(weightF));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeightRepo.save(dayWeight);
                    } else {
                        //否则更新当天体重数据
                        weight.setWeight(weightUnit == 0
                                ? weightF
                                : UnitConverter.lbsToKg(weightF));
                        weight.setDate(date);
                        weight.setDateTime(date.getTime());
                        // The update path rewrites the date fields with the same key, so the row's
                        // day does not change.
                        DayWeightRepo.saveOrUpdate(weight);
                    }

                    // 判斷是否是今天，若是則更新 fitnessuser 的weight字段
                    if (TextUtils.equals(DateUtils.formatDate(date), DateUtils.formatDate(new Date()))) {
                        // The enclosing check compares formatted day strings rather than
                        // timestamps, so any time on the current day counts as today. The user is
                        // looked up by device id, and when none exists a new one is created with
                        // only weight and device id set.
                        FitnessUser user = FitnessUserRepo.findByDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
                        if (user == null) {
                            user = new FitnessUser();
                            user.setWeight(String.valueOf(weightUnit == 0
                                    ? weightF
                                    : UnitConverter.lbsToKg(weightF)));
                            user.setDeviceId(AppInstallChecker.getDeviceId(ChestApplication.getInstance()));
                            FitnessUserRepo.save(user);
                        } else {
                            user.setWeight(String.valueOf(weightUnit == 0
                                    ? weightF
                                    : UnitConverter.lbsToKg(weightF)));
                            FitnessUserRepo.saveOrUpdate(user);
                        }

                        // This is set on the in-memory object after saving, so subscribers that
                        // receive the posted user see the current unit.
                        user.setWeightUnit(weightUnit);
                        //用户更新，发通知
                        EventBus.post(user);
                    }

                    // The dialog is dismissed first, then listeners are told that the weight data
                    // changed.
                    dismiss();
                    EventBus.post("UPDATE_WEIGHT_DIALOG");
                } else {
                    Toast.makeText(getContext(), ChestApplication.getInstance().getString(R.string.please_input_weight), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.fl_pre_month:
                // Calendar.add clamps the day, so March 31 minus one month becomes the last day of
                // February. The adapter then gets this same instance, not a copy.
                calendar.add(Calendar.MONTH, -1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.fl_next_month:
                // This mirrors the previous-month case. For example, January 31 plus one month
                // lands on the last day of February.
                calendar.add(Calendar.MONTH, 1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sizes the window, binds the views, wires the day strip, unit group, input watcher and
     * outside-touch handler, and then selects today and kilograms. ButterKnife.bind must run
     * before any of the bound fields below are used.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // getDialog() is null when the fragment is shown without a dialog, and window sizing is
        // skipped then.
        if (getDialog() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes 77% of the screen width, truncated. For example, 1080 px gives 831
            // px.
            lp.width = (int) (metrics.widthPixels * 0.77);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }

        ButterKnife.bind(this, view);
        mWeekView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendar = Calendar.getInstance();
        calendarAdapter = new CalendarAdapter();
        mWeekView.setAdapter(calendarAdapter);
        calendarAdapter.listener = new SimpleItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Day n sits at position n-1. If the adapter rejects the day as future, the
                // selection stays where it was, even though the dialog's calendar has moved.
                calendar.set(Calendar.DATE, position + 1);
                calendarAdapter.setSelectedDate(calendar);
            }
        };
        mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
        // This puts three days before today at the left edge. On the 10th the strip starts at
        // position 6 (the 7th), and the max stops days 1–3 from giving a negative position.
        mWeekView.scrollToPosition(Math.max(calendar.get(Calendar.DATE) - 4, 0));
        // A separate instance is passed, so the initial selection is not tied to the field
        // calendar.
        calendarAdapter.setSelectedDate(Calendar.getInstance());

        // The unit listener is attached before mkg is checked below, so it also receives that
        // initial choice.
        mWeightGroup.setOnCheckedChangeListener(new WeightUnitListener(this));
        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // An empty field or a lone dot cannot be parsed, so both are flagged before
                // parseFloat runs.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.equals(editable.toString(), ".")) {
                    weightError.setText(R.string.heath_data_data_error);
                } else {
                    float weight = Float.parseFloat(editable.toString());

                    // Kilograms must lie in 20–365. Otherwise the pound range 44.09–804.68
                    // applies, which is the kilogram range times about 2.2046. For example, 50 in
                    // pounds passes, while 30 does not.
                    if (mWeightGroup.getCheckedRadioButtonId() == R.id.rb_kg)
                        if (weight < 20.0F || weight > 365.0F) {
                            weightError.setText(R.string.heath_data_data_error);
                        } else {
                            weightError.setText(null);
                        }
                    else if (weight < 44.09 || weight > 804.68) {
                        weightError.setText(R.string.heath_data_data_error);
                    } else {
                        weightError.setText(null);
                    }
                }
            }
        });

        // Checked after the group listener is set, so that listener sees the initial kilogram
        // choice.
        mkg.setChecked(true);
        // Posted rather than run directly, so the runnable runs on a later main-thread pass after
        // this method returns.
        mMonth.post(new ShowKeyboardRunnable(this));

        // hide the soft keyboard when touching outside an EditText
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Rectangles are measured on the first touch, when layout has finished, and then
                // reused for every later touch.
                if (viewRects == null) {
                    List<View> views = getAllChildViews(v);

                    viewRects = new HashMap<>();

                    for (int i = 0; i < views.size(); i++) {
                        View view = views.get(i);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        RectF rectF = new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                        viewRects.put(view, rectF);
                    }
                }
                boolean touchedEditText = false;
                // The loop stops at the first EditText whose rectangle contains the point. A hit
                // on any other view leaves the flag false.
                for (Iterator<View> iterator = viewRects.keySet().iterator(); iterator.hasNext(); ) {
                    View child = iterator.next();
                    if (viewRects.get(child).contains(event.getX(), event.getY()) && child instanceof EditText) {
                        touchedEditText = true;
                    } else {
                        touchedEditText = false;
                    }

                    if (touchedEditText)
                        break;
                }
                // A touch that lands on no EditText hides the keyboard.
                if (!touchedEditText) {
                    inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Returning true consumes every touch on the container.
                return true;
            }
        });
    }

}
