package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.GoodsInfo;

import java.util.List;

/**
 * 获取商品列表
 */
public class GoodsListResponse extends BaseResponse {

	/**
	 * 商品列表
	 **/
	@SerializedName("goodsInfos")
	private List<GoodsInfo> goodsInfos;

	public List<GoodsInfo> getGoodsInfos() {
		return goodsInfos;
	}
}
