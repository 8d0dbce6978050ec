package com.ralratro.palmhospital.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 报告下载线程：收到what=100（obj为URL，data里reportId）后下载到 SD卡/baiwei_report/reportId.pdf，
 * 向主线程发送 500文件大小、600已下载大小、200完成、700文件不存在、800URL有误
 */
public class DownloadThread extends Thread {
	private Handler mainHandler;
	private volatile Handler downHandler;

	public DownloadThread(Handler mainHandler) {
		this.mainHandler = mainHandler;
	}

	public Handler getDownHandler() {
		return downHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		downHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 100) {
					download((String) msg.obj, msg.getData().getString("reportId"));
					Looper.myLooper().quit();
				}
			}
		};
		Looper.loop();
	}

	private void download(String url, String reportId) {
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/baiwei_report/");
		File file = new File(dir, reportId + ".pdf");
		if (file.exists()) {
			mainHandler.sendEmptyMessage(200);
			return;
		}
		dir.mkdirs();
		File temp = new File(dir, reportId + ".tmp");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				mainHandler.sendEmptyMessage(700);
				return;
			}
			mainHandler.sendMessage(mainHandler.obtainMessage(500, conn.getContentLength(), 0));
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(temp);
			byte[] buffer = new byte[4 * 1024];
			int len;
			int total = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				total += len;
				mainHandler.sendMessage(mainHandler.obtainMessage(600, total, 0));
			}
			out.close();
			in.close();
			temp.renameTo(file);
			mainHandler.sendEmptyMessage(200);
		} catch (MalformedURLException e) {
			mainHandler.sendEmptyMessage(800);
		} catch (Exception e) {
			e.printStackTrace();
			temp.delete();
			mainHandler.sendEmptyMessage(700);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
