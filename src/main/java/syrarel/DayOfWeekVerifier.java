/*
 * Tells protobuf whether a number names a known DayOfWeek constant.
 */
package syrarel;

import com.google.protobuf.Internal;
import com.google.type.DayOfWeek;

public final class DayOfWeekVerifier implements Internal.EnumVerifier {
    public static final DayOfWeekVerifier INSTANCE = new DayOfWeekVerifier();

    @Override
    public final boolean isInRange(int number) {
        // A number counts as in range only when forNumber returns non-null.
        return DayOfWeek.forNumber(number) != null;
    }
}
