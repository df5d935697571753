package unnamed;

/**
 * A district of a city in the picker's data file ({"name": ...}).
 */
public class CityAction {
    public String name;

    public String getName() {
        return name;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
