/*
 * Encrypts a byte array with DES under a key derived from a password string, returning the
 * ciphertext, or null if any step fails.
 */
package im.velnetro.colorful.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
	 /**
	  * DESKeySpec takes the first 8 bytes of password.getBytes() in the platform default charset,
	  * so a password shorter than 8 bytes fails and the method returns null. Asking for plain
	  * "DES" leaves the mode and padding to the provider's default.
	  */
	 public static byte[] encryptDes(byte[] datasource, String password) {
	        byte[] encryptedData = null;
	        try {
	            // DES算法要求有一个可信任的随机数源
	            SecureRandom random = new SecureRandom();
	            // 创建一个DESKeySpec对象
	            DESKeySpec desKey = new DESKeySpec(password.getBytes());
	            // 创建一个密匙工厂
	            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	            // 将DESKeySpec对象转换成SecretKey对象
	            SecretKey securekey = keyFactory.generateSecret(desKey);
	            // Cipher对象实际完成加密操作
	            Cipher cipher = Cipher.getInstance("DES");
	            // 用密匙初始化Cipher对象
	            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
	            // 现在，获取数据并加密
	            encryptedData = cipher.doFinal(datasource);
	        } catch (Throwable e) {
	        	// Any Throwable, including one caused by a null password, is printed, and the
	        	// result stays null.
	        	e.printStackTrace();
	        }
	        return encryptedData;
	    }
}
