// Stand-in for xUtils (not served by any registry reached here): the handle of a request started by
// HttpUtils. It hands every callback to Android's main thread: cancel() cancels the OkHttp call and
// reports onCancelled, setRequestCallBack(callback) swaps the callback that receives what is still
// to come (null: nobody), e() tells whether the request is over (done, failed or cancelled).
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Call;

public class HttpHandler<T> {

	/** Least time between two onLoading reports, except the last one. */
	private static final long LOADING_INTERVAL_MS = 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile RequestCallBack<T> callBack;

	private volatile Call call;

	private volatile boolean cancelled;

	private volatile boolean finished;

	private long lastLoadingTime;

	HttpHandler(RequestCallBack<T> callBack) {
		this.callBack = callBack;
	}

	/** Cancels the request; the callback gets onCancelled and nothing after it. */
	public void cancel() {
		if (cancelled) {
			return;
		}
		cancelled = true;
		if (call != null) {
			call.cancel();
		}
		if (!finished) {
			finished = true;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					RequestCallBack<T> cb = callBack;
					if (cb != null) {
						cb.onCancelled();
					}
				}
			});
		}
	}

	/** Replaces the callback of the request. */
	public void setRequestCallBack(RequestCallBack<T> callBack) {
		this.callBack = callBack;
	}

	public boolean e() {
		return finished;
	}

	boolean isCancelled() {
		return cancelled;
	}

	/** Reports onStart, then runs the call on OkHttp's dispatcher. */
	void start(Call call, com.squareup.okhttp.Callback responseCallback) {
		this.call = call;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				RequestCallBack<T> cb = callBack;
				if (!cancelled && cb != null) {
					cb.onStart();
				}
			}
		});
		call.enqueue(responseCallback);
	}

	void loading(final long total, final long current, final boolean isUploading) {
		long now = System.currentTimeMillis();
		if (current < total && now - lastLoadingTime < LOADING_INTERVAL_MS) {
			return;
		}
		lastLoadingTime = now;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				RequestCallBack<T> cb = callBack;
				if (!cancelled && cb != null) {
					cb.onLoading(total, current, isUploading);
				}
			}
		});
	}

	void success(final ResponseInfo<T> responseInfo) {
		finished = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				RequestCallBack<T> cb = callBack;
				if (!cancelled && cb != null) {
					cb.onSuccess(responseInfo);
				}
			}
		});
	}

	void failure(final HttpException error, final String msg) {
		finished = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				RequestCallBack<T> cb = callBack;
				if (!cancelled && cb != null) {
					cb.onFailure(error, msg);
				}
			}
		});
	}
}
