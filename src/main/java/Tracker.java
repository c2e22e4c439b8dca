/*
 * Contract for registering and removing items, with a weight, a priority and an accept method that
 * takes a stopwatch.
 */
import java.util.List;

public interface Tracker<T> {
   void register(T item);

   void setWeight(double weight);

   double getWeight();

   int getPriority();

   int accept(TickStopwatch stopwatch);

   void remove(T item);

   void registerAll(List<T> items);

   void acceptAll(T[] items);
}
