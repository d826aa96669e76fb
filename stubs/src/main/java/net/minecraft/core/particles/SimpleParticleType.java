// Stand-in for Minecraft 1.21.1's SimpleParticleType.
package net.minecraft.core.particles;

public record SimpleParticleType(String id) implements ParticleOptions {
}
