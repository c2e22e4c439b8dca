// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored, and handlers run in registration order whatever their
        // EventHandler priority and ignoreCancelled, which Bukkit honours.
        listeners.add(listener);
    }

    // For HandlerList.unregisterAll.
    public void unregisterEvents(Listener listener) {
        listeners.remove(listener);
    }

    public void callEvent(Event event) {
        for (Listener l : listeners) {
            Set<Method> methods = new LinkedHashSet<>(List.of(l.getClass().getMethods()));
            methods.addAll(List.of(l.getClass().getDeclaredMethods()));
            for (Method m : methods) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    try {
                        m.setAccessible(true);
                        m.invoke(l, event);
                    } catch (InvocationTargetException e) {
                        e.getCause().printStackTrace();
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
