// Stand-in for Forge's EventBus: calls the listeners of an event's type, by priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(EventPriority.NORMAL, type, (Consumer<Event>) consumer));
    }

    // Registers the static @SubscribeEvent methods of a class.
    @Override
    public void register(Object target) {
        // An instance target throws ClassCastException here, while Forge's bus also takes
        // instances and registers their non-static methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                listeners.add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        // A listener's own exception arrives wrapped in IllegalStateException,
                        // while Forge's bus rethrows it unchanged.
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    @Override
    public void post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            post(event, priority);
        }
    }

    @Override
    public void post(Event event, EventPriority priority) {
        for (Listener listener : listeners) {
            if (listener.priority() == priority && listener.type().isInstance(event)) {
                listener.call().accept(event);
            }
        }
    }

    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {
    }
}
