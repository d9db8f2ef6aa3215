/*
 * Shows the user's body stats and weight history. showUser fills the gender icon, weight, height
 * (cm, or feet plus inches), a BMI progress bar and the healthy weight range. showWeights fills
 * the lightest, heaviest and current labels and restyles the chart's three data sets. initData has
 * to run before showWeights, because showWeights reads data sets 0 to 2 that initData installs.
 * The dates list is shared state: showWeights and initData fill it, and format, used as the x-axis
 * label formatter, reads it by x index.
 */
package chest.training.exercise.ui.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.base.BaseMvpFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.model.DayWeight;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ChartContract;
import chest.training.exercise.ui.health.presenter.ChartHealthPresenter;
import chest.training.exercise.ui.health.util.UnitConverter;
import chest.training.exercise.ui.health.widget.AddWeightDiaLog;
import chest.training.exercise.ui.health.widget.GradientProgress;
import chest.training.exercise.ui.health.widget.chart.Entry;
import chest.training.exercise.ui.health.widget.chart.LineChart;
import chest.training.exercise.ui.health.widget.chart.ValueFormatter;
import chest.training.exercise.ui.health.widget.chart.LineData;
import chest.training.exercise.ui.health.widget.chart.LineDataSet;
import chest.training.exercise.ui.health.widget.chart.ChartUtils;
import chest.training.exercise.ui.health.widget.chart.XAxis;
import chest.training.exercise.ui.main.model.IntPair;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.analytics.AppsFlyerEventTracker;

import com.fragment.back.handler.BackHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends BaseMvpFragment
    implements ChartContract.ChartView, ValueFormatter, BackHandler {

  /**
   * X-axis dates indexed by chart x position; initData seeds seven days ending today and
   * showWeights replaces the contents in place.
   */
  ArrayList<Date> dates = new ArrayList<>();
  /**
   * The MM/dd pattern is used both for axis labels and for the log lines in showWeights.
   */
  @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
  @BindView(R.id.tv_height) TextView mHeight;
  @BindView(R.id.tv_height_unit) TextView mHeightUnit;
  @BindView(R.id.iv_gender) ImageView mGender;
  @BindView(R.id.tv_weight) TextView mWeight;
  @BindView(R.id.tv_weight_unit) TextView mWeightUnit;
  @BindView(R.id.progress) GradientProgress mProgress;
  @BindView(R.id.tv_health_range) TextView mHealthRange;
  @BindView(R.id.line_chart) LineChart mChart;
  /**
   * Receives the maximum weight; its text width also sets the chart unit label's margin in
   * showWeights.
   */
  @BindView(R.id.tv_heavies) TextView mheavies;
  @BindView(R.id.tv_current_weight) TextView mCurrentWeight;
  /**
   * Receives the minimum weight in showWeights.
   */
  @BindView(R.id.tv_hightest) TextView mLightest;
  @BindView(R.id.tv_char_unit) TextView mChartUnit;
  @BindView(R.id.tv_height_child) TextView mChildHeight;
  @BindView(R.id.tv_height_child_unit) TextView mChildHeigtUnit;

  /**
   * Measures with a new Paint at text size 20 rather than the view's own paint; the width is used
   * to push the unit label past the axis labels.
   */
  private static Rect measureTextBounds(String text) {
    Paint paint = new Paint();
    paint.setTextSize(20);
    Rect bounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), bounds);
    return bounds;
  }

  /**
   * The axis value is truncated to an int index into dates, so value 2.0 gives dates.get(2)
   * formatted as MM/dd; entries use their list index as x, so labels line up with entries.
   */
  @Override public String format(float value) {
    return dateFormat.format(dates.get((int) value));
  }

  /**
   * tv_bim opens BIMActivity with no extras; iv_add logs an analytics event and shows the
   * add-weight dialog.
   */
  @OnClick({ R.id.tv_bim, R.id.iv_add }) void add(View view) {
    switch (view.getId()) {
      case R.id.tv_bim: {
        ActivityLauncher.startActivity(getActivity(), BIMActivity.class, null);
        break;
      }
      case R.id.iv_add: {
        AppsFlyerEventTracker.getInstance().trackEvent("click_weight_chart");
        new AddWeightDiaLog().show(getFragmentManager(), "");
      }
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_health;
  }

  /**
   * Gender 0 sets image level 3 and gender 1 sets level 2; any other value leaves the icon's level
   * unchanged.
   */
  @Override public void showUser(FitnessUser user) {

    if (user.getGender() == 0) {
      mGender.setImageLevel(3);
    }

    if (user.getGender() == 1) {
      mGender.setImageLevel(2);
    }

    // The split points and the 15 to 40 bar span match the BMI category thresholds used below.
    ArrayList<Float> splitPoints = new ArrayList<>();
    splitPoints.add(18.5f);
    splitPoints.add(24f);
    splitPoints.add(30f);
    mProgress.setMaxProgress(40);
    mProgress.setStartProgress(15);
    mProgress.setSplitPoint(splitPoints);

    // Weight is shown even when height is missing; the stored value is treated as kg, and any
    // weight unit other than 0 converts it to lb.
    if (!TextUtils.isEmpty(user.getWeight())) {

      if (user.getWeightUnit() == 0) {
        // new BigDecimal(String) parses the stored text exactly, so "70.456" rounds half-up to
        // 70.46; doubleValue then drops trailing zeros, so 70.50 shows as "70.5".
        BigDecimal decimal = new BigDecimal(user.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP);
        mWeight.setText(String.valueOf(decimal.doubleValue()));
        mWeightUnit.setText(R.string.common_weight_unit);
      } else {
        BigDecimal decimal = new BigDecimal(
            UnitConverter.kgToLbs(Float.parseFloat(user.getWeight())))
            .setScale(2, BigDecimal.ROUND_HALF_UP);
        mWeight.setText(String.valueOf(decimal.doubleValue()));
        mWeightUnit.setText(R.string.common_lb);
      }
    }

    if (!TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getWeight())) {
      float weight = Float.parseFloat(user.getWeight());
      // Height is stored in cm and divided by 100 to get metres for BMI.
      float heightMeters = Float.parseFloat(user.getHeight()) / 100;

      // A zero height gives BMI 0 instead of Infinity, which falls into the light band; for
      // example, 70 kg at 175 cm gives 70 / 1.75² ≈ 22.86, which is healthy.
      float bmi = heightMeters == 0 ? 0 : (float) (weight / Math.pow(heightMeters, 2));

      // Each threshold belongs to the band above it, so a BMI of exactly 24 is labelled
      // overweight.
      if (bmi < 18.5) {
        mProgress.setDes(ChestApplication.getInstance().getString(R.string.light));
      } else if (bmi < 24) {
        mProgress.setDes(ChestApplication.getInstance().getString(R.string.healthy));
      } else if (bmi < 30) {
        mProgress.setDes(ChestApplication.getInstance().getString(R.string.overweight));
      } else {
        mProgress.setDes(ChestApplication.getInstance().getString(R.string.obese));
      }

      mProgress.setProgress(bmi);

      if (user.getWeightUnit() == 0) {
        BigDecimal decimal = new BigDecimal(user.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP);
        mWeight.setText(String.valueOf(decimal.doubleValue()));
        mWeightUnit.setText(R.string.common_weight_unit);
      } else {
        BigDecimal decimal = new BigDecimal(
            UnitConverter.kgToLbs(Float.parseFloat(user.getWeight())))
            .setScale(2, BigDecimal.ROUND_HALF_UP);
        mWeight.setText(String.valueOf(decimal.doubleValue()));
        mWeightUnit.setText(R.string.common_lb);
      }

      // Height unit 0 shows centimetres in the main field and hides the child fields that the
      // feet-and-inches layout uses.
      if (user.getHeightUnit() == 0) {
        BigDecimal decimal = new BigDecimal(user.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP);
        mHeight.setVisibility(View.VISIBLE);
        mHeightUnit.setVisibility(View.VISIBLE);
        mChildHeight.setVisibility(View.GONE);
        mChildHeigtUnit.setVisibility(View.GONE);
        mHeight.setText(String.valueOf(decimal.doubleValue()));
        mHeightUnit.setText(R.string.common_height_unit);
      } else {
        BigDecimal inches = new BigDecimal(UnitConverter.toInches(Float.parseFloat(
            user.getHeight()))).setScale(1, BigDecimal.ROUND_HALF_UP);

        mHeight.setVisibility(View.VISIBLE);
        mHeightUnit.setVisibility(View.VISIBLE);
        mChildHeight.setVisibility(View.VISIBLE);
        mChildHeigtUnit.setVisibility(View.VISIBLE);
        // Whole feet in the main field, remaining inches in the child field
        mHeight.setText(String.valueOf((int) (inches.doubleValue() / 12d)));
        mHeightUnit.setText(R.string.common_fit);

        // The inch total is rounded before the feet are taken, so 71.96 shows 6 and 0.0, not 5
        // and 12.0.
        BigDecimal remainingInches = new BigDecimal(inches.doubleValue() % 12);
        // The double % remainder can carry floating-point noise such as 10.900000000000006, so it
        // is rounded again to one place; 70.9 in shows 5 ft and 10.9 in.
        mChildHeight.setText(String.valueOf(
            remainingInches.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
        mChildHeigtUnit.setText(R.string.common_in_);
      }

      // The healthy range is the weight at BMI 18.5 and at BMI 24 for this height (weight = BMI ×
      // h²); at 175 cm this gives 56.66 and 73.5, each followed by the unit string.
      if (user.getWeightUnit() == 0) {
        BigDecimal decimalLeft = new BigDecimal(
            18.5 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2))
            .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal decimalRight = new BigDecimal(
            24 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2))
            .setScale(2, BigDecimal.ROUND_HALF_UP);

        String unit = ChestApplication.getInstance().getString(R.string.common_weight_unit);

        mHealthRange.setText(String.valueOf(decimalLeft.doubleValue())
            + unit
            + "-"
            + (String.valueOf(decimalRight.doubleValue()))
            + unit);
      } else {
        // In the lb branch the kg bounds are converted first and then rounded, so the rounding
        // happens in pounds.
        BigDecimal decimalLeft = new BigDecimal(UnitConverter.kgToLbs(
            (float) (18.5 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2))))
            .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal decimalRight = new BigDecimal(UnitConverter.kgToLbs(
            (float) (24 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2))))
            .setScale(2, BigDecimal.ROUND_HALF_UP);
        String unit = ChestApplication.getInstance().getString(R.string.common_lb);

        mHealthRange.setText(String.valueOf(decimalLeft.doubleValue())
            + unit
            + "-"
            + (String.valueOf(decimalRight.doubleValue()))
            + unit);
      }
    }
  }

  /**
   * A null or empty list returns early and leaves the chart and labels showing whatever they held
   * before.
   */
  @Override public void showWeights(List<DayWeight> weights) {

    if (weights == null || weights.size() == 0) {
      return;
    }

    // Max and min start at the first entry so the loop needs no sentinel values.
    float max = weights.get(0).getWeight();
    float min = weights.get(0).getWeight();

    long now = System.currentTimeMillis();
    // firstDistance is never updated. curr ends as the weight of the last entry whose date is no
    // farther from now than the first entry's. The first entry always qualifies, so curr is set for any
    // non-empty list.
    long firstDistance = Math.abs(weights.get(0).getDate().getTime() - now);
    float curr = 0;
    for (int i = 0; i < weights.size(); i++) {
      Logger.log(dateFormat.format(weights.get(i).getDate()));
      float weight = weights.get(i).getWeight();
      max = Math.max(max, weight);
      min = Math.min(min, weight);
      if (Math.abs(weights.get(i).getDate().getTime() - now) <= firstDistance) {
        curr = weight;
      }
    }

    // new BigDecimal(float) uses the float's exact binary value, so rounding to two places is what
    // turns a value like 70.4560012 into 70.46.
    BigDecimal decimal = new BigDecimal(min);
    mLightest.setText(String.valueOf(decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

    BigDecimal decimalMax = new BigDecimal(max);
    mheavies.setText(String.valueOf(decimalMax.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

    BigDecimal decimalCurr = new BigDecimal(curr);
    mCurrentWeight.setText(
        String.valueOf(decimalCurr.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

    // The margin is measured from the maximum-weight text after it has been set, plus 22 dp.
    Rect rect = measureTextBounds(mheavies.getText().toString());
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
    params.setMarginStart(rect.width() + DisplayUtils.dpToPx(22));

    // Sets 0, 1 and 2 are the shader, line and dot sets that initData created; showWeights
    // re-wraps them in the same order so these indexes stay valid on the next call.
    LineDataSet dataSet = mChart.getData().getDataSetByIndex(0);
    LineDataSet dataSetValue = mChart.getData().getDataSetByIndex(1);
    LineDataSet dataSetDot = mChart.getData().getDataSetByIndex(2);

    List<Entry> listShader = dataSet.getValues();
    List<Entry> listLine = dataSetValue.getValues();
    List<Entry> listDot = dataSetDot.getValues();

    // The shader and line lists are refilled with the same Entry objects; the dot list is cleared
    // only in the seven-or-more branch below.
    listShader.clear();
    listLine.clear();
    List<Date> days = new ArrayList<>();
    for (int i = 0; i < weights.size(); i++) {
      DayWeight dayWeight = weights.get(i);
      // X is the list index, so format maps it back to the matching date.
      Entry entry = new Entry(i, dayWeight.getWeight());

      listLine.add(entry);
      listShader.add(entry);

      days.add(dayWeight.getDate());
    }

    int dataSize = days.size();

    // Pad the x-axis to a full week of dates after the last entry
    if (dataSize < 7) {
      // With fewer than seven entries, days are appended after the last date to make seven labels;
      // three entries ending on day D add D+1 to D+4, and the dot set keeps its earlier entries.
      long lastDate = days.get(dataSize - 1).getTime();
      for (int i = 0; i < 7 - dataSize; i++) {
        days.add(new Date((i + 1) * 86400000L + lastDate));
      }
    } else {
      // With seven or more entries, the dot set is rebuilt with one zero-valued entry per weight.
      listDot.clear();

      for (int i = 0; i < dataSize; i++) {
        listDot.add(new Entry(i, 0));
      }
    }

    // The list is cleared and refilled rather than reassigned, which keeps the single dates field
    // that format reads up to date.
    dates.clear();
    dates.addAll(days);

    dataSetValue.setColor(Color.parseColor("#FFFF7178"));
    dataSetValue.setLineWidth(2f);
    dataSetValue.setDrawValues(true);

    dataSetValue.setValueFormatter(new WeightLabelFormatter(this));

    dataSetValue.setCircleColor(Color.parseColor("#FF7C8499"));
    dataSetValue.setDrawCircleHole();
    dataSetValue.drawCircles = true;
    dataSetValue.circleHoleColor = Color.parseColor("#FFFF7178");
    int circleColor = Color.parseColor("#FFFF7178");
    // circleColors can be null here, so it is created before the single circle colour is set.
    if (dataSetValue.circleColors == null) {
      dataSetValue.circleColors = new ArrayList<>();
    }
    dataSetValue.circleColors.clear();
    dataSetValue.circleColors.add(circleColor);
    dataSetValue.circleRadius = ChartUtils.dpToPx(4f);
    dataSetValue.setValues(listLine);

    dataSet.setColor(-1);
    dataSet.setLineWidth(6f);
    dataSet.setDrawValues(false);
    dataSet.drawCircles = false;
    dataSet.drawFilled = true;
    dataSet.setFillDrawable(ChestApplication.getInstance()
        .getResources()
        .getDrawable(R.drawable.shape_chart_bg));
    dataSet.setValues(listShader);

    dataSetDot.setValues(listDot);

    // The same three sets are wrapped in a new LineData in the original order, keeping the indexes
    // that the next call relies on.
    LineData lineData = new LineData(dataSet, dataSetValue, dataSetDot);

    // The y-axis spans half the minimum to 1.2 times the maximum; for weights from 60 to 80 that
    // is 30 to 96.
    mChart.getAxisLeft().setAxisMinimum(0.5f * min);
    mChart.getAxisLeft().setAxisMaximum(1.2f * max);
    mChart.setData(lineData);
    mChart.notifyDataSetChanged();

    // At most six x units are visible at once, so longer histories scroll using the drag enabled
    // in initData.
    mChart.setVisibleXRangeMaximum(6);
    mChart.setMinOffset(dataSetValue.getEntryCount());
    if (dataSetValue.getEntryCount() >= 2) {
      mChart.setViewPortOffsets(1.01f, 1f, 2, 0f);
    }

    mChart.invalidate();
  }

  /**
   * Builds a placeholder chart with seven dates ending today and three zero-valued sets on a 0 to
   * 80 y-axis; showWeights later restyles these same three sets.
   */
  @Override protected void initData() {

    mChart.setExtraBottomOffset(5);

    mChart.getAxisLeft().setDrawGridLines(false);
    mChart.getXAxis().setDrawGridLines(false);

    mChart.getXAxis().setLabelCount();

    mChart.setPinchZoom(false);

    XAxis xAxis = mChart.getXAxis();
    xAxis.position = XAxis.Position.BOTTOM;
    xAxis.gridColor = Color.parseColor("#FFEDEDED");
    xAxis.setAxisLineColor(Color.parseColor("#FFBEC9CE"));
    xAxis.setDefaults();
    xAxis.setDrawGridLines(true);
    xAxis.labelColor = Color.parseColor("#FFF2F2F5");
    xAxis.setDrawLabels();
    xAxis.setDrawTicks();

    mChart.getAxisLeft().setDrawGridLines(false);
    mChart.getAxisLeft().gridColor = Color.parseColor("#FFEDEDED");
    mChart.getAxisLeft().setAxisLineColor(Color.parseColor("#FFBEC9CE"));
    mChart.getAxisLeft().setDefaults();
    mChart.getAxisLeft().setDrawTicks();

    mChart.getAxisRight().disable();
    mChart.getDescription().disable();
    mChart.setTouchEnabled(true);
    mChart.setDragEnabled(true);
    mChart.getLegend().disable();

    ArrayList<Entry> values = new ArrayList<>();
    ArrayList<Entry> line = new ArrayList<>();
    ArrayList<Entry> dotOnLine = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      // When i is 6 the offset is zero, so the last placeholder date is now and the first is six
      // days earlier.
      dates.add(new Date(System.currentTimeMillis() - 86400000L * (6 - i)));

      values.add(new Entry(i, 0));
      line.add(new Entry(i, 0));
      dotOnLine.add(new Entry(i, 0));
    }

    // set0 becomes the filled shader, set1 the visible weight line, and set2 the dots once
    // showWeights styles them.
    LineDataSet setShader = new LineDataSet(values, "set0");
    setShader.setLineWidth(0f);
    setShader.setDrawValues(false);
    setShader.drawCircles = false;
    setShader.setDrawCubicEnabled();
    setShader.mode = LineDataSet.Mode.CUBIC_BEZIER;

    LineDataSet setLine = new LineDataSet(line, "set1");
    setLine.setLineWidth(0f);
    setLine.setDrawValues(false);
    setLine.drawCircles = false;
    setLine.mode = LineDataSet.Mode.CUBIC_BEZIER;
    setLine.setDrawCubicEnabled();

    LineDataSet setDot = new LineDataSet(dotOnLine, "set2");
    setDot.setLineWidth(0f);
    setDot.setDrawValues(false);
    setDot.setDrawCubicEnabled();
    setDot.drawCircles = false;

    LineData data = new LineData(setShader, setLine, setDot);

    // The fragment itself formats x labels through format, which reads the dates list.
    mChart.getXAxis().setValueFormatter(this);
    mChart.getXAxis().setGranularityEnabled();
    mChart.notifyDataSetChanged();

    mChart.getAxisLeft().setAxisMinimum(0);
    mChart.getAxisLeft().setAxisMaximum(80);
    // "80" matches the placeholder axis maximum, so the unit label clears that label's width.
    Rect rect = measureTextBounds("80");
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
    params.setMarginStart(rect.width() + DisplayUtils.dpToPx(22));
    mChart.setData(data);
    mChart.notifyDataSetChanged();
  }

  @Override protected MvpContract.Presenter createPresenter() {
    return new ChartHealthPresenter();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public Context getViewContext() {
    return getActivity();
  }

  /**
   * Posts SHOW_RATE when the host intent carries a COMPLETE_COURSE extra; it returns false, so the
   * back press is not consumed.
   */
  @Override public boolean onBackPressed() {

    if (getActivity() != null) {
      Intent intent = getActivity().getIntent();

      IntPair completedCourse = (IntPair) intent.getSerializableExtra("COMPLETE_COURSE");

      if (completedCourse != null) {
        EventBus.post("SHOW_RATE");
      }
    }
    return false;
  }
}
