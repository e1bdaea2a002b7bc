/*
 * Describes one user role as Gson reads it from a JSON object: each field is bound to a snake_case
 * key by @SerializedName, and the class has only accessors plus a toString for logging. Gson fills
 * the private fields directly, so a key missing from the JSON leaves its field null rather than
 * zero or false. Every field is a boxed type that can hold that null. The nested interest object
 * and the flat interestId and interestName fields are set independently, and nothing here keeps
 * them in step.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 用户角色基本信息
 */
public class UserRole   {

	/**
	 * Bound to the key background_img_path; the JSON name must match exactly, or Gson leaves the
	 * field null without any error.
	 */
	@SerializedName("background_img_path")
	private String backgroundImgPath;

	/**
	 * Kept as a Long straight from the JSON number; this class does no unit or date conversion on
	 * it.
	 */
	@SerializedName("birthdate")
	private Long birthdate;

	/**
	 * Role id as a boxed Long, so it is null when the key is absent; compare ids with equals, not
	 * ==, because two equal Long objects outside the small cached range are distinct references.
	 */
	@SerializedName("id")
	private Long id;

	/**
	 * Read from img_path and returned as sent; the class does no path or URL handling on it.
	 */
	@SerializedName("img_path")
	private String imgPath;

	/**
	 * 这个角色的兴趣
	 **/
	@SerializedName("interest")
	private Interest interest;

	/**
	 * 兴趣ID
	 **/

	@SerializedName("interest_id")
	private Long interestId;

	/**
	 * 兴趣名称
	 **/

	@SerializedName("interest_name")
	private String interestName;

	/**
	 * 是否关注
	 **/

	@SerializedName("is_follow")
	private Boolean isFollow;

	/**
	 * 是否粉丝
	 **/

	@SerializedName("is_follower")
	private Boolean isFollower;

	/**
	 * 是否好友
	 **/

	@SerializedName("is_friend")
	private Boolean isFriend;

	/**
	 * 角色等级
	 **/
	@SerializedName("level")
	private Integer level;

	/**
	 * 角色昵称
	 **/
	@SerializedName("nickname")
	private String nickname;

	/**
	 * 角色是否公开
	 **/
	@SerializedName("role_public")
	private Boolean rolePublic;

	/**
	 * 角色性别
	 **/
	@SerializedName("sex")
	private Integer sex;

	/**
	 * 签名
	 **/
	@SerializedName("signature")
	private String signature;

	/**
	 * 角色状态
	 **/
	@SerializedName("status")
	private Integer status;

	/**
	 * 角色类型
	 **/
	@SerializedName("type")
	private Integer type;

	/**
	 * 用户ID
	 **/
	@SerializedName("uid")
	private Long uid;

	public String getBackgroundImgPath() {
		return backgroundImgPath;
	}

	public Long getBirthdate() {
		return birthdate;
	}

	public Long getId() {
		return id;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Interest getInterest() {
		return interest;
	}

	public Long getInterestId() {
		return interestId;
	}

	public String getInterestName() {
		return interestName;
	}

	/**
	 * Returns the boxed flag unchanged; unboxing it in a condition throws NullPointerException
	 * when the server left out is_follow, so test for null or compare with Boolean.TRUE.
	 */
	public Boolean getIsFollow() {
		return isFollow;
	}

	public Boolean getIsFollower() {
		return isFollower;
	}

	public Boolean getIsFriend() {
		return isFriend;
	}

	public Integer getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public Boolean getRolePublic() {
		return rolePublic;
	}

	public Integer getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public Long getUid() {
		return uid;
	}

	public void setBackgroundImgPath(String backgroundImgPath) {
		this.backgroundImgPath = backgroundImgPath;
	}

	public void setBirthdate(Long birthdate) {
		this.birthdate = birthdate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	/**
	 * Does not touch interestId or interestName, so a caller that replaces the interest must set
	 * those two separately to keep them matching.
	 */
	public void setInterest(Interest interest) {
		this.interest = interest;
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}

	public void setInterestName(String interestName) {
		this.interestName = interestName;
	}

	public void setIsFollow(Boolean isFollow) {
		this.isFollow = isFollow;
	}

	public void setIsFollower(Boolean isFollower) {
		this.isFollower = isFollower;
	}

	public void setIsFriend(Boolean isFriend) {
		this.isFriend = isFriend;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRolePublic(Boolean rolePublic) {
		this.rolePublic = rolePublic;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// Lists the fields in its own order rather than declaration order; string concatenation
		// turns each null into the text null and renders interest through that object's own
		// toString.
		return "UserRole [" +

		"id=" + this.id

		+ ",uid=" + this.uid

		+ ",interestId=" + this.interestId

		+ ",interestName=" + this.interestName

		+ ",level=" + this.level

		+ ",nickname=" + this.nickname

		+ ",imgPath=" + this.imgPath

		+ ",backgroundImgPath=" + this.backgroundImgPath

		+ ",signature=" + this.signature

		+ ",sex=" + this.sex

		+ ",birthdate=" + this.birthdate

		+ ",isFollower=" + this.isFollower

		+ ",isFollow=" + this.isFollow

		+ ",isFriend=" + this.isFriend

		+ ",interest=" + this.interest

		+ ",status=" + this.status

		+ ",rolePublic=" + this.rolePublic

		+ ",type=" + this.type

		+ "]";
	}
}
