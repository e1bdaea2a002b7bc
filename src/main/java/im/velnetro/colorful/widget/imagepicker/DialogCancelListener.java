/*
 * When the image menu dialog is cancelled, asks the fragment's host to hide the status and
 * navigation bars again.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.DialogInterface;

class DialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final ImagePageFragment fragment;

    DialogCancelListener(ImagePageFragment imageFragment)
    {
        fragment = imageFragment;
    }

    public void onCancel(DialogInterface dialogInterface)
    {
        fragment.host.hideStatusBarAndNavigationBar();
    }
}
