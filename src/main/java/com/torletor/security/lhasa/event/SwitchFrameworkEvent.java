/*
 * An event extending BaseEvent that carries one int menu selector, set by the constructor or the
 * setter; the no-argument constructor leaves it at 0.
 */
package com.torletor.security.lhasa.event;

public class SwitchFrameworkEvent extends BaseEvent {
    private int switchToMenu;

    public SwitchFrameworkEvent() {

    }

    public SwitchFrameworkEvent(int switchToMenu) {
        this.switchToMenu = switchToMenu;
    }

    public int getSwitchToMenu() {
        return switchToMenu;
    }

    public void setSwitchToMenu(int switchToMenu) {
        this.switchToMenu = switchToMenu;
    }
}
