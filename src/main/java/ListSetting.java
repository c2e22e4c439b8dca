import java.util.List;

/**
 * Value holder for a list of strings, always created with Category.LIST.
 */
public class ListSetting extends ValueHolder<List<String>> {

    protected ListSetting(List<String> value) {
        super(Category.LIST, value);
    }

}
