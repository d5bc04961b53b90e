// Stand-in for datatransport's JobInfoSchedulerService (datatransport stays off the class path).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
