/*
 * Sends an optType operation on booking order orderId under 'Booking/Order/Dispose'. All three
 * constructors set optType, orderId and remark; one adds acceptConfirmDate and acceptConfirmTime,
 * another adds an ImageBean list, and any extras a constructor does not take stay null.
 */
package com.talvonia.tryshopping.entity.request.bookorder;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 预约订单处理
 */
@ApiCode("Booking/Order/Dispose")
public class BookingOrderDisposeRequest extends BaseRequest {

    private String optType;
    private String orderId;
    private String remark;
    private String acceptConfirmDate;
    private String acceptConfirmTime;
    private List<ImageBean> images;

    public BookingOrderDisposeRequest(String optType, String orderId, String remark) {
        this.optType = optType;
        this.orderId = orderId;
        this.remark = remark;
    }

    /**
     * Date and time are kept as two separate strings, and no format is checked here.
     */
    public BookingOrderDisposeRequest(String optType, String orderId, String remark, String acceptConfirmDate, String acceptConfirmTime) {
        this.optType = optType;
        this.orderId = orderId;
        this.remark = remark;
        this.acceptConfirmDate = acceptConfirmDate;
        this.acceptConfirmTime = acceptConfirmTime;
    }

    /**
     * The images list reference is stored as given.
     */
    public BookingOrderDisposeRequest(String optType, String orderId, String remark, List<ImageBean> images) {
        this.optType = optType;
        this.orderId = orderId;
        this.remark = remark;
        this.images = images;
    }


}
