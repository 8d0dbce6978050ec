/*
 * Builds each backend URL the app calls as a public static string, and computes all of them once
 * when the class initializes. The base address comes from the system property palmhospital.api, or
 * from a default host when that property is unset. Three service prefixes are appended to the
 * base: one for card-based health exams, one for login and one for patient features. Every
 * endpoint field then appends its own path to one of those prefixes. Because the concatenation
 * happens at class load, the property must be set before any field here is first read, and later
 * changes to it are not seen.
 */
package com.ralratro.palmhospital.ui.erban.https;

/**
 * Static initializers run top to bottom, so each prefix is declared above the fields that
 * concatenate it. Referring to a static field declared further down by its simple name in an
 * initializer is an illegal forward reference and does not compile.
 */
public class Apis {

	/**
	 * Final, unlike the other fields, and not built from IP, so the palmhospital.api property has
	 * no effect on it.
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	public static String IP = System.getProperty("palmhospital.api", "https://api.server.example/");
	/**
	 * Prefix used only by the card endpoints at the end of the class.
	 */
	public static String tijiankaip = IP + "service/healthexams";
	/**
	 * Login prefix; with the default base, registeredAccount ends in
	 * service/login/login/registeredAccount, since the login segment appears in both the prefix
	 * and the endpoint path.
	 */
	public static String ip1 = IP + "service/login";
	/**
	 * Prefix for most endpoints. Every suffix appended to it starts with a slash, giving for
	 * example service/patient/home/homePage/queryHomePage.
	 */
	public static String ip = IP + "service/patient";

	/**
	 * Unlike the endpoint fields, this ends with a question mark, so callers append a query string
	 * directly rather than a path.
	 */
	public static String acticle = IP + "H5/articalCon.html?";

	/**
	 * 注册并登录获取验证码
	 */
	public static String registeredAccount = ip1 + "/login/registeredAccount";
	public static String homepage = ip + "/home/homePage/queryHomePage";
	public static String articlelist = ip + "/home/article/queryArticle";
	public static String hospitallist = ip + "/home/homePage/queryHospitalByPage";
	public static String hostaocanlist = ip + "/home/homePage/queryComboByPage";
	public static String hospitaldetail = ip + "/home/homePage/queryHospitalBasics";
	public static String taocangoods = ip + "/home/homePage/queryCommodity";
	public static String taocanpingjia = ip + "/home/homePage/queryComboEvaluate";
	public static String selecthospital = ip + "/home/homePage/queryComboHospitalList";
	/**
	 * There are two order-creation paths: this one under /orders and createOrders under
	 * /infirmary/doctor. They are separate URLs, so choose the field by its path, not by the
	 * similar names.
	 */
	public static String creatprdernumber = ip + "/orders/createOrders";
	public static String weixinzhifu = ip + "/orders/wxPlaceOrder";
	public static String zhifubaozhifu = ip + "/orders/alipayCallback";
	/**
	 * Mobile codes come from two fields: this one on the login service, and queryMobileCode, which
	 * uses /code/queryMobileCode on the card service. The two resolve to different URLs.
	 */
	public static String getmobilecode = ip1 + "/login/queryMobileCode";
	public static String quicklogin = ip1 + "/login/quickMobileLogin";
	public static String hoshistory = ip + "/product/Archive/getSubjectById";
	public static String youhuiquan = ip + "/discount/ConsumerConpon/queryCoupon";
	public static String shouyehealthinfo = ip + "/product/Archive/getPersonalHealthRecord";
	public static String plushealthinfo = ip + "/product/Archive/updatePressure";
	public static String getreportlist = ip + "/product/Archive/getHealthExamById";
	public static String getfiledetail = ip + "/product/Archive/getUserHealthExam";
	public static String getitemdetail = ip + "/product/Archive/getUserHealthExamItemById";
	public static String getlistitem = ip + "/product/Archive/choosePersonalHealthRecord";
	public static String plusselfinfo = ip + "/product/Archive/addPersonalHealthRecord";
	public static String homeuser = ip + "/user/queryUserHome";
	public static String updateinfo = ip + "/user/updateUserInfo";
	public static String updatehealthfileinfo = ip + "/product/Archive/updatePersonalHealthRecord";
	public static String saveHealthSurvey = ip + "/product/Archive/saveHealthSurvey";
	public static String queryCityByName = ip + "/region/queryCityByName";
	public static String queryOrdersStatus = ip + "/orders/queryOrdersStatus";
	public static String getOrders = ip + "/orders/getOrders";
	public static String queryOrderTail = ip + "/orders/queryOrderTail";
	public static String getDoctor = ip + "/infirmary/doctor/getDoctor";
	public static String getDoctorList = ip + "/infirmary/doctor/getDoctorListByLabelIdOrConfigId";
	public static String getDoctorDetails = ip + "/infirmary/doctor/getDoctorDetails";
	public static String getDoctorperiod = ip + "/infirmary/doctor/getDoctorperiod";
	public static String customservice = ip + "/user/queryFaq";
	//获取七牛云上传凭证
	public static String getQiniuToken = ip + "/qiniu/getQiniuToken";

	/**
	 * 查询历史记录接口
	 */
	public static String queryHomePageHistory = ip + "/home/homePage/queryHomePageHistory";
	/**
	 * 全局搜索接口
	 */
	public static String homePageSearch = ip + "/home/homePage/homePageSearch";
	/**
	 * 搜索更多结果
	 */
	public static String homePageSearchMore = ip + "/home/homePage/homePageSearchMore";
	/**
	 * 订阅调查问卷
	 */
	public static String userSubscribe = ip + "/user/userSubscribe";
	/**
	 * 根据渠道取消订阅
	 */
	public static String deleteUserSubscribe = ip + "/user/deleteUserSubscribe";
	/**
	 * 根据名称查询订阅
	 */
	public static String queryUserSubscribe = ip + "/user/queryUserSubscribe";
	/**
	 * 查询城市列表
	 */
	public static String queryRegion = ip + "/region/queryRegion";
	/**
	 * 第三方登陆
	 */
	public static String VerifyThirdParty = ip1 + "/login/VerifyThirdParty";
	/**
	 * 获取个人信息新接口
	 */
	public static String getUserNew = ip + "/user/getUserNew";
	/**
	 * 我的套餐
	 */
	public static String getProductMessage = ip + "/user/getProductMessage";
	/**
	 * 设置密码（忘记密码一样用）
	 */
	public static String updatePassword = ip + "/user/updatePassword";
	/**
	 * 根据区域查询套餐
	 */
	public static String queryProductsList = ip + "/products/queryProductsList";
	/**
	 * 查询产品
	 */
	public static String queryAreaAndPriceAndHCategory= ip + "/products/queryAreaAndPriceAndHCategory";
	/**
	 * 根据产品类别查询父子
	 */
	public static String homeComCondition = ip + "/home/homePage/homeComCondition";
	/**
	 * 极速问诊
	 */
	public static String createQuickOrders = ip + "/infirmary/doctor/createQuickOrders";
	/**
	 * 第一次修改密码
	 */
	public static String updateLoginPassword = ip1 + "/login/updateLoginPassword";
	/**
	 * 首先判断用户是否已存在或者注册
	 */
	public static String checkUser = ip1 + "/login/checkUser";
	/**查询所有城市*/
	public static String queryAllCity = ip + "/region/queryAllCity";
	/**获取体测问题*/
	public static String healthAssessment = ip + "/home/homePage/healthAssessment";
	/**提交个人体测，返回健康币*/
	public static String addHealthAssessment= ip + "/home/homePage/addHealthAssessment";
	/**产品详情页面购买接口*/
	public static String createOrders= ip + "/infirmary/doctor/createOrders";
	/**订单评价接口*/
	public static String orderEvaluate = ip + "/orders/orderEvaluate";
	/**取消订单*/
	public static String cancelOrder = ip + "/orders/cancelOrder";
	/**绑定QQ或微信*/
	public static String bindingQQorWecat = ip + "/user/bindingQQorWecat";
	/**解除QQ或微信绑定*/
	public static String deleteQQorWecat = ip + "/user/deleteQQorWecat";
	/**获取个人健康币接口*/
	public static String getEveryDayCredit = ip + "/user/getEveryDayCredit";
	/**更新健康币*/
	public static String updateHealthyCurrency = ip + "/user/updateHealthyCurrency";
	/**获取血压数据*/
	public static String getPressure = ip + "/product/Archive/getPressure";
	/**我的体检报告*/
	public static String queryMyReport = ip + "/user/queryMyReport";
	/**添加运动*/
	public static String addUserExercise = ip + "/product/Archive/addUserExercise";
	/**获取计划运动*/
	public static String getUserExercise = ip + "/product/Archive/getUserExercise";
	/**七天运动*/
	public static String getUserSevenDayExercise = ip + "/product/Archive/getUserSevenDayExercise";
	/**微信分享*/
	public static String sharing = ip + "/user/sharing";
	/***
	 * 增加阅读量的接口
	 */
	public static String addviewnum = ip + "/home/article/addArticleViewNum ";
	/***
	 * 获取启动图的接口
	 */
	public static String getstartimg = ip + "/home/homePage/queryUrl";
	/**
	 * 体检卡登录接口
	 */
	public static String cardlogon = tijiankaip + "/card/appLoginbycard";
	/**
	 * 体检套餐列表
	 */
	public static String cardlist = tijiankaip + "/card/queryReservations";
	/**
	 * 体检详情
	 */
	public static String carddetail = tijiankaip + "/card/getProductDetail";
	/**
	 * 体检中心列表
	 */
	public static String cardcenter = tijiankaip + "/card/queryProviderList";
	/**
	 * 生成二维码
	 */
	public static String appConsumeCard = tijiankaip + "/card/appConsumeCard";
	/**
	 *  发送验证码
	 */
	public static String queryMobileCode = tijiankaip + "/code/queryMobileCode";

}
