package com.ralratro.palmhospital.obj;

public class FindBannerVo extends BannerVo {
}
