package config;

/** Build constants of this flavour. */
public final class BuildConfig {
    /** Fallback servers, tried in turn while the server list cannot be reached. */
    public static final String[] SERVER_URL_ARRAY = {
            "https://server-one.example/", "https://server-two.example/", "https://server-three.example/"};

    private BuildConfig() {
    }
}
