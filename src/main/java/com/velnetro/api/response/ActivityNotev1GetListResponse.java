/*
 * Holds an article list and a banner list that Gson reads from the keys articles and banners, with
 * plain accessors. Either list is null rather than empty when its key is missing, so callers need
 * a null check before iterating.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.ArticleBanner;

import java.util.List;

/**
 * 获取活动版 文章 列表
 */
public class ActivityNotev1GetListResponse extends BaseResponse {

	/**
	 * 文章列表
	 **/
	@SerializedName("articles")
	private List<Article> articles;

	/**
	 * banner列表
	 **/
	@SerializedName("banners")
	private List<ArticleBanner> banners;

	public List<Article> getArticles() {
		return articles;
	}

	public List<ArticleBanner> getBanners() {
		return banners;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	public void setBanners(List<ArticleBanner> banners) {
		this.banners = banners;
	}
}
