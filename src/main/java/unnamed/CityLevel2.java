package unnamed;

import java.util.ArrayList;

/**
 * A city of a province in the picker's data file ({"name": ..., "cityList": [districts]}).
 */
public class CityLevel2 {
    public String name;
    public ArrayList<CityAction> cityList;

    public CityLevel2() {
    }

    /** Read back from a Parcel (ParcelCreator2): the name, then the districts. */
    public CityLevel2(android.os.Parcel in) {
        this.name = in.readString();
        this.cityList = in.readArrayList(CityAction.class.getClassLoader());
    }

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
