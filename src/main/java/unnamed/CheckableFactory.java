package unnamed;

/**
 * The Checkable2 its provider shares. No flag backs it in this app, so it reads unchecked.
 */
public final class CheckableFactory implements Checkable2 {
    @Override
    public boolean isChecked() {
        // Fixed at false. There is no state and no setter.
        return false;
    }
}
