/*
 * Serializable record for one picked image: its id, a selection flag that starts false, the
 * thumbnail path and the source path.
 */
package com.ralratro.palmhospital.ui.dialog;

import java.io.Serializable;

public class ImageItem implements Serializable {
	private static final long serialVersionUID = -7188270558443739436L;
	public String imageId;
	public boolean isSelected=false;
	public String thumbnailPath;//缩略图路径
	public String sourcePath;//原图路径
}
