/*
 * Paging window of a list request; each accessor locks the instance, so a value set on one thread
 * is seen by a later get on another.
 */
package com.melvibex.bean;

/**
 * start and limit are Strings, so numeric values must be converted to text before setting. Both
 * stay null until set.
 */
public class PageParams {

	private String start;
	private String limit;
	public synchronized String getStart() {
		return start;
	}
	public synchronized void setStart(String start) {
		this.start = start;
	}
	public synchronized String getLimit() {
		return limit;
	}
	public synchronized void setLimit(String limit) {
		this.limit = limit;
	}

	
}
