package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.GameHomeInfo;
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList;
import com.fenrelor.wzgame.client.model.HomeItemImageInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** How the recommended page turns the home data into rows. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class HomePresenterTest {

    private static String game(int id) {
        return "{\"gameId\":" + id + ",\"gameName\":\"G" + id + "\",\"gameBundleId\":\"b" + id + "\"}";
    }

    private static String group(int itemId, int games) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < games; i++) list.append(i == 0 ? "" : ",").append(game(itemId * 10 + i));
        return "{\"itemID\":" + itemId + ",\"type\":10,\"gameList\":{\"title\":\"T" + itemId + "\",\"gameList\":[" + list + "]}}";
    }

    private static List<Object> rows(String itemList) {
        AppComponent2 component = (AppComponent2) App.instance.getAppComponent();
        HomePresenter presenter = new HomePresenter(component.getRequestManager(), component.getDownloadHelper());
        List<Object> shown = new ArrayList<>();
        presenter.view = (ItemsListener) java.lang.reflect.Proxy.newProxyInstance(ItemsListener.class.getClassLoader(),
                new Class<?>[] {ItemsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setHomeItems")) shown.addAll((List<?>) args[0]);
                    return null;
                });
        GameHomeInfo info = ViewUtils.gson().fromJson("{\"bannerList\":[],\"barList\":[],\"appSearchKeyWord\":\"k\",\"itemList\":["
                + itemList + "]}", GameHomeInfo.class);
        presenter.showHomeInfo(info);
        assertSame(info, presenter.homeInfo);
        return shown;
    }

    private static String flags(List<Object> rows) {
        StringBuilder s = new StringBuilder();
        for (Object o : rows) {
            if (o instanceof GameMainRecommGroupList) {
                GameMainRecommGroupList r = (GameMainRecommGroupList) o;
                s.append(r.getGameInfo().getGameName()).append(r.isTitle() ? "^" : "").append(r.isFooter() ? "$" : "").append(' ');
            } else {
                s.append(o.getClass().getSimpleName()).append(' ');
            }
        }
        return s.toString().trim();
    }

    @Test
    public void newGameGroupShowsAtMostThreeRowsFirstAndLastFlagged() {
        assertEquals("G10^ G11 G12$", flags(rows(group(1, 5))));
        assertEquals("G20^ G21$", flags(rows(group(2, 2))));
        assertEquals("G30^$", flags(rows(group(3, 1))));
    }

    @Test
    public void imageItemsKeepTheirPlaceAndOtherTypesAreDropped() {
        String image = "{\"itemID\":7,\"type\":7,\"gameInfo\":" + game(70) + ",\"gameList\":{\"title\":\"\",\"gameList\":[]}}";
        String other = "{\"itemID\":8,\"type\":3,\"gameList\":{\"title\":\"\",\"gameList\":[]}}";
        assertEquals("HomeItemImageInfo G10^ G11$ HomeItemImageInfo",
                flags(rows(image + "," + group(1, 2) + "," + other + "," + image)));
    }
}
