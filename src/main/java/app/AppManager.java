/*
 * Gives one shared entry point to the open activities: the single instance reads ActivityStack on
 * every call and keeps no state of its own.
 */
package app;

import android.app.Activity;

import com.teldanex.icy.MainActivity;

import java.util.ArrayList;

import app.core.ActivityStack;

/**
 * The open screens as kept by ActivityStack (getActivities lists the top one first).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public ArrayList<Activity> getActivities() {
        return ActivityStack.getInstance().getActivities();
    }

    /**
     * Same list as getActivities, under a second name.
     */
    public ArrayList<Activity> getActivityArrayList() {
        return getActivities();
    }

    public MainActivity getMainActivity() {
        return ActivityStack.getInstance().getMainActivity();
    }
}
