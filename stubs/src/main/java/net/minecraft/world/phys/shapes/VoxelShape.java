// Stand-in for Minecraft 1.21.1's VoxelShape.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    public static final VoxelShape BLOCK = new VoxelShape();
    public static final VoxelShape EMPTY = new VoxelShape();

    public boolean isEmpty() { return this == EMPTY; }
}
