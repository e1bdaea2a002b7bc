/*
 * Fills CollectDetailActivity's content area with the saved item, building a different view for
 * each collect type. Every handled message reads activity.collect and ignores the message itself,
 * so collect must be set before the first message is sent, and each message appends another view.
 * The image and voice views get click listeners that hold this handler and reach the activity
 * through it. The voice branch also stores its VoiceImageView in activity.voiceView, which the
 * click and completion listeners later animate.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.widget.LinkMovement;
import im.velnetro.colorful.widget.VoiceImageView;

/**
 * CollectDetailActivity增加内容
 */
class CollectDetailHandler extends Handler {

    final CollectDetailActivity activity;

    CollectDetailHandler(CollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Type 1 is text, 2 an image, 3 a voice clip and 4 a video thumbnail. Any other type adds
        // nothing.
        switch (activity.collect.getType()) {
            case 1:
                TextView tv = new EmojiconTextView(activity.getApplicationContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                        .getDimensionPixelSize(R.dimen.new_text_size_medium));
                tv.setTextColor(activity.getResources().getColor(R.color.black));
                // Links in the text are coloured, and LinkMovement makes them tappable inside the
                // TextView.
                Spanned span = TextUtil.colorLinks(activity.collect.getText(), R.color.blue_link_color);
                tv.setMovementMethod(LinkMovement.getInstance());
                tv.setText(span);
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.contentLayout.addView(tv, lpp);
                break;
            case 2:
                ImageView imageView = new ImageView(activity.getApplicationContext());
                // The shown size comes from parseImageSize on the URL. Element 0 is used as the
                // width and element 1 as the height, and FIT_XY stretches the picture to exactly
                // that box.
                int[] imageSize = activity.parseImageSize(activity.collect.getImageUrl());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageSize[0], imageSize[1]);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(activity)
                        .load(activity.collect.getImageUrl())
                        .into(imageView);
                activity.contentLayout.addView(imageView, lp);
                imageView.setOnClickListener(new CollectImageClickListener(this));
                break;
            case 3:
                LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View inflate = activity.mLayoutInflater.inflate(R.layout.collect_voice, null);
                TextView voiceLengthView = (TextView) inflate.findViewById(R.id.tvVoiceLength);
                // This view must be assigned before any click or completion callback, because both
                // call stopAnimation on it.
                activity.voiceView = (VoiceImageView) inflate.findViewById(R.id.voice_ivImg);
                activity.voiceView.setOnClickListener(new CollectVoiceClickListener(this));
                int voiceLength = activity.collect.getVoiceLength();
                // The length is shown as seconds padded to two digits: 7 becomes "00:07" and 42
                // becomes "00:42".
                if(voiceLength >= 10) {
                    voiceLengthView.setText("00:" + voiceLength);
                } else {
                    voiceLengthView.setText("00:0" + voiceLength);
                }
                activity.contentLayout.addView(inflate, lpp1);
                break;
            case 4:
                // The video thumbnail is a fixed 103 by 58 dp box, and centerCrop fills it without
                // distortion.
                LinearLayout.LayoutParams lpp2 = new LinearLayout.LayoutParams
                        (DisplayUtils.dpToPx(103f), DisplayUtils.dpToPx(58f));
                View inflate1 = activity.mLayoutInflater.inflate(R.layout.collect_video, null);
                ImageView videoImage = (ImageView) inflate1.findViewById(R.id.video_iv);
                Glide.with(activity)
                        .load(activity.collect.getVideoImageUrl())
                        .placeholder(R.drawable.default_video)
                        .centerCrop()
                        .into(videoImage);
                activity.contentLayout.addView(inflate1, lpp2);
                break;
        }
    }

}
