/*
 * Binds an ArticlesReportRequest to AuthorizedRequest, so the report POST goes out with auth
 * headers and its reply is parsed as ArticlesReportResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ArticlesReportResponse;

/**
 * 兴趣投诉举报
 * 对兴趣进行投诉与举报
 * 自定义请求类
 */
public class ArticlesReportCall extends AuthorizedRequest<ArticlesReportResponse> {

	public ArticlesReportCall(ArticlesReportRequest request, Response.Listener<ArticlesReportResponse> responseListener, Response.ErrorListener listener){
		super(request,responseListener,listener);
	}
}
