// Stand-in for Forge's event bus: listeners by event type (and generic type), in priority order,
// skipping the rest once an event is canceled.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Class<?> genericType, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) { }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            }
            Class<?> generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && param instanceof ParameterizedType p) {
                Type arg = p.getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType pa ? pa.getRawType() : arg);
            }
            Object instance = isClass ? null : target;
            add(m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> {
                try {
                    m.invoke(instance, e);
                } catch (ReflectiveOperationException ex) {
                    // A listener's exception reaches the caller of post wrapped in a
                    // RuntimeException, with the thrown exception as its cause, or the reflection
                    // error itself when that has no cause; Forge's bus rethrows the listener's
                    // exception unwrapped.
                    throw new RuntimeException("Listener " + m + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void add(Class<?> eventType, Class<?> genericType, EventPriority priority, boolean receiveCanceled, Consumer<T> call) {
        listeners.add(new Listener(eventType, genericType, priority, receiveCanceled, (Consumer<Event>) call));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    private static Class<?> eventTypeOf(Consumer<?> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Can't tell the event type of " + consumer);
        return type;
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(eventTypeOf(consumer), null, EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(eventTypeOf(consumer), null, priority, false, consumer);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, Consumer<T> consumer) {
        add(eventTypeOf(consumer), genericClass, EventPriority.NORMAL, false, consumer);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.eventType().isInstance(event)) continue;
            if (l.genericType() != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != l.genericType())) continue;
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            l.call().accept(event);
        }
        return event.isCanceled();
    }
}
