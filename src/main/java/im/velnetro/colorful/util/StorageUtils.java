/*
 * Checks whether external storage is mounted and reports its free space in bytes.
 */
package im.velnetro.colorful.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
	
	/** 判断是否有外部存储设备*/
	public static boolean isExternalStorageMounted() {
	    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	   
	/** 获取可用容量，单位为 byte */
	public static long getAvailableStorageSize() {
	    File sdcardDir = Environment.getExternalStorageDirectory();
	    StatFs sf = new StatFs(sdcardDir.getPath());
	    long blockSize = sf.getBlockSize();
	    long availCount = sf.getAvailableBlocks();	
	    // Both factors are long, so the product does not overflow an int: 1000 free blocks of 4096
	    // bytes give 4096000 bytes.
	    return availCount * blockSize;
	}
}
