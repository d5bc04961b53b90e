/*
 * Resolves a protobuf wire number to its CalendarPeriod constant by delegating to
 * CalendarPeriod.forNumber.
 */
package syrarel;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;

public final class CalendarPeriodLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return CalendarPeriod.forNumber(number);
    }
}
