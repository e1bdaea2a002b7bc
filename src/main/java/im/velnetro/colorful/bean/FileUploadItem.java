/*
 * Describes one uploaded file by its download URL and thumbnail.
 */
package im.velnetro.colorful.bean;

public class FileUploadItem {

	// 文件下载地址
	public String file_url;

	// 缩略图
	public String thumbnail;
}
