package com.velnetro.api.domain;

/**
 * 俱乐部视频
 */
public class ClubVideo {
	private Long id;

	public Long getId() {
		return id;
	}
}
