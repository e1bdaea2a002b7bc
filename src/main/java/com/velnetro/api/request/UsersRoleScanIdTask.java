package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.UsersRoleScanIdResponse;

public class UsersRoleScanIdTask extends BaseTask<UsersRoleScanIdResponse> {

    public UsersRoleScanIdTask(UsersRoleScanIdRequest request, com.a.a.z<UsersRoleScanIdResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
