package unnamed;

import com.fenrelor.wzgame.client.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 渠道包数据模型的类型标记
 */
public final class ChannelInfoTypeToken extends TypeToken<ChannelInfo> {
}
