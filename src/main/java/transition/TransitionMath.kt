/*
 * Interpolates an integer between two values and holds it at each end. Note the parameter order.
 * With a window of 0.25 to 0.75, values 0 to 100 and fraction 0.5, the result is 50; toInt
 * truncates toward zero.
 */
package transition

object TransitionMath {
  /**
   * [startValue] before [startFraction], [endValue] after [endFraction], and linear between them.
   */
  @JvmStatic
  fun lerp(startFraction: Float, startValue: Int, endValue: Int, endFraction: Float, fraction: Float): Int = when {
    // These checks come first, so equal start and end fractions never reach the division.
    fraction <= startFraction -> startValue
    fraction >= endFraction -> endValue
    else -> (startValue + (endValue - startValue) * (fraction - startFraction) / (endFraction - startFraction)).toInt()
  }
}
