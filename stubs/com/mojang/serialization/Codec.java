// Stand-in for DataFixerUpper's Codec: turns the JSON of a data file into a value.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

public interface Codec<A> {
    A decode(JsonElement input);

    static <A> Codec<A> unit(Supplier<A> value) {
        return input -> value.get();
    }
}
