package unnamed;

import java.util.ArrayList;

/**
 * A city of a province in the picker's data file ({"name": ..., "cityList": [districts]}).
 */
public class CityLevel2 {
    public String name;
    public ArrayList<CityAction> cityList;

    public String getName() {
        return name;
    }

    /** The city's districts; null when the file gives none. */
    public ArrayList<CityAction> getCityList() {
        return cityList;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
