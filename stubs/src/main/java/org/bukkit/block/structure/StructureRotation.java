// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.block.structure;

public enum StructureRotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
