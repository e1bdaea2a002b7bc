/*
 * Shows a club's details, decoded with Gson from the "club" JSON extra, and lets them be changed
 * only when getUseRoleClubRole() returns 1. Name edits go through an InputDialog and
 * updateClubName. A picked avatar is uploaded with ClubAvatarUploadCallback, and updateClubIcon
 * sends an object name to the server. Description, announcement and location are edited in child
 * screens, and their results update both the views and the club. After each such change saveClub
 * puts the whole club back into the result intent as JSON, so the caller gets the latest state
 * when this screen closes.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.Club;
import com.velnetro.api.request.ClubsUpdateImgCall;
import com.velnetro.api.request.ClubsUpdateImgRequest;
import com.velnetro.api.request.ClubsUpdateNameCall;
import com.velnetro.api.request.ClubsUpdateNameRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.dialog.InputDialog;

public class EditClubInfoActivity extends NavigationBarActivity {

    TextView nameView;
    Club club;
    ImageView iconView;
    /**
     * Request codes 1 to 4 tell apart the avatar crop, description, announcement and location
     * results.
     */
    private final int requestAvatar = 1;
    private final int requestDesc = 2;
    private final int requestAnnouncement = 3;
    private final int requestLocation = 4;
    private TextView descView;
    private TextView announcementView;
    private TextView locationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_info);
        setNavigationTitle("详情");
        descView = (TextView) findViewById(R.id.club_des_tv);
        announcementView = (TextView) findViewById(R.id.club_activity_tv);
        locationView = (TextView) findViewById(R.id.club_address_tv);
        iconView=(ImageView) findViewById(R.id.club_icon_iv);
        nameView=(TextView) findViewById(R.id.club_name_tv);
        String club_string = getIntent().getStringExtra("club");
        // Every later view update, request and saved result reads this decoded copy.
        club = JsonUtils.gson.fromJson(club_string, Club.class);
        // Only role value 1 gets click listeners on the description, announcement, address and
        // name rows. Other values hide the arrow icons and make them unclickable. The avatar panel
        // is always clickable but acts differently by role.
        if (club.getUseRoleClubRole()==1) {
            findViewById(R.id.club_des_v).setOnClickListener(this);
            findViewById(R.id.club_activity_v).setOnClickListener(this);
            findViewById(R.id.club_address_v).setOnClickListener(this);
            findViewById(R.id.club_name_v).setOnClickListener(this);
        } else {
            findViewById(R.id.goto_1).setVisibility(View.GONE);
            findViewById(R.id.goto_2).setVisibility(View.GONE);
            findViewById(R.id.go_iv).setVisibility(View.GONE);
            findViewById(R.id.goto_1).setClickable(false);
            findViewById(R.id.goto_2).setClickable(false);
            findViewById(R.id.go_iv).setClickable(false);
        }
        findViewById(R.id.avatarPanel).setOnClickListener(this);
        Glide.with(this)
                .load(AppUtils.appendImageSizeDp(club.getImgPath(), getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_club_icon)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new MaskTransformation(this,R.drawable.mask144)})
                .into(iconView);
        descView.setText(club.getClubDesc());
        announcementView.setText(club.getAnnouncement());
        locationView.setText(club.getLoc());
        nameView.setText(club.getClubName());
    }

    /**
     * Each call replaces the result with RESULT_OK and the full club as JSON, so the last call
     * before finishing is what the caller sees.
     */
    final void saveClub() {
        Intent data = new Intent();
        data.putExtra("club", JsonUtils.gson.toJson(club));
        setResult(RESULT_OK, data);
    }


    /**
     * Sends the new name for this club's id. ClubNameUpdateCallback also gets nameStr, so the new
     * value is at hand when the response arrives.
     */
    final void updateClubName(final String nameStr){
        ClubsUpdateNameRequest request = new ClubsUpdateNameRequest(ColorfulApplication.getLoginToken());
        request.setCid(club.getId());
        request.setClubName(nameStr);
        ClubsUpdateNameCall call = new ClubsUpdateNameCall(request, new ClubNameUpdateCallback(this,this,nameStr), new ClubInfoDefaultErrorCallback(this,this));
        executeRequest(call);
    }

    /**
     * The server receives tempObjectName as the image path, while ClubImgUpdateCallback gets both
     * the local path and that object name.
     */
    final void updateClubIcon(final String imgPath, final String tempObjectName) {
        ClubsUpdateImgRequest request = new ClubsUpdateImgRequest(ColorfulApplication.getLoginToken());
        request.setCid(club.getId());
        request.setImgPath(tempObjectName);
        ClubsUpdateImgCall call = new ClubsUpdateImgCall(request, new ClubImgUpdateCallback(this,this,imgPath,tempObjectName), new ClubImgUpdateErrorCallback(this,this));
        executeRequest(call);
    }

    private void uploadClubAvatar(String path) {
        // Progress shows first, and ClubAvatarUploadCallback keeps the local path of the picked
        // image.
        showProgress();
        uploadDownloadWithAutoCancel(ImageUploader.upload(path, new ClubAvatarUploadCallback(this,path), 0, 5, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestAvatar:
                    String imagePath = data.getStringExtra("extra_single_image_path");
                    uploadClubAvatar(imagePath);
                    break;
                case requestDesc:
                    // The description is applied even when empty, whereas announcement and
                    // location are kept only when non-empty.
                    String desc = data.getStringExtra("club_desc");
                    descView.setText(desc);
                    club.setClubDesc(desc);
                    saveClub();
                    break;
                case requestAnnouncement:
                    String ANN = data.getStringExtra("club_ANN");
                    if (!TextUtils.isEmpty(ANN)) {
                        announcementView.setText(ANN);
                        club.setAnnouncement(ANN);
                        saveClub();
                    }
                    break;
                case requestLocation:
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        locationView.setText(location);
                        club.setLoc(location);
                        saveClub();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.avatarPanel:
                // Role 1 picks a new square-cropped image. Other roles open the current image
                // full-screen, passing a 60 by 60 preview URL and the original path.
                if (club.getUseRoleClubRole()==1) {
                    AppUtils.pickCroppedImageWithRatio(this, 1, 1, requestAvatar);
                } else {
                    AppUtils.viewSingleImage(this, AppUtils.appendImageSizeDp(club.getImgPath(),60.0F,60.0F), club.getImgPath(), 0, true);
                }
                break;
            case R.id.club_name_v:
                final InputDialog dialog = new InputDialog(this);
                dialog.setTitle("名称");
                // Names are capped at 10 characters, the same limit CreateClubActivity checks when
                // a club is created.
                dialog.setMaxLength(10);
                dialog.setHint("输入俱乐部的名称");
                dialog.setInput(club.getClubName());
                dialog.setConfirmListener(new EditClubNameConfirmListener(this,dialog));
                dialog.setCancelListener(new EditClubInfoCancelListener(this,dialog));
                dialog.addInputWatcher();
                dialog.show();

                break;

            case R.id.club_des_v:
                Intent descIntent = new Intent(this, EditClubDescActivity.class);
                // EditClubDescActivity reads these two extras to know which club to update and
                // what text to start from.
                descIntent.putExtra("apiCid", club.getId());
                descIntent.putExtra("club_desc", club.getClubDesc());
                startActivityForResult(descIntent, requestDesc);

                break;
            case R.id.club_activity_v:
                Intent pubIntent = new Intent(this, PublishClubActivity.class);
                pubIntent.putExtra("apiCid", club.getId());
                startActivityForResult(pubIntent, requestAnnouncement);
                break;
            case R.id.club_address_v:
                Intent locIntent = new Intent(this, LocationSendActivity.class);
                // The location picker is opened with type 2 and the club id; its "location" result
                // is handled in onActivityResult.
                locIntent.putExtra("type", 2);
                locIntent.putExtra("apiCid", club.getId());
                startActivityForResult(locIntent, requestLocation);
                break;
            default:
                break;
        }
    }

}
