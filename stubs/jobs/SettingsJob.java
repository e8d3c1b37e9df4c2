// Stand-in for a part of the crash reporting SDK, under the name the camera SDK's code names (a crash reporting
// service is not rebuilt): the job that fetches settings, holding the call and request it runs with.
package jobs;

public final class SettingsJob {
    public final Object holder;

    public SettingsJob(Object holder) {
        this.holder = holder;
    }
}
