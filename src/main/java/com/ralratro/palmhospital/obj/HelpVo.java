package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HelpVo implements Serializable {
}
