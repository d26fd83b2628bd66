/*
 * Keeps one Runnable per int key in a process-wide static map, so a task can be run once later by
 * its key or dropped.
 */
package com.talvonia.tryshopping.util;

import android.util.SparseArray;

import timber.log.Timber;

public class HistoryTaskManager {
    private final static SparseArray<Runnable> HISTORY_TASK = new SparseArray<>();

    public static void setHistoryTask(int key, Runnable task){
        // append on an existing key replaces the stored task.
        HISTORY_TASK.append(key, task);
    }

    public static void doTask(int key){
        try {
            // A missing key makes get return null, and the resulting exception is logged; a task
            // that throws is not removed.
            HISTORY_TASK.get(key).run();
            HISTORY_TASK.remove(key);
        } catch (Exception e) {
            Timber.e(e, HistoryTaskManager.class.getSimpleName());
        }
    }

    public static void removeTask(int key){
        HISTORY_TASK.remove(key);
    }
    public static void whenNotNulldoTask(Object object,Runnable task){
        if(object != null){
            task.run();
        }
    }

    public static void whenTask(){
    }

}
