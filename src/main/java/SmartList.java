import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 4480457702775755227L;
	public static int gate = 0;

	public SmartList() {

	}

	public SmartList(T[] list) {
		add(list);
	}

	public SmartList(Iterator<T> iterator) {
		super();
		while (iterator.hasNext()) {
			add(iterator.next());
		}
	}

	public SmartList(List<T> source) {
		if (null == source) {
			return;
		}
		addAllFrom(source);
	}

	public T mostCommon() {
		int maxFrequency = 0;
		T mostCommonValue = null;
		BidirectionalMap<T, Integer> frequencyMap = new BidirectionalMap<T, Integer>();
		for (T element : this) {
			if (false == frequencyMap.containsKey(element)) {
				frequencyMap.put(element, 0);
			}
			Integer currentFrequency = frequencyMap.get(element);
			frequencyMap.put(element, currentFrequency + 1);
		}
		for (T key : frequencyMap.keySet()) {
			if (frequencyMap.get(key) > maxFrequency) {
				maxFrequency = frequencyMap.get(key);
				mostCommonValue = key;
			}
		}
		return mostCommonValue;
	}

	public void removeAllOf(SmartList<T> toRemove) {
		for (T element : toRemove) {
			remove(element);
		}
	}

	public SmartList<T> shuffledCopy() {
		SmartList<T> copy = copy();
		Collections.shuffle(copy);
		return copy;
	}

	public SmartList<SmartList<T>> splitHalves() {
		SmartList<SmartList<T>> result = new SmartList<SmartList<T>>();
		SmartList<T> left = new SmartList<T>();
		SmartList<T> right = new SmartList<T>();
		for (int i = 0; i < size() / 2; i++) {
			if (!isValidIndex(i)) {
				break;
			}
			left.add(get(i));
		}
		for (int i = size() / 2; i < size(); i++) {
			if (!isValidIndex(i)) {
				break;
			}
			right.add(get(i));
		}
		result.add(new SmartList[] { left, right });
		return result;
	}

	public boolean isValidIndex(int idx) {
		if (idx >= size()) {
			return false;
		}
		return true;
	}

	public T randomElement() {
		return get(new Random().nextInt(size()));
	}

	public SmartList(Set<T> source) {
		for (T element : source) {
			add(element);
		}
	}

	public SmartList(Collection<T> source) {
		super();
		for (T element : source) {
			add(element);
		}
	}


	@SuppressWarnings("unchecked")
	// yes this is unchecked but it works
	public SmartList(SmartList<?> source) {
		for (Object element : source) {
			add((T) element);
		}
	}

	public SmartList<String> toStringList() {
		SmartList<String> stringList = new SmartList<String>();
		for (T element : this) {
			stringList.add(element.toString());
		}
		return stringList;
	}

	public SmartList<T> distinct() {
		Set<T> distinctElements = new LinkedHashSet<T>(this);
		clear();
		addAll(distinctElements);
		return this;
	}

	public boolean hasDuplicates() {
		return size() != new LinkedHashSet<T>(this).size();
	}

	public void sort() {
		Collections.sort(this, new Comparator<T>() {
			@Override
			public int compare(T o1, T o2) {
				return o1.toString().compareTo(o2.toString());
			}
		});
	}

	public void addBounded(T obj, int max) {
		add(obj);
		while (size() > max && false == isEmpty()) {
			remove(0);
		}
	}

	public void addFirst(T obj) {
		add(0, obj);
	}

	public void add(T... list) {
		for (T element : list) {
			add(element);
		}
	}

	public SmartList<T> with(T obj) {
		add(obj);
		return this;
	}

	public void addAllFrom(List<T> source) {
		for (T element : source) {
			add(element);
		}
	}


	public String toString(String separator) {
		String result = "";
		for (T element : this) {
			result += separator + element.toString();
		}
		if (result.length() == 0) {
			return "";
		}
		return result.substring(separator.length());
	}

	public SmartList<T> reversedCopy() {
		SmartList<T> copy = copy();
		Collections.reverse(copy);
		return copy;
	}

	@Override
	public String toString() {
		return toString(marker);
	}

	public SmartList<T> copy() {
		SmartList<T> result = new SmartList<T>();
		for (T element : this) {
			result.add(element);
		}
		return result;
	}

	public SmartList<T> removeItem(T obj) {
		remove(obj);
		return this;
	}

	public T pop() {
		if (isEmpty()) {
			return null;
		}
		T result = get(0);
		remove(0);
		return result;
	}

	private final static String marker=SmartList . decodeString ( SmartList . decodeChars ( new String("\u0005>") ) ) ;
	private static char[]decodeChars(String input){
final char[]chars=input.toCharArray();if(2>chars.length){chars[0]^=116;}return chars;}
	private static String decodeString(char[]chars){
int counter=0;int length=chars.length;char ch;while(counter<(length=chars.length)){ch=chars[counter];switch(counter++%7){
case 0:ch^=(char)41;break;case 1:ch^=(char)30;break;case 2:ch^=(char)71;break;case 3:ch^=(char)6;break;case 4:ch^=(char)56;break;case 5:ch^=(char)93;break;default:ch^=(char)116;
}chars[counter-1]=ch;}return (new String(chars)).intern();}
}
