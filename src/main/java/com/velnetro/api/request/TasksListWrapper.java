package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.TasksListResponse;

public class TasksListWrapper extends BaseRequestWrapper<TasksListResponse>{

	
	public TasksListWrapper(TasksListRequest request,
			z<TasksListResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
