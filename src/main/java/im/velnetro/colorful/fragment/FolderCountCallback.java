/*
 * Turns the reply to the folder listing request into the photo and video counts on the profile
 * page. It sums file numbers across all folders by type, with type 1 feeding the photo count and
 * type 2 the video count, and writes both to their views. Other folder types are ignored.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.db.bean.DocumentInfo;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse;

/**
 * Handles the responses to the file count request. This is used for loading the
 * file count of personal page from server.
 * 
 */
class FolderCountCallback extends ResponseCallback<CloudDocumentInfoResponse>
{
	final ProfileFragment fragment;

	FolderCountCallback(final ProfileFragment fragment, final Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(CloudDocumentInfoResponse response)
	{
		super.onResponse(response);
		// When the response is null or not successful the views keep whatever they showed before.
		if (response != null && response.isRet())
		{
			int videoCount = 0;
			int photoCount = 0;
			for (DocumentInfo documentInfo : response.getData().getFolderList())
			{
				if (documentInfo.getFolderType() == 1)
				{
					// Sums over folders: two type 1 folders holding 3 and 4 files show 7 photos.
					photoCount += documentInfo.getFileNum();
				} else if (documentInfo.getFolderType() == 2)
				{
					videoCount += documentInfo.getFileNum();
				}
			}
			fragment.photosCountTv.setText(photoCount + "");
			fragment.videosCountTv.setText(videoCount + "");
		}
	}
}
