package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.company.R;

class EmotionToggleClickListener implements View.OnClickListener {

    final ArticeInfoFragment fragment;

    EmotionToggleClickListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.emojiconsContainer.getVisibility() == View.VISIBLE) {
            fragment.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            fragment.emojiconsContainer.setVisibility(View.GONE);
        }
        fragment.commentEditText.requestFocus();
    }
}
