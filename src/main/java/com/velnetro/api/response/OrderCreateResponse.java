package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Order create response.
 */
public class OrderCreateResponse extends BaseResponse {

    /**
     * 订单标识
     */
    @SerializedName(value = "order_id")
    private Long orderId;
    /**
     * 支付所需参数
     */
    @SerializedName(value = "order_str")
    private String orderStr;

    /**
     * Gets order id.
     *
     * @return the order id
     */
    public Long getOrderId() {
        // This is null when order_id is absent, and unboxing it then throws.
        return orderId;
    }

    /**
     * Gets order str.
     *
     * @return the order str
     */
    public String getOrderStr() {
        // order_str is kept as one string and returned unchanged. This class never parses it.
        return orderStr;
    }

    /**
     * Sets order id.
     *
     * @param orderId the order id to set
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets order str.
     *
     * @param orderStr the order str to set
     */
    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

}
