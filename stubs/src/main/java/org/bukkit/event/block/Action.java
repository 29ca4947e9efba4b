// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR;

    public boolean isRightClick() {
        return this == RIGHT_CLICK_AIR;
    }
}
