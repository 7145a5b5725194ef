// Stand-in for Vungle's job runner (package placeholder): the job step merged lambdas call.
package jobs;

public final class JobRunnerTasks {
    public static void run(JobRunner runner, jobinfo.JobInfo info, jobcallbacks.JobCallback callback) { }
}
