package unnamed;

import com.fenrelor.wzgame.client.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 用来获取ChannelInfo的Type
 */
public final class ChannelInfoTypeToken2 extends TypeToken<ChannelInfo> {
}
