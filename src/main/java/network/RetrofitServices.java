package network;

import java.util.List;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Makes a Retrofit service from a builder. */
public final class RetrofitServices {
    private RetrofitServices() {
    }

    /**
     * Adds the converter factory to the builder's converter factories, builds the Retrofit and creates the
     * service; the message names the call should it give no service.
     */
    public static <T> T create(List<Converter.Factory> converterFactories, Converter.Factory factory,
            Retrofit.Builder builder, Class<T> service, String message) {
        converterFactories.add(factory);
        return Objects.requireNonNull(builder.build().create(service), message);
    }
}
