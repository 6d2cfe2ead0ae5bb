/*
 * Holds two lists, channels and teach_tags, that can be reached as public fields or through plain
 * getters and setters; neither list is created here, so both start null.
 */
package com.torsavel.bean;

import java.util.List;

public class BaseDataInfoModel {
	 public List<BaseDataClassModel> channels;
	 public  List<BaseData1Model> teach_tags;
	public List<BaseDataClassModel> getChannels() {
		return channels;
	}
	public List<BaseData1Model> getTeach_tags() {
		return teach_tags;
	}
	public void setChannels(List<BaseDataClassModel> channels) {
		this.channels = channels;
	}
	public void setTeach_tags(List<BaseData1Model> teach_tags) {
		this.teach_tags = teach_tags;
	}
	
	 
}
