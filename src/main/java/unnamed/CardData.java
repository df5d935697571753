package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The city picker's data: the provinces read from the data file, lookups from names to their
 * cities and districts, and the current selection.
 */
public class CardData {
    /** The asset the provinces are read from. */
    public String jsonFileName;
    public ArrayList<CityLevel1> provinceList = new ArrayList<>();
    /** Per province, its cities. */
    public ArrayList<ArrayList<CityLevel2>> cityLists = new ArrayList<>();
    /** Per province, per city, its districts. */
    public ArrayList<ArrayList<ArrayList<CityAction>>> districtLists = new ArrayList<>();
    /** The provinces in provinceList order, as the province wheel shows them. */
    public CityLevel1[] provinces;
    /** Province name -> its cities. */
    public Map<String, CityLevel2[]> provinceCityMap = new HashMap<>();
    /** Province name + city name -> its districts. */
    public Map<String, CityAction[]> cityDistrictMap = new HashMap<>();
    /** Province name + city name + district name -> the district. */
    public Map<String, CityAction> districtMap = new HashMap<>();
    public CityLevel1 currentProvince;
    public CityLevel2 currentCity;
    public CityAction currentDistrict;
}
