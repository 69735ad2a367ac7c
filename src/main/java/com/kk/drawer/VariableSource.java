/*
 * Supplies variables, density and time to the layer; ElementLayer calls reset on each load and
 * refreshTime before reading getTime.
 */
package com.kk.drawer;

public interface VariableSource {
public void reset();

public boolean hasVariable(String name);
public String getVariable(String name);
public float getDensity();
public void setDensity(float density);
public long getTime();
public void refreshTime();
public String getVersion();
public String getPlatform();

}
