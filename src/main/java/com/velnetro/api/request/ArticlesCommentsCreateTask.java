package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ArticlesCommentsCreateResponse;

public class ArticlesCommentsCreateTask extends BaseTask<ArticlesCommentsCreateResponse> {

    public ArticlesCommentsCreateTask(ArticlesCommentsCreateRequest request, com.a.a.z<ArticlesCommentsCreateResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
