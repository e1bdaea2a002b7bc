/*
 * Builds an ApiRequest from a RequestConfig, taking method, URL, response class, params and path
 * params from it. It adds a bearer Authorization header and the shared User-Agent.
 */
package com.velnetro.api.base;

import com.android.volley.Response;

/**
 * 需要认证的api请求
 */
public abstract class AuthorizedRequest<T> extends ApiRequest<T> {
    public AuthorizedRequest(RequestConfig config, final Response.Listener<T> responseListener, Response.ErrorListener listener) {
        super(config.getMethod(),
                config.getUrl(),
                config.getResponseClazz(), responseListener, listener);
        setHeader("Authorization", "bearer " + config.getToken());
        setParams(config.getParams());
        setPathParams(config.getPathParams());
        // Config headers are merged after Authorization and can override it, while User-Agent is
        // set last and so always wins.
        setHeaders(config.getHeaders());
        setHeader("User-Agent", ClientInfo.getInstance().getUserAgent());
    }
}
