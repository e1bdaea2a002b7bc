/*
 * Click handler for one banner image. It logs an analytics event keyed by the banner id, turns the
 * banner's click payload into an OperateAction, and hands that action to ActionRouter.
 */
package im.velnetro.colorful.widget;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.ArticleBanner;

import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.util.ActionRouter;
import im.velnetro.colorful.util.JsonUtils;

class BannerClickListener implements View.OnClickListener {

	final BannerView owner;
	final ArticleBanner banner;
	BannerClickListener(BannerView bannerView, ArticleBanner advertisement) {
		this.owner=bannerView;
		this.banner=advertisement;
	}
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(owner.context, "OpenInformationAdv", String.valueOf(banner.getId()));
		// The click payload is a JSON string parsed with the shared Gson instance; the parse
		// happens on every click, not when the banner is bound.
		OperateAction operateAction = JsonUtils.gson.fromJson(banner.getBannerclick(), OperateAction.class);
		ActionRouter.handleAction(owner.context, operateAction);
	}
}
