package hyl.xsdk.sdk.framework_21;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

/**
 * android JobScheduler 封装
 * (封装HandlerThread, 任务在子线程中执行)
 */
public abstract class XJobSchedulerServiceWithHandlerThread extends JobService
{
	public Android_API api;

	//---添加一个子线程,用来做数据持久化工作,防止阻塞了主线程
	//由于JobService默认是在主线程(UI Thread)的，所以有长时间的工作如网络，IO，数据库操作之类都会阻塞UI线程,所以创建一个子线程来完成任务,防止阻塞
	private HandlerThread 	xHandlerThread;
	public  Handler 		xWorkHandler;
	
	//触发 JobService 后,需要进行的数据处理(追加重启定时任务操作)
	public abstract void handlerJobParametersAtWorkThread( JobParameters jobParameters );

	//子类 初始化操作
	public abstract void init();
		
	//当执行本次任务时,是否需要判断网络情况
	public abstract boolean isNeedToCheckNetWork();
	
	/**
	 * Creates the worker thread and its handler once; the null checks keep repeated calls from
	 * starting a second thread.
	 */
	private void initHandlerThread()
	{
		if ( xHandlerThread == null )
		{
			xHandlerThread = new HandlerThread( "XHandlerThread_" + getClass().getSimpleName() );
			xHandlerThread.start();
		}
		
		if ( xWorkHandler == null )
			xWorkHandler = new Handler( xHandlerThread.getLooper() , new Handler.Callback()
				{
					@Override
					public boolean handleMessage( Message msg )
					{
						// The message object is always the JobParameters posted by onStartJob.
						JobParameters jobParameters = (JobParameters) msg.obj;
						//由子类来具体处理任务数据
						handlerJobParametersAtWorkThread(jobParameters);
						//　public void jobFinished ( JobParameters params, boolean needsReschedule )  需要重新安排该作业吗?
						if ( jobParameters.getExtras().getBoolean( "isNeedReScheduled" , false ) )
							XJobSchedulerServiceWithHandlerThread.this.jobFinished( jobParameters , true  );
						else
							XJobSchedulerServiceWithHandlerThread.this.jobFinished( jobParameters , false );
						// The job is finished on the worker thread after the subclass work
						// returns; an extra "isNeedReScheduled" set to true asks the scheduler to
						// run it again.
						return true;
					}
				} );
	}
	
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// The API instance and worker handler must exist before onStartJob, which uses both
		// without null checks.
		api = Android_API.getInstance( this );
		initHandlerThread();
		init();
	}

	//执行任务
	@Override
	public boolean onStartJob( JobParameters jobParameters )
	{
		if( isNeedToCheckNetWork() )
		{
			if( api.checkNewWork1() )
			{
				// Returning true tells the scheduler the work continues on another thread until
				// jobFinished is called.
				xWorkHandler.obtainMessage( jobParameters.getJobId() , jobParameters ).sendToTarget();
				return true;	
			}
			else
			{
				L.sdk( "--------------" + getClass().getSimpleName() + ": 本次任务需要在有可用网络状态下执行,但当前没有任何可用网络,暂不能执行任务." );
				// public void jobFinished ( JobParameters params, boolean needsReschedule )  需要重新安排该作业吗?
				jobFinished( jobParameters, true );
				// With no network, the job is finished with reschedule requested, so it is retried
				// later instead of dropped.
				return true;
			}
		}
		else
		{
			xWorkHandler.obtainMessage( jobParameters.getJobId() , jobParameters ).sendToTarget();
			return true;
		}
	}

	//停止任务
	@Override
	public boolean onStopJob( JobParameters jobParameters )
	{
		L.sdk( "--------------" + getClass().getSimpleName() + " onStopJob()..............." );
		//清空正在执行的任务
		if ( xWorkHandler != null )
			xWorkHandler.removeMessages( jobParameters.getJobId() );
		// Only the stopped job's pending message is cleared; other queued jobs still run and
		// finish. false means the scheduler is not asked to retry a stopped job.
		return false;
	}

	@Override
	public void onDestroy()
	{
		L.sdk( "--------------" + getClass().getSimpleName() + " onDestroy()--------------------" );
		//清空正在执行的任务
		if ( xWorkHandler != null )
			xWorkHandler.removeCallbacksAndMessages( null );
		// The handler queue is cleared before the thread quits, so queued jobs are dropped rather
		// than run during shutdown.
		if ( xHandlerThread != null )
			xHandlerThread.quit();
		super.onDestroy();
	}
	
}
