package com.sydelix.sdk;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadRunnable
        implements Runnable {
    final APKDownloadManager manager;
    final String url;
    final int notificationId;
    final String appName;
    final String version;

    DownloadRunnable(APKDownloadManager manager, String url, int notificationId, String appName, String version) {
        this.manager = manager;
        this.url = url;
        this.notificationId = notificationId;
        this.appName = appName;
        this.version = version;
    }

    public void run() {
        File file = null;
        try {
            Log.i("LZh", "url:" + url);
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(new HttpGet(url));
            // An error page is no package.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new IOException(response.getStatusLine().toString());
            }

            HttpEntity entity = response.getEntity();

            // 读取网送过来的文件流
            long length = entity.getContentLength();
            InputStream is = entity.getContent();
            if (is != null) {
                // 在指定目录写文件
                File file2 = new File("/sdcard/download/apk/");
                if (!file2.exists() && !file2.isDirectory())
                    file2.mkdirs();
                String filename2 = url.substring(url.lastIndexOf("/") + 1, url.length());//截取网络地址名称
                // Written under a temporary name, so a broken-off download is never taken for a
                // finished one.
                file = new File("/sdcard/download/apk/" + filename2 + ".tmp");
                if (file.exists())
                    file.delete();
                file.createNewFile();
                BufferedInputStream bis = new BufferedInputStream(is);

                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                long income = 0;
                byte[] buf = new byte[1024];
                while (true) {
                    int read = bis.read(buf);
                    if (read == -1) break;
                    if (manager.cancelled) break;
                    bos.write(buf, 0, read);

                    income += read;
                    double gain = income / (double) length;
                    int new_prog = (int) (gain * 100);
                    int old_prog = ((Integer) manager.progressMap.get(notificationId)).intValue();
                    if (new_prog - old_prog >= 1) {
                        manager.progressMap.put(notificationId, new_prog);
                        Message msg1 = manager.handler.obtainMessage(3, new_prog);
                        Bundle b = new Bundle();
                        b.putString("name", appName);
                        msg1.setData(b);
                        msg1.arg1 = notificationId;
                        manager.handler.sendMessage(msg1);
                    }
                }
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();

                is.close();
                bis.close();
                File done = new File("/sdcard/download/apk/" + filename2);
                file.renameTo(done);
                file = done;
            }
            if (!manager.cancelled) {
                Message msg2 = manager.handler.obtainMessage(2, file);
                msg2.arg1 = notificationId;
                Bundle b = new Bundle();
                b.putString("name", appName);
                b.putString("version", version);
                msg2.setData(b);
                manager.handler.sendMessage(msg2);
            } else {
                file.delete();// 已经取消则删除该文件
            }
        } catch (ClientProtocolException e) {
            Log.i("LZh", "11111");
            if (file != null && file.exists())
                file.delete();
            Message msg4 = manager.handler.obtainMessage(4, appName + manager.context.getResources().getString(StringIds.download_fai_netexception));

            msg4.arg1 = notificationId;
            manager.handler.sendMessage(msg4);
        } catch (IOException e) {
            Log.i("LZh", "2222");
            if (file != null && file.exists())
                file.delete();

            Message msg4 = manager.handler.obtainMessage(4, appName + manager.context.getString(StringIds.Download_Failed));

            msg4.arg1 = notificationId;
            manager.handler.sendMessage(msg4);
        } catch (Exception e) {
            Log.i("LZh", "3333");
            if (file != null && file.exists())
                file.delete();

            Message msg4 = manager.handler.obtainMessage(4, appName + manager.context.getString(StringIds.download_fai) + e.getMessage());

            msg4.arg1 = notificationId;
            manager.handler.sendMessage(msg4);
        }
    }
}
