// Stand-in for DataFixerUpper's MapCodec: a plain type that keeps the constructor a block's codec is made from.
package com.mojang.serialization;

import java.util.function.Function;

public record MapCodec<A>(Function<?, A> constructor) {}
