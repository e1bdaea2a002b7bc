/*
 * Holds one interest entry decoded by Gson in 24 fields. These cover descriptive text and images,
 * settings kept in parallel iOS and Android pairs, display and timing values, and three nested
 * lists of InterestMenuItem, ArticleModule and InterestScope objects. Every JSON key is snake_case
 * except single words such as "type", "style" and "sport". The class has no logic: Gson writes the
 * fields directly, and the getters and setters only pass values through.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interest {

	/**
	 * android_switch_type is an Integer, separate from the String held under switch_android, and
	 * the two keys are decoded independently of each other.
	 */
	@SerializedName("android_switch_type")
	private Integer androidSwitchType;

	@SerializedName("android_thu_img")
	private String androidThuImg;

	@SerializedName("interest_desc")
	private String interestDesc;

	@SerializedName("interest_full_name")
	private String interestFullName;

	@SerializedName("interest_id")
	private Long interestId;

	@SerializedName("interest_img")
	private String interestImg;

	@SerializedName("interest_img_uc")
	private String interestImgUc;

	@SerializedName("interest_name")
	private String interestName;

	/**
	 * The iOS counterpart of androidSwitchType is decoded from its own key, and nothing copies a
	 * value from one platform field to the other.
	 */
	@SerializedName("ios_switch_type")
	private Integer iosSwitchType;

	@SerializedName("ios_thu_img")
	private String iosThuImg;

	/**
	 * Menu entries arrive as a JSON array, and Gson builds the list with the element type
	 * InterestMenuItem, which it reads from the field's generic declaration.
	 */
	@SerializedName("menu_info")
	private List<InterestMenuItem> menuInfo;

	/**
	 * menuSort is stored as a raw String, and this class neither parses it nor relates it to
	 * menuInfo.
	 */
	@SerializedName("menu_sort")
	private String menuSort;

	/**
	 * As with menuInfo, an absent key leaves this null, while an empty JSON array gives an empty
	 * list of ArticleModule.
	 */
	@SerializedName("modules")
	private List<ArticleModule> modules;

	@SerializedName("operate_type")
	private Integer operateType;

	@SerializedName("recommend_pic")
	private String recommendPic;

	/**
	 * Each InterestScope element is decoded from its own iid, scope and scope_level keys.
	 */
	@SerializedName("scopes")
	private List<InterestScope> scopes;

	@SerializedName("sport")
	private Integer sport;

	@SerializedName("style")
	private String style;

	@SerializedName("switch_android")
	private String switchAndroid;

	@SerializedName("switch_ios")
	private String switchIos;

	/**
	 * through_show_type and through_time_out are both Long, which gives them the full 64-bit
	 * range, unlike the Integer type fields.
	 */
	@SerializedName("through_show_type")
	private Long throughShowType;

	@SerializedName("through_time_out")
	private Long throughTimeOut;

	/**
	 * type is an Integer code and type_name is its text. The two come from separate keys and are
	 * not checked against each other.
	 */
	@SerializedName("type")
	private Integer type;
	
	@SerializedName("type_name")
	private String typeName;

	public Integer getAndroidSwitchType() {
		return androidSwitchType;
	}

	public String getAndroidThuImg() {
		return androidThuImg;
	}

	public String getInterestDesc() {
		return interestDesc;
	}

	public String getInterestFullName() {
		return interestFullName;
	}

	public Long getInterestId() {
		return interestId;
	}

	public String getInterestImg() {
		return interestImg;
	}

	public String getInterestImgUc() {
		return interestImgUc;
	}

	public String getInterestName() {
		return interestName;
	}

	public Integer getIosSwitchType() {
		return iosSwitchType;
	}

	public String getIosThuImg() {
		return iosThuImg;
	}

	/**
	 * Returns the stored list reference, so edits made through it change this Interest.
	 */
	public List<InterestMenuItem> getMenuInfo() {
		return menuInfo;
	}

	public String getMenuSort() {
		return menuSort;
	}

	public List<ArticleModule> getModules() {
		return modules;
	}

	public Integer getOperateType() {
		return operateType;
	}

	public String getRecommendPic() {
		return recommendPic;
	}

	public List<InterestScope> getScopes() {
		return scopes;
	}

	public Integer getSport() {
		return sport;
	}

	public String getStyle() {
		return style;
	}

	public String getSwitchAndroid() {
		return switchAndroid;
	}

	public String getSwitchIos() {
		return switchIos;
	}

	public Long getThroughShowType() {
		return throughShowType;
	}

	public Long getThroughTimeOut() {
		return throughTimeOut;
	}

	public Integer getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setAndroidSwitchType(Integer androidSwitchType) {
		this.androidSwitchType = androidSwitchType;
	}

	public void setAndroidThuImg(String androidThuImg) {
		this.androidThuImg = androidThuImg;
	}

	public void setInterestDesc(String interestDesc) {
		this.interestDesc = interestDesc;
	}

	public void setInterestFullName(String interestFullName) {
		this.interestFullName = interestFullName;
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}

	public void setInterestImg(String interestImg) {
		this.interestImg = interestImg;
	}

	public void setInterestImgUc(String interestImgUc) {
		this.interestImgUc = interestImgUc;
	}

	public void setInterestName(String interestName) {
		this.interestName = interestName;
	}

	public void setIosSwitchType(Integer iosSwitchType) {
		this.iosSwitchType = iosSwitchType;
	}

	public void setIosThuImg(String iosThuImg) {
		this.iosThuImg = iosThuImg;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show up
	 * here.
	 */
	public void setMenuInfo(List<InterestMenuItem> menuInfo) {
		this.menuInfo = menuInfo;
	}

	public void setMenuSort(String menuSort) {
		this.menuSort = menuSort;
	}

	public void setModules(List<ArticleModule> modules) {
		this.modules = modules;
	}

	public void setOperateType(Integer operateType) {
		this.operateType = operateType;
	}

	public void setRecommendPic(String recommendPic) {
		this.recommendPic = recommendPic;
	}

	public void setScopes(List<InterestScope> scopes) {
		this.scopes = scopes;
	}

	public void setSport(Integer sport) {
		this.sport = sport;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setSwitchAndroid(String switchAndroid) {
		this.switchAndroid = switchAndroid;
	}

	public void setSwitchIos(String switchIos) {
		this.switchIos = switchIos;
	}

	public void setThroughShowType(Long throughShowType) {
		this.throughShowType = throughShowType;
	}

	public void setThroughTimeOut(Long throughTimeOut) {
		this.throughTimeOut = throughTimeOut;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public String toString() {
		// Concatenates all 24 fields. The three lists print through their own toString, so the
		// output grows with their size, and null fields print as null.
		return "Interest [interestId=" + interestId + ",type=" + type
				+ ",typeName=" + typeName + ",interestName=" + interestName
				+ ",interestDesc=" + interestDesc + ",interestImg="
				+ interestImg + ",interestImgUc=" + interestImgUc
				+ ",recommendPic=" + recommendPic + ",switchIos=" + switchIos
				+ ",switchAndroid=" + switchAndroid + ",iosSwitchType="
				+ iosSwitchType + ",iosThuImg=" + iosThuImg
				+ ",androidSwitchType=" + androidSwitchType
				+ ",androidThuImg=" + androidThuImg + ",operateType="
				+ operateType + ",throughShowType=" + throughShowType
				+ ",throughTimeOut=" + throughTimeOut + ",menuSort=" + menuSort
				+ ",menuInfo=" + menuInfo + ",interestFullName="
				+ interestFullName + ",modules=" + modules + ",scopes="
				+ scopes + ",style=" + style + ",sport=" + sport + "]";
	}

}
