/*
 * Holds one completed-task row as eight plain strings set one at a time through setters. Nothing
 * here parses, checks or converts a value, so dates, targets and achieved counts keep whatever
 * text the caller passes.
 */
package com.dorvifen.data;

/**
 * One completed task row (table K_TaskCompleted), filled by DBAdapter from the audited responses.
 */
public class K_TaskCompleted {
	private String date;
	private String storecode;
	private String category;
	private String task;
	private String taskid;
	private String title;
	private String target;
	/**
	 * target and achieved are both text, so any comparison between them is left to whoever reads
	 * them.
	 */
	private String achieved;

	public void setDate(String date) {
		this.date = date;
	}
	public void setStorecode(String storecode) {
		this.storecode = storecode;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setTask(String task) {
		this.task = task;
	}
	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setAchieved(String achieved) {
		this.achieved = achieved;
	}
}
