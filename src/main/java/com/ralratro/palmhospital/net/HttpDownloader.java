/*
 * Fetches URLs through HttpURLConnection, either reading the response as text or streaming it into
 * a file through FileUtils. The url field holds whichever address was requested last.
 */
package com.ralratro.palmhospital.net;

import com.ralratro.palmhospital.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
	private URL url = null;

	/**
	 * return String
	 */
	public String download(String urlStr) {
		// Lines are joined without line breaks using the platform default charset; any failure
		// returns null instead of partial text.
		StringBuffer sb = new StringBuffer();
		BufferedReader buffer = null;
		try {

			url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();
			buffer = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));

			String line = "";
			while ((line = buffer.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				buffer.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return sb.toString();

	}

	/**
	 * Returns 1 if the file already exists, 0 if it was downloaded, -1 on failure.
	 */
	public int downFile(String urlStr, String path, String fileName) {
		// path and fileName are joined with no separator, so path must end with one. An existing
		// file returns 1 without any network access.
		int state = -1;
		InputStream inputStream = null;
		File resultFile = null;

		try {
			FileUtils fileUtils = new FileUtils();
			if (fileUtils.isFileExist(path + fileName)) {
				state = 1;
				return state;
			} else {
				inputStream = getInputStreamFromUrl(urlStr);

				resultFile = fileUtils.write2SDFromInput(path, fileName,
						inputStream);
				if (resultFile == null) {
					return state;
				}

				state = 0;
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return state;
	}

	/**
	 * The caller owns the returned stream and must close it.
	 */
	public InputStream getInputStreamFromUrl(String urlStr)
			throws MalformedURLException, IOException {

		url = new URL(urlStr);

		HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();

		InputStream inputStream = urlConn.getInputStream(); // 产生一个流

		return inputStream;

	}

}
