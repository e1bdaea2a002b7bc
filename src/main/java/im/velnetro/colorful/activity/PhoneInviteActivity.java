/*
 * Invites someone by mobile number. It checks the number, shows an editable SMS dialog, then opens
 * the SMS app and also reports the invite to the server with the chosen scope level. onCreate
 * keeps only the interest scopes whose level is below the current role's type and defaults to the
 * last of them. It shows a scope chooser only for roles above type 2 with at least two such
 * scopes. The chosen scope lives in scopeLevel and scopeName, shared by the chooser's click
 * listener and sendInvite; the send button starts disabled while PhoneInviteTextWatcher watches
 * the number field.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetro.api.domain.InterestScope;
import com.velnetro.api.request.RolesMobileInviteRequest;
import com.velnetro.api.request.RolesMobileInviteTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.ChooseLimitDialog;

import java.util.ArrayList;
import java.util.List;

public class PhoneInviteActivity extends NavigationBarActivity {

    EditText phoneEdit;
    Button sendButton;
    TextView limitText;
    ChooseLimitDialog scopeDialog;
    List<InterestScope> scopes = new ArrayList<InterestScope>();
    /**
     * Level sent as invitePower; stays 1 unless onCreate finds allowed scopes.
     */
    int scopeLevel = 1;
    /**
     * Display names for the chooser, filled from scopes the first time it opens.
     */
    List<String> scopeNames = new ArrayList<String>();
    String scopeName = "";

    private AdapterView.OnItemClickListener itemClickListener = new InterestScopeItemClickListener(this);

    /**
     * Sends the number and the current scopeLevel to the server; replies and errors go to the two
     * callbacks holding this activity.
     */
    private void sendInvite(String mobiles) {
        RolesMobileInviteRequest r = new RolesMobileInviteRequest(ColorfulApplication.getLoginToken());
        r.setMobiles(mobiles);
        r.setInvitePower(scopeLevel);
        executeRequest(new RolesMobileInviteTask(r,
                new PhoneInviteResponseCallback(this, this),
                new PhoneInviteErrorCallback(this, this)));

    }

    private void sendSms(String mobiles, String content) {
        // An smsto URI with sms_body opens a messaging app with the number and text filled in; the
        // user still sends the message there.
        Uri smsToUri = Uri.parse("smsto:" + mobiles);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }

    /**
     * The dialog shows the recipient label and an editable text. Confirm goes to
     * InviteClickListener with the number, text and dialog, and cancel only dismisses.
     */
    private void showSmsDialog(String displayText, final String content, final String mobiles) {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        ViewGroup v = (ViewGroup) mLayoutInflater.inflate(R.layout.dialog_send_sms, null);

        TextView contactTV = (TextView) v.findViewById(R.id.contacts_tv);
        contactTV.setText(displayText);
        EditText inviteET = (EditText) v.findViewById(R.id.content_et);
        inviteET.setText(content);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new DismissClickListener2(this, dialog));
        v.findViewById(R.id.sure_tv).setOnClickListener(new InviteClickListener(this, mobiles, content, dialog));

        dialog.setContentView(v);
        dialog.getWindow().setLayout(AppUtils.getDisplayMetrics(this).widthPixels * 4 / 5,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the SMS app first, then sends the server invite; neither step waits for the other.
     */
    final void inviteBySms(String mobiles, String content) {
        sendSms(mobiles, content);
        sendInvite(mobiles);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_btn:
                String mobile = phoneEdit.getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    // Accepts input of exactly 11 characters starting with 1. A 10-character entry
                    // or one starting with 0 gets the toast instead.
                    if (mobile.startsWith("1") && mobile.length() == 11) {
                        // The invite text differs by build: with a company identifier it names the
                        // app and includes the interest id, otherwise it names the current role's
                        // interest world.
                        showSmsDialog("邀请",
                                AppUtils.hasCompanyIdentifier(this) ? "我定制了一款名字为" + getString(R.string.app_name) +
                                        "的APP，下载地址http://www.download.example/down.html?channel=company&iid=" + AppUtils
                                        .getInterestId(this) + ",赶紧下载一起玩。" :

                                        "我在" + getString(R.string.app_name) + "的" +
                                                ColorfulApplication.getCurrentRole().getInterestName() + "世界，下载" + getString(R
                                                .string.app_name) + "用手机号码注册，就可以找到我。APP下载地址http" +
                                                "://www.download" +
                                                ".example/down.html?from=app", mobile);
                    } else {
                        //没有输入正确的手机号
                        AppUtils.showToastSafe(getApplicationContext(), "请输入正确的手机号");
                    }
                } else {
                    //没有输入手机号
                    AppUtils.showToastSafe(getApplicationContext(), "请输入手机号");
                }

                break;
            case R.id.choose_limit:
                // Names are built only while the list is empty, so reopening the chooser does not
                // add duplicates.
                if (scopeNames.size() == 0) {
                    for (InterestScope interestScope : scopes) {
                        scopeNames.add(interestScope.getScope());
                    }
                }

                // A new chooser opens each time with the current scopeName preselected; picks go
                // to itemClickListener.
                scopeDialog = new ChooseLimitDialog().show(this);
                scopeDialog.setTitle("选择权限").setItems(scopeNames).setSelectedItem(scopeName).setOnItemClickListener(
                        itemClickListener);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_invite);
        setNavigationTitle("通过手机号码邀请");
        phoneEdit = (EditText) findViewById(R.id.phone_num_tv);
        sendButton = (Button) findViewById(R.id.send_btn);
        sendButton.setEnabled(false);
        phoneEdit.addTextChangedListener(new PhoneInviteTextWatcher(this));

        // Keeps scopes whose level is strictly below the role type, in their original order. For
        // example, type 3 keeps levels 1 and 2 and drops 3, and a null type keeps none.
        List<InterestScope> allScopes = ColorfulApplication.getCurrentRole().getInterest().getScopes();
        if (allScopes != null) {
            for (InterestScope s : allScopes) {
                if (ColorfulApplication.getCurrentRole().getType() != null
                        && s.getScopeLevel() < ColorfulApplication.getCurrentRole().getType()) {
                    scopes.add(s);
                }
            }
        }

        limitText = (TextView) findViewById(R.id.limit_tv);
        // Defaults both the label and the level to the last kept scope, e.g. level 2 in the
        // example above.
        if (scopes != null && scopes.size() > 0) {
            scopeName = scopes.get(scopes.size() - 1).getScope();
            limitText.setText(scopeName);
            scopeLevel = (int) scopes.get(scopes.size() - 1).getScopeLevel().longValue();
        }

        sendButton.setOnClickListener(this);
        findViewById(R.id.choose_limit).setOnClickListener(this);

        // Roles of type 3 or more see the chooser when at least two scopes remain. With exactly
        // one scope its level is used and the chooser stays hidden, and lower roles never see it.
        if (ColorfulApplication.getCurrentRole().getType() != null && ColorfulApplication.getCurrentRole().getType() > 2) {
            //当前权限比群众高
            if (scopes != null && scopes.size() >= 2) {
                findViewById(R.id.choose_limit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.choose_limit).setVisibility(View.GONE);
                if (scopes != null && scopes.size() == 1) {
                    scopeLevel = (int) scopes.get(0).getScopeLevel().longValue();//只有一个权限
                }
            }
        } else { // 群众没有这个按钮
            findViewById(R.id.choose_limit).setVisibility(View.GONE);
        }

    }

}
