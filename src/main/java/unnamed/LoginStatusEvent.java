/*
 * Immutable event holding one int login state. Two events are equal exactly when their states
 * match.
 */
package unnamed;

/**
 * 表示登录状态的消息实体类
 */
public final class LoginStatusEvent
{
    public final int state;

    /**
     * @param state 表示当前登录状态
     */
    public LoginStatusEvent(int state)
    {
        this.state = state;
    }

    @Override
    public boolean equals(Object $other) {
        if (this == $other) return true;
        if (!($other instanceof LoginStatusEvent)) return false;
        final LoginStatusEvent that = (LoginStatusEvent)$other;
        if (this.state != that.state) return false;
        return true;
    }

    @Override public int hashCode() {
        // The state itself serves as the hash, which stays consistent with equals.
        return this.state;
    }

    @Override public java.lang.String toString() {
        return "LoginStatusEvent" + "(" + "state=" + this.state + ")";
    }
}
