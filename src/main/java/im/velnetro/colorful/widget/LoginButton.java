/*
 * Button that starts an SDK authorization when tapped, after first passing the tap to an optional
 * external listener. setWeiboAuthInfo2 must be called before the first click, because the auth
 * handler is built on that click from the stored auth info and the context must be an Activity.
 * The hosting Activity must forward onActivityResult here so the handler can finish the flow.
 */
package im.velnetro.colorful.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 功能描述：登录按钮
 */
public class LoginButton extends Button implements View.OnClickListener {
	private Context context;
	private View.OnClickListener externalClickListener;
	private com.sina.weibo.sdk.a.a.a_2 ssoHandler;
	private com.sina.weibo.sdk.a.a_2 authInfo;
	private com.sina.weibo.sdk.a.c_2 authListener;
	
	public LoginButton(Context context) {
	    this(context, null);
	}
	
	public LoginButton(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}
	
	public LoginButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * The button listens to its own clicks, so callers who want a callback use
	 * setExternalOnClickListener; calling setOnClickListener would replace this listener.
	 */
	private void init(Context context) {
		this.context = context;
		
		setOnClickListener(this);
		setStyle(1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	public void setWeiboAuthInfo2(com.sina.weibo.sdk.a.a_2 mAuthInfo, com.sina.weibo.sdk.a.c_2 mAuthListener) {
		this.authInfo = mAuthInfo;
		this.authListener = mAuthListener;
	}
	
	@Override
	public void onClick(View v) {
		if (externalClickListener != null) {
		    externalClickListener.onClick(v);
		}
		
		// The handler is built once and reused on later clicks; while no auth info has been set it
		// stays null and only a log line is written.
		if (ssoHandler == null && authInfo != null) {
			ssoHandler = new com.sina.weibo.sdk.a.a.a_2((Activity) context, authInfo);
		}
		
		if (ssoHandler != null) {
			ssoHandler.a(authListener);
		} else {
			com.sina.weibo.sdk.c.f_2.c("LoginButton", "Please setWeiboAuthInfo(...) for first");
		}
	}
	
	public void setExternalOnClickListener(View.OnClickListener l) {
		externalClickListener = l;
	}

	public void setStyle(int style) {
	}
}
