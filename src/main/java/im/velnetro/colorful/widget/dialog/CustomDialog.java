/*
 * Dialog shell with a title bar, a content slot and a two-button panel, all taken from one
 * inflated layout. The constructor inflates the layout and caches its parts. Callers then fill the
 * slot with inflateCustomView and turn on the title and buttons through the setters, each of which
 * also reveals the dividers and panel it needs. inflateCustomView posts a DialogResizer that sizes
 * the window, with ratio as the height cap.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class CustomDialog extends Dialog {
    /**
     * Default height cap as a fraction of screen height: 1920 px × 0.63 gives 1209 px.
     */
    private static float defaultRatio = 0.63F;
    private TextView titleView;
    private View titleDivider;
    private Button positiveButton;
    private Button negativeButton;
    private View buttonDivider;
    private View divider;
    private View buttonPanel;
    private View customView;
    /**
     * Package-visible so DialogResizer can read its laid-out height.
     */
    View rootView;
    private Context context;
    float ratio;

    public CustomDialog(Context context) {
        this(context, defaultRatio);
    }

    public CustomDialog(Context context, float ratio) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.ratio = ratio;
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_view, (ViewGroup) null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.titleDivider = this.rootView.findViewById(R.id.titleDivider);
        this.positiveButton = (Button) this.rootView.findViewById(R.id.button);
        this.negativeButton = (Button) this.rootView.findViewById(R.id.button2);
        this.buttonDivider = this.rootView.findViewById(R.id.btnDivider);
        this.divider = this.rootView.findViewById(R.id.divider);
        this.buttonPanel = this.rootView.findViewById(R.id.buttonPanel);
        this.setContentView(this.rootView);
        // Neither back nor an outside touch closes the dialog, so it only goes away through
        // explicit dismiss calls, such as those made by button listeners.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public View getCustomView() {
        return this.customView;
    }

    public View inflateCustomView(int layoutRes) {
        // Passing the FrameLayout as root attaches the new content to it, and LayoutInflater then
        // returns that FrameLayout. customView is therefore the container, and findViewById on it
        // reaches the inflated children.
        this.customView = LayoutInflater.from(this.context).inflate(layoutRes, (FrameLayout) this.findViewById(R.id.customView));
        // Posting defers the resize until after layout, so rootView.getHeight reflects the new
        // content.
        this.rootView.post(new DialogResizer(this));
        return this.customView;
    }

    /**
     * Sets only the listener, so the button keeps its layout label while the divider and button
     * panel become visible.
     */
    public void setPositiveListener( View.OnClickListener listener) {
        this.positiveButton.setOnClickListener(listener);
        this.divider.setVisibility(View.VISIBLE);
        this.buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleDivider.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton( String text,  View.OnClickListener listener) {
        this.positiveButton.setText(text);
        this.positiveButton.setOnClickListener(listener);
        this.divider.setVisibility(View.VISIBLE);
        this.buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setPositiveText( String text) {
        this.positiveButton.setText(text);
        this.divider.setVisibility(View.VISIBLE);
        this.buttonPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the positive setters, the negative setters also reveal the button itself and its
     * separator.
     */
    public void setNegativeButton( String text,  View.OnClickListener listener) {
        this.negativeButton.setText(text);
        this.negativeButton.setOnClickListener(listener);
        this.negativeButton.setVisibility(View.VISIBLE);
        this.buttonDivider.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setNegativeText( String text) {
        this.negativeButton.setText(text);
        this.negativeButton.setVisibility(View.VISIBLE);
        this.buttonDivider.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.buttonPanel.setVisibility(View.VISIBLE);
    }
}
