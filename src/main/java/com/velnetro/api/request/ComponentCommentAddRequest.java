/*
 * Builds a GET (method 0 in Volley's Request.Method) for adding a comment, and carries all eight
 * fields in the URL query instead of a body. getPathParams writes each field under a key that
 * names a {placeholder} in the getRestUrl template, and getParams adds nothing. A null field still
 * gets its key, with an empty string, so each placeholder in the template has a matching key.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ComponentCommentAddResponse;

import java.util.Map;

public class ComponentCommentAddRequest extends BaseRequest  {
	private Long iid;
	private String keyPoint;
	private Long roleId;
	private String replyName;
	private Long replyRoleId;
	private String comment;
	private Long replyCommentId;
	private String ext;
	
	public ComponentCommentAddRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setIid(Long iid) {
		this.iid=iid;
	}
	
	public void setKeyPoint(String keyPoint) {
		this.keyPoint=keyPoint;
	}
	
	public void setRoleId(Long roleId) {
		this.roleId=roleId;
	}
	
	public void setReplyName(String replyName) {
		this.replyName=replyName;
	}
	
	public void setReplyRoleId(Long replyRoleId) {
		this.replyRoleId=replyRoleId;
	}
	
	public void setComment(String comment) {
		this.comment=comment;
	}
	
	public void setReplyCommentId(Long replyCommentId) {
		this.replyCommentId=replyCommentId;
	}
	
	public void setExt(String ext) {
		this.ext=ext;
	}
	
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return 0;
	}

	/**
	 * This class puts no entries here; the comment data travels in the query string built from
	 * getPathParams.
	 */
	@Override
	public Map<String, String> getParams() {
	

		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
	if(iid!=null){
			setPathParams("iid",valueToString(iid));
		}else{
				setPathParams("iid","");
			}
	if(keyPoint!=null){
			setPathParams("keyPoint",valueToString(keyPoint));
		}else{
				setPathParams("keyPoint","");
			}
	if(roleId!=null){
			setPathParams("roleId",valueToString(roleId));
		}else{
				setPathParams("roleId","");
			}
	// The keys replyroleid and replyname are lower case, unlike their fields, because they must
	// equal the {replyroleid} and {replyname} placeholders in getRestUrl. Renaming only one side
	// would leave a placeholder with no matching key.
	if(replyRoleId!=null){
			setPathParams("replyroleid",valueToString(replyRoleId));
		}else{
				setPathParams("replyroleid","");
			}
	if(replyName!=null){
			setPathParams("replyname",valueToString(replyName));
		}else{
				setPathParams("replyname","");
			}
	if(comment!=null){
			setPathParams("comment",valueToString(comment));
		}else{
				setPathParams("comment","");
			}
	// For example, leaving ext unset writes ext as an empty string, so {ext} still has a key while
	// the other fields keep their values.
	if(ext!=null){
			setPathParams("ext",valueToString(ext));
		}else{
				setPathParams("ext","");
			}
	if(replyCommentId!=null){
			setPathParams("replyCommentId",valueToString(replyCommentId));
		}else{
				setPathParams("replyCommentId","");
			}
		return pathParams;
	}

	@Override
	public Class<ComponentCommentAddResponse> getResponseClazz() {
		return ComponentCommentAddResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/component/comment/add?iid={iid}&keyPoint={keyPoint}&roleId={roleId}&replyroleid={replyroleid}&replyname={replyname}&comment={comment}&ext={ext}&replyCommentId={replyCommentId}&";
	}
	

}
