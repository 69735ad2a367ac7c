/*
 * File helpers that copy a stream, an app asset, a file or a zip entry to a destination path. Each
 * copy first makes sure the destination's parent directory exists, using getParentPath and
 * ensureDirectory. It then writes through copyStream and writeStream, which replace any existing
 * file. copyAsset, copyFile and extractZipEntry report failure as false instead of throwing.
 */
package com.kk.drawer.resource;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
	private static String SEPARATOR = "/";
	/**
	 * Keeps the trailing slash: "/a/b/c.png" gives "/a/b/". A name with no slash, or with only a
	 * leading one, gives "/", and an empty path gives "".
	 */
	public static String getParentPath(String path){
		String parentPath="";
		if(TextUtils.isEmpty(path)){
			return parentPath;
		}
		int pos=path.lastIndexOf(SEPARATOR);
		if(pos>0){
			parentPath=path.substring(0, pos+1);
		}else{
			parentPath=SEPARATOR;
		}

		return parentPath;
	}
	public static boolean ensureDirectory(String destPath){
		boolean result=false;
		if(!TextUtils.isEmpty(destPath)){
			File md=new File(destPath);
			// An existing plain file at the path gives false and an existing directory gives true;
			// otherwise the result of mkdirs is returned.
			if(md.isFile()){
				return false;
			}
			if(!md.exists()){
				result=md.mkdirs();
			}else{
				result=true;
			}
		}
		return result;
	}
	
	public static boolean copyStream(InputStream is, String destPath) throws IOException{
		if(TextUtils.isEmpty(destPath)){
			return false;
		}
		File destFile=new File(destPath);
		return writeStream(is, destFile);
	}
	
	public static boolean writeStream(InputStream is, File destFile) throws IOException{
		boolean result=false;
		// Any existing file is deleted and created again, so the copy replaces it rather than
		// appending to it.
		if(destFile.exists()){
			destFile.delete();
		}
		int len;
		destFile.createNewFile();
		FileOutputStream fos = new FileOutputStream(destFile);
		try{
			byte[] buff = new byte[4096];
			// Copies 4096 bytes at a time until read returns 0 or -1. Only the output stream is
			// closed here; the input stream is left open for the caller.
			while((len=is.read(buff))>0){
				fos.write(buff, 0, len);
			}
		}finally{
			fos.close();
		}
		result=true;

		return result;
	}
	
	public static boolean copyAsset(Context context, String assetPath, String destPath){
		boolean result=false;
		if(TextUtils.isEmpty(assetPath) || TextUtils.isEmpty(destPath)){
			return result;
		}
		// Stops before opening the asset if the parent directory cannot be made.
		if(!ensureDirectory(FileUtils.getParentPath(destPath))){
			return false;
		}
		InputStream is=null;
		
		try {
			is=context.getAssets().open(assetPath);
			result=copyStream(is, destPath);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is=null;
			}
		}
		
		return result;
	}
	
	public static boolean copyFile(String srcPath, String destPath){
		boolean result=false;
		if(!ensureDirectory(FileUtils.getParentPath(destPath))){
			return false;
		}
		InputStream is=null;
		try {
			is=new FileInputStream(new File(srcPath));
			result=copyStream(is, destPath);
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is=null;
			}
		}
		return result;
	}
	
	public static boolean extractZipEntry(String zipPath, String entryName, String destPath){
		boolean result=false;
		if(!ensureDirectory(FileUtils.getParentPath(destPath))){
			return false;
		}
		File f=new File(zipPath);
		// A missing zip or a missing entry gives false. Exceptions other than IOException also
		// give false, without a printed trace.
		if(!f.exists()){
			return false;
		}
		ZipFile zipFile = null;
		InputStream is=null;
		try {
			zipFile = new ZipFile(f);
			ZipEntry entry=zipFile.getEntry(entryName);
			if(entry!=null){
				is= zipFile.getInputStream(entry);
				result=copyStream(is, destPath);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e){
		} finally{
			try {
				if(is!=null){
					is.close();
				}
				is=null;
				if(zipFile!=null){
					zipFile.close();
				}
				zipFile=null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
