/*
 * Lists conversations so the user can pick one to share content with. The "type" extra decides
 * which confirmation dialog a tapped row opens and which payload extras are sent with it. A header
 * row opens ContactSendActivity with the same extras. Any RESULT_OK that comes back from it is
 * passed on to this screen's caller, and this screen then finishes. Conversations load in an
 * AsyncTask that is cancelled in onDestroy.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseConversationActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Kept so onDestroy can cancel a load that is still running.
	 */
	private AsyncTask loadTask;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		intent = getIntent();
		// The default of -1 matches no case in confirmSendByType, so tapping a row then does
		// nothing.
		type = intent.getIntExtra("type", -1);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// Inflated without a parent; it is attached only when setupList adds it to the list.
		headerView = getLayoutInflater().inflate(R.layout.head_choose_conversation, null);
		headerView.findViewById(R.id.tvNewConversation).setOnClickListener(this);
		loadConversations();
	}

	@Override
	public void onClick (View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tvNewConversation:
			openContactSend();
			break;
		}
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child result with RESULT_OK is forwarded unchanged, whatever its request code; other
		// results leave this screen open.
		if (resultCode == RESULT_OK) {
			setResult(resultCode, data);
			finish();
		}
	}

	/**
	 * The header is added before the adapter is set, because older Android versions reject
	 * addHeaderView after setAdapter.
	 */
	final void setupList () {
		listView.addHeaderView(headerView);
		listView.setAdapter(new ConversationListAdapter(this));
	}

	@Override
	protected void onDestroy () {
		if (loadTask != null) loadTask.cancel(true);
		super.onDestroy();
	}

	private void openContactSend () {
		Intent it = new Intent(this, ContactSendActivity.class);
		// Copies every extra, so the contact picker gets the same type and payload this screen
		// received.
		it.putExtras(intent.getExtras());
		startActivityForResult(it, 100);
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		// With a header present, the list's adapter wraps the real one and accounts for the header
		// offset. Tapping the header (position 0) gives a null item, and confirmSendByType returns
		// at once.
		MessageConversation conv = (MessageConversation) parent.getAdapter().getItem(position);
		confirmSendByType(conv, type);
	}

	Intent intent;
	List<MessageConversation> conversations = new ArrayList<MessageConversation>();
	private int type;
	private View headerView;

	/**
	 * Types map to payloads as follows: 2 feed ("feed_string"), 3 article ("news" and
	 * "interest_name"), 4 return the chosen conversation, 5 operation card, 6 image, 7 URL through
	 * confirmSend, 8 card ("card_obj"). Each shows a dialog titled with the conversation name,
	 * where "否" cancels and "是" sends.
	 */
	private void confirmSendByType (MessageConversation conv, int type) {
		if (conv == null) return;
		switch (type) {
		case 2://feed
			final String feedStr = intent.getStringExtra("feed_string");
			TextButtonsDialog feedDialog = new TextButtonsDialog().show(this);
			feedDialog.setTitle("确定发送给：" + conv.getName());
			feedDialog.addButton("否", new CancelShareListener5(this, feedDialog));
			feedDialog.addButton("是", new ShareFeedListener(this, feedDialog, feedStr, conv));
			break;
		case 3://news
			final String newsStr = intent.getStringExtra("news");
			final String interesName = intent.getStringExtra("interest_name");
			TextButtonsDialog articleDialog = new TextButtonsDialog().show(this);
			articleDialog.setTitle("确定发送给：" + conv.getName());
			articleDialog.addButton("否", new CancelShareListener6(this, articleDialog));
			articleDialog.addButton("是", new ShareArticleListener(this, articleDialog, newsStr, interesName, conv));
			break;
		case 4:
			TextButtonsDialog prizeDialog = new TextButtonsDialog().show(this);
			prizeDialog.setTitle("确定发送给：" + conv.getName());
			prizeDialog.addButton("否", new CancelShareListener4(this, prizeDialog));
			prizeDialog.addButton("是", new ReturnSelectedConversationListener(this, prizeDialog, conv));
			break;
		case 5:
			TextButtonsDialog cardDialog = new TextButtonsDialog().show(this);
			cardDialog.setTitle("确定发送给：" + conv.getName());
			cardDialog.addButton("否", new CancelShareListener7(this, cardDialog));
			cardDialog.addButton("是", new ShareOperateCardListener(this, cardDialog, conv));
			break;
		case 6:
			TextButtonsDialog imageDialog = new TextButtonsDialog().show(this);
			imageDialog.setTitle("确定发送给：" + conv.getName());
			imageDialog.addButton("否", new CancelShareListener(this, imageDialog));
			imageDialog.addButton("是", new ShareImageListener(this, imageDialog, conv));
			break;
		case 7:
			confirmSend(conv);
			break;
		case 8:// send card
			final String cardStr = intent.getStringExtra("card_obj");
			TextButtonsDialog sendCardDialog = new TextButtonsDialog().show(this);
			sendCardDialog.setTitle("确定发送给：" + conv.getName());
			sendCardDialog.addButton("否", new CancelShareListener2(this, sendCardDialog));
			sendCardDialog.addButton("是", new ShareCardListener(this, sendCardDialog, cardStr, conv));
			break;
		}

	}

	public void confirmSend (MessageConversation conv) {
		TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
		textButtonsDialog.setTitle("确定发送给：" + conv.getName());
		textButtonsDialog.addButton("否", new CancelShareListener3(this, textButtonsDialog));
		textButtonsDialog.addButton("是", new ShareUrlListener(this, textButtonsDialog, conv));
	}

	private void loadConversations () {
		// The task is stored in loadTask in the same expression that starts it, with no arguments.
		AppUtils.executeAsyncTask(loadTask = new LoadConversationsTask(this), new Object[0]);
	}

}
