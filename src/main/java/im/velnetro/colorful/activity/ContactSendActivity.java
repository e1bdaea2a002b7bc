/*
 * Hosts a contact-picking fragment for sending one piece of content to contacts. onCreate reads
 * the "type" extra, passes it to the ContactsListFragment as its mode, and then fills only the
 * field that belongs to that type from the intent. The getters return these fields; each one stays
 * null unless its type was given. A type that is missing, which defaults to -1, or any value
 * outside 2 to 8, leaves every field null.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.OperateShareMsg;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsListFragment;
import im.velnetro.colorful.util.JsonUtils;

public class ContactSendActivity extends NavigationBarActivity {

	private CommonCard card;
	private String text;
	
	private String url;
	
	private String imageUrl;
	
	private Article article;
	
	private Feed feed;

	/**
	 * 新闻的兴趣名 仅适用于新闻转发
	 */
	private String interestName;
	
	private OperateShareMsg shareMsg;
	
	private int type;
	
	
	/**
	 * The fragment is looked up by id, so this works only after setContentView has loaded a layout
	 * that contains fragmentContactList.
	 */
	private void refreshContactList(){
		ContactsListFragment fragment = (ContactsListFragment)getSupportFragmentManager()
				.findFragmentById(R.id.fragmentContactList);
		fragment.setMode(type);
	}

	public OperateShareMsg getShareMsg() {
		return shareMsg;
	}

	public String getText() {
		return text;
	}

	public Article getArticle() {
		return article;
	}

	public Feed getFeed() {
		return feed;
	}

	public String getInterestName() {
		return interestName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public CommonCard getCard() {
		return card;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_send);
		setNavigationTitle(getString(R.string.choose_contacts));

		Intent intent = getIntent();
		type = intent.getIntExtra("type", -1);
		// The fragment's mode is set before the content fields are read from the intent.
		refreshContactList();
		switch (type) {
		case 2: // 社区feed转发
			this.feed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
			break;
		case 3: // 转发资讯
			this.article = JsonUtils.fromJson(intent.getStringExtra("news"), Article.class);
			this.interestName = intent.getStringExtra("interest_name");
			break;
		case 4:
			// Types 4 and 5 both read the "obj" key: type 4 uses it as plain text and type 5
			// parses it as OperateShareMsg JSON.
			this.text = intent.getStringExtra("obj");
			break;
		case 5: // 运营分享
			this.shareMsg = JsonUtils.fromJson(intent.getStringExtra("obj"), OperateShareMsg.class);
			break;
		case 6: // 发送图片
			// The image URL is read under the key "iamgeUrl" exactly as spelled, so the sender
			// must use that same key.
			this.imageUrl = intent.getStringExtra("iamgeUrl");
			break;
		case 7: // 发送链接
			this.url = intent.getStringExtra("url");
			break;
		case 8: // 发送名片
			this.card = JsonUtils.fromJson(intent.getStringExtra("card_obj"), CommonCard.class);
			break;
		}
	}
	
	
	
	
}
