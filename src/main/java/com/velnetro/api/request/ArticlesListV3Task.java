package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ArticlesListV3Response;

public class ArticlesListV3Task extends BaseTask<ArticlesListV3Response> {

    public ArticlesListV3Task(ArticlesListV3Request request, com.a.a.z<ArticlesListV3Response> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
