package com.ralratro.palmhospital.ui.erban.model;

/**
 * 创建快速解读订单的返回（与创建订单相同）
 */
public class Quickreadnew extends Creatordernumber {
}
