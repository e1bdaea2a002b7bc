package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsUpdateAnnouncementResponse;

import java.util.Map;

/**
 * 修改社团公告
 * 
 */

public class ClubsUpdateAnnouncementRequest extends BaseRequest {

	/**公告是否清空*/
	private Boolean cleanCement;
	/**社团id*/
	private Long cid;
	/**社团公告*/
	private String announcement;
	/**社团公告图片是否清空*/
	private Boolean cleanNoticeImg;
	/**社团标签id*/
	private Long interestId;
	/**社团公告图片*/
	private String noticeImg;

	/**
	 * Set the value of 公告是否清空
	 * 
	 * @param cleanCement 公告是否清空
	 */
	public void setCleanCement(Boolean cleanCement) {
		this.cleanCement = cleanCement;
	}
	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 社团公告
	 * 
	 * @param announcement 社团公告
	 */
	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}
	/**
	 * Set the value of 社团公告图片是否清空
	 * 
	 * @param cleanNoticeImg 社团公告图片是否清空
	 */
	public void setCleanNoticeImg(Boolean cleanNoticeImg) {
		this.cleanNoticeImg = cleanNoticeImg;
	}
	/**
	 * Set the value of 社团标签id
	 * 
	 * @param interestId 社团标签id
	 */
	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}
	/**
	 * Set the value of 社团公告图片
	 * 
	 * @param noticeImg 社团公告图片
	 */
	public void setNoticeImg(String noticeImg) {
		this.noticeImg = noticeImg;
	}
	
	
	/**
	 * Set the fields before getParams runs, because it reads them at call time.
	 */
	public ClubsUpdateAnnouncementRequest(String token) {
		super(token);
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 1; // POST
	}
	/**
	 * All six keys are sent on every call. Any null field, including an unset clear flag, goes out
	 * as an empty string rather than being omitted.
	 */
	@Override
	public Map<String, String> getParams() {
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		if (this.announcement != null) {
			setParam("announcement" , valueToString(this.announcement));
		}else {
			setParam("announcement" , "");
		}
		if (this.cleanCement != null) {
			// The wire key is "isCleanCement", not the field name. Renaming the field or setter
			// does not change what is sent.
			setParam("isCleanCement" , valueToString(this.cleanCement));
		}else {
			setParam("isCleanCement" , "");
		}
		if (this.interestId != null) {
			setParam("interestId" , valueToString(this.interestId));
		}else {
			setParam("interestId" , "");
		}
		if (this.noticeImg != null) {
			setParam("noticeImg" , valueToString(this.noticeImg));
		}else {
			setParam("noticeImg" , "");
		}
		if (this.cleanNoticeImg != null) {
			// Likewise, the wire key is "isCleanNoticeImg", which differs from the field name
			// cleanNoticeImg.
			setParam("isCleanNoticeImg" , valueToString(this.cleanNoticeImg));
		}else {
			setParam("isCleanNoticeImg" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsUpdateAnnouncementResponse> getResponseClazz() {
		return ClubsUpdateAnnouncementResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/update_announcement";
	}
	
	
}
