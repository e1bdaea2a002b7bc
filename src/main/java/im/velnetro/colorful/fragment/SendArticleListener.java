package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.bean.News;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 把资讯发送给联系人
 */
class SendArticleListener implements OnClickListener {
	final Contact contact;
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	SendArticleListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
		MessageBody body = new MessageBody();
		Article article = activity.getArticle();
		News news = new News();
		news.setArticle_id(article.getId());
		news.setArticle_thumbnail(article.getThumbnail());
		news.setArticle_title(article.getTitle());
		news.setArticle_desc(article.getArtDesc());
		news.setInterest_name(activity.getInterestName());
		body.articleString = news;
		body.type = 8;
		
		ChatActivity.sendMessage( 
				body,  contact.getNickename(),
				contact.getImgPath(), contact.getUserId(), contact.getId());
		
		activity.finish();
		AppUtils.showToastSafe(fragment.getActivity(), "发送成功");
	}
}
