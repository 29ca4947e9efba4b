// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.block.data;

import org.bukkit.Material;
import org.bukkit.block.structure.StructureRotation;

/** A material with the rotation applied to it. */
public class BlockData {
    private final Material material;
    private StructureRotation rotation = StructureRotation.NONE;

    public BlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    public void rotate(StructureRotation by) {
        rotation = StructureRotation.values()[(rotation.ordinal() + by.ordinal()) % 4];
    }

    @Override
    public String toString() {
        return material + (rotation == StructureRotation.NONE ? "" : "[" + rotation + "]");
    }
}
