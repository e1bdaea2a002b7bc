/*
 * Volley request base that keeps header, form-parameter and path-parameter maps and turns the
 * response body into an instance of the given class with Gson. Callers fill the maps through the
 * setters before Volley reads getHeaders, getParams and getUrl. A baseRoleId set on a GET request
 * is kept as a path parameter and appended to the query string by getUrl. On other methods it goes
 * into the form parameters instead.
 */
package com.velnetro.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义请求，使用GSON自动转换为指定对象
 */
public abstract class ApiRequest<T> extends Request<T> {
    private final Gson mGson;
    private final Class<T> mClazz;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private Map<String, String> pathParams = new HashMap<String, String>();
    /**
     * Stays 0 unless setBaseRoleId is called on a GET request, and getUrl only appends the id when
     * it is above 0.
     */
    private Long baseRoleId = 0L;
    private final Response.Listener<T> mListener;
    /**
     * Starts as the constructor URL and is rewritten in place by getUrl, so an appended query part
     * persists across calls.
     */
    protected String apiUrl;

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param url     URL of the request to make
     * @param clazz   Relevant class object, for Gson's reflection
     */
    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.mListener = listener;
        this.mGson = new Gson();
        apiUrl = url;
    }

    /**
     * Same as the other constructor but parses with the supplied Gson, for example one with custom
     * type adapters.
     */
    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        // 0: GET
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.mListener = listener;
        this.mGson = gson;
        apiUrl = url;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    public Long getBaseRoleId() {
        return baseRoleId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public String getUrl() {

        // GET请求时把baseRoleId追加到查询串（仅追加一次）
        if (getBaseRoleId()>0 && getMethod()==0 && pathParams!=null && pathParams.containsKey("baseRoleId") && apiUrl.indexOf("baseRoleId") == -1) {
            if(apiUrl.indexOf("?")>-1){
                if(!apiUrl.endsWith("&")) {
                    apiUrl += "&";
                }
                apiUrl+="baseRoleId="+getBaseRoleId();
            }else {
                apiUrl += "?baseRoleId=" + getBaseRoleId();
            }
        }
        return apiUrl;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; Volley's parser falls back to
            // ISO-8859-1 when none is given.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            return Response.error(new ParseError(je));
        }
    }

    public void setBaseRoleId(Long baseRoleId) {
        // 0: GET
        if(getMethod() == 0) {
            this.baseRoleId = baseRoleId;
            setPathParam("baseRoleId", String.valueOf(baseRoleId));
        }else {
            setParam("baseRoleId", String.valueOf(baseRoleId));
        }
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Merges into the existing headers, so earlier entries survive unless the new map uses
            // the same name.
            this.headers.putAll(headers);
        }
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public void setParams(Map<String, String> params) {
        if (params != null) {
            // Unlike setHeaders this replaces the whole map, so values added earlier with setParam
            // or setBaseRoleId are dropped; null is ignored.
            this.params = params;
        }
    }

    public void setPathParam(String name, String value){
        pathParams.put(name, value);
    }

    public void setPathParams(Map<String, String> params){
        if(params!=null) {
            this.pathParams = params;
        }
    }
}
