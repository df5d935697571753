/*
 * Orders CityItem objects by catalog string, putting "@" before every other catalog and "#" after,
 * with ordinary string order in between.
 */
package unnamed;

import java.util.Comparator;

public class SectionComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        CityItem cityItemOne = (CityItem) arg0;
        CityItem cityItemTwo = (CityItem) arg1;
        if (cityItemOne.catalog.equals(cityItemTwo.catalog)) {
            return 0;
        } else if (cityItemOne.catalog.equals("@") || cityItemTwo.catalog.equals("#")) {
            return -1;
        } else if (cityItemOne.catalog.equals("#") || cityItemTwo.catalog.equals("@")) {
            return 1;
        } else {
            return cityItemOne.catalog.compareTo(cityItemTwo.catalog);
        }
    }
}
