package com.sydelix.view;

/**
 * User can register a callback to listen the SlideSwitch's states' change.
 *
 */
public interface SwitchActionListener {

    /**
     * Called when the switch was on
     */
    public void onSwitchOn();

    /**
     * Called when the switch was off
     */
    public void onSwitchOff();
}
