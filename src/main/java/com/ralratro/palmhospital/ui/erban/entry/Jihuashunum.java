/*
 * Plain data holder that pairs an ObjectBean with a MapBean on top of BasicBean. Each part is read
 * and written through a getter and setter with no checks, so a part stays null until a caller sets
 * it.
 */
package com.ralratro.palmhospital.ui.erban.entry;

import com.ralratro.palmhospital.bean.BasicBean;

import java.util.List;

public class Jihuashunum extends BasicBean {
	private ObjectBean object;
	private MapBean map;

	public ObjectBean getObject() {
		return object;
	}

	public void setObject(ObjectBean object) {
		this.object = object;
	}

	public MapBean getMap() {
		return map;
	}

	public void setMap(MapBean map) {
		this.map = map;
	}

	/**
	 * Declares no members, so an instance carries no data of its own.
	 */
	public static class ObjectBean {
	}

	/**
	 * Holds two ints and two integer lists; the setters store the given list reference as is, so
	 * later changes a caller makes to that list show through the getters.
	 */
	public static class MapBean {
		private int time;
		private int totalHealthHabitRerport;
		/**
		 * Both lists stay null, not empty, until their setters are called.
		 */
		private List<Integer> totalHealthSuggestRerport;
		private List<Integer> totalHealthReport;

		public int getTime() {
			return time;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public int getTotalHealthHabitRerport() {
			return totalHealthHabitRerport;
		}

		public void setTotalHealthHabitRerport(int totalHealthHabitRerport) {
			this.totalHealthHabitRerport = totalHealthHabitRerport;
		}

		public List<Integer> getTotalHealthSuggestRerport() {
			return totalHealthSuggestRerport;
		}

		public void setTotalHealthSuggestRerport(List<Integer> totalHealthSuggestRerport) {
			this.totalHealthSuggestRerport = totalHealthSuggestRerport;
		}

		public List<Integer> getTotalHealthReport() {
			return totalHealthReport;
		}

		public void setTotalHealthReport(List<Integer> totalHealthReport) {
			this.totalHealthReport = totalHealthReport;
		}
	}
}
