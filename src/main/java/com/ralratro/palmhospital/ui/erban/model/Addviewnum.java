package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 增加文章、测评浏览数的返回
 */
public class Addviewnum extends BaseResponse {
}
