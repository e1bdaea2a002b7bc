// Stand-in for xUtils (not served by any registry reached here): the stand-in's own plumbing behind
// HttpUtils (no xUtils name). It builds the OkHttp 2.7.5 request from RequestParams (headers; form
// fields as a url-encoded body, or multipart/form-data when files are added), counts the bytes
// sent or received for onLoading, and ends the HttpHandler with the result: the body text for
// send(), the written file for download(); an HTTP status of 300 and above, or an I/O error, ends
// it with an HttpException.
package com.lidroid.xutils.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class OkHttpTransport {

	private static final Pattern FILE_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");

	private OkHttpTransport() {
	}

	public static HttpHandler<String> send(OkHttpClient client, HttpRequest.HttpMethod method, String url,
			RequestParams params, RequestCallBack<String> callBack) {
		final HttpHandler<String> handler = new HttpHandler<String>(callBack);
		Request.Builder builder = new Request.Builder().url(url);
		if (params != null) {
			for (Map.Entry<String, String> header : params.headers) {
				builder.addHeader(header.getKey(), header.getValue());
			}
		}
		builder.method(method.name(), new ProgressRequestBody(buildBody(params), handler));
		handler.start(client.newCall(builder.build()), new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				fail(handler, e);
			}

			@Override
			public void onResponse(Response response) {
				try {
					if (!response.isSuccessful()) {
						response.body().close();
						failStatus(handler, response);
						return;
					}
					String text = response.body().string();
					handler.success(new ResponseInfo<String>(text, response.code()));
				} catch (IOException e) {
					fail(handler, e);
				}
			}
		});
		return handler;
	}

	public static HttpHandler<File> download(OkHttpClient client, String url, String target,
			boolean autoResume, final boolean autoRename, RequestCallBack<File> callBack) {
		final HttpHandler<File> handler = new HttpHandler<File>(callBack);
		final File file = new File(target);
		final long existing = autoResume && file.exists() ? file.length() : 0;
		Request.Builder builder = new Request.Builder().url(url);
		if (existing > 0) {
			builder.header("Range", "bytes=" + existing + "-");
		}
		handler.start(client.newCall(builder.build()), new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				fail(handler, e);
			}

			@Override
			public void onResponse(Response response) {
				try {
					if (!response.isSuccessful()) {
						response.body().close();
						failStatus(handler, response);
						return;
					}
					boolean append = existing > 0 && response.code() == 206;
					long current = append ? existing : 0;
					long length = response.body().contentLength();
					long total = length < 0 ? -1 : current + length;
					File parent = file.getAbsoluteFile().getParentFile();
					if (parent != null && !parent.exists()) {
						parent.mkdirs();
					}
					InputStream in = response.body().byteStream();
					OutputStream out = new FileOutputStream(file, append);
					try {
						byte[] buffer = new byte[8192];
						int read;
						while ((read = in.read(buffer)) != -1) {
							if (handler.isCancelled()) {
								return;
							}
							out.write(buffer, 0, read);
							current += read;
							handler.loading(total, current, false);
						}
					} finally {
						out.close();
						in.close();
					}
					File result = file;
					if (autoRename) {
						String disposition = response.header("Content-Disposition");
						Matcher matcher = disposition == null ? null : FILE_NAME.matcher(disposition);
						if (matcher != null && matcher.find()) {
							File renamed = new File(file.getAbsoluteFile().getParentFile(), matcher.group(1));
							if (file.renameTo(renamed)) {
								result = renamed;
							}
						}
					}
					handler.success(new ResponseInfo<File>(result, response.code()));
				} catch (IOException e) {
					fail(handler, e);
				}
			}
		});
		return handler;
	}

	private static RequestBody buildBody(RequestParams params) {
		if (params == null || (params.bodyParams.isEmpty() && params.fileParams.isEmpty())) {
			return RequestBody.create(null, new byte[0]);
		}
		if (params.fileParams.isEmpty()) {
			FormEncodingBuilder form = new FormEncodingBuilder();
			for (Map.Entry<String, String> field : params.bodyParams) {
				form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
			}
			return form.build();
		}
		MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (Map.Entry<String, String> field : params.bodyParams) {
			multipart.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
		}
		for (Map.Entry<String, File> part : params.fileParams) {
			File f = part.getValue();
			String type = URLConnection.guessContentTypeFromName(f.getName());
			multipart.addFormDataPart(part.getKey(), f.getName(),
					RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
		}
		return multipart.build();
	}

	private static void fail(HttpHandler<?> handler, IOException e) {
		if (handler.isCancelled()) {
			return;
		}
		String msg = e.getMessage() != null ? e.getMessage() : e.toString();
		handler.failure(new HttpException(msg, e), msg);
	}

	private static void failStatus(HttpHandler<?> handler, Response response) {
		String msg = response.code() + " " + response.message();
		handler.failure(new HttpException(msg, null), msg);
	}

	/** Passes the body through, reporting the bytes written so far as upload progress. */
	private static final class ProgressRequestBody extends RequestBody {

		private final RequestBody body;

		private final HttpHandler<?> handler;

		ProgressRequestBody(RequestBody body, HttpHandler<?> handler) {
			this.body = body;
			this.handler = handler;
		}

		@Override
		public MediaType contentType() {
			return body.contentType();
		}

		@Override
		public long contentLength() throws IOException {
			return body.contentLength();
		}

		@Override
		public void writeTo(BufferedSink sink) throws IOException {
			final long total = contentLength();
			BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
				private long written;

				@Override
				public void write(Buffer source, long byteCount) throws IOException {
					super.write(source, byteCount);
					written += byteCount;
					handler.loading(total, written, true);
				}
			});
			body.writeTo(counting);
			counting.flush();
		}
	}
}
