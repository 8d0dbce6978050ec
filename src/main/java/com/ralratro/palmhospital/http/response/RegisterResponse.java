/*
 * Models a response whose object field is a single Entity, a flat record of thirty values,
 * seventeen strings and thirteen ints. Every Entity field is private behind a plain getter and
 * setter with no checks, so any value, null or negative included, is stored as given and returned
 * unchanged.
 */
package com.ralratro.palmhospital.http.response;

public class RegisterResponse extends BaseResponse {

	/**
	 * Public as well as exposed through getObject and setObject; null until a value is assigned or
	 * parsed in.
	 */
	public Entity object;

	public Entity getObject() {
		return object;
	}

	public void setObject(Entity object) {
		this.object = object;
	}

	/**
	 * Static nested so reflective mappers such as Gson can build it without an outer
	 * RegisterResponse instance.
	 */
	public static class Entity {
		/**
		 * Int fields default to 0 when never set, so a missing value and a real zero look the same
		 * to readers.
		 */
		private int tid;
		private String sex;
		/**
		 * Kept as raw text; nothing here parses or validates the time format.
		 */
		private String createTime;
		private String reportStatus;
		private String trueName;
		/**
		 * Renaming any field changes the property name a field-based JSON mapper such as Gson
		 * looks for, so names like helathCoin keep receiving data only while they match the keys
		 * sent.
		 */
		private int helathCoin;
		private String invitedCode;
		/**
		 * Held as an int, so amounts are whole units and values past Integer.MAX_VALUE cannot be
		 * represented.
		 */
		private int balance;
		private String orderStatus;
		/**
		 * String fields default to null when never set, so readers must allow for null before
		 * calling methods on them.
		 */
		private String mobile;
		private String idCode;
		private int checkCardNum;
		private int reportType;
		private String othersCode;
		private String postCode;
		private int signInCount;
		/**
		 * An int rather than a boolean, so callers compare it against numbers instead of testing
		 * true or false.
		 */
		private int isSign;
		private int notReadMsgCount;
		private int couponNum;
		private int couponMsg;
		private int orderMsg;
		private int reportMsg;
		private String wxUser;
		private String qqUser;
		private int rewardNum;
		private String icon;
		private String address;
		private String name;
		private String region;
		/**
		 * Separate from the inherited code and message, which belong to the response as a whole
		 * rather than to this Entity.
		 */
		private String status;

		public int getTid() {
			return tid;
		}

		public void setTid(int tid) {
			this.tid = tid;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getReportStatus() {
			return reportStatus;
		}

		public void setReportStatus(String reportStatus) {
			this.reportStatus = reportStatus;
		}

		public String getTrueName() {
			return trueName;
		}

		public void setTrueName(String trueName) {
			this.trueName = trueName;
		}

		public int getHelathCoin() {
			return helathCoin;
		}

		public void setHelathCoin(int helathCoin) {
			this.helathCoin = helathCoin;
		}

		public String getInvitedCode() {
			return invitedCode;
		}

		public void setInvitedCode(String invitedCode) {
			this.invitedCode = invitedCode;
		}

		public int getBalance() {
			return balance;
		}

		public void setBalance(int balance) {
			this.balance = balance;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getIdCode() {
			return idCode;
		}

		public void setIdCode(String idCode) {
			this.idCode = idCode;
		}

		public int getCheckCardNum() {
			return checkCardNum;
		}

		public void setCheckCardNum(int checkCardNum) {
			this.checkCardNum = checkCardNum;
		}

		public int getReportType() {
			return reportType;
		}

		public void setReportType(int reportType) {
			this.reportType = reportType;
		}

		public String getOthersCode() {
			return othersCode;
		}

		public void setOthersCode(String othersCode) {
			this.othersCode = othersCode;
		}

		public String getPostCode() {
			return postCode;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public int getSignInCount() {
			return signInCount;
		}

		public void setSignInCount(int signInCount) {
			this.signInCount = signInCount;
		}

		public int getIsSign() {
			return isSign;
		}

		public void setIsSign(int isSign) {
			this.isSign = isSign;
		}

		public int getNotReadMsgCount() {
			return notReadMsgCount;
		}

		public void setNotReadMsgCount(int notReadMsgCount) {
			this.notReadMsgCount = notReadMsgCount;
		}

		public int getCouponNum() {
			return couponNum;
		}

		public void setCouponNum(int couponNum) {
			this.couponNum = couponNum;
		}

		public int getCouponMsg() {
			return couponMsg;
		}

		public void setCouponMsg(int couponMsg) {
			this.couponMsg = couponMsg;
		}

		public int getOrderMsg() {
			return orderMsg;
		}

		public void setOrderMsg(int orderMsg) {
			this.orderMsg = orderMsg;
		}

		public int getReportMsg() {
			return reportMsg;
		}

		public void setReportMsg(int reportMsg) {
			this.reportMsg = reportMsg;
		}

		public String getWxUser() {
			return wxUser;
		}

		public void setWxUser(String wxUser) {
			this.wxUser = wxUser;
		}

		public String getQqUser() {
			return qqUser;
		}

		public void setQqUser(String qqUser) {
			this.qqUser = qqUser;
		}

		public int getRewardNum() {
			return rewardNum;
		}

		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRegion() {
			return region;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
