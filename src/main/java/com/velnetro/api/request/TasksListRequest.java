/*
 * Defines a call with no fields of its own. It returns BaseRequest's headers, params and path
 * parameters as they are, and maps replies to TasksListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.TasksListResponse;

import java.util.Map;

public class TasksListRequest extends BaseRequest {

    public TasksListRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 0 equals Volley's Request.Method.GET, unlike the sibling requests in this package that
        // return 1.
        return 0;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/tasks/list";
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<TasksListResponse> getResponseClazz() {
        return TasksListResponse.class;
    }

}
