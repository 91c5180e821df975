package auth;

public final class ClientBuilder {
}
