// Stand-in for Minecraft 1.21.1's ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.*;

public final class ExtraCodecs {
    public static final Codec<Float> POSITIVE_FLOAT = Codec.FLOAT.validate(f -> f > 0
            ? DataResult.success(f) : DataResult.error(() -> "Value must be positive: " + f));
}
