package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class PictureUploadObj implements Serializable {

    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}
