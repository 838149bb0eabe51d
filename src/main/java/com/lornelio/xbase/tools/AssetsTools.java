/*
 * Reads a whole file from the app's assets into a StringBuffer, returning null instead of throwing
 * when opening or reading fails.
 */
package com.lornelio.xbase.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsTools {

	/**
	 * 获取Asset文件内的文本，读取失败时返回null
	 */
	public static StringBuffer getAssetsText(Context context,String path){
		InputStream is=null;
		BufferedReader reader=null;
		try {
			is=context.getAssets().open(path);
			// No charset is given, so bytes are decoded with the platform default.
			reader=new BufferedReader(new InputStreamReader(is));
			StringBuffer buffer=new StringBuffer();
			char[] dataBuffer=new char[512];
			int len=0;
			// Appending only len chars keeps a last, partly filled chunk from adding stale data.
			while((len=reader.read(dataBuffer))!=-1){
				buffer.append(dataBuffer, 0, len);
			}
			return buffer;
		} catch (IOException e) {

		}finally{
			if(reader!=null){
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}
}
