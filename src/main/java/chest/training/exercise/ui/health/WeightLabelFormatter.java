/*
 * Formats chart axis values as text, with leading spaces added according to the label's length.
 */
package chest.training.exercise.ui.health;

import chest.training.exercise.ui.health.widget.chart.AxisFormatter;

final class WeightLabelFormatter implements AxisFormatter {
  private final HealthFragment fragment;

  WeightLabelFormatter(HealthFragment fragment) {
    this.fragment = fragment;
  }

  // Pads the label with leading spaces in proportion to its length.
  @Override public String format(float value) {
    String labelText = String.valueOf(value);
    float labelSize = labelText.length() / 2.0f;
    StringBuffer sb = new StringBuffer("");
    // For example, 62.5 gives "62.5", length 4, 4 / 2 = 2, so 2 × 3 = 6 spaces; 72.25 has length
    // 5, and 2.5 rounds up to 3, giving 9 spaces.
    int whiteSpaceSize = (int) Math.ceil(labelSize);
    for (int i = 0; i < whiteSpaceSize; i++) {
      sb.append("   ");
    }
    sb.append(labelText);
    return sb.toString();
  }
}
