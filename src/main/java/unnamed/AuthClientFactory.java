package unnamed;

/** Provides the SignInterceptor of the API clients, built on the current AuthManager. */
public final class AuthClientFactory implements InstanceProvider<SignInterceptor> {
    public final InstanceProvider<? extends AuthManager> authManagerProvider;

    public AuthClientFactory(InstanceProvider<? extends AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public SignInterceptor get() {
        return new SignInterceptor(authManagerProvider.get());
    }
}
