/*
 * Defines a call with no fields of its own. It passes through BaseRequest's headers, params and
 * path parameters, targets a fixed URL and maps replies to UsersAccountsGetResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersAccountsGetResponse;

import java.util.Map;

public class UsersAccountsGetRequest extends BaseRequest {

    public UsersAccountsGetRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 0 equals Volley's Request.Method.GET. getParams adds nothing, so only the params
        // BaseRequest holds are returned.
        return 0;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/users/accounts/get";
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
    public Class<UsersAccountsGetResponse> getResponseClazz() {
        return UsersAccountsGetResponse.class;
    }

}
