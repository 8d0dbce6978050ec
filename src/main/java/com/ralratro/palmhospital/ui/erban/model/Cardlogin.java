package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 持卡登录的返回
 */
public class Cardlogin extends BaseResponse {
}
