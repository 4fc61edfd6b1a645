/*
 * Tracks the app's open activities in one shared stack, in push order, and keeps a weak reference
 * to the main activity apart from that stack. Activities enter through pushActivity or
 * attachMainActivity and leave through finishActivity, finishTopActivity or removeActivity.
 * topActivity, getPreviousActivity and getActivities read the stack from its newest end. finishAll
 * finishes every tracked activity and drops the singleton, so the next getInstance call starts
 * with an empty stack. The remaining methods ask ActivityManager about running tasks and
 * processes.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.teldanex.icy.MainActivity;
import com.umeng.analytics.MobclickAgent;

import app.media.Logger2;
import app.media.NoOpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

  /**
   * Created lazily by getInstance without any locking; finishAll sets it back to null.
   */
  public static ActivityStack instance;
  public Stack<Activity> activityStack = new Stack<>();
  /**
   * A weak reference, so being tracked here does not keep the main activity alive; once it is
   * collected, getMainActivity returns null and isMainActivityGone returns true.
   */
  public WeakReference<MainActivity> mainActivityRef;

  public static ActivityStack getInstance() {
    if (instance == null) {
      instance = new ActivityStack();
    }
    return instance;
  }

  // Remembers the main activity once and pushes it if nothing is on the stack yet.
  public void attachMainActivity(MainActivity activity) {
    if (getMainActivity() == null) {
      setMainActivity(activity);
    }
    if (isStackEmpty()) {
      pushActivity(activity);
    }
  }

  public void pushActivity(Activity activity) {
    activityStack.add(activity);
    Logger2.log("ACTIVITY STACK size = " + activityStack.size());
  }

  public void setMainActivity(MainActivity activity) {
    mainActivityRef = new WeakReference<>(activity);
  }

  public Activity topActivity() {
    if (activityStack.isEmpty()) {
      return null;
    }
    return activityStack.lastElement();
  }

  public void finishTopActivity() {
    // Does nothing on an empty stack; otherwise it hands the newest entry to finishActivity, which
    // removes it before finishing it.
    if (activityStack.empty()) return;
    Activity activity = activityStack.lastElement();
    finishActivity(activity);
  }

  public void finishAll() {
    // Finishes from a copy, so changes to activityStack during the loop, such as removeActivity
    // calls, cannot break the iteration.
    List<Activity> activities = new ArrayList<>(activityStack);
    for (Activity activity : activities) {
      if (activity != null) {
        activity.finish();
      }
    }
    activityStack.clear();
    // After this, most methods on this object would hit the null stack; callers get a fresh stack
    // from getInstance instead.
    activityStack = null;
    instance = null;
  }

  public ArrayList<Activity> getActivities() {
    ArrayList<Activity> list = new ArrayList<>(activityStack);
    // Reversed so the newest activity comes first: pushes of A, B, C give [C, B, A].
    Collections.reverse(list);
    return list;
  }

  public int size() {
    return activityStack.size();
  }

  @Nullable
  public MainActivity getMainActivity() {
    return mainActivityRef != null ? mainActivityRef.get() : null;
  }

  public boolean isStackEmpty() {
    return activityStack.isEmpty();
  }

  public boolean isMainActivityGone() {
    return mainActivityRef == null || mainActivityRef.get() == null;
  }

  public Activity getPreviousActivity() {
    if (activityStack.size() < 2) {
      return null;
    }
    // Second entry from the top: for a stack A, B, C this returns B.
    return activityStack.get(activityStack.size() - 2);
  }

  public void clearMainActivity() {
    mainActivityRef = null;
  }

  public void finishActivity(Activity activity) {
    if (activity != null&&activityStack!=null) {
      // finish() runs only when the activity was actually tracked, because remove returns false
      // otherwise.
      if (activityStack.remove(activity)) {
        activity.finish();
      }

    }
  }

  public void removeActivity(Activity activity) {
    if (activity != null) {
      activityStack.remove(activity);
    }
  }

  @SuppressLint("WrongConstant")
  public boolean bringAppToFront(Context context) {
    boolean result = false;

    try {
      ActivityManager m = (ActivityManager) context.getSystemService("activity");
      boolean bFind = false;

      if (null != m) {
        List<ActivityManager.RunningTaskInfo> localList = m.getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < localList.size(); ++i) {
          // Every task whose base activity matches the fixed package prefix is moved to the front,
          // not only the first match.
          if (localList.get(i).baseActivity.toShortString().contains("com.teldanex.icy")) {
            m.moveTaskToFront(localList.get(i).id, 1);
            bFind = true;
          }
        }
      }

      // Reports true only when a task was moved and this stack still holds entries and a live main
      // activity; an exception anywhere leaves the result false.
      if (bFind && !ActivityStack.getInstance().isStackEmpty() && !ActivityStack.getInstance().isMainActivityGone()) {
        result = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public boolean isAtRootActivity() {
    // True only when the main activity reference is gone and at most one activity is tracked.
    return isMainActivityGone() && activityStack.size() < 2;
  }

  public boolean isAppRunning(Context context) {
    final ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      String packageName = context.getApplicationContext().getPackageName();
      final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
      if (procInfos == null) {
        return false;
      }
      for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
        // Only a process named exactly after the package and running at foreground importance
        // counts; a null process list gives false.
        if (runningAppProcessInfo.processName.equals(packageName)
                && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          return true;
        }
      }
    }
    return false;
  }

  public void exitApp(Context context) {
    try {
      MobclickAgent.onKillProcess(context); //保存友盟数据

      finishAll();
      NoOpUtils.noOp();
    } catch (Exception e) {
    }
  }

}
