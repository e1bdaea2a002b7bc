/*
 * Footer view for paged lists with three states. Loading shows a progress bar, TheEnd shows a text
 * message, and Idle hides the whole footer. setState applies a state at once, and setStateDelayed
 * posts a FooterStateTask on the footer view to apply it later.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class LoadingFooter {

	protected View footerView;

	protected LoadingFooterState state = LoadingFooterState.Idle;

	private ProgressBar progressBar; // 进度条

	protected TextView textView; // 提示文字，如“已经到最后了”

	private long animDuration;

	public LoadingFooter(Context context) {

        // Inflated without a parent; the caller adds getView() to its list.
        footerView = LayoutInflater.from(context).inflate(R.layout.loading_footer, null); //加载布局
        footerView.setOnClickListener(new FooterClickListener(this));

        // progressBar
        progressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);

        // textView
        textView = (TextView) footerView.findViewById(R.id.textView);

        animDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The footer is hidden here directly because the next setState(Idle) returns early: state
        // already starts as Idle.
        footerView.setVisibility(View.GONE);
        setState(LoadingFooterState.Idle);
    }

	public View getView() {
		return footerView;
	}

	public void setState(LoadingFooterState status) {
		// Repeating the current state is a no-op, so views and animations aren't reset.
		if (state == status) {
			return;
		}
		state = status;
		// Made visible first; the Idle branch hides it again.
		footerView.setVisibility(View.VISIBLE);
		switch (status) {
		case Loading:
            //实现上拉加载的状态
			textView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			break;
		case TheEnd:
			textView.setVisibility(View.VISIBLE);
			// The text fade uses ViewPropertyAnimator.withLayer, which needs API 16 or later;
			// older devices show the text without animation.
			if (Build.VERSION.SDK_INT >= 16) {
				textView.animate().withLayer().alpha(1).setDuration(animDuration);
			}
			progressBar.setVisibility(View.GONE);
			break;
		default:
			footerView.setVisibility(View.GONE);
			break;
		}
	}

	public void setStateDelayed(final LoadingFooterState status, long delayMillis) {
		// A later direct setState can be overwritten when this task fires.
		footerView.postDelayed(new FooterStateTask(this, status), delayMillis);
	}

	public LoadingFooterState getState() {
		return state;
	}
}
