/*
 * Keeps report path constants plus an expected value and a current value, and compares the two.
 * setCurrentValue stores the string that isExpectedValue then checks against expected with
 * TextUtils.equals, which treats two nulls as equal. Before any set, currentValue is the empty
 * literal. expected is a public non-final static, so any code can replace it.
 */
package alleDex;

import android.text.TextUtils;

public class ReportConfig {
    public static final String REPORT_CLIENT_EVENTS_PATH = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String GET_REPORT_MSGID_PATH = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String USER_MSGID_PATH = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String USER_REPORT_PATH = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static String expected = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String EMPTY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final int VALUE_ONE = 1;

    private static String currentValue = "";

    public static boolean isExpectedValue() {
        return TextUtils.equals(currentValue, expected);
    }

    public static void setCurrentValue(final String currentValue) {
        ReportConfig.currentValue = currentValue;
    }

    public static String getCurrentValue() {
        return currentValue;
    }
}
