/*
 * The lite maps turn a wire number back into its enum constant, or null for an unknown number. The
 * verifiers accept only numbers that belong to an enum constant.
 */
package syrarel

import com.google.type.CalendarPeriod
import com.google.type.DayOfWeek
import org.junit.Assert.*
import org.junit.Test

class EnumMapsTest {
  @Test
  fun mapsAndVerifiers() {
    assertEquals(CalendarPeriod.MONTH, CalendarPeriodLiteMap().findValueByNumber(CalendarPeriod.MONTH.number))
    assertEquals(DayOfWeek.FRIDAY, DayOfWeekLiteMap().findValueByNumber(DayOfWeek.FRIDAY.number))
    assertNull(DayOfWeekLiteMap().findValueByNumber(99))
    assertEquals(listOf(true, false), listOf(CalendarPeriod.YEAR.number, 99).map { CalendarPeriodVerifier.INSTANCE.isInRange(it) })
    assertEquals(listOf(true, false), listOf(DayOfWeek.SUNDAY.number, -5).map { DayOfWeekVerifier.INSTANCE.isInRange(it) })
  }
}
