package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.TaskType;

import java.util.List;

/**
 * 获取任务列表
 */
public class TasksListResponse extends BaseResponse {

	/**
	 * 任务分类列表
	 **/
	@SerializedName("taskTypes")
	private List<TaskType> taskTypes;

	public List<TaskType> getTaskTypes() {
		return taskTypes;
	}
}
