package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks the profile page for reloading when a broadcast arrives.
 * 
 */
public class FlagBroadcastReceiver extends BroadcastReceiver
{
	final ProfileFragment fragment;

	public FlagBroadcastReceiver(final ProfileFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * This does no reloading itself. It only sets pendingReload, whatever the intent holds.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		fragment.pendingReload = true;
	}
}
