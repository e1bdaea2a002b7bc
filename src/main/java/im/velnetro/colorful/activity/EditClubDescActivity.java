/*
 * Edits a club's description. The current text arrives in "club_desc" and is preselected so typing
 * replaces it; saving sends a ClubsUpdateDescRequest for the club id read from "apiCid", with the
 * outcome going to the two callbacks.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velnetro.api.request.ClubsUpdateDescCall;
import com.velnetro.api.request.ClubsUpdateDescRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

public class EditClubDescActivity extends NavigationBarActivity {
    EditText descEdit;
    private long clubId;
    private final String tag="EditClubDescActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_desc);
        setNavigationTitle(getString(R.string.edit_club_desc));
        setNavigationRightText("确定");
        // Defaults to -1 when no id is passed.
        clubId = getIntent().getLongExtra("apiCid", -1);
        descEdit = (EditText) findViewById(R.id.desc_et);
        descEdit.setText(getIntent().getStringExtra("club_desc"));
        descEdit.selectAll();
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The right button follows the text: it is enabled for any non-empty text and
                // disabled once the text is emptied.
                if(s.length()>0)
                {
                    setNavigationRightEnable(true);
                }else
                {
                    setNavigationRightEnable(false);

                }
            }
        });
    }
    @Override
    public void onNavigationRightClick() {
        saveDesc();
    }

    /**
     * 保存
     */
    private void saveDesc() {
        String clubDesc = descEdit.getText().toString();
        ClubsUpdateDescRequest request = new ClubsUpdateDescRequest(ColorfulApplication.getLoginToken());
        // An empty description is sent as "" with setCleanClubDesc(true) also set on the request.
        if (TextUtils.isEmpty(clubDesc)) {
            clubDesc="";
            request.setCleanClubDesc(true);
        }
        request.setCid(clubId);
        request.setClubDesc(clubDesc);

        // Both callbacks receive this activity twice, once per constructor argument.
        executeRequest(new ClubsUpdateDescCall(request, new EditClubDescResponseCallback(this,this), new EditClubDescErrorCallback(this,this)));


    }
}
