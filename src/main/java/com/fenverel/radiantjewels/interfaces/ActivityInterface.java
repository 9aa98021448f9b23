package com.fenverel.radiantjewels.interfaces;

/**
 * What the StateMachine and Activity ask of every view.
 */
public interface ActivityInterface {
    public void initResources();

    public void refreshResources();

    public void buttonIsPressed(int index);

    public void buttonIsReleased(int index);

    public boolean isReady();
}
