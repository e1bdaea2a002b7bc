/*
 * Binds an ArticlesCommentsCreateRequest and its success and error listeners to AuthorizedRequest,
 * typed so the success listener receives an ArticlesCommentsCreateResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ArticlesCommentsCreateResponse;

public class ArticlesCommentsCreateTask extends AuthorizedRequest<ArticlesCommentsCreateResponse> {

    public ArticlesCommentsCreateTask(ArticlesCommentsCreateRequest request, com.android.volley.Response.Listener<ArticlesCommentsCreateResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
