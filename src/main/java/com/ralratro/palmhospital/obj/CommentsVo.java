/*
 * Holds one review record as plain string fields, each with a getter and setter. Nothing is
 * computed, validated or parsed here, so every field is null until its setter runs, and any value
 * is stored as given, including null or an empty string. Since all fields are strings, the whole
 * record goes with the object when it is serialized.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class CommentsVo implements Serializable {

	/**
	 * Each rate field is a String rather than a number, so callers that compare or average rates
	 * must parse the text themselves and handle null or non-numeric values.
	 */
	private String medicalCheckRate;
	private String serviceAttitudeRate;
	private String serviceEfficientlyRate;
	private String createTime;
	private String msName;
	private String medicialSetId;
	private String orderId;
	private String medicialSetRate;
	/**
	 * totalRate is set on its own; no code here derives it from the other rate fields, so changing
	 * one of them leaves it unchanged.
	 */
	private String totalRate;
	private String consumerId;
	private String content;
	/**
	 * tid is only stored: equals and hashCode come from Object, so two reviews with the same tid
	 * are still distinct in sets and maps.
	 */
	private String tid;
	private String consumerName;
	private String consumerAvatar;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsName() {
		return msName;
	}

	public void setMsName(String msName) {
		this.msName = msName;
	}

	public String getTotalRate() {
		return totalRate;
	}

	public void setTotalRate(String totalRate) {
		this.totalRate = totalRate;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getMedicialSetId() {
		return medicialSetId;
	}

	public void setMedicialSetId(String medicialSetId) {
		this.medicialSetId = medicialSetId;
	}

	public String getMedicialSetRate() {
		return medicialSetRate;
	}

	public void setMedicialSetRate(String medicialSetRate) {
		this.medicialSetRate = medicialSetRate;
	}

	public String getMedicalCheckRate() {
		return medicalCheckRate;
	}

	public void setMedicalCheckRate(String medicalCheckRate) {
		this.medicalCheckRate = medicalCheckRate;
	}

	public String getServiceAttitudeRate() {
		return serviceAttitudeRate;
	}

	public void setServiceAttitudeRate(String serviceAttitudeRate) {
		this.serviceAttitudeRate = serviceAttitudeRate;
	}

	public String getServiceEfficientlyRate() {
		return serviceEfficientlyRate;
	}

	public void setServiceEfficientlyRate(String serviceEfficientlyRate) {
		this.serviceEfficientlyRate = serviceEfficientlyRate;
	}

	public String getConsumerAvatar() {
		return consumerAvatar;
	}

	public void setConsumerAvatar(String consumerAvatar) {
		this.consumerAvatar = consumerAvatar;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}
}
