package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class PictureVo implements Serializable {
}
