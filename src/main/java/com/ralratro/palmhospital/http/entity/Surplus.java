/*
 * Holds one ObjectBean with three boolean diagnosis flags and an int surplus, on top of the code
 * and message inherited from BaseResponse.
 */
package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

public class Surplus extends BaseResponse {

	/**
	 * Kept in a field named map while its accessors are getObject and setObject, so field-based
	 * JSON mapping reads the map key.
	 */
	private ObjectBean map;

	public ObjectBean getObject() {
		return map;
	}

	public void setObject(ObjectBean object) {
		this.map = object;
	}

	public static class ObjectBean {
		/**
		 * Flags default to false and surplus to 0 when never set.
		 */
		private boolean textDiagnosis;
		private boolean callDiagnosis;
		private boolean cameraDiagnosis;
		private int surplus;


		public boolean isCallDiagnosis() {
			return callDiagnosis;
		}

		public void setCallDiagnosis(boolean callDiagnosis) {
			this.callDiagnosis = callDiagnosis;
		}

		public boolean isCameraDiagnosis() {
			return cameraDiagnosis;
		}

		public void setCameraDiagnosis(boolean cameraDiagnosis) {
			this.cameraDiagnosis = cameraDiagnosis;
		}

		public boolean isTextDiagnosis() {
			return textDiagnosis;
		}

		public void setTextDiagnosis(boolean textDiagnosis) {
			this.textDiagnosis = textDiagnosis;
		}

		public int getSurplus() {
			return surplus;
		}

		public void setSurplus(int surplus) {
			this.surplus = surplus;
		}
	}
}
