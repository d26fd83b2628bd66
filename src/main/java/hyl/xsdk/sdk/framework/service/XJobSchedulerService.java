/*
 * Runs scheduled jobs off the main thread. onCreate starts one HandlerThread with a handler on its
 * looper, and onStartJob posts each job's parameters to that handler, keyed by job id. The handler
 * runs the subclass's work, then calls jobFinished, with the reschedule flag read from the job's
 * isNeedReScheduled extra. If the subclass asks for a network check and no network is available,
 * the job is finished at once with a reschedule request.
 */
package hyl.xsdk.sdk.framework.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XJobSchedulerService extends JobService {
    public Android_API api;
    //后台工作线程
    private HandlerThread xHandlerThread;
    public Handler xWorkHandler;

    public abstract void init();

    private void initHandlerThread() {
        if (xHandlerThread == null) {
            // Created and started only once, because the thread must be running before getLooper
            // is called on it. Its name carries the subclass's simple name.
            xHandlerThread = new HandlerThread("XHandlerThread_" + this.getClass().getSimpleName());
            xHandlerThread.start();
        }
        if (xWorkHandler == null) {
            xWorkHandler = new Handler(xHandlerThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // msg.obj is the JobParameters posted by onStartJob, with the job id as what.
                    // The handler runs one message at a time, so queued jobs run in order.
                    JobParameters params = (JobParameters) msg.obj;
                    handlerJobParametersAtWorkThread(params);
                    // A missing extra counts as false, so the job is finished without rescheduling
                    // unless it was scheduled with isNeedReScheduled set to true.
                    if (params.getExtras().getBoolean("isNeedReScheduled", false)) {
                        jobFinished(params, true);
                    } else {
                        jobFinished(params, false);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: api and the worker handler exist before init runs, so init may use both.
        api = Android_API.getInstance(this);
        initHandlerThread();
        init();
    }

    /**
     * 子类自己实现耗时操作逻辑
     *
     * @param jobParameters 需要检查并确保isNeedReScheduled标记赋值,以确认是否在本次任务执行结束后,会重新设置同一个定时任务!
     */
    public abstract void handlerJobParametersAtWorkThread(JobParameters jobParameters);

    @Override
    public boolean onStartJob(JobParameters params) {
        //返回true表示程序自己处理异步消息,即xWorkHandler来处理解析
        if (isNeedToCheckNetWork()) {
            if (api.checkNewWork1()) {
                // Returning true tells the system the job keeps running until jobFinished is
                // called from the worker thread.
                xWorkHandler.obtainMessage(params.getJobId(), params).sendToTarget();
                return true;
            } else {
                L.sdk("--------------" + this.getClass().getSimpleName() + ": 本次任务需要在有可用网络状态下执行,但当前没有任何可用网络,暂不能执行任务.");
                // Finished at once with a reschedule request, so the system retries the job later
                // under its backoff policy.
                jobFinished(params, true);
                return true;
            }
        }
        xWorkHandler.obtainMessage(params.getJobId(), params).sendToTarget();
        return true;
    }

    public abstract boolean isNeedToCheckNetWork();

    @Override
    public boolean onStopJob(JobParameters params) {
        L.sdk("--------------" + this.getClass().getSimpleName() + " onStopJob()...............");
        if (xWorkHandler != null) {
            // Drops the stopped job if it has not started; other queued jobs and a job already
            // running on the worker thread still finish. Matched by job id: the parameters handed
            // to onStopJob are not the object queued by onStartJob.
            xWorkHandler.removeMessages(params.getJobId());
        }
        // False asks the system not to reschedule the stopped job.
        return false;
    }

    @Override
    public void onDestroy() {
        L.sdk("--------------" + this.getClass().getSimpleName() + " onDestroy()--------------------");
        if (xWorkHandler != null) {
            // Queued jobs are cleared before the looper quits. A job already running on the worker
            // thread is not interrupted by quit.
            xWorkHandler.removeCallbacksAndMessages(null);
        }
        if (xHandlerThread != null) {
            xHandlerThread.quit();
        }
        super.onDestroy();
    }
}
