package app.location

import android.location.GnssMeasurementsEvent
import java.util.concurrent.Executor

// A GNSS measurements callback and the executor it is currently registered with.
class GnssMeasurementsRegistration(@JvmField var executor: Executor?, @JvmField val callback: GnssMeasurementsEvent.Callback)
