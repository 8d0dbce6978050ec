package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

public class OrderInfo2 extends BaseResponse {
}
