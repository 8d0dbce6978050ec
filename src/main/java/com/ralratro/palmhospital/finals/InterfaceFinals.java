/*
 * Holds the shared constants for talking to the health server: the base address for API calls, the
 * base address for stored files, and one integer code per remote operation. All members are static
 * finals, so they are read directly through the class name and need no instance. The integer codes
 * carry no order of their own; they only name which request is meant, and the Chinese comment
 * above each code says what that request does.
 */
package com.ralratro.palmhospital.finals;

/**
 * Every integer code here has a distinct value, and 17, 18 and 19 are not taken, so a new
 * operation must pick a number not already listed, or two requests would become indistinguishable.
 * Several codes are declared out of numeric order, such as INF_REGIST = 1 after INF_GETREGISTCODE
 * = 2, so scan the whole list before choosing one.
 */
public class InterfaceFinals {
    /**
     * Read once, when the class is first loaded; setting the palmhospital.api2 system property
     * after that point leaves this value unchanged. If the property is unset, the literal default
     * is used, so a deployment can point at another server by passing the property at startup
     * without editing this line.
     */
    public static final String URL_HEAD = System.getProperty("palmhospital.api2", "https://203.0.113.10:8088/health");
    /**
     * A fixed literal with no property override, unlike URL_HEAD. It ends with a slash, so a
     * relative file path can be appended directly, for example "a/b.jpg" gives the base followed
     * by a/b.jpg with no doubled or missing separator.
     */
    public static final String URL_FILE_HEAD = "http://files.cdn-host.example/"; //文件路径默认

	//获取所有城市列表
	public static final int INF_FINDALLCITY = 0;
	//获取验证码
	public static final int INF_GETREGISTCODE = 2;
	//用户注册
	public static final int INF_REGIST = 1;
	//导航页
	public static final int INF_FINDBANNERLIST = 6;
	//导航页1
	public static final int INF_FINDBANNERLIST1 = 59;
	//获取未过期优惠券数量
	public static final int INF_FINDMYNOTOUTOFDATECOUPONNUM = 60;
	//会员登录
	public static final int INF_LOGIN = 3;
	//会员签到
	public static final int INF_SIGNIN = 4;
	//获取当月签到信息
	public static final int INF_FINDCURRENTMONTHMYSIGNINLIST = 5;
	//获取今日健康任务
	public static final int INF_FINDTODAYHEALTHTASK = 7;
	//获取医疗中心列表
	public static final int INF_FINDMEDICALCENTERLIST = 8;
	//获取医疗中心
	public static final int INF_FINDMEDICIALCENTERBYID = 9;
	//获取我的健康计划列表
	public static final int INF_FINDMYHEALTHPLAN = 10;
	//创建个人健康计划
	public static final int INF_CREATEHEALTHPLAN = 11;
	//通过找回密码修改密码
	public static final int INF_RESETNEWPWDBYCODE = 12;
	//获取会员个人信息
	public static final int INF_FINDCONSUMERBYID = 40;
	//获取我的索引信息
	public static final int INF_FINDMYFINDLIST = 23;
	//获取我的体检套餐
	public static final int INF_FINDMEDICIALCENTERSET = 15;
	//获取我的体检项
	public static final int INF_FINDMEDICIALCENTERITEM = 16;
	//创建DIY体检套餐
	public static final int INF_ADDDIYMEDICIALSETITEM2MEDICIALSET = 20;
	//团队购买列表
	public static final int INF_FINDGROUPBUYINGLIST = 27;
	//找到收获城市信息
	public static final int INF_FINDCITYBYNAME = 28;
	//通过城市id找到区域信息
	public static final int INF_FINDDISTRICTBYCITYID = 29;
	//获取系统健康计划
	public static final int INF_FINDSYSTEMHEALTHPLAN = 30;
	//将系统计划添加到会员选中系统计划
	public static final int INF_ADDSYSTEMPLAN2MYSELF = 31;
	//获取第一级健康计划列表
	public static final int INF_FINDFIRSTHPLIST = 32;
	//获取第二级健康计划列表
	public static final int INF_FINDHPSECONDDETAIL = 33;
	//获取第三级健康计划列表
	public static final int INF_FINDHPTHIRDDETAIL = 34;
	//获取第四级健康详情列表
	public static final int INF_FINDHPFOUTHDETAIL = 35;
	//查找帮助列表
	public static final int INF_FINDHELPLIST = 36;
	//查看关于我们
	public static final int INF_FINDABOUTUS = 37;
	//修改密码
	public static final int INF_RESETNEWPWDBYID = 38;
	//创建建议留言
	public static final int INF_CREATESUGGEST = 39;

	//创建健康计划任务
	public static final int INF_CREATETASK2PLAN = 21;
	//统计今日健康任务
	public static final int INF_FINDTODAYHEALTHTASKCOUNT = 22;
	//任务更新量表高脂
	public static final int INF_UPDATETASK = 26;

	//修改会员个人信息
	public static final int INF_UPDATECONSUMERINFO = 14;
	//文件上传到七牛
	public static final int INF_PHOTOUPLOAD = 13;
	//查找我的待执行任务列表
	public static final int INF_FINDPLANTOADYTASKLIST = 24;
	//查找健康量表详情
	public static final int INF_FINDHEALTHPLANVOBYID = 25;
	//获取我的消息列表
	public static final int INF_FINDMYMESSAGELIST = 41;
	//设置消息为已读
	public static final int INF_SETMSGISREAD = 42;
	//完成受检截图的体检任务
	public static final int INF_COMPLATEMYTASK = 43;
	//获取我的收藏列表
	public static final int INF_FINDMYCOLLECTLIST = 44;
	//获取我的评论列表
	public static final int INF_FINDMYCOMMENTSLIST = 45;
	//获取我的健康币
	public static final int INF_FINDMYHEALTHCOINLIST = 46;
	//创建订单
	public static final int INF_CREATEORDER = 47;
	//获取商家信息
	public static final int INF_FINDMEDICIALSETBYID = 48;
	//获取我的历史订单信息
	public static final int INF_FINDORDERSLIST = 49;
	//获取我的历史订单详情
	public static final int INF_FINDORDERBYID = 50;
	//添加收藏
	public static final int INF_ADDCOLLECT = 51;
	//删除收藏
	public static final int INF_DELCOLLECT = 52;
	//申请退款信息
	public static final int INF_REFUNDORDER = 53;
	//取消订单
	public static final int INF_CANCLEORDER = 54;
	//删除我的订单
	public static final int INF_DELETEORDERBYID = 55;
	//添加评论
	public static final int INF_ADDCOMMENTS = 56;
	//查看评论
	public static final int INF_FINDMEDICIALSETCOMMENTSLIST = 57;
	//删除已经完成的健康任务
	public static final int INF_DELHEALTHTASKBYID = 58;
	//查看积分满减
	public static final int INF_FINDINTEGRALRULE = 64;
	//健康值兑换优惠券
	public static final int INF_GENERATORCOUPONNUM = 63;
	//查看健康体检报告列表
	public static final int INF_FINDMYHEALTHREPORTLIST = 62;
	//分享得健康币
	public static final int INF_SHARE2GENERATORHEALTHCOIN = 61;
	//更新订单优惠券，积分信息
	public static final int INF_UPDATEORDERCOUPONANDINTEGRAL = 65;
	//删除我的健康计划
	public static final int INF_DELETEHEALTHPLANBYID = 66;

	//微信支付
	public static final int INF_WXPLACEORDER = 67;
	//删除体检报告
	public static final int INF_DELETEMYHEALTHREPORT = 68;
	//软件升级
	public static final int INF_SELECTUSERDATEBYID = 69;
	//软件更新协议
	public static final int INF_PROTOCOL = 70;
	//个人中心上传图片获取到token
	public static final int INF_UP_TOKEN = 71;
	//个人中心上传图片
	public static final int INF_UP_REPORT = 72;
	//获取分享url
	public static final int INF_GET_SHARE_URL = 73;

}
