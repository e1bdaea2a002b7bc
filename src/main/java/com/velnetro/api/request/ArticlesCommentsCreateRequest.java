/*
 * Posts a comment on an article. The comment text, the id of the comment being replied to and the
 * article id are set as strings, and getParams copies them into the inherited params map. The wire
 * keys differ from the field names: commentContent goes out as content and articleId as aid, while
 * parentId keeps its name.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ArticlesCommentsCreateResponse;

import java.util.Map;

public class ArticlesCommentsCreateRequest extends BaseRequest {

	/**
	 * 评论
	 */
	private String commentContent;

	/**
	 * 回复评论ID
	 */
	private String parentId;

	/**
	 * 文章ID
	 */
	private String articleId;

	public ArticlesCommentsCreateRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setCommentContent(
	   String commentContent) {
		this.commentContent = commentContent;

	}

	public void setParentId(
	   String parentId) {
		this.parentId = parentId;

	}

	public void setArticleId(
	   String articleId) {
		this.articleId = articleId;

	}


    @Override
    public Map<String, String> getHeaders(){
        return headers;
    }

    @Override
    public int getMethod(){
        return 1;
    }

    @Override
    public Map<String, String> getParams(){
	   if(commentContent != null){
		   super.setParam("content", valueToString(commentContent));
	   
	   }else{
		   super.setParam("content", "");
	   }
	   if(parentId != null){
		   super.setParam("parentId", valueToString(parentId));
	   
	   }else{
		   super.setParam("parentId", "");
	   }
	   if(articleId != null){
		   super.setParam("aid", valueToString(articleId));
	   
	   }else{
		   super.setParam("aid", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<ArticlesCommentsCreateResponse> getResponseClazz(){
        return ArticlesCommentsCreateResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/articles/comments/create";
    }
}
