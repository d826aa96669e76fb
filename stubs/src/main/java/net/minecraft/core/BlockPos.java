// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }

    public BlockPos offset(BlockPos o) { return offset(o.getX, o.getY, o.getZ); }

    public BlockPos subtract(BlockPos o) { return offset(-o.getX, -o.getY, -o.getZ); }

    public BlockPos relative(Direction dir) { return relative(dir, 1); }

    public BlockPos relative(Direction dir, int n) {
        return offset(dir.getStepX() * n, dir.getStepY() * n, dir.getStepZ() * n);
    }
}
