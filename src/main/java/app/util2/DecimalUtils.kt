/*
 * Rounds products and quotients of doubles through BigDecimal, which takes each double's exact
 * binary value; for example 0.1 × 3 rounds HALF_UP to 0.3 at scale 2.
 */
package app.util2

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtils {

    fun multiply(v1: Double, v2: Double, scale: Int = 2): Double {
        return (BigDecimal(v1) * BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    // roundingMode is a BigDecimal rounding constant (0 = ROUND_UP)
    fun multiply(v1: Double, v2: Double, roundingMode: Int, scale: Int): Double {
        return (BigDecimal(v1) * BigDecimal(v2)).setScale(scale, RoundingMode.valueOf(roundingMode)).toDouble()
    }

    fun divide(v1: Double, v2: Double): Double {
        // Truncates toward zero to one decimal: 7 / 3 gives 2.3, and a zero divisor throws
        // ArithmeticException.
        return BigDecimal(v1).divide(BigDecimal(v2), 1, RoundingMode.DOWN).setScale(1, RoundingMode.DOWN).toDouble()
    }

}
