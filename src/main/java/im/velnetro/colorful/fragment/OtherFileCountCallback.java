/*
 * Shows the file counts of another user's profile from a per-type count reply. Type 1 feeds the
 * photo view and type 2 the video view; both views are always written, so a null or failed reply
 * shows 0 for each.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.OtherPeopleFileCountResponse;

/**
 * Handles the responses to the file count request. This is used for loading the
 * file count of personal page from server.
 * 
 */
class OtherFileCountCallback extends ResponseCallback<OtherPeopleFileCountResponse>
{
	final ProfileFragment fragment;
	OtherFileCountCallback(final ProfileFragment fragment, final Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(OtherPeopleFileCountResponse response)
	{
		super.onResponse(response);
		long audioCount = 0;
		long videoCount = 0;
		if (response != null && response.isRet())
		{
			// Each matching entry replaces the count rather than adding to it: type 1 entries of 5
			// then 2 show 2.
			for (OtherPeopleFileCountResponse.FolderInfo documentInfo : response.getData())
			{
				if (documentInfo.getFileType() == 1)
				{
					audioCount = documentInfo.getFileNum();
				} else if (documentInfo.getFileType() == 2)
				{
					videoCount = documentInfo.getFileNum();
				}
			}
		}
		// These lines run outside the success check, so the views are reset even when the request
		// failed.
		fragment.photosCountTv.setText(audioCount + "");
		fragment.videosCountTv.setText(videoCount + "");
	}
}
