/*
 * Holds the network endpoints the app calls, as public static strings built once when the class is
 * first loaded. Two base hosts are read from JVM system properties, with built-in defaults used
 * when the properties are unset. Almost every other field is the first host plus a fixed REST
 * path, and one field instead appends a query string to the second host. Callers read the fields
 * directly, so nothing else needs to run first. The derived strings are concatenated during static
 * initialization, so changing a base host afterwards does not alter URLs already built.
 */
package com.ralratro.palmhospital.ui.common;

/***
 * 地址类
 * 
 */
public class Api {

	 /**
	  * This is a compile-time constant, so classes that read it get the value inlined when they
	  * are compiled; editing it means recompiling those callers, not just this class.
	  */
	 public static final String APP_ID ="YOUR_WECHAT_APP_ID";  

	/**
	 * This address is not derived from ip and no system property can override it, so pointing the
	 * app at another API host leaves it unchanged; unlike ip, it ends with a slash.
	 */
	public static final String baseH5URL ="http://api.hospital.example/";
	
  public static String ip=System.getProperty("palmhospital.api1", "https://api.hospital.example");
	
  /**
   * Unlike ip, this default ends with a slash, because doccom appends a query string that starts
   * with a question mark straight onto it; an override of the property should keep that trailing
   * path shape or the request path changes.
   */
  public static String docip=System.getProperty("palmhospital.docapi", "https://203.0.113.10:8848/zobj/");

/**
 * Assigning a new value to ip at runtime updates neither this field nor any other derived field,
 * since the concatenation already happened when the class was initialized; each derived field
 * would have to be reassigned as well.
 */
public static String login = ip+"/health/health/v2_0/consumer/login";	
public static String qqlogin = ip+"/health/health/v2_0/consumer/qqLogin";//qq登录

	public static String binddetail=ip+"/health/health/v2_0/consumer/findConsumerByThirdTid";

   public static String wxlogin = ip+"/health/health/v2_0/consumer/wxLogin";//微信登录
   /**
    * This resolves to the same path as getcode, so both fields hold equal strings, but they are
    * separate fields and editing one path does not change the other.
    */
   public static String yanzhengma = ip+"/health/health/v2_0/consumer/getRegistCode";//获取注册码
   public static String checkphone = ip+"/health/health/v2_0/consumer/forgetCheckPhone";//检查手机号是否存在
   public static String yanzheng = ip+"/health/health/v2_0/consumer/verifyCode";//验证验证码
   public static String quicklogin = ip+"/health/health/v2_0/consumer/quicklogin";//快速登录
   public static String register = ip+"/health/health/v2_0/consumer/regist";
    public static String protocol = ip+"/health/health/v2_0/aboutUs/findUserProtocol";//用户协议
    /**
     * This shares its path with resetNewPwdByCode, and resetpaypwd shares its path with
     * setPayPassword; each pair is two independent fields that happen to hold equal strings.
     */
    public static String resetpwd = ip+"/health/health/v2_0/consumer/resetNewPwdByCode";//忘记密码的时候重置密码
    public static String resetpaypwd = ip+"/health/health/v2_0/trade/setPayPassword";//重置支付密码
    //活动
    public static String activitycontent = ip+ "/health/health/v2_0/activity/newHomePageShow2";//活动内容
    public static String taocanxq = ip+ "/health/health/v2_0/medicalCenter/findMedicalSetById";//套餐详情
    public static String optional = ip+ "/health/health/v2_0/medicalCenter/findMedicalSetItemById";//选加项
    public static String comment = ip+ "/health/health/v2_0/comments/findMedicalSetCommentsList";//评论列表
    //积康报告
    public static String healthlist = ip+"/health/health/v2_0/healthReport/findHealthReportList";
    //体检报告绑定列表
    public static String tjlist = ip+"/health/health/v2_0/medicialReport/findMedicalReportList";
    public static String getcity = ip+"/health/health/v2_0/dictionary/findCityByName";//城市搜索
    //商:
    public static String shop = ip+"/health/health/v2_0/saleCar/findMySaleCarList";//查询购物车信息
    /**
     * The saleCar fields from here to deletegoods share one path segment, and only the final
     * segment picks the operation, so a typo there points at a different or nonexistent endpoint
     * with no compile error.
     */
    public static String addgoods = ip+"/health/health/v2_0/saleCar/addMedicalSet2SaleCar";//添加商品到购物车
    public static String orderid = ip+"/health/health/v2_0/orders/createOrderNew1";//创建订单
    public static String selectstate = ip+"/health/health/v2_0/saleCar/updateSaleCarCheck";//购物车
    public static String addcount = ip+"/health/health/v2_0/saleCar/updateSaleCarCount";//购物车
    public static String deletegoods = ip+"/health/health/v2_0/saleCar/delSaleCarItem";//删除
    public static String shareurl = ip+"/health/health/v2_0/consumer/getShareUrl";//分享链接
    public static String mycollect = ip+"/health/health/v2_0/mycollect/addCollect";//收藏
    /**
     * This path matches delcollect further down, and mycollect above uses the same segment with
     * addCollect.
     */
    public static String deletecollect = ip+"/health/health/v2_0/mycollect/delCollect";//取消收藏
    public static String orderinfo = ip+"/health/health/v2_0/orders/getOrderDiscountInfo";//查看订单下积康币优惠券
    /**
     * This differs from setorderinfo1 only by the New suffix on the final path segment, so the two
     * fields target separate server endpoints.
     */
    public static String setorderinfo = ip+"/health/health/v2_0/orders/updateOrderCouponAndIntegral";//订单使用优惠券 积康币
    public static String setorderinfo1 = ip+"/health/health/v2_0/orders/updateOrderCouponAndIntegralNew";//订单使用优惠券 积康币
    /**
     * This resolves to the same path as getUserInfo.
     */
    public static String userinfo1 = ip+"/health/health/v2_0/consumer/findConsumerById";//会员详情
    /**
     * This resolves to the same path as isread in the message block.
     */
    public static String setstate = ip+"/health/health/v2_0/message/setMsgIsRead";//设置是否读
    public static String healthtest = ip+"/health/health/v2_0/question/getHealthQuestionList";//健康自测列表
    public static String addnum = ip+"/health/health/v2_0/question/updateParticipation";//参与次数+1
    public static String jkbmoney = ip+"/health/health/v2_0/orders/getOrderHealthCoin";//获取输入积康币
    
    
    public static String checkpwd = ip+"/health/health/v2_0/trade/checkPayPassword";//检查支付密码是否正确
    /**
     * userwx, dspay and wxchoongzhi all end in wxPlaceOrder, but under the orders, trade and
     * recharge segments, so they are three distinct endpoints and cannot be swapped for one
     * another.
     */
    public static String userwx = ip+"/health/health/v2_0/orders/wxPlaceOrder";//调用微信支付接口
    public static String dspay = ip+"/health/health/v2_0/trade/wxPlaceOrder";//调用微信支付接口
    public static String wxchoongzhi = ip+"/health/health/v2_0/recharge/wxPlaceOrder";//微信充值
    //分站
    public static String getallcity = ip+"/health/health/v2_0/dictionary/findAllCity";//所有城市
    public static String recently = ip+"/health/health/v2_0/dictionary/findRecentCity";//最近城市
    public static String hotcity = ip+"/health/health/v2_0/dictionary/findHotCity";//热门城市
    //搜索
    public static String search = ip+"/health/health/v2_0/search/homepageSearchRecommend";//首页搜索
    public static String searchstart = ip+"/health/health/v2_0/search/searchRecommend";//搜索结果页进入的搜索
    public static String deletelog = ip+"/health/health/v2_0/search/deleteSearchRecord";//删除搜索记录
    public static String searchresult = ip+"/health/health/v2_0/search/getSearchResult";//获取所有搜索结果（不分页时的结果）
    public static String moreserach = ip+"/health/health/v2_0/search/loadMoreSearchResult";//加载更多“XX”
    
    //问诊
    public static String wenzlog = ip+"/health/health/v2_0/doctorService/findDoctorServiceHistoryList";
    public static String relist = ip+"/health/health/v2_0/Inquiry/getInquiryByConsumerId";
    public static String qulist = ip+"/health/health/v2_0/question/findMedicalReportList";
    public static String pic = ip+"/health/health/v2_0/banner/findNewCheckAloneList";
    public static String getUserInfo = ip+"/health/health/v2_0/consumer/findConsumerById";
    /**
     * This resolves to the same path as docdetail.
     */
    public static String doc = ip+"/health/health/v2_0/doctor/getDoctorDetail";
    public static String pay = ip+"/health/health/v2_0/trade/createReward";//打赏

    public static String recharge = ip+"/health/health/v2_0/recharge/recharge";//充值接口
    public static String docreport = ip+"/health/health/v2_0/doctor/getDoctorReport";//医生报告
    public static String reportlist = ip+"/health/health/v2_0/doctor/getReportList";
    public static String submit = ip+"/health/health/v2_0/doctor/chooseDoctorReport";//提交选中医生报告

	public static String savejkreport = ip + "/health/health/v2_0/healthReport/saveHealthReport";//保存健康报告
	public static String savetjreport = ip + "/health/health/v2_0/medicialReport/saveMedicalReport";//保存体检报告
	public static String tijiansubmit = ip + "/health/health/v2_0/medicialReport/submitMedicalReport";//提交体检报告
	public static String jksubmit = ip + "/health/health/v2_0/healthReport/submitHealthReport";//提交健康报告
	public static String condition = ip + "/health/health/v2_0/lable/list";//获取上传筛选条件
	public static String quyu=ip+"/health/health/v2_0/dictionary/findDistrictByCityId";//获取地区信息
	public static String medicallist=ip+"/health/health/v2_0/medicalCenter/findMedicalCenterList";//获取体检中心列表
	public static String optioncheck=ip+"/health/health/v2_0/medicalCenter/checkAlone";//检查附加项能否单独下单
	public static String medicalInfo=ip+"/health/health/v2_0/medicalCenter/findMedicalCenterById";//获取体检中心详情
	
	public static String alltaocan=ip+"/health/health/v2_0/medicalCenter/findMedicalCenterSet";//获取体检中心套餐
	
	public static String actitytc=ip+"/health/health/v2_0/activity/seconedTypeActivity";//活动套餐详情
	public static String doclist=ip+"/health/health/v2_0/doctor/getDoctorList";//获取医生列表
	
	//积康榜
	public static String article=ip+"/health/health/v2_0/article/consumerArticleList";//获取文章列表
	
	//消息模块

	public static String getnewsmenu = ip+"/health/health/v2_0/message/findMyMessageMenuList";//消息中心菜单列表
	public static String getnewstype = ip+"/health/health/v2_0/message/findMessageListByType";//消息详情分类列表
	public static String isread = ip+"/health/health/v2_0/message/setMsgIsRead";//消息已读
	
	public static String returnstatus = ip+"/health/health/v2_0/message/returnMessageStatus";//返回消息状态
	public static String orderlist= ip+"/health/health/v2_0/orders/findOrdersList";//订单列表
	public static String getuserquestion= ip+"/health/health/v2_0/sysquestion/getUserQuestion";//健康自测列表
	
	//第三方登陆
	public static String bindqq= ip+"/health/health/v2_0/consumer/checkExistBind";//检查关联状态
	
	//注册绑定
	public static String idinfo= ip+"/health/health/v2_0/consumer/getMyInformation";//会员信息
	/**
	 * idinfo above and getidcode further down resolve to the same getMyInformation path.
	 */
	public static String updateinfo= ip+"/health/health/v2_0/consumer/updateConsumer";//修改会员信息
	//优惠券
	public static String getquan= ip+"/health/health/v2_0/coupon/getValidCouponList";//获取可用优惠券
	
	public static String qiniukey=ip+"/health/health/v2_0/qiniu/getQiniuKeys";
	public static String qiniutoken=ip+"/health/health/v2_0/qiniu/getQiniuToken";
	//体检卡
	public static String tijianka=ip+"/health/health/v2_0/checkCard/getValidCheckCardList";
	
	//会员服务
	public static String get_frienddoctorlist=ip+"/health/health/v2_0/doctor/getDoctorFriendList";

	
	
	public static String docdetail=ip+"/health/health/v2_0/doctor/getDoctorDetail";
	public static String get_recommenddoctorlist=ip+"/health/health/v2_0/doctor/getRecommendDoctorList";
	

	//获取验证码
	public static String getcode = ip+"/health/health/v2_0/consumer/getRegistCode";
	
	//绑定手机检查
	public static String bindphonefirst = ip+"/health/health/v2_0/consumer/bindPhoneCheck";	
		
	//绑定手机
	public static String bindphonesecond=ip+"/health/health/v2_0/consumer/bindPhone";
	
	//获取我的收藏
	public static String getcollect=ip+"/health/health/v2_0/mycollect/findMycollectList";
	
	
	//删除我的收藏
	public static String delcollect=ip+"/health/health/v2_0/mycollect/delCollect";
	
	//会员赠送积康币
	public static String sendheart=ip+"/health/health/v2_0/consumer/getMyKindness";
	//获取身份证信息
	public static String getidcode=ip+"/health/health/v2_0/consumer/getMyInformation";
	//取消绑定第三方登陆
	public static String unbindqq=ip+"/health/health/v2_0/consumer/unBindWXQQ";
	//关于我们
	public static String aboutus=ip+"/health/health/v2_0/aboutUs/findAboutUs";
	//绑定体检卡
	public static String bindcheckcard=ip+"/health/health/v2_0/checkCard/bindCheckCard";
	//重置支付密码
	public static String setPayPassword = ip+"/health/health/v2_0/trade/setPayPassword";
	//修改登录密码
	public static String resetNewPwdByCode = ip+"/health/health/v2_0/consumer/resetNewPwdByCode";
	//外跳链接
	public static String getExternalURL = ip+"/health/health/v2_0/staticpage/getExternalURL";
	//我的余额
	public static String getAccountList = ip+"/health/health/v2_0/consumer/getAccountList";
	
	//findOrderById 订单详情
	public static String findOrderById = ip+"/health/health/v2_0/orders/findOrderById";
	
	//pingjia
	public static String pingjia = ip+"/health/health/v2_0/comments/addComments";
	
	//refundOrder 退款
	public static String refundOrder = ip+"/health/health/v2_0/orders/refundOrder";
	
	//createReservation 创建预约
	public static String createReservation = ip+"/health/health/v2_0/orders/createReservation";
	
	/**
	 * The Inquiry segment is capitalized, unlike most segments here, and URL paths are
	 * case-sensitive, so the capital letter must be kept.
	 */
	public static String quicksubmit = ip+"/health/health/v2_0/Inquiry/saveInquiry";//快速问诊提交
	/**
	 * This ends in findOrderStatus like order, orderstate and moreactivity, but under the Inquiry
	 * segment, so it is a separate endpoint despite the shared last segment; order and orderstate
	 * hold equal strings.
	 */
	public static String createorder = ip+"/health/health/v2_0/Inquiry/findOrderStatus";//获取创建订单状态
	//getSaleCarCount 购物车数量
	public static String getSaleCarCount = ip + "/health/health/v2_0/saleCar/getSaleCarCount";
	
	//yhpay 支付订单
	public static String yhpay = ip + "/health/health/v2_0/orders/singlePay";
	public static String yue = ip + "/health/health/v2_0/consumer/getConsumerBalance";
	
	//dingprice 刷新订单金额
	public static String dingprice = ip + "/health/health/v2_0/orders/refreshAmount";
	//获取快速问诊的是否读字段
	public static String quickreadinfo = ip+"/health/health/v2_0/Inquiry/getPersonMessage";
	//查询预约信息
	public static String yyinfo = ip+"/health/health/v2_0/orders/findReservation";
	//检查更新
	public static String updateversion = ip+"/health/health/v2_0/version/getVersion";
	//服务评论
	public static String doccomment = ip +"/health/health/v2_0/comments/findDoctorServiceCommentsList";
	//查询订单状态
	public static String order = ip +"/health/health/v2_0/doctorService/findOrderStatus";
	public static String getordertime = ip+"/health/health/v2_0/Inquiry/getResidueTime";//查询快速问诊的时间
 //doctorServicePay 医生服务支付
	public static String docservice = ip +"/health/health/v2_0/orders/doctorServicePay";
	//orderstate 查询订单状态
	public static String orderstate = ip +"/health/health/v2_0/doctorService/findOrderStatus";
	//快速问诊详情
public static String quickread = ip+"/health/health/v2_0/Inquiry/getInquiryContent";	

	//doccom 查询医生服务评论
	public static String doccom = docip+"?md=apitree&object=param&parentid=106";
	//查询医生服务剩余时间
	public static String surplus = ip +"/health/health/v2_0/doctorService/findSurPlusTime";
	
	//创建图文咨询订单（图文支付）

	public static String chatpay = ip+"";

	//更多服务
	public static String moreservice = ip+"/health/health/v2_0/consumer/moreService";
	//更多活动
	public static String moreactivity = ip+"/health/health/v2_0/moreActivity/findOrderStatus";
	/**
	 * Like every field built on ip, this value is fixed once ip has been read, and the class has
	 * no method that rebuilds the URLs.
	 */
	public static String jiahuatotal=ip+"/health/health/v2_0/consumer/healthReport";
	
	
}
