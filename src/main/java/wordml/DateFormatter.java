/*
 * Truncating to seconds drops the milliseconds, so 03:04:05.678 prints as 03:04:05 with no
 * fractional part.
 */
package wordml;

import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateFormatter {

    /**
     * xsd:dateTime in UTC, e.g. 2020-01-02T03:04:05Z.
     */
    public static String format(Date date) {
        return date.toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
