package com.ralratro.palmhospital.http.entity;

public class D_docinfo extends Base {
}
