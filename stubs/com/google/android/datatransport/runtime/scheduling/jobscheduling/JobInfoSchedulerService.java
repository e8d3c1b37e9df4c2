// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under its own name: the job service that upload jobs start. No upload backend is rebuilt, so a job
// has nothing to send and finishes at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
