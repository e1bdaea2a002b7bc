/*
 * Shows a role's profile page, either the signed-in user's current role or another role, with
 * avatar, background, counts and relation buttons. onCreateView reads the arguments, wires the
 * views and click handlers, registers a local broadcast receiver and a contact listener, and then
 * starts a local profile load task. bindProfile takes a RolesProfileResponse, switches the layout
 * between own and other profile, fills every view and ends by requesting file counts. Activity
 * results come back through onActivityResult, which patches fields and views and persists the
 * changes through updateProfileCounts. The AsyncTasks are kept in fields so that onDestroy can
 * cancel them.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;
import com.velnetro.api.request.FriendshipsCreateCall;
import com.velnetro.api.request.FriendshipsCreateRequest;
import com.velnetro.api.request.FriendshipsDestroyCall;
import com.velnetro.api.request.FriendshipsDestroyRequest;
import com.velnetro.api.request.RolesProfileRequest;
import com.velnetro.api.request.RolesProfileWrapper;
import com.velnetro.api.request.RolesUdpbkgimgRequest;
import com.velnetro.api.request.RolesUdpbkgimgWrapper;
import com.velnetro.api.response.RolesProfileResponse;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.CollectActivity;
import im.velnetro.colorful.activity.EditPersonalInfoActivity;
import im.velnetro.colorful.activity.FansActivity;
import im.velnetro.colorful.activity.FeedCommentListActivity;
import im.velnetro.colorful.activity.FeedListActivity;
import im.velnetro.colorful.activity.FollowersActivity;
import im.velnetro.colorful.activity.JoinedWorldListActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.MyActivitiesActivity;
import im.velnetro.colorful.activity.MyAllVideoActivity;
import im.velnetro.colorful.activity.MyClubActivity;
import im.velnetro.colorful.activity.MyPhotoActivity;
import im.velnetro.colorful.activity.MyVideoActivity;
import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.activity.ScanImageActivity;
import im.velnetro.colorful.activity.VerifyActivity;
import im.velnetro.colorful.activity.runing.CyclingRecordActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.LocalRoleProfile;
import im.velnetro.colorful.db.manager.ContactChangeListener;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoParam;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoRequest;
import im.velnetro.colorful.request.cloud.OtherPeopleFileCountParam;
import im.velnetro.colorful.request.cloud.OtherPeopleFileCountRequest;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

import java.io.File;

/**
 * Acts as its own click listener, scroll callback and contact listener, so every clickable view
 * and the scroll view report back to this one object, and onClick dispatches on the view id.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, ObservableScrollViewCallbacks, ContactChangeListener {
    private TextView nameTv;
    private TextView signatureTv;
    private ImageView avatarIv;
    private ImageView sexIv;
    /**
     * Holds the bottom-bar label that reads either send message or add friend;
     * updateRelationButton and the contact runnable change its text and icon.
     */
    TextView beFriendOrChatTv;
    /**
     * Its displayed text is the follow state: onClick compares the label with the follow and
     * cancel-follow strings to decide whether to follow or unfollow.
     */
    TextView followOrCancelFollowTv;
    private View favoritesPanel;
    private View beFriendOrChatPanel;
    private View followPanel;
    TextView photosCountTv;
    TextView videosCountTv;
    private TextView feedsCountTv;
    private TextView favoritesCountTv;
    private TextView clubCountTv;
    private TextView commentCountTv;
    private TextView worldCountTv;
    private AsyncTask loadTask;
    private AsyncTask saveProfileTask;
    private AsyncTask refreshTask;
    private AsyncTask folderLoadTask;
    /**
     * Id of the profile being shown; set from the "roleId" argument in onCreateView and
     * overwritten from the response in bindProfile for other users. It is also compared with the
     * current role id to choose own-profile behaviour.
     */
    long roleId;

    LinearLayout errorPage;
    private LocalBroadcastManager broadcastManager;
    private FlagBroadcastReceiver updateReceiver;
    ObservableScrollView scrollView;
    ImageView backgroundIv;
    View bottomBar;

    private TextView followingTv;
    private TextView fansTv;

    /**
     * Set once in onCreateView to the background image height, 0.8333 of the screen width; for
     * example 1080 px wide gives (int) 899.964 = 899.
     */
    private int backgroundHeight;

    String nickname;
    int sex;
    String signature;
    /**
     * Taken from the "wheat" argument; when true the follow panel is hidden, the bottom button
     * always opens chat and bindProfile fills the contact.
     */
    private boolean isFriend;
    private boolean isFollower;
    /**
     * Starts at -1 until bindProfile or onContactChanged sets it; at -1 a tap on the bottom button
     * does nothing, because no branch matches that value.
     */
    int relation = -1; //判断是不是好友 1表示朋友 2表示关注 3代表未关注
    /**
     * Read from the "from" argument; a value of 1 makes a successful VerifyActivity result (code
     * 6) also set this activity's result with type 2.
     */
    int fromSource = 0;

    String avatarUrl;
    /**
     * Computed in bindProfile and false before the first bind, so onResume and onPause treat the
     * page as the user's own until then.
     */
    private boolean isOtherUser;
    /**
     * True when the shown role is the current role and its interest sport is 1; a tap on cycling
     * then checks that GPS is enabled before opening the record screen.
     */
    private boolean isSelfCycling;

    private int navigationAlpha = 0;
    private float scrollOffset;
    /**
     * Created empty in onCreateView; bindProfile fills it for friends or the official role, and
     * the chat intents pass it as the "contact" extra.
     */
    Contact contact;
    /**
     * Checked in onResume and onHiddenChanged; when it is true and no request is outstanding, the
     * profile is fetched again and the flag is cleared first so that it runs once.
     */
    boolean pendingReload;
    /**
     * Raised by requestRoleInfo so that a pending reload does not start a second overlapping
     * profile request.
     */
    boolean requestInFlight;

    /**
     * The last profile passed to bindProfile; the rl_activity and sacn_rl clicks read it and do
     * nothing while it is still null.
     */
    private RolesProfileResponse profileResponse;
    private long userId;
    private boolean isOfficial;
    private int level;

    /**
     * Sets the bottom button for a relation value and stores that value. With isFriend it always
     * shows send message and leaves the bottom bar's visibility alone. Otherwise it shows the bar,
     * and relation 1 shows send message while 2 or 3 shows add friend. Any other value only stores
     * the relation and leaves the text unchanged.
     */
    private void updateRelationButton(int relation) {
        if (isFriend) {
            this.relation = relation;
            beFriendOrChatTv.setText("发消息");
            beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_message, 0, 0, 0);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            this.relation = relation;
            switch (relation) {
                case 1:
                    beFriendOrChatTv.setText("发消息");
                    beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_message, 0, 0, 0);
                    break;
                case 2:
                case 3:
                    beFriendOrChatTv.setText("加好友");
                    beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_add, 0, 0, 0);
                    break;
            }
        }
    }

    /**
     * Scroll touch callbacks the interface requires; only onScrollChanged does any work.
     */
    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Sends a friend application for roleId with an empty message through FriendsApplyCall, not a
     * profile fetch; onClick calls it when relation is 2. The callbacks receive this fragment and
     * its activity.
     */
    private void requestRoleProfile(long roleId) {
        FriendsApplyRequest request = new FriendsApplyRequest(ColorfulApplication.getLoginToken());
        request.setApplyId(roleId);
        request.setMessage("");
        sendRequest(new FriendsApplyCall(
                request,
                new FriendApplyCallback(this, getActivity()),
                new SecondaryErrorCallback(this, getActivity())));
    }

    /**
     * Wraps the profile JSON and its identifying ids in a LocalRoleProfile and writes it off the
     * main thread. The task is stored in saveProfileTask so that onDestroy can cancel it if the
     * fragment goes away mid-write.
     */
    final void saveLocalProfile(long myRoleId, long roleId, String roleNickName, String profileStr) {
        LocalRoleProfile roleProfile = new LocalRoleProfile();
        roleProfile.setMyRoleId(myRoleId);
        roleProfile.setRoleId(roleId);
        roleProfile.setRoleNickName(roleNickName);
        roleProfile.setProfileStr(profileStr);
        saveProfileTask = new LocalProfileSaveTask(this, roleProfile);
        AppUtils.executeAsyncTask(saveProfileTask);
    }

    /**
     * Requests a profile from the server by rid when roleId is positive, or else by nickname; a
     * roleId of 0 or below, as from a missing argument, falls back to the name. The current role's
     * interest id is always sent, and showError is passed both to the request and to both
     * callbacks to control error display.
     */
    void requestRoleInfo(long roleId, String nickname, boolean showError) {
        requestInFlight = true;
        RolesProfileRequest request = new RolesProfileRequest(ColorfulApplication.getLoginToken());
        if (roleId > 0) {
            request.setRid(roleId);
        } else {
            request.setNickname(nickname);
        }
        request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
        sendRequest(new RolesProfileWrapper(request, new ProfileLoadCallback(this, getActivity(), showError), new ProfileErrorCallback(this, getActivity(), showError)), showError);
    }

    /**
     * Binds a server or locally rebuilt profile to the page. The order matters: isOtherUser and
     * roleId are decided first, relation is set in the other-user branch, and loadFileCounts runs
     * last because it reads both roleId and relation.
     */
    void bindProfile(RolesProfileResponse profile) {
        this.profileResponse = profile;
        userId = profile.getRoles().getUid();

        // Compares the response's role id with the current role's id as primitive longs, so a
        // different role id means an other-user profile.
        isOtherUser = profile.getRoles().getId().longValue() != ColorfulApplication.getCurrentRole().getId();
        if (isOtherUser) {
            roleId = profile.getRoles().getId();
            bottomBar.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rlNewsComment).setVisibility(View.GONE);
            rootView.findViewById(R.id.sacn_rl).setVisibility(View.GONE);
        } else {
            favoritesPanel.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rlNewsComment).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sacn_rl).setVisibility(View.VISIBLE);

            // On the main screen the fragment sits above the app's bottom bar, so a bottom margin
            // of that bar's height keeps the content from being covered.
            if (host instanceof MainActivity) {
                FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int bottomBarHeight = getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_height);
                rootParams.setMargins(0, 0, 0, bottomBarHeight);
                rootView.setLayoutParams(rootParams);
            }

            rootView.findViewById(R.id.nameAndSignature).setBackgroundResource(R.drawable.me_fans_selector);
            rootView.findViewById(R.id.nameAndSignature).setOnClickListener(this);
            backgroundIv.setOnClickListener(this);
        }

        // A boxed zero lets each conditional below produce an Integer whichever branch runs; every
        // count shows 0 when the response has no dynamic block.
        Integer zero = 0;
        worldCountTv.setText("" + (profile.getDynamic() == null ? zero : profile.getDynamic().getInterestNum()));
        feedsCountTv.setText((profile.getDynamic() == null ? zero : profile.getDynamic().getFeedNum()) + " 动态");
        favoritesCountTv.setText("" + (profile.getDynamic() == null ? zero : profile.getDynamic().getFavoriteNum()));
        clubCountTv.setText("" + (profile.getDynamic() == null ? zero : profile.getDynamic().getRoleClubNum()));
        commentCountTv.setText("" + (profile.getDynamic() == null ? zero : profile.getDynamic().getCommentNum()));
        avatarUrl = profile.getRoles().getImgPath();
        nickname = profile.getRoles().getNickname();
        sex = profile.getRoles().getSex();
        signature = profile.getRoles().getSignature();
        level = profile.getRoles().getLevel();

        // Only a sex value of 1 shows the male icon; any other value, including 0, shows the
        // female icon.
        sexIv.setImageResource(sex == 1 ? R.drawable.user_man : R.drawable.user_woman);
        nameTv.setText(nickname);
        // An empty signature shows a "none yet" hint to visitors and an "edit signature" prompt to
        // the owner, the same rule onActivityResult applies after editing.
        if (signature == null || signature.isEmpty()) {
            if (isOtherUser) {
                signatureTv.setText("暂无签名");
            } else {
                signatureTv.setText("编辑签名");
            }
        } else {
            signatureTv.setText(signature);
        }
        followingTv.setText((profile.getDynamic() == null ? zero : profile.getDynamic().getFollowNum()) + " 关注");
        fansTv.setText((profile.getDynamic() == null ? zero : profile.getDynamic().getFansNum()) + " 粉丝");

        // Loads the avatar resized to 60x60 dp, cached on disk, and cropped to a circle using
        // Glide's bitmap pool from the host context.
        Glide.with(this).load(AppUtils.appendImageSizeDp(avatarUrl, 60, 60)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_me_avatar).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) host).getBitmapPool())).into(avatarIv);


        avatarIv.setOnClickListener(this);

        // The background comes from one of three sources in order: a local file recorded for the
        // server URL, the server URL resized, or the bundled default image when the profile has no
        // background path.
        String backgroundImagePath = profile.getRoles().getBackgroundImgPath();
        if (backgroundImagePath != null) {
            String localPath = DbServerUrlManager.getLocalPathByServerUrl2(backgroundImagePath);
            if (localPath != null) {

                DrawableTypeRequest<File> dGlide = Glide.with(this).load(new File(localPath));
                // When the view already has a drawable it becomes the placeholder so a re-bind
                // does not flash. With no drawable, the main screen skips the fade and other hosts
                // show a blue placeholder.
                if (host instanceof MainActivity) {

                    Drawable drawable = backgroundIv.getDrawable();
                    if (drawable != null) {
                        dGlide.placeholder(drawable);
                    } else {
                        dGlide.dontAnimate();
                    }
                } else {
                    Drawable drawable = backgroundIv.getDrawable();
                    if (drawable != null) {
                        dGlide.placeholder(drawable);
                    } else {
                        dGlide.placeholder(host.getResources().getDrawable(R.color.blue));
                    }
                }
                dGlide.centerCrop().into(backgroundIv);
            } else {
                // Requests the server image at the screen width capped to 1080 px, with height 5/6
                // of that width; for example a 1440 px screen asks for 1080x900 and a 720 px
                // screen asks for 720x600.
                int screenWidth = DisplayUtils.getScreenWidth();
                if (screenWidth > 1080) {
                    screenWidth = 1080;
                }

                String imagepath =  AppUtils.appendImageSize(backgroundImagePath, screenWidth, screenWidth * 5 / 6);
                DrawableTypeRequest<String> dGlide = Glide.with(this).load(imagepath);


                Drawable drawable = backgroundIv.getDrawable();
                if (host instanceof MainActivity) {
                    if (drawable != null) {
                        dGlide.placeholder(drawable);
                    } else {
                        dGlide.dontAnimate();
                    }
                } else {
                    if (drawable != null) {
                        dGlide.placeholder(drawable);
                    } else {
                        dGlide.placeholder(host.getResources().getDrawable(R.color.blue));
                    }
                }
                dGlide.centerCrop().into(backgroundIv);

            }
        } else {
            // With no background path the bundled image is used; on the main screen it always
            // loads without animation and ignores any current drawable.
            DrawableTypeRequest<Integer> dGlide = Glide.with(this).load(R.drawable.user_background);

            if (host instanceof MainActivity) {
                dGlide.dontAnimate();
            } else {
                Drawable drawable = backgroundIv.getDrawable();
                if (drawable != null) {
                    dGlide.placeholder(drawable);
                } else {
                    dGlide.placeholder(host.getResources().getDrawable(R.color.blue));
                }
            }
            dGlide.centerCrop().into(backgroundIv);
        }

        // Relation, badge and follow controls are set only for another user shown inside
        // PersonalPageActivity; in any other host these views keep their layout defaults.
        if (isOtherUser && getActivity() instanceof PersonalPageActivity) {

            // Picks the masculine or feminine pronoun for the interest title, using the same sex
            // == 1 rule as the sex icon.
            boolean isMale=this.sex == 1;
            if (!AppUtils.shouldShowInterestGuide()) {
                String title = (isMale?"他":"她")+"的兴趣";
                ((TextView) rootView.findViewById(R.id.tvHisWorld)).setText(title);
                rootView.findViewById(R.id.rlJoinedWorld).setVisibility(View.VISIBLE);
            }

            // A uid of 1000 sets isOfficial and adds a badge drawable to the right of the name;
            // any other uid clears the name's compound drawables.
            if (profile.getRoles().getUid().longValue() == 1000l) {
                isOfficial = true;
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_personal_v, 0);
            } else {
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Any one of the server's friend flag, the isFriend argument or isOfficial counts as
            // friendship. The contact is then filled for chat and relation becomes 1, and
            // otherwise the follower flag chooses between 2 and 3.
            if (profile.getRoles().getIsFriend() || isFriend || isOfficial) {
                contact.setId(profile.getRoles().getId());
                contact.setUserId(profile.getRoles().getUid());
                contact.setImgPath(profile.getRoles().getImgPath());
                contact.setNickename(profile.getRoles().getNickname());
                updateRelationButton(1);
            } else {
                if (profile.getRoles().getIsFollower()) {
                    isFollower = true;
                    updateRelationButton(2);
                } else {
                    updateRelationButton(3);
                }
                LogUtil.d("MeFragment3nd", "isfollwer = " + profile.getRoles().getIsFollower() + " isfollw = " + profile.getRoles().getIsFollow());
            }

            // Official profiles hide clubs, the divider, the follow panel, cycling and joined
            // interests; otherwise the follow label is set from the server's isFollow flag, and
            // onClick later reads that label.
            if (isOfficial) {
                rootView.findViewById(R.id.clubs).setVisibility(View.GONE);
                rootView.findViewById(R.id.divider).setVisibility(View.GONE);
                followPanel.setVisibility(View.GONE);
                rootView.findViewById(R.id.cycling).setVisibility(View.GONE);
                rootView.findViewById(R.id.rlJoinedWorld).setVisibility(View.GONE);
            } else {
                if (profile.getRoles().getIsFollow()) {
                    followOrCancelFollowTv.setText("取消关注");
                    followOrCancelFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_cancel, 0, 0, 0);
                } else {
                    followOrCancelFollowTv.setText("关注");
                    followOrCancelFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_attention, 0, 0, 0);
                }
            }
        }
        // Only operate types 12 and 14 show the activities row and other non-null types hide it; a
        // missing interest or operate type leaves the row's visibility as it was.
        if (profile.getRoles().getInterest() != null && profile.getRoles().getInterest().getOperateType() != null ) {
            int operateType = profile.getRoles().getInterest().getOperateType();
            if (operateType == 12 ||operateType == 14 ) {
                rootView.findViewById(R.id.rl_activity).setVisibility(View.VISIBLE);
            }else{
                rootView.findViewById(R.id.rl_activity).setVisibility(View.GONE);
            }
        }

        loadFileCounts();
    }

    /**
     * Reacts only to a type 0 change for the displayed role id: relation becomes 1 immediately,
     * and the view update is posted to the UI thread whatever thread the listener was called on.
     */
    @Override
    public void onContactChanged(int type, Contact contact) {
        if (type == 0) {
            if (contact.getId() == roleId) {
                relation = 1;
                getActivity().runOnUiThread(new SetMessageButtonRunnable(this, contact));
            }
        }
    }

    /**
     * Shows the host's progress UI and starts the image upload; the value ImageUploader returns is
     * passed to registerEvents, and the callback gets the local path.
     */
    private void uploadBackground(String path) {
        host.showProgress();
        registerEvents(ImageUploader.upload(path, new BackgroundUploadCallback(this, path), 0, 0, 0));
    }

    /**
     * Runs FolderLoadTask with the given values; callers pass -1 for counts and null for the
     * background path where nothing changed, as onActivityResult does. The task is stored in
     * folderLoadTask for cancellation in onDestroy.
     */
    final void updateProfileCounts(String nickname, int picturesNum, int videosNum, int favoriteNum, String backgroundImgPath) {
        folderLoadTask = new FolderLoadTask(this, nickname, picturesNum, videosNum, favoriteNum, backgroundImgPath);
        AppUtils.executeAsyncTask(folderLoadTask);
    }

    /**
     * Rebuilds a profile from stored JSON and overlays the newer values, then binds it and saves
     * it again under the current role id. A -1 count or sex and a null image path keep the stored
     * value, but nickname and signature are always overwritten. For example, sex -1 with
     * picturesNum 12 keeps the stored sex and sets the picture count to 12.
     */
    final void updateProfileFromJson(String json, long roleId, String nickname, int sex, String signature, String imgPath, int picturesNum, int videosNum,
                                     int favoriteNum, String backgroundImgPath) {
        RolesProfileResponse profile = (RolesProfileResponse) JsonUtils.fromJson(json, RolesProfileResponse.class);
        profile.getRoles().setNickname(nickname);
        if (sex != -1) {
            profile.getRoles().setSex(sex);
        }
        profile.getRoles().setSignature(signature);
        if (imgPath != null) {
            profile.getRoles().setImgPath(imgPath);
        }
        if (picturesNum != -1) {
            profile.getDynamic().setPicturesNum(picturesNum);
        }
        if (videosNum != -1) {
            profile.getDynamic().setVideosNum(videosNum);
        }
        if (favoriteNum != -1) {
            profile.getDynamic().setFavoriteNum(favoriteNum);
        }
        if (backgroundImgPath != null) {
            profile.getRoles().setBackgroundImgPath(backgroundImgPath);
        }
        bindProfile(profile);
        saveLocalProfile(ColorfulApplication.getCurrentRole().getId().longValue(), roleId, nickname, JsonUtils.toJson(profile));
    }

    /**
     * Updates the current role in application state and saves it; a null signature or background
     * path leaves that field unchanged, so passing both null only saves the role again.
     */
    void saveRoleSettings(String signature, String backgroundImagePath) {
        UserRole role = ColorfulApplication.getCurrentRole();
        if (signature != null) {
            role.setSignature(signature);
        }
        if (backgroundImagePath != null) {
            role.setBackgroundImgPath(backgroundImagePath);
        }
        ColorfulApplication.saveCurrentRole(role);
    }

    /**
     * Sends a follow request for roleId; its success and error callbacks receive this fragment and
     * its activity.
     */
    private void followRole(long roleId) {
        FriendshipsCreateRequest request = new FriendshipsCreateRequest(ColorfulApplication.getLoginToken());
        request.setRid(roleId);

        sendRequest(new FriendshipsCreateCall(
                request,
                new FollowCallback(this, getActivity()),
                new FollowErrorCallback(this, getActivity())));
    }

    /**
     * Sends a background image update with the uploaded path as imgPath; the success callback
     * receives both the path and the url.
     */
    final void sendRoleMessage(String url, String path) {
        RolesUdpbkgimgRequest request = new RolesUdpbkgimgRequest(ColorfulApplication.getLoginToken());
        request.setImgPath(path);
        sendRequest(new RolesUdpbkgimgWrapper(request, new BackgroundChangeCallback(this, getActivity(), path, url), new DefaultErrorCallback(this, getActivity())));
    }

    /**
     * Starts ProfileLoadTask and keeps it in refreshTask so onDestroy can cancel it; onCreateView
     * calls this last, after every view it may touch is bound.
     */
    private void loadLocalProfile() {
        refreshTask = new ProfileLoadTask(this);
        AppUtils.executeAsyncTask(refreshTask);
    }

    /**
     * Sends an unfollow request for roleId through FriendshipsDestroyCall; onClick reaches it only
     * when the follow label reads cancel-follow.
     */
    private void unfollowRole(long roleId) {
        FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(ColorfulApplication.getLoginToken());
        request.setRid(roleId);

        sendRequest(new FriendshipsDestroyCall(
                request,
                new UnfollowCallback(this, getActivity()),
                new UnfollowErrorCallback(this, getActivity())));
    }

    /**
     * Opens the cycling record screen for the shown role, passed as "rid".
     */
    private void openCyclingRecord() {
        Intent intent = new Intent(getActivity(), CyclingRecordActivity.class);
        intent.putExtra("rid", roleId);
        startActivity(intent);
    }

    /**
     * Moves the background at half the scroll speed for a parallax effect; integer division means
     * a scrollY of 101 moves it 50 px.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean first, boolean dragging) {
        backgroundIv.setTranslationY(scrollY / 2);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Casts host to NavigationBarActivity and passes scrollOffset as the alpha and navigationAlpha
     * as the base color to ScrollUtils.getColorWithAlpha. A null host, as before attach or after
     * detach, skips the update.
     */
    public void updateNavigationBar() {
        if (host != null) {
            NavigationBarActivity activity = (NavigationBarActivity) host;
            activity.setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(scrollOffset, navigationAlpha));
        }
    }

    /**
     * Opens the profile editor with the current fields under request code 1; case 1 of
     * onActivityResult reads the returned signature, avatar, sex and name.
     */
    private void openEditProfile() {
        Intent intent = new Intent(getActivity(), EditPersonalInfoActivity.class);
        intent.putExtra("extra_role_id", roleId);
        intent.putExtra("extra_signature", signature);
        intent.putExtra("extra_avatar_url", avatarUrl);
        intent.putExtra("extra_name", nickname);
        intent.putExtra("extra_sex", sex);
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_other_people", isOtherUser);
        startActivityForResult(intent, 1);
    }

    /**
     * Handles results by request code; codes 2, 3 and 100, used for fans, followers and the feed
     * list, have no case, so their results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    signature = data.getStringExtra("extra_signature");
                    if (signature == null || signature.isEmpty()) {
                        if (isOtherUser) {
                            signatureTv.setText("暂无签名");
                        } else {
                            signatureTv.setText("编辑签名");
                        }
                    } else {
                        signatureTv.setText(signature);
                    }
                    String avartarUrl2 = data.getStringExtra("extra_avatar_url");

                    // The avatar is reloaded only when its URL changed, which avoids a needless
                    // Glide request and placeholder flash.
                    boolean avatarChanged = !avatarUrl.equals(avartarUrl2);
                    if (avatarChanged) {
                        avatarUrl = avartarUrl2;

                        Glide.with(this).load(AppUtils.appendImageSizeDp(avatarUrl, 60, 60)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_me_avatar).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) host).getBitmapPool())).into(avatarIv);

                    }
                    // A missing "extra_sex" defaults to 1.
                    sex = data.getIntExtra("extra_sex", 1);

                    String oldNickName = nickname;
                    nickname = data.getStringExtra("extra_name");
                    nameTv.setText(nickname);

                    // Passes the nickname from before the edit, with -1 and null for the other
                    // values so that only the edited fields change in storage.
                    updateProfileCounts(oldNickName, -1, -1, -1, null);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    int videoCount = data.getIntExtra("extra_video_count", -1);
                    int imageCount = data.getIntExtra("extra_image_count", -1);
                    // Counts are applied only when both extras are present, since a missing extra
                    // reads as -1; the labels update at once and the stored profile follows
                    // through updateProfileCounts.
                    if (videoCount != -1 && imageCount != -1) {
                        videosCountTv.setText("" + videoCount);
                        photosCountTv.setText("" + imageCount);
                        updateProfileCounts(nickname, imageCount, videoCount, -1, null);
                    }
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful verify request the follow label switches to
                    // cancel-follow, so the next tap on the follow panel unfollows.
                    followOrCancelFollowTv.setText("取消关注");
                    if (fromSource == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    int count = data.getIntExtra("count", 0);
                    // Subtracts the removed favourites from the number on screen; for example a
                    // label of "10" and a count of 3 gives 7. This relies on the label holding a
                    // plain integer, as bindProfile writes it.
                    int favoriteCount = Integer.parseInt(favoritesCountTv.getText().toString()) - count;

                    favoritesCountTv.setText("" + favoriteCount);
                    updateProfileCounts(nickname, -1, -1, favoriteCount, null);
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen image's local path is uploaded as the new background; the upload
                    // callback takes over from there.
                    String path = data.getStringExtra("extra_single_image_path");
                    uploadBackground(path);
                }
                break;
        }
    }

    /**
     * Fetches photo and video counts. For the current role it asks for its own cloud document
     * info, and for another role it sends the target rid and whether relation is 1, which the
     * server receives as the friend flag.
     */
    private void loadFileCounts() {
        if (roleId == ColorfulApplication.getCurrentRole().getId()) {
            CloudDocumentInfoParam param = new CloudDocumentInfoParam(ColorfulApplication.getLoginToken());
            param.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
            param.setUserId(ColorfulApplication.getLoginUserId().toString());
            sendRequest(new CloudDocumentInfoRequest(param, new FolderCountCallback(this, getActivity()), new ErrorCallback(getActivity())), false);
        } else {
            OtherPeopleFileCountParam param = new OtherPeopleFileCountParam(ColorfulApplication.getLoginToken());
            param.setUserId(ColorfulApplication.getLoginUserId().toString());
            param.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
            param.setTargetRid(roleId); //目标用户的id
            param.isFriend(relation== 1);
            sendRequest(new OtherPeopleFileCountRequest(param, new OtherFileCountCallback(this, getActivity()), new ErrorCallback(getActivity())), false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens the screen for one tile or button; the request codes here (1, 2, 3, 5,
        // 6, 7, 100) are the keys onActivityResult switches on.
        switch (v.getId()) {
            case R.id.avatar:
                // Visitors get a full-size image viewer, given the 60x60 dp URL and the original
                // URL, while the owner opens the profile editor.
                if (isOtherUser) {
                    // 跳转至照片浏览界面
                    AppUtils.viewSingleImage(getActivity(), AppUtils.appendImageSizeDp(this.avatarUrl, 60, 60), this.avatarUrl, 0, true);
                } else {
                    openEditProfile();
                }
                break;
            case R.id.fans:
                Intent intentFans = new Intent(getActivity(), FansActivity.class);
                intentFans.putExtra("extra_role_id", roleId);
                startActivityForResult(intentFans, 3);
                break;
            case R.id.followers:
                Intent intentFollowers = new Intent(getActivity(), FollowersActivity.class);
                intentFollowers.putExtra("extra_role_id", roleId);
                startActivityForResult(intentFollowers, 2);
                break;
            case R.id.photos:
                Intent intentPhotos = null;

                // The owner gets MyAllVideoActivity for both photos and videos, with FolderType 1
                // or 2 selecting the kind; visitors get a separate list told whether they are a
                // friend. Both use request code 5, which updates the counts.
                if (roleId == ColorfulApplication.getCurrentRole().getId()) {
                    intentPhotos = new Intent(getActivity(), MyAllVideoActivity.class);
                } else {
                    intentPhotos = new Intent(getActivity(), MyPhotoActivity.class);
                    intentPhotos.putExtra("is_friend", relation == 1);
                    intentPhotos.putExtra("extra_title", "照片");
                }

                intentPhotos.putExtra("extra_role_id", roleId);
                intentPhotos.putExtra("FolderType", 1);
                startActivityForResult(intentPhotos, 5);
                break;
            case R.id.videos:
                Intent intentVideos = null;
                if (roleId == ColorfulApplication.getCurrentRole().getId()) {
                    intentVideos = new Intent(getActivity(), MyAllVideoActivity.class);
                } else {
                    intentVideos = new Intent(getActivity(), MyVideoActivity.class);
                    intentVideos.putExtra("is_friend", relation == 1);
                    intentVideos.putExtra("extra_title", "视频");
                }
                intentVideos.putExtra("extra_role_id", roleId);
                intentVideos.putExtra("FolderType", 2);
                startActivityForResult(intentVideos, 5);
                break;
            case R.id.feedsCountTv:
                Intent otherIntent = new Intent(host, FeedListActivity.class);
                otherIntent.putExtra("type", 2);
                otherIntent.putExtra("id", roleId);
                otherIntent.putExtra("name", nickname);
                otherIntent.putExtra("extra_title", "动态");
                startActivityForResult(otherIntent, 100);
                break;
            case R.id.favorites:
                Intent intentFavorites = new Intent(host, CollectActivity.class);
                startActivityForResult(intentFavorites, 7);
                break;

            case R.id.avatarBgIv:
                // The background tap offers one menu item to change the page background; the
                // dialog listener receives the builder.
                final CommonListDialogBuilder builder = new CommonListDialogBuilder().show(getActivity());
                builder.addItem("更换主页背景", new DialogClickListener(this, builder));
                break;
            case R.id.nameAndSignature:
                if (!isOtherUser)
                    openEditProfile();
                break;
            case R.id.rl_activity:
                if (profileResponse != null && profileResponse.getRoles() != null ) {
                    UserRole profile = profileResponse.getRoles();
                    startActivity(MyActivitiesActivity.createIntent(getActivity(), profile.getInterestId(),profile.getId() , profile.getUid() ));
                }

                break;
            case R.id.clubs:
                Intent clubIntent = new Intent(getActivity(), MyClubActivity.class);
                clubIntent.putExtra("extra_title", "俱乐部");
                clubIntent.putExtra("id", roleId);
                startActivity(clubIntent);
                break;
            case R.id.rlNewsComment:
                startActivity(new Intent(getActivity(), FeedCommentListActivity.class));
                break;
            case R.id.rlJoinedWorld:
                Intent intent = new Intent(getActivity(), JoinedWorldListActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("user_sex", sex);
                startActivity(intent);
                break;
            case R.id.cycling:
                // 跳转至骑行记录界面
                if (isSelfCycling) {
                    if (AppUtils.checkGpsEnabled(getActivity())) {
                        openCyclingRecord();
                    }
                } else {
                    openCyclingRecord();
                }
                break;
            case R.id.sacn_rl: {
                if (profileResponse != null && profileResponse.getRoles() != null ) {
                    UserRole profile = profileResponse.getRoles();
                    Intent intent2 = new Intent(getActivity(), ScanImageActivity.class);
                    intent2.putExtra("role_name",profile.getNickname() );
                    intent2.putExtra("role_interest_name",profile.getInterestName() );
                    intent2.putExtra("role_interest_id",profile.getInterestId() );
                    intent2.putExtra("role_id", profile.getId());
                    intent2.putExtra("role_img", profile.getImgPath());
                    startActivity(intent2);
                }


                break;
            }
            case R.id.llBeFriendOrChat:
                // Chat needs the contact filled by bindProfile. Relation 3 opens friend
                // verification under code 6, relation 2 sends a friend application directly, and
                // -1 does nothing.
                if (isFriend) {
                    Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                    chatIntent.putExtra("from", 1);
                    chatIntent.putExtra("contact", contact);
                    chatIntent.putExtra("type", 1);
                    startActivity(chatIntent);
                } else {
                    if (relation == 3) {
                        // 跳转至互加好友界面
                        Intent intent1 = new Intent(getActivity(), VerifyActivity.class);
                        intent1.putExtra("role_id", roleId);
                        startActivityForResult(intent1, 6);
                    } else if (relation == 1) {
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("from", 1);
                        chatIntent.putExtra("contact", contact);
                        chatIntent.putExtra("type", 1);
                        startActivity(chatIntent);
                    }else if (relation == 2){
                           requestRoleProfile(roleId);
                    }
                }
                break;
            case R.id.llFollowOrCancelFollow:
                // Decides the action by comparing the label text; a label other than follow or
                // cancel-follow makes the tap do nothing.
                if (followOrCancelFollowTv.getText().equals("关注")) {
                    // 关注
                    followRole(roleId);
                } else if (followOrCancelFollowTv.getText().equals("取消关注")) {
                    // 取消关注
                    unfollowRole(roleId);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the main screen the navigation bar is set transparent with no title and a settings
        // icon, since the page draws its own header over the background image.
        if (host instanceof MainActivity)  {
            MainActivity activity = (MainActivity) host;
            activity.setNavigationBarTransparent();
            activity.setNavigationTitle("");
            activity.setNavigationRightIcon(R.drawable.title_settings_selector);
        }
        contact = new Contact();
        // Arguments come under "roleId", "nickname", "wheat" and "from"; getArguments() must be
        // set before the view is created.
        roleId = getArguments().getLong("roleId");
        nickname = getArguments().getString("nickname");
        isFriend = getArguments().getBoolean("wheat");
        fromSource = getArguments().getInt("from");
        rootView = this.inflater.inflate(R.layout.fragment_me_3nd, container, false);

        backgroundIv = (ImageView) rootView.findViewById(R.id.avatarBgIv);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundIv.getLayoutParams();
        // Sizes the background to 0.8333 of the display width and keeps that height in
        // backgroundHeight.
        params.height = (int) (AppUtils.getDisplayMetrics(getActivity()).widthPixels * 0.8333);
        backgroundHeight = params.height;
        backgroundIv.setLayoutParams(params);
        fansTv = (TextView) rootView.findViewById(R.id.fans);
        followingTv = (TextView) rootView.findViewById(R.id.followers);
        nameTv = (TextView) rootView.findViewById(R.id.name);
        signatureTv = (TextView) rootView.findViewById(R.id.signature);
        avatarIv = (ImageView) rootView.findViewById(R.id.avatar);
        sexIv = (ImageView) rootView.findViewById(R.id.ivSex);
        favoritesPanel = rootView.findViewById(R.id.favoritesPanel);
        beFriendOrChatPanel = rootView.findViewById(R.id.llBeFriendOrChat);
        beFriendOrChatTv = (TextView) rootView.findViewById(R.id.beFriendOrChat);
        followPanel = rootView.findViewById(R.id.llFollowOrCancelFollow);
        followOrCancelFollowTv = (TextView) rootView.findViewById(R.id.followOrCancelFollow);
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollView);
        bottomBar = rootView.findViewById(R.id.bottomBar);
        photosCountTv = (TextView) rootView.findViewById(R.id.photosCountTv);
        videosCountTv = (TextView) rootView.findViewById(R.id.videosCountTv);
        feedsCountTv = (TextView) rootView.findViewById(R.id.feedsCountTv);
        favoritesCountTv = (TextView) rootView.findViewById(R.id.favoritesCountTv);
        clubCountTv = (TextView) rootView.findViewById(R.id.clubCountTv);
        commentCountTv = (TextView) rootView.findViewById(R.id.commentTv);
        worldCountTv = (TextView) rootView.findViewById(R.id.worldTv);
        scrollView.setScrollViewCallbacks(this);
        favoritesPanel.setOnClickListener(this);
        beFriendOrChatPanel.setOnClickListener(this);
        // A known friend never needs the follow control, so the divider and follow panel are
        // hidden before any profile is bound.
        if (isFriend) {
            rootView.findViewById(R.id.divider).setVisibility(View.GONE);
            followPanel.setVisibility(View.GONE);
        }
        followPanel.setOnClickListener(this);
        rootView.findViewById(R.id.fans).setOnClickListener(this);
        rootView.findViewById(R.id.followers).setOnClickListener(this);
        rootView.findViewById(R.id.feedsCountTv).setOnClickListener(this);
        rootView.findViewById(R.id.photos).setOnClickListener(this);
        rootView.findViewById(R.id.videos).setOnClickListener(this);
        rootView.findViewById(R.id.favorites).setOnClickListener(this);
        rootView.findViewById(R.id.clubs).setOnClickListener(this);
        rootView.findViewById(R.id.sacn_rl).setOnClickListener(this);
        rootView.findViewById(R.id.rlNewsComment).setOnClickListener(this);
        rootView.findViewById(R.id.userInfoPanel).setOnClickListener(this);
        rootView.findViewById(R.id.rl_activity).setOnClickListener(this);

        // Only sport type 1 shows cycling, and the current role's own page on the main screen
        // hides it. Any other sport hides it, and a null interest leaves the layout default with
        // no click listener.
        if (ColorfulApplication.getCurrentRole().getInterest() != null) {
            // 1：骑行
            Integer type = ColorfulApplication.getCurrentRole().getInterest().getSport();
            if (type != null && type == 1) {
                if (roleId == ColorfulApplication.getCurrentRole().getId() && getActivity() instanceof MainActivity)  {
                    rootView.findViewById(R.id.cycling).setVisibility(View.GONE);
                    isSelfCycling = true;
                } else {
                    if (roleId == ColorfulApplication.getCurrentRole().getId()) {
                        isSelfCycling = true;
                    }
                    rootView.findViewById(R.id.cycling).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.cycling).setOnClickListener(this);
                }
            } else {
                rootView.findViewById(R.id.cycling).setVisibility(View.GONE);
            }
        }

        rootView.findViewById(R.id.rlJoinedWorld).setOnClickListener(this);
        // Listens for the UPDATE action on the local broadcast manager and for contact changes;
        // both are removed again in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        updateReceiver = new FlagBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("im.velnetro.colorful.MeFragment2nd.UPDATE");
        broadcastManager.registerReceiver(updateReceiver, filter);
        DbContactManager.getInstance().addListener(this);

        errorPage = (LinearLayout) rootView.findViewById(R.id.error_page);
        // The error page gets a reload view whose retry listener receives this fragment.
        View view = EmptyViewUtils.createEmptyViewWithAction(this.inflater, R.drawable.re_load,
                "加载失败，请重新加载", new RetryClickListener(this), "重新加载");
        errorPage.addView(view);

        loadLocalProfile();
        return rootView;
    }

    /**
     * Stops contact notifications and cancels any running task with interrupt, then unregisters
     * the broadcast receiver after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        DbContactManager.getInstance().removeListener(this);
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (saveProfileTask != null) {
            saveProfileTask.cancel(true);
        }
        if (folderLoadTask != null) {
            folderLoadTask.cancel(true);
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
        broadcastManager.unregisterReceiver(updateReceiver);
    }

    /**
     * Reloads the profile without an error display when the fragment becomes visible again, if a
     * reload is pending and no request is already running.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && pendingReload && !requestInFlight) {
            pendingReload = false;
            requestRoleInfo(roleId, nickname, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking applies only to the user's own profile; onResume starts the same
        // page name under the same condition.
        if (!isOtherUser)
            MobclickAgent.onPageEnd("MyHomePage");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follows the same pending-reload rule as onHiddenChanged, covering a return to the
        // fragment by resume instead of by being unhidden.
        if (pendingReload && !requestInFlight) {
            pendingReload = false;
            requestRoleInfo(roleId, nickname, false);
        }
        if (!isOtherUser) {
            MobclickAgent.onPageStart("MyHomePage");
        }
    }

}
