/*
 * Holds a task request made of one inner Task with a driver id and a task time, both kept as
 * strings with no parsing or checks.
 */
package com.melvibex.parms_modo_request;

import java.io.Serializable;

/***********************************************************
 * 任务请求
 ***********************************************************/
public class TaskRequest extends BaseRequest {

	/**
	 * Inner class, so each Task is created through an enclosing request, as request.new Task().
	 */
	public class Task implements Serializable {
		private String driverId;
		private String taskTime;

		public String getDriverId() {
			return driverId;
		}

		public String getTaskTime() {
			return taskTime;
		}

		public void setDriverId(String driverId) {
			this.driverId = driverId;
		}

		public void setTaskTime(String taskTime) {
			this.taskTime = taskTime;
		}

	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	/**
	 * Package-private, so classes in this package can reach it without the accessors.
	 */
	Task task;

}
