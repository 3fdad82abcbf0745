/*
 * Runs double arithmetic through BigDecimal and keeps per-thread formatters for two-decimal,
 * percent and currency text, since java.text formats hold mutable state.
 */
package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DecimalMath {
    private static ThreadLocal<DecimalFormat> decimal2Format = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#0.00");
        }
    };

    private static ThreadLocal<NumberFormat> percentFormat = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            // Raising the minimum fraction digits to 1 also lifts the percent instance's default
            // maximum of 0 to 1.
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            return numberFormat;
        }
    };

    private static ThreadLocal<NumberFormat> currencyFormat = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setMaximumFractionDigits(2);
            return currencyFormat;
        }
    };

    /*加*/
    public static double add2(double v1, double v2) {
        // new BigDecimal(double) takes the exact binary value, so the only rounding happens in
        // doubleValue.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 除
     * 被除数先四舍五入保留两位小数，商按该精度舍去多余位；除数为0时返回0
     */
    public static double divide2(double v1, double v2) {
        double result = 0;
        if (v2 != 0) {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // Rounding mode 1 is ROUND_DOWN and the quotient keeps the dividend's scale of 2, so 7
            // / 3 becomes 7.00 / 3 = 2.33.
            result = b1.setScale(2, BigDecimal.ROUND_HALF_UP).divide(b2, 1).doubleValue();
        }
        return result;
    }
}
