package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

public class UsersUseRolesUpdateTask extends BaseTask<UsersUseRolesUpdateResponse> {

    public UsersUseRolesUpdateTask(UsersUseRolesUpdateRequest request, com.a.a.z<UsersUseRolesUpdateResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
