package com.velnetro.api.domain;

/**
 * 俱乐部图片
 */
public class ClubPicture {
}
