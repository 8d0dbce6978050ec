package com.ralratro.palmhospital.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具
 */
public class BitmapUtil {

	/**
	 * 质量压缩到100K以内
	 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Integer division, so the loop stops once the size falls below 103,424 bytes. Quality
		// never goes below 10, so a large image can still come back larger than that.
		while (baos.toByteArray().length / 1024 > 100 && options > 10) {
			// Without the reset each attempt would be appended to the last one.
			baos.reset();
			options -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
	}

	/**
	 * 按480*800比例缩小读取图片，再质量压缩
	 */
	public static Bitmap getimage(String srcPath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Reads only the size into outWidth and outHeight, without decoding pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		opts.inJustDecodeBounds = false;
		int be = 1;
		// Example: 2000x1500 gives be = 4, and 1080x1920 gives be = 2. Images within 480x800 keep
		// be = 1.
		if (opts.outWidth >= opts.outHeight && opts.outWidth > 480) {
			be = opts.outWidth / 480;
		} else if (opts.outWidth < opts.outHeight && opts.outHeight > 800) {
			be = opts.outHeight / 800;
		}
		opts.inSampleSize = be <= 0 ? 1 : be;
		return compressImage(BitmapFactory.decodeFile(srcPath, opts));
	}
}
