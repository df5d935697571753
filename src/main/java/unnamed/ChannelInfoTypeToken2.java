package unnamed;

import com.fenrelor.wzgame.client.model.ChannelInfo;

/**
 * 用来获取ChannelInfo的Type
 */
public final class ChannelInfoTypeToken2 extends TypeToken<ChannelInfo> {
}
