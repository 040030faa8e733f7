/*
 * Computes MD5 as lowercase hex and derives a sign from a fixed eight-character slice of the
 * joined inputs.
 */
package com.zalnomex.payment;

import java.security.MessageDigest;

public class Md5Sign {

	/**
	 * md5加密
	 */
	public static final String md5Hex(byte[] key) {

		//加密后的16进制字符数组
		char md5[] = null;  
		//用来将字节转换成 16 进制表示的字符
		char hexDigits[] = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
		try {
			MessageDigest md=MessageDigest.getInstance("MD5");
			md.update(key);
			//获得密文
			byte[] datas=md.digest();
			//把密文转换成十六进制的字符串形式
			int len=datas.length;
			//每个字节用 16 进制表示的话，使用两个字符，所以表示成 16 进制需要 32 个字符
			md5 = new char[len*2];  
			//把密文转换成十六进制的字符串形式
			//表示转换结果中对应的字符位置
			int k = 0; 
			for(int i = 0; i<len;i++){
				byte b = datas[i];
				// The mask undoes sign extension: byte 0xAB is int -85, and -85>>>4&0xf gives 0xA,
				// so "a", then -85&0xf gives "b".
				md5[k++] = hexDigits[b>>>4&0xf];
				md5[k++] = hexDigits[b&0xf];
			}
			return new String(md5);
		}catch(Exception e){
		}
		return null;
	}
	/**
	 * 拼接参数与固定后缀，取第1到8位字符做md5，返回其十六进制字符串的字节
	 */
	public static byte[] buildSign(String interfaceVersion, int transactionId, String md5Key) {
			StringBuffer sb = new StringBuffer();
			if (interfaceVersion != null)
			{
				sb.append(interfaceVersion);
			}
			sb.append(transactionId).append(md5Key).append("mMcShCsTr");
			// The suffix alone is nine characters, so this slice always exists; with a null
			// version, id 7 and key "k", "7kmMcShCsTr" yields "kmMcShCs".
			String md5 = sb.substring(1, 9);
			md5Key = md5Hex(md5.getBytes());
			return md5Key.getBytes();
	}

}
