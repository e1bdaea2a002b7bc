package im.velnetro.colorful.theme;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
	public static int unzip(File srcZipFile, String dstDir)
			throws IOException {
		ZipFile zipfile = new ZipFile(srcZipFile);
		Enumeration<?> em = zipfile.entries();
	    ZipEntry entry = null;
	    byte[] buffer = new byte[1024];

	    while (em.hasMoreElements()) {
	      entry = (ZipEntry) em.nextElement();
	      if(entry.isDirectory()){
	          continue;
	      }
	      BufferedOutputStream osB = new BufferedOutputStream(new FileOutputStream(resolveEntryFile(dstDir, entry.getName())));
	      BufferedInputStream isB = new BufferedInputStream(zipfile.getInputStream(entry));
	      int len = 0;
	      while ((len = isB.read(buffer, 0, 1024)) != -1) //由缓冲区读取数据  
	      {  
	    	  osB.write(buffer, 0, len);  //向文件写入数据  
	      }              
	      isB.close();  
	      osB.close();  
	    }
	    zipfile.close();
	    return 0;
	  }
	private static File resolveEntryFile(String basePath,String entryName){
		String fileNames[] = entryName.split("/");
		File outEntryFile = new File(basePath);
		if(fileNames.length>1){
		for(int i=0;i<fileNames.length-1;i++){
			String dirName = fileNames[i];
			try {
				dirName = new String(fileNames[i].getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			outEntryFile = new File(outEntryFile, dirName);
		}
		if (!outEntryFile.exists())
		outEntryFile.mkdirs();
		String fileName = fileNames[fileNames.length-1];
		try {
			fileName = new String(fileName.getBytes("8859_1"), "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		outEntryFile = new File(outEntryFile, fileName);
		}
		
		return outEntryFile;
	}
}
