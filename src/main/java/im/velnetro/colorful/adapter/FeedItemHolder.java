package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.LinkMovement;

class FeedItemHolder {
    public ImageView avatar;
    public ImageView officialMark;
    public TextView name;
    public TextView level;
    public TextView sex;
    public TextView time;
    public TextView location;
    public TextView digg, comment, repost;
    public ImageView share;
    public LinearLayout bottomLayout;
    public TextView text;
    public TextView resend, delete;
    public ImageView picture, picture2, picture3, picture4, picture5, picture6, picture7, picture8, picture9;

    public TextView title, content;
    public LinearLayout newsContent;

    public LinearLayout repostContainer;
    public TextView repostText;

    public View placeholderView;

    public View sendFailView;

    public FeedItemHolder(CircleListAdapter parent, int type, View converView) {
        this.parent = parent;
        if (type != 0) {
            avatar = (ImageView) converView.findViewById(R.id.ivAvatar);
            officialMark = (ImageView) converView.findViewById(R.id.official_mark);
            name = (TextView) converView.findViewById(R.id.tvName);
            sex = (TextView) converView.findViewById(R.id.tvSex);
            level = (TextView) converView.findViewById(R.id.tvLevel);
            time = (TextView) converView.findViewById(R.id.tvTime);
            location = (TextView) converView.findViewById(R.id.tvLocation);

            digg = (TextView) converView.findViewById(R.id.tvDigg);
            comment = (TextView) converView.findViewById(R.id.tvComment);
            repost = (TextView) converView.findViewById(R.id.tvRepost);

            share = (ImageView) converView.findViewById(R.id.ivShare);

            bottomLayout = (LinearLayout) converView.findViewById(R.id.layoutBottom);

            resend = (TextView) converView.findViewById(R.id.tvReSend);
            delete = (TextView) converView.findViewById(R.id.tvDelete);

            sendFailView = converView.findViewById(R.id.feed_send_fail_v);
        }
        switch (type) {
            case 0:
                placeholderView = new View(parent.activity);
                break;
            case 3:
            case 26:
                title = (TextView) converView.findViewById(R.id.tvTitle);
                content = (TextView) converView.findViewById(R.id.tvContent);
                newsContent = (LinearLayout) converView.findViewById(R.id.llNewsContent);
            case 2:
                picture = (ImageView) converView.findViewById(R.id.ivPicture);
            case 1:
                text = (TextView) converView.findViewById(R.id.tvText);
                text.setMovementMethod(LinkMovement.getInstance());
                break;
            case 12:
                picture9 = (ImageView) converView.findViewById(R.id.ivPicture9);
            case 11:
                picture8 = (ImageView) converView.findViewById(R.id.ivPicture8);
            case 10:
                picture7 = (ImageView) converView.findViewById(R.id.ivPicture7);
            case 9:
                picture6 = (ImageView) converView.findViewById(R.id.ivPicture6);
            case 8:
                picture5 = (ImageView) converView.findViewById(R.id.ivPicture5);
            case 7:
                picture4 = (ImageView) converView.findViewById(R.id.ivPicture4);
            case 6:
                picture3 = (ImageView) converView.findViewById(R.id.ivPicture3);
            case 5:
                picture2 = (ImageView) converView.findViewById(R.id.ivPicture2);
            case 4:
                picture = (ImageView) converView.findViewById(R.id.ivPicture);
                text = (TextView) converView.findViewById(R.id.tvText);
                text.setMovementMethod(LinkMovement.getInstance());
                break;
            case 22:
                picture9 = (ImageView) converView.findViewById(R.id.ivPicture9);
            case 21:
                picture8 = (ImageView) converView.findViewById(R.id.ivPicture8);
            case 20:
                picture7 = (ImageView) converView.findViewById(R.id.ivPicture7);
            case 19:
                picture6 = (ImageView) converView.findViewById(R.id.ivPicture6);
            case 18:
                picture5 = (ImageView) converView.findViewById(R.id.ivPicture5);
            case 17:
                picture4 = (ImageView) converView.findViewById(R.id.ivPicture4);
            case 16:
                picture3 = (ImageView) converView.findViewById(R.id.ivPicture3);
            case 15:
                picture2 = (ImageView) converView.findViewById(R.id.ivPicture2);
            case 14:
                picture = (ImageView) converView.findViewById(R.id.ivPicture);
                break;
            case 23:
                picture = (ImageView) converView.findViewById(R.id.ivPicture);
            case 24:
            case 25:
                picture = (ImageView) converView.findViewById(R.id.ivPicture);
                title = (TextView) converView.findViewById(R.id.tvTitle);
                content = (TextView) converView.findViewById(R.id.tvContent);
                newsContent = (LinearLayout) converView.findViewById(R.id.llNewsContent);
                break;
            default:
                break;
        }

        if (type == 13 || type == 14 || type == 15 || type == 16 || type == 17 || type == 18 || type == 19 || type == 20
                || type == 21 || type == 22|| type == 23|| type == 24|| type == 25) {
            repostContainer = (LinearLayout) converView.findViewById(R.id.repostContainer);
            repostText = (TextView) converView.findViewById(R.id.tvRepostText);
            repostText.setMovementMethod(LinkMovement.getInstance());
            text = (TextView) converView.findViewById(R.id.tvText);
            text.setMovementMethod(LinkMovement.getInstance());
        }
    }

    final CircleListAdapter parent;
}
