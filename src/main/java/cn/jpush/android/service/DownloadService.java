/*
 * An IntentService that reads a serialized task from each intent, queues it in the static
 * pendingTasks and hands it to a worker object, with a callback that gets a finished flag and a
 * notification id. Along the way it checks storage and task flags and may post a progress
 * notification. Static helpers post result notifications, act on a downloaded file, and flush
 * queued tasks to ServiceInterface. onCreate must run before any notification method, because it
 * sets notificationManager and the optional custom layout ids.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.a_2;
import cn.jpush.android.api.m;
import cn.jpush.android.data.l;
import cn.jpush.android.data.p;
import cn.jpush.android.util.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService
  extends IntentService
{
  /**
   * Built once at class load; every literal in the class is read by index, so the indexes 0 to 21
   * used below must match the order in which decodeStrings fills the array.
   */
  final static String[] strings = decodeStrings();
  /**
   * Static and shared by every instance: onHandleIntent adds tasks without duplicates, and
   * dispatchPendingTasks drains the queue and puts some tasks back.
   */
  public static ConcurrentLinkedQueue<cn.jpush.android.data.d> pendingTasks = new ConcurrentLinkedQueue();
  /**
   * Created once per process in onCreate and passed to every worker, so all downloads share this
   * one Bundle.
   */
  private static Bundle sharedBundle = null;
  NotificationManager notificationManager;
  cn.jpush.android.data.d currentTask;
  private f messageHelper;
  /**
   * These ids stay 0 unless the onCreate lookup finds them; a layoutId of 0 or null selects the
   * plain setLatestEventInfo notification.
   */
  private Integer titleViewId = Integer.valueOf(0);
  private Integer progressBarId = Integer.valueOf(0);
  private Integer iconViewId = Integer.valueOf(0);
  private Integer percentViewId = Integer.valueOf(0);
  private Integer layoutId = Integer.valueOf(0);
  private RemoteViews remoteViews;
  /**
   * Created on the first progress update and then reused, so later updates change the same
   * Notification and RemoteViews.
   */
  private Notification notification;


  Handler handler = new e(this);

  public DownloadService() {
    super(strings[19]);
  }

  /**
   * Drains the whole queue, sends each task whose M flag is set to ServiceInterface.a, and keeps
   * the rest queued in their original order.
   */
  public static void dispatchPendingTasks(Context context)
  {
    int count = pendingTasks.size();
    new StringBuilder(strings[5]).append(count).toString();
    x.c();
    ArrayList tasks = new ArrayList();
    while (true) {
      cn.jpush.android.data.d task = (cn.jpush.android.data.d)pendingTasks.poll();
      if (task == null) {
        break;
      }
      if (task.M) {
        new StringBuilder(strings[4]).append(task.c).toString();
        x.c();
        ServiceInterface.a(context, task);
      } else {
        x.b();
        tasks.add(task);
      }
    }
    // Tasks are put back only after the drain loop ends; offering them inside it would let poll
    // return them again and the loop would never end.
    Iterator iterator = tasks.iterator();
    while (iterator.hasNext()) {
      cn.jpush.android.data.d task = (cn.jpush.android.data.d)iterator.next();
      pendingTasks.offer(task);
    }
  }

   /**
    * Posts the in-progress notification. The percentage is current over total bytes, and the text
    * only shows it when totalBytes is above zero.
    */
   final void updateProgressNotification(cn.jpush.android.data.d task, int notificationId, long currentBytes, long totalBytes)
  {
    if (this.notification == null) {
      this.notification = new Notification();
      this.notification.icon = 17301633;
      this.notification.when = System.currentTimeMillis();
      // Flags 2 is Notification.FLAG_ONGOING_EVENT and defaults 4 is DEFAULT_LIGHTS; 0x08000000
      // below is PendingIntent.FLAG_UPDATE_CURRENT.
      this.notification.flags = 2;
      this.notification.defaults = 4;

      Intent contentIntent = new Intent();
      PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, contentIntent, 0x08000000);
      this.notification.contentIntent = pendingIntent;
    }
    String title = task.A;
    String contentText = strings[18];
    // For 512 of 2048 bytes, rate is 0.25 and percent is 25. The first call passes 0 and 0, so
    // rate is NaN, the int cast gives 0, and the text gets no number.
    float rate = (float)currentBytes / (float) totalBytes;
    int percent = (int)(rate * 100f);
    if (totalBytes > 0L) {
      contentText = contentText + 
        percent;
      contentText = contentText + "";
    }
    if ((this.layoutId != null) && (this.layoutId.intValue() > 0)) {
      // Title and icon are set only when the RemoteViews is created, so later calls change just
      // the percent text and the progress bar.
      if (this.remoteViews == null) {
        this.remoteViews = new RemoteViews(getPackageName(), this.layoutId.intValue());
        this.remoteViews.setTextViewText(this.titleViewId.intValue(), title);
        this.remoteViews.setImageViewResource(this.iconViewId.intValue(), a_2.a_3);
      }
      this.remoteViews.setTextViewText(this.percentViewId.intValue(), 
        percent + "");
      this.remoteViews.setProgressBar(this.progressBarId.intValue(), 100, percent, 
        false);
      this.notification.contentView = this.remoteViews;
    }
    else
    {
      Intent contentIntent = new Intent();
      PendingIntent pendingIntent = PendingIntent.getActivity(
        getApplicationContext(), notificationId, 
        contentIntent, 0x08000000);
      this.notification.setLatestEventInfo(this, title, contentText, pendingIntent);
    }
    this.notificationManager.notify(notificationId, this.notification);
  }

   /**
    * Posts the notification for a task. When the task's a() flag is set and the default is not
    * asked for, a tap goes to PushReceiver and task.B is set from task.c(); otherwise the intent
    * comes from cn.jpush.android.util.a.a.
    */
   final void showTaskNotification(cn.jpush.android.data.d task, boolean useDefaultIntent) {
    boolean taskIsFinished = task.c();
    Intent intent = null;
    boolean usingCustomReceiverForIntent = false;
    if ((task.a()) && 
      (!useDefaultIntent)) {
       intent = new Intent();
      intent.putExtra(strings[1], task);
      intent.setClass(getApplicationContext(), PushReceiver.class);
      intent.setAction(strings[0]);
      if (task.c()) {
        task.B = strings[2];
      } else {
        task.B = strings[3];
      }
      usingCustomReceiverForIntent = true;
    } else {
      intent = cn.jpush.android.util.a.a(getApplicationContext(), task, 
        false);
    }
    int notificationId = m.a(task, 0);
    Notification n = m.a(getApplicationContext(), notificationId, intent, task, 
      taskIsFinished, usingCustomReceiverForIntent);
    // When m.a builds no Notification, nothing is posted.
    if (n != null) {
      this.notificationManager.notify(notificationId, n);
    } else {
      x.f();
    }
  }

  // Shows the notification for a download result code; 0 and unknown codes show nothing
  static void showResultNotification(DownloadService service, int notificationId, cn.jpush.android.data.d task, int result) {
    if (result == 0) {
      return;
    }
    if (!task.f()) {
      int flags = 4;
      String text;
      if (2 == result) {
        text = strings[16];
      } else if (3 == result) {
        text = strings[14];
      } else {
        if (1 != result) {
          return;
        }
        text = strings[15];
        // Result 1 uses flags 2 (FLAG_ONGOING_EVENT); results 2 and 3 keep flags 4
        // (FLAG_INSISTENT).
        flags = 2;
      }
      String title = task.A;
      Intent intent = new Intent();
      // When a.a(result) holds, tapping the notification starts this service again with the task,
      // whose P is set to -1; otherwise the intent has no target class.
      if (a.a(result)) {
        intent.setClass(service.getApplicationContext(), DownloadService.class);
        task.P = -1;
        intent.putExtra(strings[1], task);
      }
      Notification doneNotification = new Notification();
      doneNotification.icon = android.R.drawable.stat_sys_download_done;
      doneNotification.when = System.currentTimeMillis();
      doneNotification.flags = flags;
      PendingIntent pendingIntent = PendingIntent.getService(service, notificationId, intent, 0x08000000);
      doneNotification.setLatestEventInfo(service.getApplicationContext(), title, text, pendingIntent);
      service.notificationManager.notify(notificationId, doneNotification);
    }
  }

  // Handles a task whose file has been downloaded
  static void handleDownloadedTask(DownloadService service, cn.jpush.android.data.d task) {
    // Tasks with the f() flag are handed to cn.jpush.android.util.a.a and get no further handling
    // here.
    if (task.f()) {
      cn.jpush.android.util.a.a(service.getApplicationContext(), task);
      return;
    }
    String filePath = task.e();
    if (task.a() && !TextUtils.isEmpty(filePath)) {
      // The cast relies on every task with the a() flag being an l; any other type would throw
      // ClassCastException here.
      l appTask = (l) task;
      String detail = appTask.aa ? appTask.W : strings[21];
      PackageInfo info = null;
      try {
        // A failed archive read is caught, and the package name falls back to the empty string.
        info = service.getPackageManager().getPackageArchiveInfo(filePath, 16384);
      } catch (Exception e) {
        x.i();
      }
      String packageName;
      if (info != null) {
        packageName = info.packageName;
      } else {
        packageName = "";
      }
      cn.jpush.android.data.c.a(service, task,
        TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appTask.a_4) ? appTask.a_4 : packageName, detail);
      // This is the same p.a check that onHandleIntent runs. When it fails, the af and ag flags
      // choose the notification, the call to util.a.e with the path, both, or neither.
      if (!p.a(appTask.Y, appTask.Z, service.getApplicationContext())) {
        if (appTask.af) {
          service.showTaskNotification(task, false);
        }
        if (appTask.ag) {
          cn.jpush.android.util.a.e(service.getApplicationContext(), filePath);
        }
        if (!appTask.af && !appTask.ag) {
          x.c();
        }
        return;
      }
      service.showTaskNotification(task, true);
    } else {
      // Any other task with a path posts a notification only when b() is set; otherwise nothing is
      // shown.
      if (task.b() && !TextUtils.isEmpty(filePath)) {
        service.showTaskNotification(task, false);
        return;
      }
      new StringBuilder(strings[20]).append(filePath).toString();
      x.c();
    }
  }

  public static boolean hasPendingTasks() {
    return pendingTasks.size() > 0;
  }

  public void onCreate() {
    x.c();
    super.onCreate();

    this.messageHelper = new f(this, getApplicationContext());

    this.notificationManager = ((NotificationManager)getSystemService(strings[11]));

    // The static Bundle survives service restarts in the same process, so it is built only once.
    if (sharedBundle == null) {
	  	sharedBundle = new Bundle();
    }

    try
    {
      // layoutId starts at 0 on each new instance, so this lookup runs on every onCreate.
      if (this.layoutId.intValue() == 0) {
         HashMap ret = m.a(strings[7], 
          new String[] { strings[9] });
        if (ret.size() > 0) {
          // ret.get can yield null, and updateProgressNotification checks for that before using
          // the layout.
          this.layoutId = ((Integer)ret.get(strings[9]));
        }
        ret = m.a(strings[10], 
          new String[] { 
          strings[6], strings[12], 
          strings[13], strings[8] });
        if (ret.size() > 0) {
          this.titleViewId = ((Integer)ret.get(strings[6]));
          this.progressBarId = ((Integer)ret.get(strings[12]));
          this.iconViewId = ((Integer)ret.get(strings[13]));
          this.percentViewId = ((Integer)ret.get(strings[8]));
        }
      }
    } catch (Exception e) {
      // An exception keeps whatever ids were assigned before it, and the service still starts.
      x.i();
    }
  }

  public void onDestroy() {
    x.c();
    super.onDestroy();
  }

   /**
    * Runs on the IntentService worker thread, one intent at a time. It returns early when there is
    * no task, when storage is in the wrong state (messageHelper gets message 0), or when the
    * task's N flag is set.
    */
   protected void onHandleIntent(Intent intent) {
    x.c();
    this.currentTask = 
      ((cn.jpush.android.data.d)intent.getSerializableExtra(strings[1]));
    if (this.currentTask == null) {
      x.e();
      return;
    }

    if (!Environment.getExternalStorageState().equals(strings[17])) {
      x.e();
      this.messageHelper.sendEmptyMessage(0);
     	return;
    }

    if (this.currentTask.N) {
      x.c();
     	return;
    }

    if (this.currentTask.L) {
      ServiceInterface.a(this.currentTask.c, 
        1012, this);
    }

    // contains uses equals, so the same task sent twice is queued only once.
    if (!pendingTasks.contains(this.currentTask)) {
      pendingTasks.offer(this.currentTask);
    }

    // Uses argument 1, while showTaskNotification asks m.a with 0.
    int notificationId = m.a(this.currentTask, 1);

    boolean taskAlreadyFinished = this.currentTask.f();

    cn.jpush.android.data.d task = this.currentTask;
    if (taskAlreadyFinished) {
    	// nothing more to check

   } else if (task.a()) {
      l appTask = (l)task;
      //启动时会判断文件是否存在
      boolean fileExists = p.a(appTask.Y, appTask.Z, this);
      if (fileExists) {
        taskAlreadyFinished = true;
      } else {
        updateProgressNotification(task, notificationId, 0L, 0L);
        taskAlreadyFinished = task.b();
      }
    } else if (task.b()) {
    	 taskAlreadyFinished = true;
    }

    // 1 is Thread.MIN_PRIORITY, so the transfer work on this worker thread yields to other
    // threads.
    Thread.currentThread().setPriority(1);
     // The worker object is not stored; the d callback carries the finished flag and the
     // notification id.
     new a(this, this.currentTask, sharedBundle, new d(this, taskAlreadyFinished, notificationId), 3000);
  }

  // Decodes the string table by XOR with a five-value key
  static String[] decodeStrings() {
    String[] result = new String[22];
    String str1 = "";
    int[] action = { -1 };
    int i = 0;
    int cnt = 1;
    // Each pass turns str1 into characters, XORs them, interns the result and stores it at
    // result[i]; action[0] counts the entries stored so far.
    for (; ; ) {
      char[] ac = str1.toCharArray();
      int k = ac.length;
      int j ;
      if (k <= 1) {
        j = 0;
        cnt = 1;
      }
      else {
        j = 0;
        cnt = 0;
      }
        for (;;) {
          if (cnt == 0) {
          if (k <= j)
          break;
          cnt = 1;
          }
          else {
          int keyIndex = j;
          char c;
          int key;
        do {
          c = ac[j];
          // The key depends on the character position modulo 5; for example, the character at
          // index 7 uses 7 % 5 = 2, so it is XORed with 70.
          switch (keyIndex % 5) {
            case 0:
              key = 1;
              break;
            case 1:
              key = 108;
              break;
            case 2:
              key = 70;
              break;
            case 3:
              key = 65;
              break;
            default:
              key = 121;
          }
          ac[j] = (char)(c ^ key);
          keyIndex++;
          if (k != 0) {
            break;
          }
          j = k;
        }
        while (true);
        j = keyIndex;
        cnt = 0;
        }
      }

      String str2 = new String(ac).intern();
      // Each case stores the string and moves i on by one; case 20 fills result[21] and returns
      // the complete array.
      switch (action[0]) {
        default:
          result[i] = str2;
          str1 = "";
          action[0] = 0;
          i = 1;
          break;
        case 0:
          result[i] = str2;
          str1 = "";
          action[0] = 1;
          i = 2;
          break;
        case 1:
          result[i] = str2;
          str1 = "";
          action[0] = 2;
          i = 3;
          break;
        case 2:
          result[i] = str2;
          str1 = "";
          action[0] = 3;
          i = 4;
          break;
        case 3:
          result[i] = str2;
          str1 = "";
          action[0] = 4;
          i = 5;
          break;
        case 4:
          result[i] = str2;
          str1 = "";
          action[0] = 5;
          i = 6;
          break;
        case 5:
          result[i] = str2;
          str1 = "";
          action[0] = 6;
          i = 7;
          break;
        case 6:
          result[i] = str2;
          str1 = "";
          action[0] = 7;
          i = 8;
          break;
        case 7:
          result[i] = str2;
          str1 = "";
          action[0] = 8;
          i = 9;
          break;
        case 8:
          result[i] = str2;
          str1 = "";
          action[0] = 9;
          i = 10;
          break;
        case 9:
          result[i] = str2;
          str1 = "";
          action[0] = 10;
          i = 11;
          break;
        case 10:
          result[i] = str2;
          str1 = "";
          action[0] = 11;
          i = 12;
          break;
        case 11:
          result[i] = str2;
          str1 = "";
          action[0] = 12;
          i = 13;
          break;
        case 12:
          result[i] = str2;
          str1 = "";
          action[0] = 13;
          i = 14;
          break;
        case 13:
          result[i] = str2;
          str1 = "";
          action[0] = 14;
          i = 15;
          break;
        case 14:
          result[i] = str2;
          str1 = "";
          action[0] = 15;
          i = 16;
          break;
        case 15:
          result[i] = str2;
          str1 = "";
          action[0] = 16;
          i = 17;
          break;
        case 16:
          result[i] = str2;
          str1 = "";
          action[0] = 17;
          i = 18;
          break;
        case 17:
          result[i] = str2;
          str1 = "";
          action[0] = 18;
          i = 19;
          break;
        case 18:
          result[i] = str2;
          str1 = "";
          action[0] = 19;
          i = 20;
          break;
        case 19:
          result[i] = str2;
          str1 = "";
          action[0] = 20;
          i = 21;
          break;
        case 20:
          result[i] = str2;
          return result;
      }
    }
  }
}
