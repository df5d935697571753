package unnamed;

import java.util.ArrayList;

/**
 * A province in the picker's data file ({"name": ..., "cityList": [cities]}).
 */
public class CityLevel1 {
    public String name;
    public ArrayList<CityLevel2> cityList;

    public String getName() {
        return name;
    }

    /** The province's cities, never null. */
    public ArrayList<CityLevel2> getCityList() {
        if (cityList == null) cityList = new ArrayList<>();
        return cityList;
    }

    /** The wheel shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
