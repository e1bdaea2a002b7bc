/*
 * Copies a file out of the app's assets or from another path using a buffered stream loop, deletes
 * a directory tree, and checks whether a path exists. Both copy methods create the target's parent
 * folder first, overwrite an existing target, and return false on an IOException.
 */
package im.velnetro.colorful.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	
	private static final String TAG = "FileUtils";
	
	/**
	 * 拷贝assets目录下的文件，覆盖已存在的同名文件
	 * 
	 * @param context
	 * @param assetsSourcePath		源文件路径
	 * @param targetFilePath		目标文件路径
	 * @return
	 */
	public static boolean copyAssetFile(Context context, String assetsSourcePath, String targetFilePath) {
		// Only the two path strings are compared, so this refuses an asset path and a target path
		// that are textually equal.
		if (targetFilePath.equals(assetsSourcePath)) {
			LogUtil.log(TAG, "copyFileFromAssets, source file path equals target file path.");
			return false;
		}
		
		// The parent folder is everything before the last separator, so targetFilePath must
		// contain a separator: "/data/x/a.db" gives "/data/x".
		String targetDirPath = targetFilePath.substring(0, targetFilePath.lastIndexOf(File.separator));
		File targetDir = new File(targetDirPath);
		if (!targetDir.exists() || !targetDir.isDirectory()) {
			targetDir.mkdirs();
		}
		
		File targetFile = new File(targetFilePath);
		try {
			InputStream in = context.getAssets().open(assetsSourcePath);
			FileOutputStream os = new FileOutputStream(targetFile);
			// Copies 4096 bytes at a time until read returns -1 at the end of the stream.
			byte buffer[] = new byte[4096];
			while (true) {
				int length = in.read(buffer);
				if (length == -1) {
					break;
				}
				os.write(buffer, 0, length);
			}
			in.close();
			os.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 删除目录下文件，包括目录自身，如果是非空文件夹
	 * 
	 * @param file
	 * @return
	 */
	public static boolean deleteRecursively(File file) {
		if (file.exists()) {
			File[] files = file.listFiles();
			if (files == null) {
				LogUtil.log(TAG, "file.listFiles is null, return true");
				return true;
			}
			// Subfolders are emptied depth-first and the results for the children are ignored. The
			// returned value comes only from deleting the top folder, and File.delete fails on a
			// folder that still has entries.
			for (File f : files) {
				if (f.isDirectory()) {
					deleteRecursively(f);
				} else {
					f.delete();
				}
			}
			return file.delete();
		}
		
		// A path that does not exist counts as already deleted.
		LogUtil.log(TAG, "file not exists, return true");
		return true;
	}
	
	/** 判断文件是否存在*/
	public static boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}
	
	/**
	 * 采用流读写文件的方式来拷贝文件
	 * 
	 * @param originalPath      源文件路径
	 * @param newPath           目标文件路径
	 * @return                  是否拷贝成功
	 */
	public static boolean copyFile(String originalPath, String newPath) {
		if (!new File(originalPath).exists()) {
			LogUtil.log(TAG, "source file not exists or source file is directory.");
			return false;
		}
		
		if (newPath.equals(originalPath)) {
			LogUtil.log(TAG, "source file path equals target file path.");
			return false;
		}
		
		// As in copyAssetFile, newPath must contain a separator; mkdirs does nothing when the
		// folder already exists.
		String targetDirPath = newPath.substring(0, newPath.lastIndexOf(File.separator));
		File targetDir = new File(targetDirPath);
		targetDir.mkdirs();
		
		File newFile = new File(newPath);
		try {
			InputStream in = new FileInputStream(originalPath);
			FileOutputStream os = new FileOutputStream(newFile);
			// Copies 1024 bytes at a time until end of stream.
			byte buffer[] = new byte[1024];
			while (true) {
				int length = in.read(buffer);
				if (length == -1) {
					break;
				}
				os.write(buffer, 0, length);
			}
			in.close();
			os.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
	}
}
