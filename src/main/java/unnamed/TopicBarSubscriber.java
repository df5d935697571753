/*
 * RxJava consumer for topic responses that wraps the response's bar list in a TabBarHolder and
 * posts it on the RxBus bus.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameMainRecommTopic;

import io.reactivex.functions.Consumer;

public final class TopicBarSubscriber<T> implements Consumer<GameMainRecommTopic> {
    public static final TopicBarSubscriber INSTANCE = new TopicBarSubscriber<>();

    @Override
    public final void accept(GameMainRecommTopic response) {
        RxBus.busProvider.getBus().post(new TabBarHolder(response.getBarList()));
    }
}
