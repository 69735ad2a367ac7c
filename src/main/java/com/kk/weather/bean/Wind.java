/*
 * Holds a wind reading and a compass direction, and passes it across processes through a Parcel or
 * through Java serialization. The direction comes from computeDirection when the object is built
 * from an angle or when updateDirection is called. It is restored from its stored code when read
 * back from a parcel, and getDirectionText turns it into display text through its string resource.
 */
package com.kk.weather.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Wind implements Parcelable, Serializable {
    private static final long serialVersionUID = -6542075431009720319L;

    /**
     * Never null after construction, because every path assigns it from computeDirection or
     * fromCode, and both fall back to NONE.
     */
    WindDirection direction;
    private float angle;
    private float speed;
    private String unit;
    private String desc;

    public Wind(float angle) {
        this.angle = angle;
        updateDirection(angle);
    }

    /**
     * Recomputes only the direction; the stored angle field keeps its old value.
     */
    public void updateDirection(float angle) {
        direction = computeDirection(angle);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDirectionResId() {
        return direction.getResId();
    }

    public String getDirectionText(Context context) {
        return context.getString(getDirectionResId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The direction is written as its code rather than as an enum, and all five values must be
        // read back in this same order by the parcel constructor.
        dest.writeInt(direction.getCode());

        dest.writeFloat(angle);
        dest.writeFloat(speed);
        dest.writeString(unit);
        dest.writeString(desc);
    }

    Wind(Parcel source) {
        int code = source.readInt();
        // An unknown code decodes to NONE, and the direction is not recomputed from the angle read
        // next.
        direction = WindDirection.fromCode(code);

        angle = source.readFloat();
        speed = source.readFloat();
        unit = source.readString();
        desc = source.readString();
    }

    public static final Parcelable.Creator CREATOR = new WindCreator();

    /**
     * The remainder keeps the sign of the angle, so a negative angle falls through to NONE. For
     * example, 370 becomes 10 and 360 becomes 0, both NORTH.
     */
    private static WindDirection computeDirection(float angle) {
        WindDirection direction = WindDirection.NONE;
        // A NaN angle stays NaN here, fails every test below, and leaves NONE.
        float value = angle % 360;

        // the north sector wraps around 0 degrees
        if ((value > 345 && value <= 360) || (value >= 0 && value <= 15)) {
            direction = WindDirection.NORTH;
        } else if (value > 75 && value <= 105) {
            direction = WindDirection.EAST;
        } else if (value > 165 && value <= 195) {
            direction = WindDirection.SOUTH;
        } else if (value > 255 && value <= 285) {
            direction = WindDirection.WEST;
        } else if (value > 0 && value < 90) {
            direction = WindDirection.NORTH_EAST;
        } else if (value > 90 && value < 180) {
            direction = WindDirection.SOUTH_EAST;
        } else if (value > 180 && value < 270) {
            direction = WindDirection.SOUTH_WEST;
        } else if (value > 270 && value < 360) {
            direction = WindDirection.NORTH_WEST;
        }

        return direction;
    }

    @Override
    public String toString() {
        return "Wind [wind=" + direction + ", angle=" + angle + ", speed=" + speed + ", unit=" + unit + ", desc="
                + desc + "]";
    }
}
