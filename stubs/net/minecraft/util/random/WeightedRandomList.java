// Stand-in for Minecraft's WeightedRandomList: picks an entry by weight.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

public class WeightedRandomList<E extends WeightedEntry> {
    private final List<E> items;
    private final int totalWeight;

    private WeightedRandomList(List<E> items) {
        this.items = List.copyOf(items);
        // The sum of weights overflows silently here, whereas Minecraft throws when the weights
        // total more than Integer.MAX_VALUE.
        this.totalWeight = items.stream().mapToInt(WeightedEntry::weight).sum();
    }

    public static <E extends WeightedEntry> WeightedRandomList<E> create(List<E> items) {
        return new WeightedRandomList<>(items);
    }

    public boolean m_146337_() {
        return items.isEmpty();
    }

    public Optional<E> m_216829_(RandomSource random) {
        if (totalWeight == 0) {
            return Optional.empty();
        }
        int roll = random.m_188503_(totalWeight);
        for (E item : items) {
            roll -= item.weight();
            if (roll < 0) {
                return Optional.of(item);
            }
        }
        return Optional.empty();
    }

    public List<E> unwrap() {
        return items;
    }
}
