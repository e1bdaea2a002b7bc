/*
 * Holds one interest-type record decoded by Gson: a Long id, a name, an intro, a logo and an
 * Integer count under interest_num. Fields stay null when their keys are absent.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class InterestType {

	@SerializedName("id")
	private Long id;

	/**
	 * interest_num is boxed, so code reading it must handle null before unboxing it into an int,
	 * or it throws NullPointerException.
	 */
	@SerializedName("interest_num")
	private Integer interestNum;

	@SerializedName("type_intro")
	private String typeIntro;

	@SerializedName("type_logo")
	private String typeLogo;

	@SerializedName("type_name")
	private String typeName;

	public Long getId() {
		return id;
	}

	public Integer getInterestNum() {
		return interestNum;
	}

	public String getTypeIntro() {
		return typeIntro;
	}

	public String getTypeLogo() {
		return typeLogo;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInterestNum(Integer interestNum) {
		this.interestNum = interestNum;
	}

	public void setTypeIntro(String typeIntro) {
		this.typeIntro = typeIntro;
	}

	public void setTypeLogo(String typeLogo) {
		this.typeLogo = typeLogo;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public String toString() {
		// Prints all five fields and shows absent ones as null.
		return "InterestType [id=" + id + ",typeName=" + typeName
				+ ",typeIntro=" + typeIntro + ",typeLogo=" + typeLogo
				+ ",interestNum=" + interestNum + "]";
	}

}
