/*
 * Lets the user pick a member of a group chat to mention and returns the choice to the caller as a
 * result. The chat type decides the data source: type 2 is a channel found by channel_id, and type
 * 3 is a club found by id. Each source first shows cached members and then asks the server for
 * fresh ones. List updates are posted to a main-thread handler. A search header filters allMembers
 * into filteredMembers, which backs a second adapter.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.request.ClubsMembersQueryCall;
import com.velnetro.api.request.ClubsMembersQueryRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbClubManager;
import im.velnetro.colorful.db.manager.GroupChatManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GroupChatMemberListActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {


    private int chatType;
    private long groupId;
    private String channelId;

    ListView memberList;
    EditText searchEdit;
    ImageView clearButton;
    TextView searchLabel;

    GroupChatMemberAdapter memberAdapter, searchAdapter;

    /**
     * A sentinel entry named "全体成员" (all members) with uid and rid set to -1, so a caller that
     * receives user_id -1 can tell it apart from a real member.
     */
    GroupChatMember allMember;
    ArrayList<GroupChatMember> allMembers = new ArrayList<GroupChatMember>();
    private ArrayList<GroupChatMember> filteredMembers = new ArrayList<GroupChatMember>();
    boolean searching;
    long roleId;
    private Handler handler = new Handler();

    private void loadMembers() {
        // Any type other than 2 or 3 loads nothing, because onCreate then sets neither groupId nor
        // channelId.
        switch (chatType) {
            case 2: {
                try {
                    // The cached channel data is shown at once. The live channel info is then
                    // requested with a JSON body of {"cid": channelId}. Any exception in either
                    // step is caught and dropped.
                    postSearchResults(GroupChatManager.getGroupChannelInfo2(roleId, channelId), false);
                    ColorfulMessageService.getChannelInfo(new JSONObject().put("cid", channelId), new GroupMemberDataHandler(
                            GroupChatMemberListActivity.this));
                } catch (Exception e) {
                }
            }
            break;
            case 3: {
                // The cached members are shown with isClubMembers false, so the database is not
                // rewritten. The server is then asked for up to 150 members as of now, with no
                // nickname or role filter.
                saveMembers(DbClubManager.getMembers2(groupId), false);
                requestAtMembers(new Date().getTime(), "", null, 150);
            }
            break;
            default:
                break;
        }
    }

    private void requestAtMembers(long qTime, String nickname, Integer clubRole, int number) {
        ClubsMembersQueryRequest request = new ClubsMembersQueryRequest(ColorfulApplication.getLoginToken());
        request.setCid(groupId);
        request.setNumber(number);
        request.setQueryTimestamp(qTime);
        request.setRoleNickname(nickname);
        request.setClubRole(clubRole);
        ClubsMembersQueryCall task = new ClubsMembersQueryCall(request, new ClubMembersCallback2(this, this),
                new ClubMembersErrorCallback2(this, this));
        executeRequest(task, false);
    }

    /**
     * Case-sensitive substring match on the nickname. Entries with a null nickname are skipped,
     * and an empty query keeps every entry that has a nickname. Example: "an" matches "Dan" but
     * not "AN".
     */
    final void filterMembers(String query) {
        searching = true;

        filteredMembers.clear();
        for (GroupChatMember member : allMembers) {
            if (member.nick_name != null && member.nick_name.contains(query)) {
                filteredMembers.add(member);
            }
        }

        searching = false;
    }

    void postSearchResults(final String query, final boolean done) {
        handler.post(new GroupMembersRefreshTask(this, query, done));
    }

    void saveMembers(List<ClubMember> members, boolean isClubMembers) {
        // A null or empty list does nothing, so an empty reply leaves the screen and the cache as
        // they were.
        if (members != null && members.size() > 0) {
            handler.post(new MemberListUpdateTask(this, members));
            if (isClubMembers) {
                // Server results replace the cache: all stored members of groupId are deleted,
                // then the new list is saved.
                DbClubManager.deleteMembers2(groupId);
                DbClubManager.saveMembers2(members, groupId);
            }
        }
    }

    final void removeSelf() {
        for (GroupChatMember member : allMembers) {
            if (ColorfulApplication.getLoginUserId().longValue() == member.uid) {
                allMembers.remove(member);
                // Leaving the loop straight after remove is required, because iterating further
                // over the changed list would throw a ConcurrentModificationException. Only the
                // first match is removed.
                break;
            }
        }
    }

    private void initListeners() {
        memberList.setOnItemClickListener(GroupChatMemberListActivity.this);
        memberList.setOnScrollListener(new ScrollFocusClearListener(this));
    }

    private void initViews() {
        memberList = (ListView) findViewById(R.id.listView);
        memberAdapter = new GroupChatMemberAdapter(GroupChatMemberListActivity.this, this, 0, allMembers);
        // The header is added before setAdapter, because older ListView versions accept header
        // views only before an adapter is set.
        initSearchHeader();
        memberList.setAdapter(memberAdapter);
        searchAdapter = new GroupChatMemberAdapter(GroupChatMemberListActivity.this, this, 0, filteredMembers);
    }

    private void initSearchHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.header_at_members_search, null);
        searchEdit = (EditText) headerView.findViewById(R.id.etSearch);
        clearButton = (ImageView) headerView.findViewById(R.id.ivClear);
        searchLabel = (TextView) headerView.findViewById(R.id.tvSearch);

        clearButton.setOnClickListener(new GroupChatMemberClearSearchListener(this));
        searchEdit.setOnTouchListener(new GroupChatMemberTouchListener(this));
        searchEdit.addTextChangedListener(new GroupChatMemberSearchWatcher(this));

        memberList.addHeaderView(headerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_member_list);
        setNavigationTitle("选择提醒的人");
        Intent intent = getIntent();
        chatType = intent.getIntExtra("type", -1);
        roleId = intent.getLongExtra("role_id", -1L);
        switch (chatType) {
            case 3: {
                groupId = intent.getLongExtra("id", -1L);
                break;
            }
            case 2: {
                channelId = intent.getStringExtra("channel_id");
                break;
            }
            default:
                break;
        }

        allMember = new GroupChatMember();
        allMember.uid = -1L;
        allMember.rid = -1L;
        allMember.avatar = "";
        allMember.nick_name = "全体成员";
        initViews();
        initListeners();
        loadMembers();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.hideKeyboard(GroupChatMemberListActivity.this);
        // The item is taken from the list's own adapter, so a position that counts the header row
        // still maps to the right member.
        GroupChatMember member = (GroupChatMember) parent.getAdapter().getItem(
                position);
        Intent i = new Intent();
        i.putExtra("name", member.nick_name);
        i.putExtra("user_id", member.uid);
        // The caller receives the nickname and uid. For the sentinel entry the uid is -1.
        setResult(RESULT_OK, i);
        finish();
    }

}
