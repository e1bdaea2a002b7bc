/*
 * Upload reply: a success flag, a message and the uploaded items.
 */
package im.velnetro.colorful.bean;

import java.util.List;

public class FileUploadResult {

	public List<FileUploadItem> items;

	public String message;

	public boolean success;
}
