/*
 * Shows a list of clubs for a role: the viewer's own clubs, or those of another role whose id
 * arrives in the launching intent. onCreate decides which case applies from that id, sets up the
 * list and the create button, and starts loading. Results come back through callback objects that
 * take this activity. Clicks on the list can lead to showForwardDialog, which asks before sending
 * shared content to a conversation. isMyPage is fixed in onCreate and then chooses the reload,
 * empty-view and analytics behaviour.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.request.RolesClubListRequest;
import com.velnetro.api.request.RolesClubListTask;
import im.velnetro.colorful.adapter.MyClubAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class MyClubActivity extends NavigationBarActivity {
    private final String tag = "MyClubActivity";
    private ListView listView;
    private Button createButton;
    /**
     * The same list object is given to MyClubAdapter in onCreate, so items the load callbacks put
     * here are what the list shows.
     */
    List<LocalClub> clubs = new ArrayList<LocalClub>();
    /**
     * Kept only so onDestroy can cancel the own-page load if it is still running.
     */
    private AsyncTask loadTask;
    MyClubAdapter adapter;
    /**
     * Role id from the "id" extra, or 0 if the extra is missing. It is compared with the current
     * role's id and is sent as the rid of the club list request.
     */
    private long clubId;
    boolean isMyPage = true;
    private final int createClubRequestCode = 10;
    private final int secondRequestCode = 11;
    int clubType = 0;
    String feedString = "";
    int sendType;
    String interestName;
    /**
     * The launching intent is kept so showForwardDialog can read share extras later, long after
     * onCreate.
     */
    Intent intent;
    String inviteText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_club);
        intent = getIntent();
        clubId = getIntent().getLongExtra("id", 0L);
        clubType = getIntent().getIntExtra("type", 0);
        sendType = getIntent().getIntExtra("club_send_type", 0);
        feedString = getIntent().getStringExtra("feed_string");
        setNavigationTitle(getIntent().getStringExtra("extra_title"));
        interestName = getIntent().getStringExtra("interest_name");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new MyClubAdapter(clubs, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyClubItemClickListener(this));

        createButton = (Button) findViewById(R.id.createClub);
        createButton.setOnClickListener(this);


        // A different id means the page shows another role's clubs. It loads them over the network
        // with the cache allowed, and creating a club is not offered.
        if (clubId != ColorfulApplication.getCurrentRole().getId()) {
            isMyPage = false;
            loadClubs(true);
            findViewById(R.id.createClub).setVisibility(View.GONE);

        } else {
            // On the viewer's own page, club types 1, 2 and 3 hide the create button; any other
            // type, including the default 0, shows it.
            if (clubType ==1||clubType==2 || clubType==3) {
                findViewById(R.id.createClub).setVisibility(View.GONE);
            } else {
                findViewById(R.id.createClub).setVisibility(View.VISIBLE);
            }
            // The own-page load runs as an AsyncTask rather than through loadClubs.
            runLoadTask();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createClub:
                // A non-empty inviteText replaces the create screen with a toast. It starts as ""
                // and nothing here changes it, so by default the create screen opens.
                if (!TextUtils.isEmpty(inviteText))
                    AppUtils.showToastSafe(getApplicationContext(), inviteText);
                else
                    startActivityForResult(new Intent(this, CreateClubActivity.class), createClubRequestCode);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any screen that returns RESULT_OK causes a reload. The
        // reload passes false for useCache and happens only on the viewer's own page.
        if (resultCode == RESULT_OK) {
            if (isMyPage) {
                loadClubs(false);
            }
        }
    }

    final void showEmptyView() {
        // The guard adds the empty view at most once. It is never added for another role's page.
        // The view is placed in the list's parent so the ListView can switch between it and its
        // rows.
        if (listView.getEmptyView() == null && isMyPage) {
            View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_club, getString(R.string.you_have_no_clubs));
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    // Asks for confirmation before forwarding the shared content to the chosen conversation
    final void showForwardDialog(MessageConversation conversation, int type) {
        // A null conversation, or a type other than 2 to 8, shows no dialog. Types 2, 3 and 8 also
        // pass the "feed_string", "news" or "card_obj" extra, read from the launching intent at
        // the moment the dialog opens. In every case the first button gets the cancel listener and
        // the second gets the share listener for that type.
        if (conversation != null) {
            switch (type) {
                case 2: {
                    String stringExtra = intent.getStringExtra("feed_string");
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new FeedShareCancelListener2(this, dialog));
                    dialog.addButton("\u662f", new FeedShareListener(this, dialog, stringExtra, conversation));
                    break;
                }
                case 3: {
                    String stringExtra = intent.getStringExtra("news");
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new ArticleShareCancelListener2(this, dialog));
                    dialog.addButton("\u662f", new ArticleShareListener(this, dialog, stringExtra, conversation));
                    break;
                }
                case 4: {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new ConversationSelectCancelListener(this, dialog));
                    dialog.addButton("\u662f", new ConversationSelectListener(this, dialog, conversation));
                    break;
                }
                case 5: {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new OperateShareCancelListener(this, dialog));
                    dialog.addButton("\u662f", new OperateShareListener(this, dialog, conversation));
                    break;
                }
                case 6: {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new ImageShareCancelListener2(this, dialog));
                    dialog.addButton("\u662f", new ImageShareListener(this, dialog, conversation));
                    break;
                }
                case 7: {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new ShareCancelListener(this, dialog));
                    dialog.addButton("\u662f", new TextShareListener(this, dialog, conversation));
                    break;
                }
                case 8: {
                    String stringExtra = intent.getStringExtra("card_obj");
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
                    dialog.addButton("\u5426", new CardShareCancelListener(this, dialog));
                    dialog.addButton("\u662f", new CardShareListener(this, dialog, stringExtra, conversation));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds a club list request from the login token, with the home-page flag set, number 100,
     * rid set to clubId and a query timestamp of 0. useCache goes straight to executeRequest: it
     * is true for the first load of another role's list and false for reloads after a returned
     * result.
     */
    final void loadClubs(boolean useCache) {
        String token = ColorfulApplication.getLoginToken();
        RolesClubListRequest request = new RolesClubListRequest(token);
        request.setIsHomePage(true);
        request.setNumber(100);
        request.setRid(clubId);
        request.setQueryTimestamp(0L);
        executeRequest(new RolesClubListTask(request, new ClubsLoadCallback(this, this),
                new ClubsErrorCallback(this, this)), useCache);
    }

    private void runLoadTask() {
        // AppUtils.executeAsyncTask starts the task, and the stored reference lets onDestroy stop
        // it.
        loadTask = new LoadClubsTask(this);
        AppUtils.executeAsyncTask(loadTask);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume. Both use isMyPage,
        // which does not change after onCreate, so each start is paired with an end of the same
        // name.
        if (isMyPage) {
            MobclickAgent.onPageEnd("MyClubPage");
        } else {
            MobclickAgent.onPageEnd("HisClubPage");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isMyPage) {
            MobclickAgent.onPageStart("MyClubPage");
        } else {
            MobclickAgent.onPageStart("HisClubPage");
        }
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(true) lets the task's thread be interrupted. This runs before super.onDestroy
            // so the task is stopped while the activity is still being torn down.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
