// Stand-in for Minecraft 1.21.1's DustParticleOptions.
package net.minecraft.core.particles;

import org.joml.*;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
}
