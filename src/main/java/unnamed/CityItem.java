package unnamed;

/**
 * A row of a sorted city list: the city's name and the catalog (its first letter, "@" for the top
 * group, "#" for the rest) it is listed under.
 */
public class CityItem {
    public String title;
    public String catalog;

    public CityItem(String title, String catalog) {
        this.title = title;
        this.catalog = catalog;
    }
}
