package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ArticlesAddResponse;

public class ArticlesAddTask extends BaseTask<ArticlesAddResponse> {

    public ArticlesAddTask(ArticlesAddRequest request, com.a.a.z<ArticlesAddResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
