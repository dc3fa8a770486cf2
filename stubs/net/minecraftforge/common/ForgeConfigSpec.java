// Stand-in for Forge's ForgeConfigSpec: values kept in a TOML file, corrected on load.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<List<String>, String> comments;
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(Map<List<String>, String> comments, List<ConfigValue<?>> values) {
        this.comments = comments;
        this.values = values;
    }

    @Override
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            values.forEach(value -> value.correct(config));
            comments.forEach(config::setComment);
            // The file is saved after every load, while Forge saves it only when some loaded value
            // needed correcting.
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            note(List.copyOf(section));
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), raw -> raw instanceof Boolean value ? value : defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), raw -> raw instanceof Number value
                    ? Math.max(min, Math.min(max, value.intValue())) : defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(comments, values);
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            note(path);
            return path;
        }

        private void note(List<String> path) {
            if (comment != null) {
                comments.put(path, comment);
            }
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final Function<Object, T> correct;
        private T value;

        ConfigValue(List<String> path, Function<Object, T> correct) {
            this.path = path;
            this.correct = correct;
        }

        private void correct(CommentedFileConfig config) {
            value = correct.apply(config.get(path));
            config.set(path, value);
        }

        public T get() {
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Function<Object, Integer> correct) {
            super(path, correct);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Function<Object, Boolean> correct) {
            super(path, correct);
        }
    }
}
