/*
 * Lets the user pick up to ten phone contacts and invite them by SMS. Contacts are loaded by a
 * background task started in onCreate and held in contacts, or in filteredContacts while a search
 * is showing. onItemClick toggles selection into selectedContacts, and refreshSelected redraws the
 * chip row and the count on the send button. The send button joins the chosen names and numbers
 * and opens a dialog whose confirm listener receives the message text and the number list;
 * sendSmsDirect exposes the private SMS intent helper. queryContacts sends scopeLevel as the
 * invite power, which onCreate takes from the role's interest scopes ranked below the role type.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.InterestScope;
import com.velnetro.api.request.RolesMobileInviteRequest;
import com.velnetro.api.request.RolesMobileInviteTask;
import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.adapter.PhoneContactAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.ChooseLimitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请手机联系人界面
 * 
 */
public class PhoneManagerActivity extends NavigationBarActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Vertical letter index bar whose height onLetterTouch splits into equal cells to map a touch
	 * to a letter.
	 */
	private LinearLayout llLetter;

	ListView listView;

	private TextView toastText;

	View toastView;

	Button sendButton;

	/**
	 * Full contact list; when showingAll is true its indices double as list row positions, both
	 * for the letter jump in onLetterTouch and for onItemClick.
	 */
	ArrayList<PhoneContactItem> contacts = new ArrayList<PhoneContactItem>();

	ArrayList<String> phoneNumbers = new ArrayList<String>();

	/**
	 * Index labels. onLetterTouch reads them shifted by one, so the leading "*" at index 0 is
	 * never reached and the 27 touchable cells map to A through Z and #.
	 */
	String[] letters = new String[] { "*", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z", "#" };

	Map<String, ArrayList<PhoneContactItem>> contactsByLetter = new HashMap<String, ArrayList<PhoneContactItem>>();

	/**
	 * Contacts currently chosen for invitation, in selection order; onItemClick keeps it at no
	 * more than MAX entries and refreshSelected draws one chip per entry.
	 */
	ArrayList<PhoneContactItem> selectedContacts = new ArrayList<PhoneContactItem>();

	/**
	 * Search results; onItemClick reads row positions from this list instead of contacts when
	 * showingAll is false.
	 */
	ArrayList<PhoneContactItem> filteredContacts = new ArrayList<PhoneContactItem>();

	View clearView;

	View searchView;

	EditText searchInput;

	/**
	 * The running contact load, kept so onDestroy can cancel it.
	 */
	private AsyncTask loadTask;

	/**
	 * Starts the background contact load through AppUtils.executeAsyncTask and keeps the task for
	 * later cancellation.
	 */
	private void loadContacts() {
		loadTask = new LoadContactsTask2(this);
		AppUtils.executeAsyncTask(loadTask);
	}

	PhoneContactAdapter adapter;

	protected void setupLetterBar() {
		llLetter.setOnTouchListener(new TouchHighlightListener(this));
	}

	/**
	 * Linear scan for the first contact whose initial equals the letter, returning its index in
	 * contacts, or -1 when no contact starts with it.
	 */
	private int indexOfPhone(String letter) {
		for (PhoneContactItem c : contacts) {
			if (letter.equals(c.initial)) {
				return contacts.indexOf(c);
			}
		}
		return -1;
	}

	public void onLetterTouch(MotionEvent event) {
		float eventY = event.getY();
		float height = llLetter.getHeight();
		// 字母条显示 A-Z 与 #，共 27 格
		float wordHeight = height / 27.0F;
		// Cell index from the touch position: with a 540 px bar each cell is 20 px, so a touch at
		// y = 45 gives cell 2, which the +1 offset turns into letters[3], "C".
		int charIndex = (int) (eventY / wordHeight);
		// Keeps only cells whose shifted index stays inside letters: charIndex 0 to 26, that is
		// "A" to "#".
		if (charIndex >= 0 && charIndex + 1 < letters.length) {
			toastText.setText("" + letters[charIndex + 1]);
			int position = indexOfPhone("" + letters[charIndex + 1]);
			LogUtil.log(getClass().getSimpleName(), "position = " + position);
			// A letter with no contacts leaves the list where it is.
			if (position != -1) {
				listView.setSelection(position);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_iv:
			searchInput.setText("");
			break;
		case R.id.choose_limit:
			// Scope names are built once, on the first open, from the filtered scopes list.
			if (scopeNames.size() == 0) {
				for (InterestScope s : scopes) {
					scopeNames.add(s.getScope());
				}
			}
			// The dialog preselects currentScope and reports picks to scopeClickListener.
			scopeDialog = new ChooseLimitDialog().show(this);
			scopeDialog.setTitle("选择权限").setItems(scopeNames)
					.setSelectedItem(currentScope)
					.setOnItemClickListener(scopeClickListener);
			break;
		case R.id.send_sure_btn:
			// Sending needs at least one selected contact; otherwise only a toast is shown.
			if (selectedContacts.size() == 0) {
				AppUtils.showToastSafe(getApplicationContext(), "请选择好友");
			} else {
				String s = "";
				String phoneNumbers = "";
				// Names and numbers are joined with commas, then the trailing comma is cut and the
				// names get a closing ";". For contacts A (111) and B (222) this gives "A,B;" and
				// "111,222".
				for (PhoneContactItem c : selectedContacts) {
					s += c.name + ",";
					phoneNumbers += c.phoneNum + ",";
				}
				s = s.substring(0, s.length() - 1) + ";";
				phoneNumbers = phoneNumbers
						.substring(0, phoneNumbers.length() - 1);
				String content = "";
				// When AppUtils.hasCompanyIdentifier is true the text carries the interest id from
				// AppUtils.getInterestId; otherwise it names the current role's interest.
				if (AppUtils.hasCompanyIdentifier(this)) {
					content = "我定制了一款名字为"
							+ getString(R.string.app_name)
							+ "的APP，下载地址http://www.app.example/down.html?channel=company&iid="
							+ AppUtils.getInterestId(this) + ",赶紧下载一起玩。";
				} else {
					content = "我在"
							+ getString(R.string.app_name)
							+ "的"
							+ ColorfulApplication.getCurrentRole()
									.getInterestName()
							+ "世界，下载"
							+ getString(R.string.app_name)
							+ "用手机号码注册，就可以找到我。APP下载地址http://www.app.example/down.html?from=app";
				}
				// The names string goes in as the first argument and is shown as the recipient
				// label; the comma-joined number list is passed on to the confirm listener.
				showInviteDialog(s, content, phoneNumbers);
			}
			break;
		default:
			super.onClick(v);
		}
	}

	/**
	 * Opens the SMS composer through ACTION_SENDTO with an smsto: URI for the given number and the
	 * text in the sms_body extra; no message is sent from here.
	 */
	private void sendSms(String phone, String content) {
		Uri uri = Uri.parse("smsto:" + phone);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", content);
		startActivity(intent);
	}

	/**
	 * Builds an invite dialog from dialog_send_sms that shows the recipient label and an editable
	 * message; cancel and confirm go to CancelDialogListener3 and InviteAllClickListener, which
	 * both receive the dialog.
	 */
	private void showInviteDialog(String phoneNumber, String content,
			String phoneNumbers) {
		Dialog dialog = new Dialog(this, R.style.MyDialog);
		ViewGroup v = (ViewGroup) mLayoutInflater.inflate(
				R.layout.dialog_send_sms, null);
		((TextView) v.findViewById(R.id.contacts_tv)).setText(phoneNumber);
		((EditText) v.findViewById(R.id.content_et)).setText(content);
		v.findViewById(R.id.cancel_tv).setOnClickListener(
				new CancelDialogListener3(this, dialog));
		v.findViewById(R.id.sure_tv).setOnClickListener(
				new InviteAllClickListener(this, content, phoneNumbers, dialog));
		dialog.setContentView(v);
		// Dialog width is four fifths of the screen, so 1080 px gives 864 px; height wraps the
		// content.
		dialog.getWindow().setLayout(
				AppUtils.getDisplayMetrics(this).widthPixels * 4 / 5,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_manager);
		setNavigationTitle("邀请手机联系人");

		listView = (ListView) findViewById(R.id.invite_listView);
		selectedLayout = (LinearLayout) findViewById(R.id.layout);
		llLetter = (LinearLayout) findViewById(R.id.llLetter);
		listView.setOnItemClickListener(this);
		toastView = findViewById(R.id.toast_v);
		toastView.setOnTouchListener(new ConsumeTouchListener(this));
		toastText = (TextView) findViewById(R.id.toast_tv);
		sendButton = (Button) findViewById(R.id.send_sure_btn);
		sendButton.setOnClickListener(this);
		// The button starts disabled with a 0/10 count; onItemClick enables it on the first
		// selection.
		sendButton.setText("邀请(0/10)");
		sendButton.setEnabled(false);
		// Keeps only the interest scopes whose level is below the current role type. With a null
		// type no scope is kept and scopeLevel stays at its default of 2.
		List<InterestScope> s = ColorfulApplication.getCurrentRole()
				.getInterest().getScopes();
		if (s != null) {
			for (InterestScope s1 : s) {
				if (ColorfulApplication.getCurrentRole().getType() != null
						&& s1.getScopeLevel() < ColorfulApplication.getCurrentRole()
						.getType()) {
					scopes.add(s1);
				}
			}
		}
		limitText = (TextView) findViewById(R.id.limit_tv);
		// The last kept scope becomes the default: its name is shown in limitText and its level
		// becomes scopeLevel.
		if (scopes != null && scopes.size() > 0) {
			currentScope = scopes.get(scopes.size() - 1).getScope();
			limitText.setText(currentScope);
			scopeLevel = (int) scopes.get(scopes.size() - 1).getScopeLevel().longValue();
		}
		// The scope chooser is shown only to roles with a type above 2 that have at least two kept
		// scopes to pick from.
		if (ColorfulApplication.getCurrentRole().getType() != null
				&& ColorfulApplication.getCurrentRole().getType() > 2) {
			if (scopes == null || scopes.size() < 2) {
				findViewById(R.id.choose_limit).setVisibility(View.GONE);
				if (scopes != null && scopes.size() == 1) {
					scopeLevel = (int) scopes.get(0).getScopeLevel().longValue();
				}
			} else {
				findViewById(R.id.choose_limit).setVisibility(View.VISIBLE);
			}
		} else {
			findViewById(R.id.choose_limit).setVisibility(View.GONE);
		}
		findViewById(R.id.choose_limit).setOnClickListener(this);
		clearView = findViewById(R.id.clear_iv);
		clearView.setOnClickListener(this);
		searchView = findViewById(R.id.insert_search_tv);
		searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
		searchInput.setOnClickListener(new SearchClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher3(this));
		setupLetterBar();
		showProgress();
		loadContacts();
	}

	@Override
	protected void onDestroy() {
		// Cancels a load still in flight, allowing its thread to be interrupted, before the
		// activity is torn down.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * 每次最多邀请10个联系人
	 */
	private static final int MAX = 10;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhoneContactItem item;
		// Row positions index contacts while the full list is showing and filteredContacts during
		// a search, so each list must match what the adapter displays.
		if (showingAll)
			item = contacts.get(position);
		else
			item = filteredContacts.get(position);
		// The row's check image is found by its tag, which is the contact's phone number; a row
		// without such an image ignores the click.
		ImageView checkboxImageView = (ImageView) view
				.findViewWithTag(item.phoneNum);
		if (checkboxImageView != null) {
			// Deselecting is always allowed, but selecting only while fewer than MAX contacts are
			// chosen. With 10 selected, tapping a new contact shows the limit toast, while tapping
			// a chosen one still removes it.
			if (item.selected || selectedContacts.size() < MAX) {
				item.selected = !item.selected;
				if (item.selected) {
					selectedContacts.add(item);
					if (selectedContacts.size() > 0) {
						sendButton.setEnabled(true);
					}
					checkboxImageView
							.setImageResource(R.drawable.multi_choice_click);
				} else {
					selectedContacts.remove(item);
					if (selectedContacts.size() == 0) {
						sendButton.setEnabled(false);
					}
					checkboxImageView
							.setImageResource(R.drawable.multi_choice_n);
				}
				// Redraws the chips and the count after every toggle.
				refreshSelected();
			} else {
				AppUtils.showToastSafe(getApplicationContext(),
						"一次只能邀请" + MAX + "个朋友");
			}
		}
	}

	/**
	 * Rebuilds the selected-contact row from scratch on each call. It adds one single-line chip
	 * per selected contact, with 3 dp padding and a 5 dp left margin, and routes a click on a chip
	 * to RemoveContactClickListener for that contact. It then writes the count into the send
	 * button, e.g. "邀请(3/10)".
	 */
	final void refreshSelected() {
		selectedLayout.removeAllViews();
		for (final PhoneContactItem p : selectedContacts) {
			EmojiconTextView view = new EmojiconTextView(
					getApplicationContext());
			view.setTextColor(getResources().getColor(R.color.white));
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(
							R.dimen.new_text_size_small));
			view.setGravity(Gravity.CENTER);
			view.setSingleLine(true);
			view.setOnClickListener(new RemoveContactClickListener(this, p));
			int i = DisplayUtils.dpToPx(3.0F);
			view.setPadding(i, i, i, i);
			view.setText(p.name);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.leftMargin = DisplayUtils.dpToPx(5.0F);
			selectedLayout.addView(view, params);
		}

		sendButton.setText("邀请(" + selectedContacts.size() + "/10)");
	}

	private LinearLayout selectedLayout;

	TextView limitText;

	ChooseLimitDialog scopeDialog;

	/**
	 * Invite power sent by queryContacts; stays 2 unless onCreate finds scopes below the role
	 * type.
	 */
	int scopeLevel = 2;

	/**
	 * Chooses which list onItemClick indexes: contacts when true, filteredContacts when false.
	 */
	boolean showingAll = true;

	/**
	 * Interest scopes kept by onCreate, in the order the role's interest lists them.
	 */
	List<InterestScope> scopes = new ArrayList<InterestScope>();

	/**
	 * Display names of the scopes, filled lazily the first time the scope dialog opens.
	 */
	List<String> scopeNames = new ArrayList<String>();

	/**
	 * Name of the chosen scope, preselected in the scope dialog; empty when no scope was kept.
	 */
	String currentScope = "";

	private AdapterView.OnItemClickListener scopeClickListener = new ScopeItemClickListener(
			this);

	/**
	 * 搜索接口
	 */
	final void queryContacts(String s) {
		// Sends the given mobiles string with the current login token and scopeLevel as invite
		// power; replies go to MobileInviteCallback and failures to PhoneManagerErrorCallback,
		// both bound to this activity.
		RolesMobileInviteRequest r = new RolesMobileInviteRequest(
				ColorfulApplication.getLoginToken());
		r.setMobiles(s);
		r.setInvitePower(scopeLevel);
		RolesMobileInviteTask t = new RolesMobileInviteTask(r,
				new MobileInviteCallback(this, this),
				new PhoneManagerErrorCallback(this, this));
		executeRequest(t);
	}

	/**
	 * 直接发送短信
	 */
	final void sendSmsDirect(String phone, String content) {
		// Package-visible wrapper that lets other classes in this package reach the private
		// sendSms.
		sendSms(phone, content);
	}

	/**
	 * Adapter for search results, bound to this activity.
	 */
	BaseAdapter searchAdapter = new SearchContactAdapter(this);

}
