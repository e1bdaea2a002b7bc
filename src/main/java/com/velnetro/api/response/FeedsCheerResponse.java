/*
 * Response object with two own fields that Gson maps by key: cheerId from cheer_id and count from
 * count.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 添加赞Response对象
 */
public class FeedsCheerResponse extends BaseResponse {

	/**
	 * 添加的赞id
	 */
	@SerializedName(value = "cheer_id")
	private Long cheerId;
	/**
	 * 总数
	 */
	@SerializedName(value = "count")
	private Integer count;

    public Long getCheerId() {
        return cheerId;
    }

    /**
     * Boxed Integer, so a reply without count leaves null; unboxing it straight to int would throw
     * NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCheerId(Long cheerId) {
        this.cheerId = cheerId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
