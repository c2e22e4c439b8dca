/*
 * Extends ConcurrentHashMap with helpers for copying, reverse lookup, grouping keys by value, bulk
 * inserts and in-place rebuilds. Most methods walk keySet and call get for each key, so writes
 * from other threads can change what a walk sees. Several loops read SmartList.gate at entry and
 * stop after their first key when it is nonzero.
 */
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class BidirectionalMap<K, V> extends ConcurrentHashMap<K, V> {
   private static final long serialVersionUID = 1527847670799761130L;
   /**
    * Joins each key and value in toString; it is built once at class load by prepare and decode.
    */
   private static final String SEPARATOR = decode(prepare("3"));

   /**
    * The copy holds the same value references; values are not cloned.
    */
   public BidirectionalMap<K, V> copy() {
      int gate = SmartList.gate;
      BidirectionalMap<K, V> copy = new BidirectionalMap<>();

      for(K key : this.keySet()) {
         if(gate != 0) {
            return copy;
         }

         copy.put(key, this.get(key));
         if(gate != 0) {
            break;
         }
      }

      return copy;
   }

   /**
    * Returns the first key in keySet order whose value equals the argument, or null if none does;
    * with duplicate values, hash order decides which key is returned.
    */
   public K keyOf(V value) {
      int gate = SmartList.gate;
      Iterator<K> iterator = this.keyList().iterator();

      while(iterator.hasNext()) {
         K key = iterator.next();
         if(this.get(key).equals(value)) {
            return key;
         }

         if(gate != 0) {
            break;
         }
      }

      return null;
   }

   public BidirectionalMap<K, V> putChain(K key, V value) {
      this.put(key, value);
      return this;
   }

   /**
    * Groups keys by their value, e.g. {a=1, b=1, c=2} becomes {1=[a, b], 2=[c]}.
    */
   public BidirectionalMap<V, SmartList<K>> invert() {
      BidirectionalMap<V, SmartList<K>> inverted = new BidirectionalMap<>();
      int gate = SmartList.gate;

      for(K key : this.keySet()) {
         if(key == null && gate == 0) {
            continue;
         }

         if(!inverted.containsKey(this.get(key))) {
            inverted.put(this.get(key), new SmartList<>());
         }

         inverted.get(this.get(key)).add(key);
         if(gate != 0) {
            break;
         }
      }

      return inverted;
   }

   @Override
   public String toString() {
      int gate = SmartList.gate;
      SmartList<String> entries = new SmartList<>();

      for(K key : this.keySet()) {
         entries.add(key.toString() + SEPARATOR + this.get(key).toString());
         if(gate != 0) {
            break;
         }
      }

      return (new StringBuilder("[")).append(entries.toString()).append("]").toString();
   }

   /**
    * This overloads ConcurrentHashMap.putAll(Map), so it is picked only when the argument's static
    * type is BidirectionalMap; existing keys are overwritten.
    */
   public BidirectionalMap<K, V> putAll(BidirectionalMap<K, V> other) {
      int gate = SmartList.gate;
      Iterator<K> iterator = other.keySet().iterator();

      while(iterator.hasNext()) {
         K key = iterator.next();
         if(gate != 0) {
            return this;
         }

         this.put(key, other.get(key));
         if(gate != 0) {
            break;
         }
      }

      return this;
   }

   public SmartList<K> keyList() {
      return new SmartList<>(this.keySet());
   }

   public SmartList<V> valueList() {
      return new SmartList<>(this.values());
   }

   /**
    * Puts only when no key maps to an equal value; containsValue scans every entry, and a key
    * already present with a different value is overwritten.
    */
   public void putIfAbsentValue(K key, V value) {
      if(!this.containsValue(value)) {
         this.put(key, value);
      }

   }

   /**
    * Unmapped keys are skipped, so the result can be shorter than keys and its indexes need not
    * line up with theirs.
    */
   public SmartList<V> valuesOf(SmartList<K> keys) {
      int gate = SmartList.gate;
      SmartList<V> values = new SmartList<>();
      Iterator<K> iterator = keys.iterator();

      while(iterator.hasNext()) {
         K key = iterator.next();
         if(this.get(key) != null) {
            values.add(this.get(key));
         }

         if(gate != 0) {
            break;
         }
      }

      return values;
   }

   /**
    * Copies the map, clears it, then re-puts each of the snapshot's distinct keys; between the
    * clear and the re-puts, other threads see missing entries.
    */
   public BidirectionalMap<K, V> sortKeys() {
      int gate = SmartList.gate;
      BidirectionalMap<K, V> snapshot = this.copy();
      SmartList<K> keys = snapshot.keyList().distinct();
      this.clear();

      for(K key : keys) {
         if(gate != 0) {
            return this;
         }

         this.put(key, snapshot.get(key));
         if(gate != 0) {
            break;
         }
      }

      return this;
   }

   /**
    * Rebuilds this map in place like sortKeys and returns this, not a separate map.
    */
   public BidirectionalMap<K, V> sortKeysCopy() {
      BidirectionalMap<K, V> snapshot;
      SmartList<K> keys = (snapshot = this.copy()).keyList().distinct();
      int gate = SmartList.gate;
      this.clear();
      Iterator<K> iterator = keys.iterator();

      while(iterator.hasNext()) {
         K key = iterator.next();
         if(gate != 0) {
            return this;
         }

         this.put(key, snapshot.get(key));
         if(gate != 0) {
            break;
         }
      }

      return this;
   }

   /**
    * Pairs keys and values by index; lists of unequal size leave the map unchanged.
    */
   public void putPairs(SmartList<K> keys, SmartList<V> values) {
      int gate = SmartList.gate;
      if(keys.size() != values.size()) {
         return;
      }

      for(int i = 0; i < keys.size(); ++i) {
         this.put(keys.get(i), values.get(i));
         if(gate != 0) {
            break;
         }
      }
   }

   /**
    * Relies on the two lists from other coming out in matching order, so that each key is paired
    * with its own value.
    */
   public void putAllFrom(BidirectionalMap<K, V> other) {
      this.putPairs(other.keyList(), other.valueList());
   }

   /**
    * Flips the char of a one-char string; empty input throws ArrayIndexOutOfBoundsException.
    */
   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x45;
      }

      return chars;
   }

   /**
    * XORs each char in place with a key chosen by its index modulo 7, then interns the result.
    */
   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 75;
            break;
         case 1:
            key = 87;
            break;
         case 2:
            key = 108;
            break;
         case 3:
            key = 30;
            break;
         case 4:
            key = 77;
            break;
         case 5:
            key = 52;
            break;
         default:
            key = 69;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
