/*
 * Groups a list of alerts with a pid string and parcels both, list first.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Alerts implements Parcelable, Serializable {
	ArrayList alerts;

	private String pid;

	public void setAlerts(ArrayList alerts) {
		this.alerts = alerts;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String toString() {
		return "Alerts [arryAlert=" + this.alerts + ", pid=" + this.pid + "]";
	}

	public static final Creator CREATOR = new AlertsCreator();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int arg1) {
		// writeList stores each element with Parcel.writeValue, so every element must be a type
		// Parcel can write, such as a Parcelable.
		out.writeList(this.alerts);
		out.writeString(this.pid);
	}

}
