package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 短信邀请：在“添加朋友”里按手机号邀请，或从手机通讯录里选人邀请；短信发给那个号码，服务器记下邀请
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {
    @Rule
    public final Jobs jobs = new Jobs();
    private InsertFriendActivity insert;

    @Before
    public void setUp() throws Exception {
        login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
        insert = Robolectric.buildActivity(InsertFriendActivity.class).setup().get();
    }

    @Test
    public void mobileNumberIsInvitedBySms() throws Exception {
        insert.findViewById(R.id.phone_invite_v).performClick();
        PhoneInviteActivity invite = next(insert, PhoneInviteActivity.class);
        ((EditText) invite.findViewById(R.id.phone_num_tv)).setText("13900000009");
        invite.findViewById(R.id.send_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();

        assertSmsTo(shadowOf(invite).getNextStartedActivity(), "13900000009");
        waitFor("invited", () -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneContactPickedFromThePhoneBookIsInvitedBySms() throws Exception {
        phoneBook(new Object[]{"李四", "13900000009", 0L, 1L}, new Object[]{"王五", "13900000008", 0L, 2L});

        insert.findViewById(R.id.contacts_invite_v).performClick();
        PhoneManagerActivity manager = next(insert, PhoneManagerActivity.class);
        ListView list = (ListView) manager.findViewById(R.id.invite_listView);
        waitFor("phone book", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        manager.findViewById(R.id.send_sure_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("王五;", ((TextView) dialog.findViewById(R.id.contacts_tv)).getText().toString());
        dialog.findViewById(R.id.sure_tv).performClick();

        assertSmsTo(shadowOf(manager).getNextStartedActivity(), "13900000008");
        waitFor("invited", () -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneBookRowWithoutNameDoesNotHideLaterContacts() throws Exception {
        phoneBook(new Object[]{null, "13900000007", 0L, 3L}, // 没有名字
                new Object[]{"李四", "13900000009", 0L, 1L}, new Object[]{"王五", "13900000008", 0L, 2L});

        insert.findViewById(R.id.contacts_invite_v).performClick();
        ListView list = (ListView) next(insert, PhoneManagerActivity.class).findViewById(R.id.invite_listView);
        waitFor("phone book", () -> list.getAdapter() != null);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            names.add(((TextView) item.findViewById(R.id.contact_name_tv)).getText().toString());
        }
        // 没名字的显示号码后几位，排在“#”组
        assertEquals(Arrays.asList("李四", "王五", "0007"), names);
    }

    /** 手机通讯录里的行：名字、号码、头像ID、联系人ID */
    private static void phoneBook(Object[]... rows) {
        RoboCursor phoneBook = new RoboCursor();
        phoneBook.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DATA, ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
        phoneBook.setResults(rows);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneBook);
    }

    private static void assertSmsTo(Intent sms, String mobile) {
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + mobile, sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("下载"));
    }
}
