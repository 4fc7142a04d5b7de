// Stand-in for the host (DataFixerUpper): builds a record codec from its fields; encodes to a Map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encode(Map<String, Object> map, O value) {
        map.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    private F decode(Map<?, ?> map) {
        // A missing field passes null to the field codec here, so INT throws, where the library
        // returns an error result.
        return field.codec().decode(map.get(field.name()));
    }

    public static final class Instance<O> {
        /**
         * Only groups of two fields exist here; the library's Instance groups up to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> field1, RecordCodecBuilder<O, F2> field2) {
            return new P2<>(field1, field2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> field1, RecordCodecBuilder<O, F2> field2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            return Codec.of(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                field1.encode(map, value);
                field2.encode(map, value);
                return map;
            }, plain -> factory.apply(field1.decode((Map<?, ?>) plain), field2.decode((Map<?, ?>) plain)));
        }
    }
}
