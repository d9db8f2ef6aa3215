/*
 * Converts lengths between centimetres and inches and weights between kilograms and pounds,
 * rounding each result to four significant digits. It also counts the decimal places in a number
 * string.
 */
package chest.training.exercise.ui.health.util;

import android.text.TextUtils;

public final class UnitConverter {
  // Rounds to four significant digits.
  private static double roundToSignificant(double value) {
    double result = 0.0;
    // Zero returns early because log10(0) is negative infinity.
    if (value == 0.0) {
      return result;
    }
    double abs = value < 0.0 ? -value : value;
    // For example, 175 cm / 2.54 = 68.897…, log10 ≈ 1.84, ceil = 2, scale = 10^2 = 100,
    // round(6889.76) = 6890, and 6890 / 100 = 68.9.
    double scale = Math.pow(10.0, 4 - (int) Math.ceil(Math.log10(abs)));
    result = Math.round(value * scale) / scale;
    return result;
  }

  public static float toInches(float cm) {
    float inches = (float) roundToSignificant(cm / 2.54f);
    return inches;
  }

  public static float toCm(float inches) {
    float cm = (float) roundToSignificant(inches * 2.54f);
    return cm;
  }

  public static float kgToLbs(float kg) {
    // 70 kg / 0.4536 = 154.32…, which rounds to 154.3. lbsToKg uses the same 0.4536 factor in
    // reverse.
    float lbs = (float) roundToSignificant(kg / 0.4536);
    return lbs;
  }

  public static float lbsToKg(float lb) {
    float kg = (float) roundToSignificant(lb * 0.4536f);
    return kg;
  }

  /**
   * For example, "12.50" gives 2 and "12" gives 0. "1.2.3" splits into three parts and gives 0,
   * and "12." loses its empty trailing part and also gives 0.
   */
  public static int decimalPlaces(String number) {
    int decimals = 0;
    if (!TextUtils.isEmpty(number) && number.contains(".")) {
      String[] parts = number.split("\\.");
      if (parts.length == 2) {
        decimals = parts[parts.length - 1].length();
      }
    }
    return decimals;
  }
}
