/*
 * Binds a TasksListRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on TasksListResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.TasksListResponse;

public class TasksListWrapper extends AuthorizedRequest<TasksListResponse>{

	
	public TasksListWrapper(TasksListRequest request,
			Response.Listener<TasksListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
