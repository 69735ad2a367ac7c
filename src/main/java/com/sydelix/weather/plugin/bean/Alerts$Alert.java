/*
 * A parcelable, serializable holder for one weather alert's text fields and publish time, filled
 * through setters and written to a Parcel field by field.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Alerts$Alert implements Parcelable, Serializable {
	   String abnormal;
	   String detail;
	   String holiday;
	   String level;
	   /**
	    * Boxed, so it stays null until setPubTime is called; setPubTime itself takes a primitive
	    * long.
	    */
	   Long pubTime;
	   String title;
	   
	   public void setAbnormal(String abnormal) {
		      this.abnormal = abnormal;
	   }

	   public void setDetail(String detail) {
		      this.detail = detail;
	   }

	   public void setHoliday(String holiday) {
		      this.holiday = holiday;
	   }

	   public void setLevel(String level) {
		      this.level = level;
	   }

	   public void setPubTime(long pubTime) {
		      this.pubTime = Long.valueOf(pubTime);
	   }

	   public void setTitle(String title) {
		      this.title = title;
	   }

	   public String toString() {
		      return "Alert [abnormal=" + this.abnormal + ", detail=" + this.detail + ", holiday=" + this.holiday + ", level=" + this.level + ", pubTime=" + this.pubTime + ", title=" + this.title + "]";
	   }
	   
	   public static final Creator CREATOR = new AlertCreator();

	   public int describeContents() {
		      return 0;
	   }

	   /**
	    * Writes the six fields in declaration order, with pubTime as a long between level and
	    * title; whatever reads through CREATOR must read them in the same order.
	    */
	   public void writeToParcel(Parcel out, int arg1) {
		      out.writeString(this.abnormal);
		      out.writeString(this.detail);
		      out.writeString(this.holiday);
		      out.writeString(this.level);
		      out.writeLong(this.pubTime);
		      out.writeString(this.title);
	   }
	}
