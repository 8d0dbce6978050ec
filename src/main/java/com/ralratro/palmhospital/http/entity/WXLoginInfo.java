package com.ralratro.palmhospital.http.entity;

public class WXLoginInfo extends QQLoginInfo {
}
