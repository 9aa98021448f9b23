package com.fenverel.radiantjewels.statemachine;

/**
 * Counts whole seconds down from 60 to -1, where it stays. Runs as long as the program, so
 * setSeconds restarts it.
 */
public class TimerThread extends Thread {
    private int seconds = 60;

    public void run() {
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            if (seconds > -1) seconds--;
        }
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
