// Stand-in for datatransport's JobInfoSchedulerService: the files read a hidden static (a).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}
