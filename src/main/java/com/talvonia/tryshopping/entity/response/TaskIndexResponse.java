/*
 * Pairs one page of tasks with three status counters for the whole task set.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class TaskIndexResponse extends PageResponse {

    private List<TaskBean> DataLine;
    /**
     * The counters are ints, so a count the response never set reads 0 and looks the same as a
     * real zero.
     */
    private int dcount; //待完成 的任务数
    private int icount; //进行中 的任务数
    private int fcount; //已完成 的任务数

    public List<TaskBean> getDataLine() {
        return DataLine;
    }

    public int getDcount() {
        return dcount;
    }

    public int getIcount() {
        return icount;
    }

    public int getFcount() {
        return fcount;
    }
}
