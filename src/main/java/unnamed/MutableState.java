package unnamed;

/** androidx.compose.runtime.MutableState, as the recovered code reads and writes it. */
public interface MutableState extends State {
    Object getValue();

    void setValue(Object value);
}
