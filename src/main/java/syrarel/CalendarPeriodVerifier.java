/*
 * Tells protobuf whether a number names a known CalendarPeriod constant.
 */
package syrarel;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;

public final class CalendarPeriodVerifier implements Internal.EnumVerifier {
    public static final CalendarPeriodVerifier INSTANCE = new CalendarPeriodVerifier();

    @Override
    public final boolean isInRange(int number) {
        // In range exactly when forNumber finds a constant; stateless, so the single INSTANCE can
        // serve all callers.
        return CalendarPeriod.forNumber(number) != null;
    }
}
