/*
 * Describes one print request as a list of item tasks plus a task ID and a status callback.
 * PrintManager reads the list's size to enforce its three-task limit and attaches the callback
 * before sending. Only the task list is written to a Parcel, so the task ID and callback exist
 * only in the local object.
 */
package com.torderel.print.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torderel.print.IPrintJobStatusCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地打印任务模型对象
 *
 * <p>一个PrintJobInfo请求由若干个PrintItemJobInfo打印任务组成。</p>
 */
public class PrintJobInfo implements Parcelable {
    /**
     * Never null after any constructor.
     */
    private List<PrintItemJobInfo> listPrintTask;

    /**
     * 每一次请求唯一任务ID
     */
    private String mTaskId;

    private IPrintJobStatusCallback mCallback;

    public PrintJobInfo() {
        listPrintTask = new ArrayList<PrintItemJobInfo>();
    }

    public PrintJobInfo(List<PrintItemJobInfo> taskItemList) {
        if (taskItemList == null) {
            listPrintTask = new ArrayList<PrintItemJobInfo>();
        } else {
            // The caller's list is kept by reference, so later changes to it change this request.
            listPrintTask = taskItemList;
        }
    }


    public PrintJobInfo(Parcel in) {
        listPrintTask = new ArrayList<PrintItemJobInfo>();
        // Fills a fresh list, using PrintItemJobInfo's class loader to rebuild each element.
        in.readList(listPrintTask, PrintItemJobInfo.class.getClassLoader());
    }

    public boolean addPrintItemJobTask(PrintItemJobInfo taskItem) {
        // No limit is checked here; adding a fourth task makes PrintManager reject the whole
        // request.
        return listPrintTask.add(taskItem);
    }

    public List<PrintItemJobInfo> getPrintJobItemsTask() {
        // Returns the live list, not a copy.
        return listPrintTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(listPrintTask);
    }

    public static final Parcelable.Creator<PrintJobInfo> CREATOR = new Parcelable.Creator<PrintJobInfo>() {

        @Override
        public PrintJobInfo createFromParcel(Parcel source) {
            return new PrintJobInfo(source);
        }

        @Override
        public PrintJobInfo[] newArray(int size) {
            return new PrintJobInfo[size];
        }
    };

    /**
     * 获取回调函数
     */
    public IPrintJobStatusCallback getCallback() {
        return mCallback;
    }

    /**
     * 设置打印回调函数
     *
     * @hide
     */
    public void setCallback(IPrintJobStatusCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * 获取任务ID
     */
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * 设置任务ID
     */
    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

}
