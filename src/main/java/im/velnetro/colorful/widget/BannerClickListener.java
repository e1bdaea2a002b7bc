package im.velnetro.colorful.widget;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.ArticleBanner;

import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.util.ActionHandler;
import im.velnetro.colorful.util.JsonUtil;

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
		OperateAction operateAction = JsonUtil.parser.fromJson(banner.getBannerclick(), OperateAction.class);
		ActionHandler.handle(owner.context, operateAction);
	}
}
